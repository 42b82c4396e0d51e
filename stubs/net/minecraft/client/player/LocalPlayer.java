// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Entity {
    public ItemStack mainHand = ItemStack.EMPTY, offHand = ItemStack.EMPTY;
    public Vec3 look = new Vec3(0, 0, 1);

    public LocalPlayer(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }
    public ItemStack getMainHandItem() { return mainHand; }
    public ItemStack getOffhandItem() { return offHand; }
    /**
     * Returns a settable field, not a vector from the player's rotation.
     */
    public Vec3 getLookAngle() { return look; }
}
