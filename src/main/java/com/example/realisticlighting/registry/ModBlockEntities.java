/*
 * Deferred register for block entity types, holding one type, lamp_base, built by
 * LampBaseBlockEntity's constructor and valid only on the industrial fixture block. The block is
 * looked up inside the supplier, so block registration must already have run.
 * LampBaseBlock.getTicker compares against this type before casting.
 */
package com.example.realisticlighting.registry;

import com.example.realisticlighting.RealisticLighting;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, RealisticLighting.MODID);

    public static final RegistryObject<BlockEntityType<LampBaseBlockEntity>> LAMP_BASE = BLOCK_ENTITY_TYPES.register("lamp_base",
            () -> new BlockEntityType<>(LampBaseBlockEntity::new, Set.of(ModBlocks.INDUSTRIAL_FIXTURE.get()), null));
}
