// Stand-in: Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;

public class Minecraft {
    public final Font font = new Font();
    public MultiPlayerGameMode gameMode;
}
