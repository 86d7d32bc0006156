// Stand-in: Minecraft's player Inventory.
package net.minecraft.world.entity.player;

public class Inventory extends net.minecraft.world.SimpleContainer {
    public Inventory(Player player) { super(36); }
}
