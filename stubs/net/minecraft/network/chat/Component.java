// Stand-in for Minecraft.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Component {
    private final String text;
    public ChatFormatting style;

    private Component(String text) { this.text = text; }
    public static Component literal(String text) { return new Component(text); }
    /**
     * Replaces the style, where the game merges formats.
     */
    public Component withStyle(ChatFormatting style) { this.style = style; return this; }
    public String getString() { return text; }
}
