/*
 * Deferred register for the mod's one block, industrial_fixture, which is an
 * IndustrialFixtureBlock. Its light level is derived from the state alone: 15 while LIT is true
 * and 0 otherwise. Emitted light therefore follows only the lit flag, and never the energy or bulb
 * kind directly.
 */
package com.example.realisticlighting.registry;

import com.example.realisticlighting.RealisticLighting;
import com.example.realisticlighting.block.IndustrialFixtureBlock;
import com.example.realisticlighting.block.LampBaseBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, RealisticLighting.MODID);

    public static final RegistryObject<Block> INDUSTRIAL_FIXTURE = BLOCKS.register("industrial_fixture",
            () -> new IndustrialFixtureBlock(BlockBehaviour.Properties.of().lightLevel(state -> state.getValue(LampBaseBlock.LIT) ? 15 : 0)));
}
