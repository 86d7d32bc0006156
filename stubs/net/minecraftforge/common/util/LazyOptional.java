// Stand-in: Forge's LazyOptional.
package net.minecraftforge.common.util;

import java.util.Optional;
import java.util.function.Supplier;

public class LazyOptional<T> {
    private Supplier<T> supplier;
    private LazyOptional(Supplier<T> supplier) { this.supplier = supplier; }
    public static <T> LazyOptional<T> of(Supplier<T> supplier) { return new LazyOptional<>(supplier); }
    public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }
    public Optional<T> resolve() { return Optional.ofNullable(supplier).map(Supplier::get); }
    public void invalidate() { supplier = null; }
    public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
