// Stand-in: Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    private final List<Button> buttons = new ArrayList<>();
    protected final T menu;
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    protected int imageWidth, imageHeight, leftPos, topPos, titleLabelX, titleLabelY, inventoryLabelY;
    public AbstractContainerScreen(T menu, Inventory inventory, Component title) { this.menu = menu; this.title = title; }
    public final void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; font = minecraft.font; leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; init(); }
    protected void init() {}
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); renderLabels(graphics, mouseX, mouseY); }
    public List<Button> children() { return buttons; }
    protected <W extends Button> W addRenderableWidget(W widget) { buttons.add(widget); return widget; }
    protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    protected abstract void renderLabels(GuiGraphics graphics, int mouseX, int mouseY);
    public void renderBackground(GuiGraphics graphics) {}
    protected void renderTooltip(GuiGraphics graphics, int x, int y) {}
}
