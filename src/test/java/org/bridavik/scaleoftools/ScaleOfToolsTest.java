/*
 * Drives the mod with simulated client ticks: each test starts from a fresh level, player and
 * default config, puts tools with a set number of uses left in the hands, posts ticks and checks
 * the warning, the sticks and the poofs.
 */
package org.bridavik.scaleoftools;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScaleOfToolsTest {
    static final Minecraft GAME = Minecraft.getInstance();
    static final String WARNING = "Почти сломано: Iron Pickaxe — осталось ";
    /**
     * fromFile holds the settings read from the file; cfg is the default config that each test
     * changes.
     */
    static ScaleOfToolsConfig fromFile, cfg;
    static LocalPlayer player;

    @BeforeAll
    static void startAsForge() throws Exception {
        Files.createDirectories(Path.of("config"));
        // Only breakStickCount is set, so every other key must keep its default.
        Files.writeString(Path.of("config/scaleoftools.json"), "{\"breakStickCount\": 3}");
        new ScaleOfTools();
        fromFile = ScaleOfTools.config;
    }

    // A fresh level resets the engine; 60 ticks let an earlier warning's cooldown run out.
    @BeforeEach
    void freshLevel() {
        ScaleOfTools.config = cfg = new ScaleOfToolsConfig();
        GAME.level = new ClientLevel();
        GAME.player = player = new LocalPlayer(GAME.level, 0, 64, 0);
        tick(60);
    }

    // Returns the action-bar text that the ticks left, or null.
    static String tick(int ticks) {
        GAME.gui.overlayMessage = null;
        for (int i = 0; i < ticks; i++) TickEvent.ClientTickEvent.Pre.BUS.post(new TickEvent.ClientTickEvent.Pre());
        return GAME.gui.overlayMessage == null ? null : GAME.gui.overlayMessage.getString();
    }

    static ItemStack tool(int usesLeft) {
        ItemStack tool = new ItemStack(new Item("Iron Pickaxe", 20));
        // Damage is 20 minus the uses left, so tool(1) has damage 19.
        tool.setDamageValue(20 - usesLeft);
        return tool;
    }

    /**
     * The tool is held for one tick and gone the next, as if broken; the entity count returned is
     * the number of sticks spawned.
     */
    static int breakInMainHand(ItemStack tool) {
        player.mainHand = tool;
        tick(1);
        player.mainHand = ItemStack.EMPTY;
        tick(1);
        return GAME.level.entities.size();
    }

    @Test
    void settingsFileReachesEngineAndLeftOutKeysKeepDefaults() {
        ScaleOfTools.config = fromFile;
        player.mainHand = tool(10);
        assertEquals(WARNING + 10, tick(1));
        // 3 sticks come from the file instead of the default 2.
        assertEquals(3, breakInMainHand(tool(1)));
    }

    @Test
    void warnsInRedAtThreshold() {
        // By default, 11 uses left stay quiet and 10 give a warning.
        player.mainHand = tool(11);
        assertNull(tick(1));
        player.mainHand = tool(10);
        assertEquals(WARNING + 10, tick(1));
        assertEquals(ChatFormatting.RED, GAME.gui.overlayMessage.style);
    }

    @Test
    void offHandCountsWhenMainHandIsEmptyAndWarningRepeatsEveryInterval() {
        cfg.durabilityWarnInterval = 3;
        player.offHand = tool(1);
        player.mainHand = new ItemStack(Items.STICK);
        // The off hand counts only when the main hand is empty, even if the main hand holds a
        // stick.
        assertNull(tick(1));
        player.mainHand = ItemStack.EMPTY;
        assertEquals(WARNING + 1, tick(1));
        // With interval 3, two quiet ticks come before the warning repeats.
        assertNull(tick(2));
        assertEquals(WARNING + 1, tick(1));
    }

    @Test
    void brokenToolBurstsIntoSticksAheadThatCannotBePickedUp() {
        assertEquals(2, breakInMainHand(tool(1)));
        for (Entity entity : GAME.level.entities.values()) {
            ItemEntity stick = (ItemEntity) entity;
            // Sticks can't be picked up, fly upward and start about 0.45 up and 0.9 ahead along
            // the look (0, 0, 1).
            assertEquals(32767, stick.pickupDelay);
            assertTrue(stick.deltaMovement.y > 0);
            assertEquals(64.45, stick.getY(), 0.2);
            assertEquals(0.9, stick.getZ(), 0.3);
        }
    }

    @Test
    void onlyAnAlmostBrokenToolMakesSticksAndTheirCountIsClamped() {
        // A tool with 2 uses left spawns nothing; a count of 0 becomes 1 and 20 becomes 9, so the
        // off-hand break adds 9 to the 1 stick left.
        assertEquals(0, breakInMainHand(tool(2)));
        cfg.breakStickCount = 0;
        assertEquals(1, breakInMainHand(tool(1)));
        cfg.breakStickCount = 20;
        player.offHand = tool(1);
        tick(1);
        player.offHand = ItemStack.EMPTY;
        tick(1);
        assertEquals(1 + 9, GAME.level.entities.size());
    }

    @Test
    void sticksPoofAfterLifetimeOfAtLeast20Ticks() {
        cfg.breakStickLifetimeTicks = 1;
        breakInMainHand(tool(1));
        // A lifetime of 1 is raised: both sticks remain 18 ticks after spawning and go on the next
        // tick with 3 poofs each.
        tick(18);
        assertEquals(2, GAME.level.entities.size());
        tick(1);
        assertEquals(0, GAME.level.entities.size());
        assertEquals(6, GAME.level.particles.size());
    }

    @Test
    void sticksRemovedElsewhereOrLeftInAnOldLevelGoWithoutPoof() {
        ClientLevel old = GAME.level;
        breakInMainHand(tool(1));
        // One stick is discarded outside the mod, so only the other gives its 3 poofs.
        old.entities.values().iterator().next().remove(Entity.RemovalReason.DISCARDED);
        tick(100);
        assertEquals(3, old.particles.size());
        breakInMainHand(tool(1));
        player.mainHand = tool(1);
        tick(1);
        // Swapping the level clears the old level's sticks without a poof, and the tool dropped
        // after the swap spawns none.
        GAME.level = new ClientLevel();
        player.mainHand = ItemStack.EMPTY;
        tick(1);
        assertTrue(old.entities.isEmpty() && GAME.level.entities.isEmpty());
        assertEquals(3, old.particles.size());
    }
}
