// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int damage;

    public ItemStack(Item item) { this.item = item; }
    public boolean isEmpty() { return item == null; }
    public boolean isDamageableItem() { return !isEmpty() && item.maxDamage > 0; }
    public int getMaxDamage() { return item.maxDamage; }
    public int getDamageValue() { return damage; }
    /**
     * Stores negatives too, whereas the game clamps them to zero.
     */
    public void setDamageValue(int damage) { this.damage = damage; }
    public Component getHoverName() { return Component.literal(item.name); }
}
