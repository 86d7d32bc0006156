// Stand-in: Minecraft's SimpleContainer.
package net.minecraft.world;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;
    public SimpleContainer(int size) { Arrays.fill(items = new ItemStack[size], ItemStack.EMPTY); }
    public ItemStack getItem(int slot) { return items[slot]; }
    public ItemStack removeItem(int slot, int amount) { ItemStack removed = items[slot]; items[slot] = ItemStack.EMPTY; return removed; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
