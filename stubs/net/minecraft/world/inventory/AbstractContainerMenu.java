// Stand-in: Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private ContainerData data;
    private ContainerSynchronizer synchronizer;
    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.containerId = containerId; }
    protected Slot addSlot(Slot slot) { slots.add(slot); return slot; }
    protected void addDataSlots(ContainerData data) { this.data = data; }
    public void setData(int id, int value) { data.set(id, value); }
    public void setSynchronizer(ContainerSynchronizer synchronizer) { this.synchronizer = synchronizer; }
    public void broadcastChanges() { for (int i = 0; i < data.getCount(); i++) synchronizer.sendDataChange(this, i, data.get(i)); }
    public boolean clickMenuButton(Player player, int id) { return false; }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
}
