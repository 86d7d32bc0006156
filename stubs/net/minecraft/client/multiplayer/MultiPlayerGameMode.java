// Stand-in: Minecraft's MultiPlayerGameMode; a click reaches the open menu as the game's packet does.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.player.Player;

public record MultiPlayerGameMode(Player player) {
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        if (player.containerMenu.containerId == containerId) player.containerMenu.clickMenuButton(player, buttonId);
    }
}
