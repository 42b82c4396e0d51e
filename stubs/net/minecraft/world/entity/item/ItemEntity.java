// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends Entity {
    public int pickupDelay;
    public Vec3 deltaMovement;

    /**
     * The item argument is dropped; the game's entity keeps it.
     */
    public ItemEntity(ClientLevel level, double x, double y, double z, ItemStack item) { super(level, x, y, z); }
    public void setPickUpDelay(int delay) { pickupDelay = delay; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
}
