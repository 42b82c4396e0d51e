// Example, not part of the mod: plays the game's part with a tool that breaks, and prints what the mod did.
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;

import org.bridavik.scaleoftools.ScaleOfTools;

public final class Main {
    /**
     * Unlike the game's launcher, this ignores its arguments and runs 300 ticks, adding one damage
     * every 30 ticks and emptying the hand at 250.
     */
    public static void main(String[] args) throws Exception {
        new ScaleOfTools();
        Minecraft game = Minecraft.getInstance();
        game.level = new ClientLevel();
        game.player = new LocalPlayer(game.level, 0, 64, 0);
        ItemStack tool = game.player.mainHand = new ItemStack(new Item("Iron Pickaxe", 250));
        tool.setDamageValue(245);
        for (int tick = 1; tick <= 300; tick++) {
            if (tick % 30 == 0) tool.setDamageValue(tool.getDamageValue() + 1);
            if (tool.getDamageValue() == 250) game.player.mainHand = ItemStack.EMPTY;
            game.gui.overlayMessage = null;
            int sticks = game.level.entities.size();
            TickEvent.ClientTickEvent.Pre.BUS.post(new TickEvent.ClientTickEvent.Pre());
            String at = "tick " + tick + ": ";
            if (game.gui.overlayMessage != null) System.out.println(at + game.gui.overlayMessage.getString());
            if (game.level.entities.size() != sticks) System.out.println(at + "pickup delays of the sticks "
                    + game.level.entities.values().stream().map(e -> ((ItemEntity) e).pickupDelay).toList() + ", poofs " + game.level.particles.size());
        }
    }
}
