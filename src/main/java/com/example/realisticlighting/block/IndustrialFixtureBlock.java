/*
 * Lamp block that adds a bulb_kind state property, ranging 0 to 3, on top of LampBaseBlock's lit
 * flag. LampTest expects 0 when no usable bulb is fitted, and 1, 2 and 3 for the incandescent,
 * fluorescent and LED bulbs.
 */
package com.example.realisticlighting.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class IndustrialFixtureBlock extends LampBaseBlock {
    public static final IntegerProperty BULB_KIND = IntegerProperty.create("bulb_kind", 0, 3);

    public IndustrialFixtureBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Must come first so that LIT stays in the definition, since the base constructor's
        // default state sets it.
        super.createBlockStateDefinition(builder);
        builder.add(BULB_KIND);
    }
}
