// Stand-in for Minecraft.
package net.minecraft.world.item;

public class Item {
    final String name;
    final int maxDamage;

    /**
     * The game takes properties here.
     */
    public Item(String name, int maxDamage) { this.name = name; this.maxDamage = maxDamage; }
}
