/*
 * Runs the engine's update at the start of every client tick, handing it the current game client
 * instance.
 */
package org.bridavik.scaleoftools.client;

import net.minecraft.client.Minecraft;
import net.minecraftforge.event.TickEvent;

import org.bridavik.scaleoftools.ScaleOfToolsEngine;

public final class ForgeClientEvents {

    private ForgeClientEvents() {
    }

    public static void register() {
        // Each call adds another listener, so calling register more than once runs onTick
        // repeatedly per tick.
        TickEvent.ClientTickEvent.Pre.BUS.addListener(event -> ScaleOfToolsEngine.onTick(Minecraft.getInstance()));
    }
}
