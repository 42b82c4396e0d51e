// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public ClientLevel level;
    public final Gui gui = new Gui();

    public static Minecraft getInstance() { return INSTANCE; }

    public static final class Gui {
        public Component overlayMessage;

        /**
         * Ignores animate, which the game uses to cycle the message colour.
         */
        public void setOverlayMessage(Component message, boolean animate) { overlayMessage = message; }
    }
}
