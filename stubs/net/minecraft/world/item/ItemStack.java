// Stand-in: Minecraft's ItemStack, of one item, saved by registry id.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public record ItemStack(Item getItem) {
    public static final ItemStack EMPTY = new ItemStack(null);
    public boolean isEmpty() { return getItem == null; }
    public boolean is(Item item) { return getItem == item; }
    public ItemStack copy() { return this; }
    public CompoundTag save(CompoundTag tag) { tag.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(getItem))); return tag; }
    public static ItemStack of(CompoundTag tag) { return new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")))); }
}
