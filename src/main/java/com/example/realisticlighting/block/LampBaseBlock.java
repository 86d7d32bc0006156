/*
 * Base lamp block. It holds the lit flag, creates a LampBaseBlockEntity for each placed block,
 * hands server-side ticks to LampBaseBlockEntity.serverTick, opens the lamp's menu when the block
 * is used on the server, and asks the entity to refresh its lighting when a neighbour changes. The
 * light level itself comes from the lightLevel rule in ModBlocks: 15 while lit and 0 otherwise.
 */
package com.example.realisticlighting.block;

import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class LampBaseBlock extends Block implements EntityBlock {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public LampBaseBlock(Properties properties) {
        super(properties);
        // A newly placed lamp starts unlit and gives no light until its entity turns LIT on.
        registerDefaultState(stateDefinition.any().setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Subclasses that add properties call this first so that LIT stays part of every state.
        builder.add(LIT);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new LampBaseBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // No ticker is returned on the client or for any other entity type, which keeps the cast
        // to LampBaseBlockEntity below valid.
        if (level.isClientSide || type != ModBlockEntities.LAMP_BASE.get()) {
            return null;
        }
        return (tickLevel, pos, tickState, blockEntity) -> LampBaseBlockEntity.serverTick(tickLevel, pos, tickState, (LampBaseBlockEntity) blockEntity);
    }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server opens the menu. Both sides return SUCCESS, so the client also treats the
        // use as handled.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof LampBaseBlockEntity lamp) {
            player.openMenu(lamp);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
        // LampTest's redstone case shows the lamp lit right after this call, with no tick in
        // between, once its position is powered.
        if (level.getBlockEntity(pos) instanceof LampBaseBlockEntity lamp) {
            lamp.refreshLighting();
        }
    }
}
