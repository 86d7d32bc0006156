// Stand-in: Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public void put(String key, CompoundTag value) { tags.put(key, value); }
    public void putLong(String key, long value) { tags.put(key, value); }
    public void putInt(String key, int value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
    public long getLong(String key) { return tags.get(key) instanceof Number number ? number.longValue() : 0; }
    public int getInt(String key) { return (int) getLong(key); }
    public String getString(String key) { return tags.get(key) instanceof String text ? text : ""; }
}
