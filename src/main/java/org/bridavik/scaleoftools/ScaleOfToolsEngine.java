/*
 * Runs once per client tick to warn about low tool durability and to show a short stick-breaking
 * effect when a tool runs out. onTick first counts down the alert cooldown and may show a red
 * overlay message. It then resets state on a world change, compares the current hand stacks with
 * the ones remembered from the previous tick to detect breaks, and finally ages the spawned
 * sticks. All state is static and shared across ticks, so the remembered stacks and stick list
 * depend on onTick being the only caller.
 */
package org.bridavik.scaleoftools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

/**
 * Движок: оповещение о durability и анимация ломки инструментов.
 */
public final class ScaleOfToolsEngine {
    private ScaleOfToolsEngine() {}

    private static int durabilityAlertCooldown = 0;
    private static ItemStack lastMainStack = ItemStack.EMPTY;
    private static ItemStack lastOffStack = ItemStack.EMPTY;
    private static ClientLevel lastWorld = null;

    private static final List<StuckStick> stuckSticks = new ArrayList<>();

    public static void onTick(Minecraft client) {
        if (client.player == null || client.level == null) return;
        ScaleOfToolsConfig cfg = ScaleOfTools.config;
        ClientLevel world = client.level;

        if (durabilityAlertCooldown > 0) durabilityAlertCooldown--;

        if (cfg.durabilityWarn) {
            ItemStack tool = client.player.getMainHandItem();
            // The off-hand item is checked only when the main hand is empty.
            if (tool.isEmpty()) tool = client.player.getOffhandItem();
            // An alert fires only after the cooldown has reached zero, so a low tool re-alerts at
            // most once per interval rather than every tick.
            if (tool.isDamageableItem() && durabilityAlertCooldown <= 0) {
                int remaining = tool.getMaxDamage() - tool.getDamageValue();
                if (remaining <= cfg.durabilityThreshold) {
                    // Clamping to at least 1 tick keeps a zero or negative interval from firing
                    // the alert every tick; with the default 60 the message repeats every 60
                    // ticks.
                    durabilityAlertCooldown = Math.max(1, cfg.durabilityWarnInterval);
                    Component alert = Component.literal("Почти сломано: " + tool.getHoverName().getString() + " — осталось " + remaining)
                            .withStyle(ChatFormatting.RED);
                    client.gui.setOverlayMessage(alert, false);
                }
            }
        }

        // On a world change the tracked stick entities belong to the old level, so they are
        // discarded and the remembered stacks are cleared to avoid a false break in the new world.
        if (world != lastWorld) {
            lastWorld = world;
            // clear persisted sticks when world changes
            for (StuckStick s : stuckSticks) s.entity.remove(Entity.RemovalReason.DISCARDED);
            stuckSticks.clear();
            lastMainStack = ItemStack.EMPTY;
            lastOffStack = ItemStack.EMPTY;
        }

        if (cfg.breakSticks) {
            ItemStack main = client.player.getMainHandItem();
            ItemStack off = client.player.getOffhandItem();
            checkToolBreak(world, client, main, lastMainStack);
            checkToolBreak(world, client, off, lastOffStack);
            // These become the previous stacks for the next tick's comparison; they are only
            // updated while breakSticks is on.
            lastMainStack = main;
            lastOffStack = off;
        }

        tickStuckSticks(world);
    }

    private static void checkToolBreak(ClientLevel world, Minecraft client, ItemStack now, ItemStack prev) {
        // A break is inferred when last tick's stack was damageable with at most 1 durability left
        // and the slot is now empty.
        if (prev.isEmpty()) return;
        if (!prev.isDamageableItem()) return;
        if (now.isEmpty()) {
            // If prev was just about to break (low durability) spawn sticks
            int remaining = prev.getMaxDamage() - prev.getDamageValue();
            if (remaining <= 1) {
                spawnBreakSticks(world, client);
            }
        }
    }

    private static void spawnBreakSticks(ClientLevel world, Minecraft client) {
        ScaleOfToolsConfig cfg = ScaleOfTools.config;
        ThreadLocalRandom rnd = ThreadLocalRandom.current();
        // The stick count is clamped to 1..9: a config value of 0 gives 1 stick, 2 gives 2, and 20
        // gives 9.
        int count = Math.max(1, Math.min(cfg.breakStickCount, 9));
        Vec3 look = client.player.getLookAngle();
        // The origin is 0.9 blocks ahead horizontally along the look direction and 0.45 above the
        // player's feet, with random jitter added per stick.
        double bx = client.player.getX() + look.x * 0.9;
        double by = client.player.getY() + 0.45;
        double bz = client.player.getZ() + look.z * 0.9;
        for (int i = 0; i < count; i++) {
            ItemEntity stick = new ItemEntity(world,
                    bx + (rnd.nextDouble() - 0.5) * 0.6,
                    by + (rnd.nextDouble() - 0.5) * 0.4,
                    bz + (rnd.nextDouble() - 0.5) * 0.6,
                    new ItemStack(Items.STICK));
            // The maximum pickup delay keeps the player from collecting these purely visual
            // sticks.
            stick.setPickUpDelay(32767);
            stick.setDeltaMovement(rnd.nextDouble(-0.12, 0.12), 0.18 + rnd.nextDouble() * 0.12, rnd.nextDouble(-0.12, 0.12));
            world.addEntity(stick);
            // Each stick lives at least 20 ticks, even if the configured lifetime is smaller.
            stuckSticks.add(new StuckStick(stick, Math.max(20, cfg.breakStickLifetimeTicks)));
        }
    }

    private static void tickStuckSticks(ClientLevel world) {
        if (stuckSticks.isEmpty()) return;
        ThreadLocalRandom rnd = ThreadLocalRandom.current();
        Iterator<StuckStick> it = stuckSticks.iterator();
        while (it.hasNext()) {
            StuckStick s = it.next();
            // Sticks already removed elsewhere are just dropped from tracking.
            if (s.entity.isRemoved()) { it.remove(); continue; }
            s.remaining--;
            if (s.remaining <= 0) {
                try {
                    // If removing through the level throws, the entity is removed directly
                    // instead, so it never stays behind.
                    world.removeEntity(s.entity.getId(), Entity.RemovalReason.DISCARDED);
                } catch (RuntimeException ignored) {
                    s.entity.remove(Entity.RemovalReason.DISCARDED);
                }
                for (int i = 0; i < 3; i++) {
                    world.addParticle(ParticleTypes.POOF,
                            s.entity.getX() + (rnd.nextDouble() - 0.5) * 0.4,
                            s.entity.getY() + 0.2,
                            s.entity.getZ() + (rnd.nextDouble() - 0.5) * 0.4,
                            0.0, 0.02, 0.0);
                }
                it.remove();
            }
        }
    }

    /**
     * Pairs a spawned stick entity with its remaining lifetime in ticks.
     */
    private static final class StuckStick {
        final ItemEntity entity;
        int remaining;
        StuckStick(ItemEntity e, int r) { this.entity = e; this.remaining = r; }
    }
}
