/*
 * Entry point of the mod. On construction it attaches the four deferred registers (blocks, items,
 * block entity types and menu types) to the mod event bus, so their entries are created when
 * registration runs, and it adds a client-setup listener. When FMLClientSetupEvent fires, that
 * listener binds the lamp menu type to LampScreen's constructor, so a lamp menu opened on the
 * client is shown with that screen.
 */
package com.example.realisticlighting;

import com.example.realisticlighting.client.LampScreen;
import com.example.realisticlighting.registry.ModBlockEntities;
import com.example.realisticlighting.registry.ModBlocks;
import com.example.realisticlighting.registry.ModItems;
import com.example.realisticlighting.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(RealisticLighting.MODID)
public class RealisticLighting {
    public static final String MODID = "realistic_lighting";

    public RealisticLighting() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModMenuTypes.MENU_TYPES.register(modEventBus);
        modEventBus.addListener(this::clientSetup);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        MenuScreens.register(ModMenuTypes.LAMP.get(), LampScreen::new);
    }
}
