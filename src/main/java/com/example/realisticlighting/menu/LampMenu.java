/*
 * Container menu for a lamp, with one bulb slot, the player's 36 inventory slots and nine data
 * slots that carry the lamp's numbers to the client. On the server, the three-argument constructor
 * ties the bulb slot directly to the block entity and reads every data value live from it. On the
 * client, the two-argument constructor that the menu type uses gets plain storage, which
 * synchronization fills. The getters rebuild age and lifespan from their 16-bit halves, and a menu
 * button click sets the lamp's operating mode.
 */
package com.example.realisticlighting.menu;

import com.example.realisticlighting.block.LampBaseBlock;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.registry.ModMenuTypes;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class LampMenu extends AbstractContainerMenu {
    private final LampBaseBlockEntity lamp;
    private final ContainerData data;

    public LampMenu(int id, Inventory inventory) {
        // Client-side menu with no lamp. The bulb slot is a plain one-item container, and button
        // clicks are refused.
        this(id, inventory, null, new SimpleContainerData(9));
    }

    public LampMenu(int id, Inventory inventory, LampBaseBlockEntity lamp) {
        this(id, inventory, lamp, new SimpleContainerData(9) {
            @Override
            public int get(int index) {
                // Indices 0 to 4 are energy, cost, lit, mode and redstone. For example, with age
                // 100000: index 5 is 100000 & 0xFFFF = 34464 and index 6 is 100000 >> 16 = 1.
                // Index 7 takes values[6], the lifespan, with no shift.
                long[] values = {lamp.getEnergyStored(), lamp.getEnergyCost(), lamp.getBlockState().getValue(LampBaseBlock.LIT) ? 1 : 0,
                        lamp.getOperatingMode(), lamp.isRedstonePowered() ? 1 : 0, lamp.getAgeTicks(), lamp.getLifespanTicks()};
                // Data slots travel as 16-bit values, so age and lifespan take two each: 5 and 6, 7 and 8.
                return (int) (index < 5 ? values[index] : values[5 + (index - 5) / 2] >> (index - 5) % 2 * 16 & 0xFFFF);
            }
        });
    }

    private LampMenu(int id, Inventory inventory, LampBaseBlockEntity lamp, ContainerData data) {
        super(ModMenuTypes.LAMP.get(), id);
        this.lamp = lamp;
        this.data = data;
        // Both variants sit at x 149, y 17. On the server, the slot reads, writes and removes the
        // lamp's own bulb instead of holding a copy. Removal ignores the amount and takes the
        // whole bulb, and the slot holds at most one item.
        addSlot(lamp == null ? new Slot(new SimpleContainer(1), 0, 149, 17) : new Slot(new SimpleContainer(1), 0, 149, 17) {
            @Override
            public ItemStack getItem() {
                return lamp.getBulb();
            }

            @Override
            public void set(ItemStack stack) {
                lamp.setBulb(stack);
            }

            @Override
            public ItemStack remove(int amount) {
                return lamp.removeBulb();
            }

            @Override
            public int getMaxStackSize() {
                return 1;
            }
        });
        // (i + 9) % 36 maps menu rows 0 to 2 onto inventory 9 to 35 and the hotbar row onto 0 to
        // 8. For example, i = 35 is hotbar slot 8 at x 8 + 8 * 18 = 152, y 174, and is menu slot
        // 36 because the bulb is slot 0.
        for (int i = 0; i < 36; i++) {
            // Rows of the main inventory from y 116, then the hotbar at y 174.
            addSlot(new Slot(inventory, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 116 + i / 9 * 18 : 174));
        }
        // Registers all nine values so that broadcastChanges sends any that differ to the client.
        addDataSlots(data);
    }

    public int energy() {
        return data.get(0);
    }

    public int cost() {
        return data.get(1);
    }

    public boolean lit() {
        return data.get(2) != 0;
    }

    public int mode() {
        return data.get(3);
    }

    public boolean redstone() {
        return data.get(4) != 0;
    }

    public long age() {
        // Masking undoes sign extension when the low half arrives as a short. For example, 34464
        // arrives as -31072, masks back to 34464, and adding 1 << 16 gives 100000.
        return (data.get(5) & 0xFFFF) | (long) data.get(6) << 16;
    }

    public long lifespan() {
        return (data.get(7) & 0xFFFF) | (long) data.get(8) << 16;
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (lamp != null) {
            // The button id becomes the mode as given. The client copy has no lamp and returns
            // false.
            lamp.setOperatingMode(id);
        }
        return lamp != null;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        // Shift-clicking moves nothing in either direction.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays open for any player.
        return true;
    }
}
