/*
 * Deferred register for the lamp menu type. Its factory is LampMenu's two-argument constructor, so
 * menus built from the type have no block entity and receive their values only through the
 * synchronized data slots.
 */
package com.example.realisticlighting.registry;

import com.example.realisticlighting.RealisticLighting;
import com.example.realisticlighting.menu.LampMenu;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENU_TYPES = DeferredRegister.create(ForgeRegistries.MENU_TYPES, RealisticLighting.MODID);

    public static final RegistryObject<MenuType<LampMenu>> LAMP = MENU_TYPES.register("lamp", () -> new MenuType<>(LampMenu::new, FeatureFlags.DEFAULT_FLAGS));
}
