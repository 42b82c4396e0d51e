// Stand-in for Minecraft.
package net.minecraft.world.item;

public final class Items {
    private Items() {}

    public static final Item STICK = new Item("Stick", 0);
}
