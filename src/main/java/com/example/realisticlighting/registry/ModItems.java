/*
 * Deferred register for three bulb items, which are plain items with no behaviour of their own,
 * and for the block item that places the industrial fixture. The lamp entity decides what each
 * bulb costs and how long it lasts. LampTest expects each of the three bulbs to set its own cost,
 * life and kind, and expects the fixture item to stay dark when used as a bulb.
 */
package com.example.realisticlighting.registry;

import com.example.realisticlighting.RealisticLighting;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, RealisticLighting.MODID);

    public static final RegistryObject<Item> INCANDESCENT_BULB = ITEMS.register("incandescent_bulb", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> FLUORESCENT_BULB = ITEMS.register("fluorescent_bulb", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LED_BULB = ITEMS.register("led_bulb", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> INDUSTRIAL_FIXTURE = ITEMS.register("industrial_fixture",
            () -> new BlockItem(ModBlocks.INDUSTRIAL_FIXTURE.get(), new Item.Properties()));
}
