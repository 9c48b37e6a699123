// Stand-in for Forge 36's ForgeRegistry: entries by name, with an optional default value.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps entries in registration order, keyed by their names; unlike Forge, which looks the value
 * up, getKey here returns its name even if unregistered.
 */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Class<V> type;
    private final Supplier<V> defaultValue;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    public ForgeRegistry(Class<V> type, Supplier<V> defaultValue) {
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public Class<V> getRegistrySuperType() {
        return type;
    }

    public synchronized void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        if (entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice");
        entries.put(name, value);
    }

    public boolean containsKey(ResourceLocation key) {
        return entries.containsKey(key);
    }

    public V getValue(ResourceLocation key) {
        V value = entries.get(key);
        return value != null || defaultValue == null ? value : defaultValue.get();
    }

    public ResourceLocation getKey(V value) {
        return value.getRegistryName();
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
