// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.client.multiplayer.ClientLevel;

public class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final ClientLevel level;
    private final double x, y, z;
    private boolean removed;

    public Entity(ClientLevel level, double x, double y, double z) { this.level = level; this.x = x; this.y = y; this.z = z; }
    public enum RemovalReason { DISCARDED }
    public int getId() { return id; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    /**
     * The reason is not kept, unlike the game, which records it.
     */
    public void remove(RemovalReason reason) { removed = true; level.entities.remove(id); }
    public boolean isRemoved() { return removed; }
}
