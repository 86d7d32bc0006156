// Stand-in: Minecraft's Property; a new block state takes its first value.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
    public final T firstValue;
    Property(T firstValue) { this.firstValue = firstValue; }
}
