/*
 * Draws the lamp menu's screen from flat fills: a panel, a bulb slot box, 27 inventory and 9
 * hotbar slot frames, and an energy bar. Text lines show energy, cost, lit state, remaining bulb
 * life, mode and redstone signal. Three buttons send the chosen mode index to the server's menu as
 * a button click, and render darkens the active mode's button and redraws its label over it.
 */
package com.example.realisticlighting.client;

import com.example.realisticlighting.menu.LampMenu;

import java.util.Locale;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class LampScreen extends AbstractContainerScreen<LampMenu> {
    public LampScreen(LampMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // The panel is 198 tall, so the inventory label sits at 104, just above the slot grid that
        // starts at 115.
        imageWidth = 176;
        imageHeight = 198;
        inventoryLabelY = imageHeight - 94;
        titleLabelX = 8;
        titleLabelY = 6;
    }

    @Override
    protected void init() {
        super.init();
        String[] labels = {
                "gui.realistic_lighting.on",
                "gui.realistic_lighting.off",
                "gui.realistic_lighting.redstone"
        };
        for (int i = 0; i < labels.length; i++) {
            // Copied into an effectively final local so the click lambda captures this button's
            // own index.
            int mode = i;
            addRenderableWidget(Button.builder(Component.translatable(labels[i]), button -> {
                        if (minecraft != null && minecraft.gameMode != null) {
                            // Sends the mode index 0, 1 or 2 as the button id; the server's menu
                            // acts on it.
                            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, mode);
                        }
                    })
                    .bounds(leftPos + 8 + i * 54, topPos + 79, 52, 20)
                    .build());
        }
    }

    @Override
    protected void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        graphics.fill(leftPos, topPos, leftPos + imageWidth, topPos + imageHeight, 0xFF252A34);
        graphics.fill(leftPos + 3, topPos + 3, leftPos + imageWidth - 3, topPos + imageHeight - 3, 0xFF3D4656);
        // An 18-pixel square backing the bulb slot, from 148 to 166.
        graphics.fill(leftPos + 148, topPos + 16, leftPos + 166, topPos + 34, 0xFF151A23);
        int slotBorder = 0xFF555A63;
        int slotInterior = 0xFF202733;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int x = leftPos + 7 + col * 18;
                // Inventory rows sit at 115, 133 and 151, 18 pixels apart, and each slot has a
                // 1-pixel border.
                int y = topPos + 115 + row * 18;
                graphics.fill(x, y, x + 18, y + 18, slotBorder);
                graphics.fill(x + 1, y + 1, x + 17, y + 17, slotInterior);
            }
        }
        for (int col = 0; col < 9; col++) {
            int x = leftPos + 7 + col * 18;
            // The hotbar sits at 173, four pixels below the last inventory row, which ends at 169.
            int y = topPos + 173;
            graphics.fill(x, y, x + 18, y + 18, slotBorder);
            graphics.fill(x + 1, y + 1, x + 17, y + 17, slotInterior);
        }
        graphics.fill(leftPos + 8, topPos + 58, leftPos + 168, topPos + 67, 0xFF1B2029);
        // Scales 0 to 100 onto 0 to 160 pixels; for example, 50 gives 80. The clamp keeps any
        // out-of-range value inside the bar.
        int energyWidth = Math.min(160, Math.max(0, menu.energy() * 160 / 100));
        graphics.fill(leftPos + 8, topPos + 58, leftPos + 8 + energyWidth, topPos + 67, 0xFF4BC6A5);
    }

    @Override
    protected void renderLabels(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.drawString(font, title, titleLabelX, titleLabelY, 0xFFFFFF, false);
        graphics.drawString(font, Component.translatable("gui.realistic_lighting.bulb"), 145, 38, 0xFFFFFF, false);
        // The fixed 100 matches the lamp's buffer capacity.
        graphics.drawString(font, "FE: " + menu.energy() + "/100", 8, 18, 0xFFFFFF, false);
        graphics.drawString(font, Component.translatable("gui.realistic_lighting.usage",
                menu.cost(),
                Component.translatable(menu.lit() ? "gui.realistic_lighting.lit" : "gui.realistic_lighting.dark")), 8, 28, 0xFFFFFF, false);
        // Life is shown in days of 24000 ticks. For example, a lifespan of 720000 with age 600000
        // gives 120000 / 24000 = 5.0, and Math.max keeps a spent bulb at 0.
        double remaining = Math.max(0, menu.lifespan() - menu.age()) / 24000.0D;
        graphics.drawString(font, Component.translatable("gui.realistic_lighting.life", String.format(Locale.ROOT, "%.1f", remaining)), 8, 47, 0xFFFFFF, false);
        String[] modes = {"gui.realistic_lighting.on", "gui.realistic_lighting.off", "gui.realistic_lighting.redstone"};
        // Clamped so that an unexpected mode value still indexes a valid label.
        int mode = Math.max(0, Math.min(2, menu.mode()));
        graphics.drawString(font, Component.translatable("gui.realistic_lighting.mode_signal",
                Component.translatable(modes[mode]),
                Component.translatable(menu.redstone() ? "gui.realistic_lighting.yes" : "gui.realistic_lighting.no")), 8, 69, 0xFFFFFF, false);
        graphics.drawString(font, Component.translatable("container.inventory"), 8, inventoryLabelY, 0xFFFFFF, false);
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderBackground(graphics);
        super.render(graphics, mouseX, mouseY, partialTick);
        int selected = menu.mode();
        // Unlike renderLabels, this skips an out-of-range mode rather than clamping it, so no
        // button is highlighted.
        if (selected >= 0 && selected <= 2) {
            // Highlight the button of the active mode
            int x = leftPos + 8 + selected * 54;
            int y = topPos + 79;
            // Darkens the button one pixel inside its edge, which hides its label, so the label is
            // redrawn centered at x + 26, half the width of 52.
            graphics.fill(x + 1, y + 1, x + 51, y + 19, 0xCC10141C);
            String[] labels = {"gui.realistic_lighting.on", "gui.realistic_lighting.off", "gui.realistic_lighting.redstone"};
            graphics.drawCenteredString(font, Component.translatable(labels[selected]), x + 26, y + 6, 0xFFFFFF);
        }
        // Drawn last so tooltips appear above the highlight.
        renderTooltip(graphics, mouseX, mouseY);
    }
}
