// Stand-in: Forge's EnergyStorage.
package net.minecraftforge.energy;

public abstract class EnergyStorage implements IEnergyStorage {
    protected int energy, capacity, maxReceive;
    public EnergyStorage(int capacity, int maxReceive, int maxExtract) { this.capacity = capacity; this.maxReceive = maxReceive; }
    public int getEnergyStored() { return energy; }

    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate) energy += received;
        return received;
    }
}
