// Example: plays the game's part around the mod, on the stand-in in stubs/.
package example;

import com.example.realisticlighting.RealisticLighting;
import com.example.realisticlighting.block.*;
import com.example.realisticlighting.blockentity.LampBaseBlockEntity;
import com.example.realisticlighting.menu.LampMenu;
import com.example.realisticlighting.registry.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Runs one lamp through a short session from the command line. It also supplies place, tick, open,
 * render and print, which LampTest uses as well.
 */
public class Example {
    /**
     * Every helper works on the single lamp at this position.
     */
    public static final BlockPos POS = new BlockPos(0, 64, 0);

    static {
        // Constructing the mod attaches its registers to the mod bus, and posting client setup
        // binds LampScreen. This block runs before main or any other use of Example, so LampTest,
        // which calls place in its field initializers, also gets a loaded mod.
        new RealisticLighting();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }

    public static void main(String[] args) {
        Level level = new Level(false);
        LampBaseBlockEntity lamp = place(level);
        Player player = new Player();
        AbstractContainerScreen<LampMenu> screen = open(level, player);
        print("opened", level);
        // Setting slot 0 goes through the menu's bulb slot, which writes straight into the lamp's
        // bulb.
        player.containerMenu.slots.get(0).set(new ItemStack(ModItems.LED_BULB.get()));
        print("LED bulb in", level);
        // LampTest shows 100 FE as the capacity and 5 FE per tick as the LED's cost. So each of
        // the three ticks below stays lit, ending at 85 FE and age 3.
        lamp.getCapability(ForgeCapabilities.ENERGY, null).resolve().get().receiveEnergy(100, false);
        print("100 FE in", level);
        for (int i = 1; i <= 3; i++) {
            tick(level);
            print("tick " + i, level);
        }
        System.out.println(render(screen));
        // Presses the screen's second child, which the step label calls Off, then prints the
        // lamp's state and renders the screen again.
        screen.children().get(1).onPress();
        print("Off pressed", level);
        System.out.println(render(screen));
    }

    public static LampBaseBlockEntity place(Level level) {
        // Flag 3 both notifies neighbours and sends the change to clients. The block is an
        // EntityBlock, so this also gives POS a LampBaseBlockEntity, which makes the cast below
        // hold.
        level.setBlock(POS, ModBlocks.INDUSTRIAL_FIXTURE.get().defaultBlockState(), 3);
        return (LampBaseBlockEntity) level.getBlockEntity(POS);
    }

    public static void tick(Level level) {
        // Gets the ticker from the block as the game would and runs it once. getTicker returns
        // null for a client-side level, so this helper needs a server-side level. The cast only
        // satisfies the ticker's generic parameter.
        BlockState state = level.getBlockState(POS);
        BlockEntity entity = level.getBlockEntity(POS);
        ((EntityBlock) state.getBlock()).getTicker(level, state, (BlockEntityType<BlockEntity>) entity.getType()).tick(level, POS, state, entity);
        level.tickTime();
    }

    public static AbstractContainerScreen<LampMenu> open(Level level, Player player) {
        BlockState state = level.getBlockState(POS);
        // The hand and hit are null because use ignores them. On a server-side level, use opens
        // the lamp's menu, which the next line reads from player.containerMenu.
        state.getBlock().use(state, level, POS, player, null, null);
        // This relies on client setup having registered LampScreen's constructor for the lamp menu
        // type.
        AbstractContainerScreen<LampMenu> screen = MenuScreens.getConstructor(ModMenuTypes.LAMP.get())
                .create((LampMenu) player.containerMenu, player.getInventory(), ((LampBaseBlockEntity) level.getBlockEntity(POS)).getDisplayName());
        Minecraft minecraft = new Minecraft();
        // Gives the screen a Minecraft instance with a game mode for this player before init
        // builds its widgets.
        minecraft.gameMode = new MultiPlayerGameMode(player);
        screen.init(minecraft, 176, 198);
        return screen;
    }

    public static List<String> render(AbstractContainerScreen<?> screen) {
        // Collects every string the screen draws with the mouse at 0,0 and a partial tick of 0, so
        // callers can check the text.
        GuiGraphics graphics = new GuiGraphics(new ArrayList<>());
        screen.render(graphics, 0, 0, 0);
        return graphics.texts();
    }

    /**
     * Prints one line per step: the lit flag, emitted light, stored energy, bulb age, bulb kind
     * and operating mode.
     */
    static void print(String step, Level level) {
        BlockState state = level.getBlockState(POS);
        LampBaseBlockEntity lamp = (LampBaseBlockEntity) level.getBlockEntity(POS);
        System.out.printf("%s: lit %s, light %d, energy %d, age %d, bulb kind %d, mode %d%n", step, state.getValue(LampBaseBlock.LIT), state.getLightEmission(),
                lamp.getEnergyStored(), lamp.getAgeTicks(), state.getValue(IndustrialFixtureBlock.BULB_KIND), lamp.getOperatingMode());
    }
}
