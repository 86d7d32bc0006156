// Stand-in: Minecraft's GuiGraphics; keeps the texts drawn.
package net.minecraft.client.gui;

import java.util.List;
import net.minecraft.network.chat.Component;

public record GuiGraphics(List<String> texts) {
    public void fill(int minX, int minY, int maxX, int maxY, int color) {}
    public int drawString(Font font, String text, int x, int y, int color, boolean dropShadow) { texts.add(text); return x; }
    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { return drawString(font, text.getString(), x, y, color, dropShadow); }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { texts.add(text.getString()); }
}
