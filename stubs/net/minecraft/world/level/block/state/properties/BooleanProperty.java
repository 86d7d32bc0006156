// Stand-in: Minecraft's BooleanProperty.
package net.minecraft.world.level.block.state.properties;

public class BooleanProperty extends Property<Boolean> {
    private BooleanProperty() { super(true); }
    public static BooleanProperty create(String name) { return new BooleanProperty(); }
}
