// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;

public class ClientLevel {
    public final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final List<ParticleTypes> particles = new ArrayList<>();

    public void addEntity(Entity entity) { entities.put(entity.getId(), entity); }

    public void removeEntity(int id, Entity.RemovalReason reason) {
        Entity entity = entities.get(id);
        if (entity != null) entity.remove(reason);
    }

    /**
     * Keeps only the type, whereas the game spawns a visible particle there.
     */
    public void addParticle(ParticleTypes type, double x, double y, double z, double dx, double dy, double dz) { particles.add(type); }
}
