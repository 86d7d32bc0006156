/*
 * Keeps the state of one lamp: a single bulb stack, the ticks it has burned, an operating mode,
 * and a 100-unit energy buffer that accepts energy but refuses extraction. On each server tick,
 * serverTick checks the mode, bulb, remaining life and stored energy, and while all pass it draws
 * the bulb's per-tick cost and ages the bulb. When that result flips, or the bulb or mode changes,
 * updateLitState rewrites the block's BULB_KIND and LIT properties and sync resends the saved
 * fields, which clients read back through load. The same fields feed the lamp menu, and the buffer
 * is exposed as the Forge energy capability.
 */
package com.example.realisticlighting.blockentity;

import com.example.realisticlighting.block.IndustrialFixtureBlock;
import com.example.realisticlighting.block.LampBaseBlock;
import com.example.realisticlighting.menu.LampMenu;
import com.example.realisticlighting.registry.ModBlockEntities;
import com.example.realisticlighting.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.EnergyStorage;
import net.minecraftforge.energy.IEnergyStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LampBaseBlockEntity extends BlockEntity implements MenuProvider {
    /**
     * Holds at most one bulb, and setBulb stores a copy, so later edits to the caller's stack do
     * not reach the lamp.
     */
    private ItemStack bulb = ItemStack.EMPTY;
    /**
     * Burned ticks of the current bulb; it resets to zero on every insert or removal and is
     * compared against lifespan() to decide whether the bulb still works.
     */
    private long ageTicks = 0L;
    private int operatingMode = 0; // 0=on, 1=off, 2=redstone
    /**
     * Only consume() drains this buffer; outside callers can add energy but cannot take any.
     */
    private final InternalEnergyStorage energy = new InternalEnergyStorage();
    /**
     * Not final, because reviveCaps replaces it after invalidateCaps has spent the old one.
     */
    private LazyOptional<IEnergyStorage> energyCapability = LazyOptional.of(() -> energy);
    /**
     * Last lit result seen, so serverTick sends block updates and client syncs only when the
     * result changes, not on every tick.
     */
    private boolean lastLit;

    public static void serverTick(Level level, BlockPos pos, BlockState state, LampBaseBlockEntity blockEntity) {
        if (level.isClientSide) {
            return;
        }
        // The same four tests as updateLitState. For example, an incandescent bulb needs 20
        // stored, so a full buffer of 100 lasts five ticks with no new energy.
        boolean running = blockEntity.enabled()
                && !blockEntity.bulb.isEmpty()
                && blockEntity.ageTicks < blockEntity.lifespan()
                && blockEntity.energy.getEnergyStored() >= blockEntity.energyPerTick();
        if (running) {
            blockEntity.energy.consume(blockEntity.energyPerTick());
            blockEntity.ageTicks++;
        }
        if (blockEntity.lastLit != running) {
            blockEntity.lastLit = running;
            blockEntity.updateLitState();
            blockEntity.sync();
        }
        // A running lamp marks itself dirty every tick because its energy and age changed; an idle
        // lamp still does so once every 100 game ticks.
        if (running || level.getGameTime() % 100L == 0L) {
            blockEntity.setChanged();
        }
    }

    public LampBaseBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LAMP_BASE.get(), pos, state);
    }

    public ItemStack getBulb() {
        return bulb;
    }

    public int getOperatingMode() {
        return operatingMode;
    }

    public void setOperatingMode(int mode) {
        // A mode outside 0 to 2 is ignored and changes nothing.
        if (mode < 0 || mode > 2) {
            return;
        }
        operatingMode = mode;
        updateLitState();
        setChanged();
        sync();
    }

    public boolean isRedstonePowered() {
        // A lamp not yet placed in a level counts as unpowered.
        return level != null && level.hasNeighborSignal(worldPosition);
    }

    private boolean enabled() {
        // Mode 1 always disables the lamp; mode 2 reads the neighbor signal fresh on every call.
        return operatingMode == 0 || (operatingMode == 2 && isRedstonePowered());
    }

    protected void receiveWireEnergy(int amount) {
        // Returns early when nothing is accepted. For example, a full buffer of 100 takes 0, so
        // there is no save and no block update.
        if (amount <= 0 || energy.receiveEnergy(amount, false) <= 0) {
            return;
        }
        setChanged();
        // Lets the block light as soon as stored energy reaches the bulb's cost.
        updateLitState();
    }

    public int getEnergyStored() {
        return energy.getEnergyStored();
    }

    public int getEnergyCost() {
        // Reports 0 for an empty holder instead of the unreachable cost that energyPerTick
        // returns.
        return bulb.isEmpty() ? 0 : energyPerTick();
    }

    public long getAgeTicks() {
        return ageTicks;
    }

    public long getLifespanTicks() {
        return lifespan();
    }

    public void setBulb(ItemStack stack) {
        // A new bulb always starts with its full lifespan.
        bulb = stack.copy();
        ageTicks = 0L;
        updateLitState();
        setChanged();
        sync();
    }

    public ItemStack removeBulb() {
        // The copy is taken before clearing, and ageTicks is not written onto the returned stack.
        ItemStack removed = bulb.copy();
        bulb = ItemStack.EMPTY;
        ageTicks = 0L;
        updateLitState();
        setChanged();
        sync();
        return removed;
    }

    private long lifespan() {
        // Lifespans in ticks: 720000, 2160000 and 7200000 are 30, 90 and 300 days of 24000 ticks.
        // Any other item, or an empty holder, gets 0, so the age test fails.
        if (bulb.is(ModItems.INCANDESCENT_BULB.get())) {
            return 720000L;
        }
        if (bulb.is(ModItems.FLUORESCENT_BULB.get())) {
            return 2160000L;
        }
        if (bulb.is(ModItems.LED_BULB.get())) {
            return 7200000L;
        }
        return 0L;
    }

    private int energyPerTick() {
        if (bulb.is(ModItems.INCANDESCENT_BULB.get())) {
            return 20;
        }
        if (bulb.is(ModItems.FLUORESCENT_BULB.get())) {
            return 10;
        }
        if (bulb.is(ModItems.LED_BULB.get())) {
            return 5;
        }
        // No bulb: cost can never be met, so the lamp stays dark
        return Integer.MAX_VALUE;
    }

    public void refreshLighting() {
        updateLitState();
        setChanged();
        sync();
    }

    /**
     * BULB_KIND is written first and current is reassigned. The LIT change then builds on the new
     * state instead of reverting the kind.
     */
    private void updateLitState() {
        if (level == null || level.isClientSide) {
            return;
        }
        // Recomputed here rather than taken from lastLit, so callers such as setBulb get the
        // result for the state they just changed.
        boolean shouldLight = enabled() && !bulb.isEmpty() && ageTicks < lifespan() && energy.getEnergyStored() >= energyPerTick();
        BlockState current = getBlockState();
        if (current.hasProperty(IndustrialFixtureBlock.BULB_KIND)) {
            // Kinds 1, 2 and 3 mean incandescent, fluorescent and LED; 0 covers an empty holder
            // and any other item.
            int kind = bulb.is(ModItems.INCANDESCENT_BULB.get()) ? 1 :
                    bulb.is(ModItems.FLUORESCENT_BULB.get()) ? 2 :
                            bulb.is(ModItems.LED_BULB.get()) ? 3 : 0;
            if (current.getValue(IndustrialFixtureBlock.BULB_KIND) != kind) {
                current = current.setValue(IndustrialFixtureBlock.BULB_KIND, kind);
                level.setBlock(worldPosition, current, Block.UPDATE_ALL);
            }
        }
        // Writes only to blocks that have LIT, and only when the value differs, which avoids
        // needless block updates.
        if (current.hasProperty(LampBaseBlock.LIT) && current.getValue(LampBaseBlock.LIT) != shouldLight) {
            level.setBlock(worldPosition, current.setValue(LampBaseBlock.LIT, shouldLight), Block.UPDATE_ALL);
        }
        // Storing the result keeps the next serverTick from seeing a flip that has already been
        // applied.
        lastLit = shouldLight;
    }

    private void sync() {
        if (level != null && !level.isClientSide) {
            // Passing the same state as old and new asks the level to resend the block, which
            // carries getUpdatePacket's data to clients.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        // These keys must match the ones load reads.
        tag.put("Bulb", bulb.save(new CompoundTag()));
        tag.putLong("AgeTicks", ageTicks);
        tag.putInt("Energy", energy.getEnergyStored());
        tag.putInt("OperatingMode", operatingMode);
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        bulb = ItemStack.of(tag.getCompound("Bulb"));
        ageTicks = tag.getLong("AgeTicks");
        energy.restore(tag.getInt("Energy"));
        // Clamps the saved mode into range; for example, 5 becomes 2 and -1 becomes 0.
        operatingMode = Math.max(0, Math.min(2, tag.getInt("OperatingMode")));
        // What the block shows, so a lamp saved lit that can no longer run goes dark on its next tick.
        lastLit = getBlockState().getValue(LampBaseBlock.LIT);
    }

    @Override
    public CompoundTag getUpdateTag() {
        CompoundTag tag = new CompoundTag();
        // Clients get the same fields as the save, so load serves both disk data and network data.
        saveAdditional(tag);
        return tag;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket packet) {
        load(packet.getTag());
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Anyone holding the old optional sees it invalidated and has to ask again.
        energyCapability.invalidate();
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        // A fresh optional is needed because an invalidated one stays invalid.
        energyCapability = LazyOptional.of(() -> energy);
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ENERGY) {
            // Every side, and no side at all, gets the same buffer.
            return energyCapability.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("itemGroup.realistic_lighting");
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
        return new LampMenu(id, inventory, this);
    }

    private static class InternalEnergyStorage extends EnergyStorage {
        InternalEnergyStorage() {
            // Capacity 100, at most 100 received per call, and 0 extractable.
            super(100, 100, 0);
        }
        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            // Outside callers always get 0, whether or not they simulate.
            return 0;
        }
        int consume(int amount) {
            // Clamps to what is stored; for example, with 15 stored and 20 asked, 15 is removed.
            int extracted = Math.min(amount, this.energy);
            this.energy -= extracted;
            return extracted;
        }
        void restore(int amount) {
            // Clamps the saved value into 0 to capacity; for example, 250 becomes 100 and -3
            // becomes 0.
            this.energy = Math.max(0, Math.min(capacity, amount));
        }
    }
}
