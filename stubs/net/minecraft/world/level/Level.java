// Stand-in: Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean isClientSide;
    public final Set<BlockPos> signals = new HashSet<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private long gameTime;
    public Level(boolean isClientSide) { this.isClientSide = isClientSide; }
    public BlockState getBlockState(BlockPos pos) { return states.get(pos); }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public boolean hasNeighborSignal(BlockPos pos) { return signals.contains(pos); }
    public long getGameTime() { return gameTime; }
    public void tickTime() { gameTime++; }
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        states.put(pos, state);
        BlockEntity entity = blockEntities.get(pos);
        if (entity == null && state.getBlock() instanceof EntityBlock block) {
            blockEntities.put(pos, entity = block.newBlockEntity(pos, state));
            entity.setLevel(this);
        }
        if (entity != null) entity.setBlockState(state);
        return true;
    }
}
