/*
 * JUnit tests that drive the mod through Example's helpers. Each test instance gets a fresh level
 * with an industrial fixture at POS, its block entity and a player, and calls tick, open and
 * render the way the game would. Using Example runs its static block, which loads the mod and
 * posts client setup before any test touches a registry object. The tests pin bulb costs,
 * lifespans and kinds, energy limits, operating modes, save and packet round trips, the screen
 * text, the slot layout and the 16-bit data split.
 */
package com.example.realisticlighting;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.realisticlighting.block.*;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.client.LampScreen;
import com.example.realisticlighting.menu.LampMenu;
import com.example.realisticlighting.registry.*;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LampTest {
    final Level level = new Level(false);
    final LampBaseBlockEntity lamp = place(level);
    final Player player = new Player();

    <T extends Comparable<T>> T value(net.minecraft.world.level.block.state.properties.Property<T> property) {
        // The state is read again on each call because every lighting change replaces the block
        // state at POS.
        return level.getBlockState(POS).getValue(property);
    }

    IEnergyStorage energy() {
        // get() throws if the capability has been invalidated, so call this only while the
        // capability is live.
        return lamp.getCapability(ForgeCapabilities.ENERGY, null).resolve().get();
    }

    void load(Item bulb, long age, int energy, int mode) {
        // Builds a saved-lamp tag with the keys Bulb, AgeTicks, Energy and OperatingMode, so a
        // test can start from any bulb, age, energy and mode.
        CompoundTag tag = new CompoundTag();
        tag.put("Bulb", new ItemStack(bulb).save(new CompoundTag()));
        tag.putLong("AgeTicks", age);
        tag.putInt("Energy", energy);
        tag.putInt("OperatingMode", mode);
        lamp.load(tag);
    }

    @Test
    void loadingTheModRegistersItsPartsAndBindsTheScreen() {
        assertSame(ModBlocks.INDUSTRIAL_FIXTURE.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("realistic_lighting:industrial_fixture")));
        for (String item : List.of("industrial_fixture", "incandescent_bulb", "fluorescent_bulb", "led_bulb")) {
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("realistic_lighting:" + item)));
        }
        assertNotNull(ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(ModBlockEntities.LAMP_BASE.get()));
        assertNotNull(ForgeRegistries.MENU_TYPES.getKey(ModMenuTypes.LAMP.get()));
        // open returns a LampScreen only if client setup bound that screen to the menu type.
        assertInstanceOf(LampScreen.class, open(level, player));
    }

    @Test
    void ledLampLightsWhileItsEnergyPaysEachTick() {
        lamp.setBulb(new ItemStack(ModItems.LED_BULB.get()));
        energy().receiveEnergy(100, false);
        // The first tick pays 5 FE from the LED's 100, lights the lamp at 15 and ages the bulb to
        // 1.
        tick(level);
        assertEquals(List.of(15, 95, 1L), List.of(level.getBlockState(POS).getLightEmission(), lamp.getEnergyStored(), lamp.getAgeTicks()));
        // The 95 FE left pays 19 more ticks, reaching age 20 and 0 FE. The twentieth tick finds
        // nothing to pay, so the lamp goes dark and the age stays at 20.
        for (int i = 0; i < 20; i++) {
            tick(level);
        }
        assertEquals(List.of(0, 0, 20L), List.of(level.getBlockState(POS).getLightEmission(), lamp.getEnergyStored(), lamp.getAgeTicks()));
    }

    @Test
    void eachBulbSetsItsCostLifeAndKindAndOtherItemsNeverLight() {
        List<Item> bulbs = List.of(ModItems.INCANDESCENT_BULB.get(), ModItems.FLUORESCENT_BULB.get(), ModItems.LED_BULB.get());
        // Each row lists cost in FE per tick, lifespan in ticks and bulb kind, for the
        // incandescent, fluorescent and LED bulbs in turn.
        List<List<Number>> expected = List.of(List.of(20, 720000L, 1), List.of(10, 2160000L, 2), List.of(5, 7200000L, 3));
        for (int i = 0; i < 3; i++) {
            lamp.setBulb(new ItemStack(bulbs.get(i)));
            assertEquals(expected.get(i), List.of(lamp.getEnergyCost(), lamp.getLifespanTicks(), value(IndustrialFixtureBlock.BULB_KIND)));
        }
        // A non-bulb item stays unlit with 100 FE, and the bulb kind falls back to 0.
        lamp.setBulb(new ItemStack(ModItems.INDUSTRIAL_FIXTURE.get()));
        energy().receiveEnergy(100, false);
        tick(level);
        assertEquals(List.of(false, 0), List.of(value(LampBaseBlock.LIT), value(IndustrialFixtureBlock.BULB_KIND)));
    }

    @Test
    void offStaysDarkAndRedstoneLightsWithTheSignal() {
        // Mode 1 keeps the lamp dark even with a bulb and energy.
        load(ModItems.LED_BULB.get(), 0, 100, 1);
        tick(level);
        assertFalse(value(LampBaseBlock.LIT));
        // Mode 2 stays dark until a signal arrives.
        lamp.setOperatingMode(2);
        tick(level);
        assertFalse(value(LampBaseBlock.LIT));
        // Marks POS as powered, then fires neighborChanged so the lamp relights without waiting
        // for a tick.
        level.signals.add(POS);
        level.getBlockState(POS).getBlock().neighborChanged(level.getBlockState(POS), level, POS, null, POS, false);
        assertTrue(value(LampBaseBlock.LIT));
    }

    @Test
    void capabilityTakesWhatFitsGivesNothingAndFollowsTheEntity() {
        // The capacity is 100: all 60 is accepted, only 40 of the next 70 fits, and extraction
        // always yields 0.
        assertEquals(List.of(60, 40, 0), List.of(energy().receiveEnergy(60, false), energy().receiveEnergy(70, false), energy().extractEnergy(50, false)));
        // Invalidating empties the capability. Reviving gives back a handler that still reports
        // the entity's 100 FE.
        lamp.invalidateCaps();
        assertTrue(lamp.getCapability(ForgeCapabilities.ENERGY, null).resolve().isEmpty());
        lamp.reviveCaps();
        assertEquals(100, energy().getEnergyStored());
    }

    @Test
    void savedLampLoadsWholeAndClampedAndGoesDarkWhenItCanNoLongerRun() {
        load(ModItems.LED_BULB.get(), 7, 95, 2);
        // A lamp in a separate level receives the first lamp's update packet, which should carry
        // the bulb, age, energy and mode.
        LampBaseBlockEntity copy = place(new Level(false));
        copy.onDataPacket(null, (ClientboundBlockEntityDataPacket) lamp.getUpdatePacket());
        assertEquals(List.of(true, 7L, 95, 2), List.of(copy.getBulb().is(ModItems.LED_BULB.get()), copy.getAgeTicks(), copy.getEnergyStored(), copy.getOperatingMode()));
        // An energy of 500 is clamped to the capacity of 100, and a mode of 9 is clamped to 2.
        load(ModItems.LED_BULB.get(), 7, 500, 9);
        assertEquals(List.of(100, 2), List.of(lamp.getEnergyStored(), lamp.getOperatingMode()));
        // Saved lit on the tick its energy ran out.
        level.setBlock(POS, level.getBlockState(POS).setValue(LampBaseBlock.LIT, true), 3);
        // Zero energy, so the next tick must clear LIT.
        load(ModItems.LED_BULB.get(), 7, 0, 0);
        tick(level);
        assertFalse(value(LampBaseBlock.LIT));
    }

    @Test
    void screenShowsTheLampAndItsButtonSetsTheMode() {
        // An incandescent bulb aged 24000 ticks, with 40 FE, in mode 1.
        load(ModItems.INCANDESCENT_BULB.get(), 24000, 40, 1);
        LampScreen screen = (LampScreen) open(level, player);
        assertTrue(render(screen).containsAll(List.of("Realistic Lighting", "FE: 40/100", "Usage: 20 FE/t, dark", "Life left: 29.0 days", "Mode: Off, signal: no")));
        // The child at index 2 is expected to set mode 2.
        screen.children().get(2).onPress();
        assertEquals(2, lamp.getOperatingMode());
    }

    @Test
    void bulbSlotHoldsTheLampsBulbAndSlotsSitInTheScreensBoxes() {
        open(level, player);
        // open leaves the lamp's menu in player.containerMenu, so these slots are the menu's own.
        List<Slot> slots = player.containerMenu.slots;
        slots.get(0).set(new ItemStack(ModItems.LED_BULB.get()));
        assertTrue(lamp.getBulb().is(ModItems.LED_BULB.get()));
        slots.get(0).remove(1);
        assertTrue(lamp.getBulb().isEmpty());
        assertEquals(List.of(149, 17, 8, 116, 152, 174), List.of(slots.get(0).x, slots.get(0).y, slots.get(1).x, slots.get(1).y, slots.get(36).x, slots.get(36).y));
    }

    @Test
    void ageAndLifespanReachTheClientWholeThroughSixteenBitSlots() {
        // An age of 100000 is larger than 16 bits can hold.
        load(ModItems.LED_BULB.get(), 100000, 0, 0);
        LampMenu server = (LampMenu) lamp.createMenu(1, player.getInventory(), player);
        LampMenu client = new LampMenu(1, player.getInventory());
        // The short cast truncates each value the way a data slot does. The lifespan 7200000
        // splits into a low half of 56576, which arrives negative, and a high half of 109, and
        // lifespan() must rebuild it.
        server.setSynchronizer((menu, id, value) -> client.setData(id, (short) value));
        server.broadcastChanges();
        assertEquals(List.of(100000L, 7200000L), List.of(client.age(), client.lifespan()));
    }
}
