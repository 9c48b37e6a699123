// Part of the stand-in loader (FML's part): finds the mods of META-INF/mods.toml and their @Mod and
// @Mod.EventBusSubscriber classes (read with ASM, so classes of another Dist are never loaded),
// builds each mod with its own mod event bus, subscribes listeners by bus and Dist, posts the item
// and menu type registry events, then on the client FMLClientSetupEvent and its queued work.
// Its main takes "client" or "server" and prints each mod id and what it registered.
package net.minecraftforge.fml.loading;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

/**
 * Unlike FML, this reads only modId lines under [[mods]] from mods.toml, loads mod classes on the
 * system class loader, and posts no common setup event.
 */
public final class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"");
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static Map<String, ModContainer> loaded;
    private static Dist loadedDist;

    public static final class ModContainer {
        public final String modId;
        public final EventBus bus = new EventBus();
        public Object instance;
        final List<String> modClasses = new ArrayList<>();
        final List<Map<String, Object>> subscribers = new ArrayList<>();

        ModContainer(String modId) {
            this.modId = modId;
        }
    }

    private ModLoader() {
    }

    public static void main(String[] args) {
        Dist dist = args.length > 0 && args[0].equals("server") ? Dist.DEDICATED_SERVER : Dist.CLIENT;
        for (ModContainer mod : load(dist).values()) {
            System.out.println("mod " + mod.modId);
            for (String line : registrations(mod.modId)) System.out.println("  " + line);
        }
    }

    /** What the mod registered: its items, menu types and, for those, screens. */
    public static List<String> registrations(String modId) {
        List<String> lines = new ArrayList<>();
        report(lines, "item", ForgeRegistries.ITEMS, modId);
        report(lines, "menu", ForgeRegistries.CONTAINERS, modId);
        for (ResourceLocation key : ForgeRegistries.CONTAINERS.getKeys())
            if (key.func_110624_b().equals(modId) && loadedDist == Dist.CLIENT && ScreenManager.getScreenFactory(ForgeRegistries.CONTAINERS.getValue(key)) != null)
                lines.add("screen " + key);
        return lines;
    }

    private static void report(List<String> lines, String kind, IForgeRegistry<?> registry, String modId) {
        for (ResourceLocation key : registry.getKeys()) if (key.func_110624_b().equals(modId)) lines.add(kind + " " + key);
    }

    /** Loads the mods once per JVM, for one Dist. */
    public static synchronized Map<String, ModContainer> load(Dist dist) {
        if (loaded != null) {
            if (dist != loadedDist) throw new IllegalStateException("Mods already loaded for " + loadedDist);
            return loaded;
        }
        loadedDist = dist;
        Map<String, ModContainer> mods = scan();
        for (ModContainer mod : mods.values()) {
            FMLJavaModLoadingContext.setCurrent(mod.bus);
            try {
                for (String name : mod.modClasses) mod.instance = type(name).getConstructor().newInstance();
                for (Map<String, Object> subscriber : mod.subscribers) {
                    if (!allows(subscriber.get("value"), dist)) continue;
                    Object bus = subscriber.get("bus");
                    Class<?> type = type((String) subscriber.get("class"));
                    if (bus instanceof String[] && ((String[]) bus)[1].equals("MOD")) mod.bus.register(type);
                    else MinecraftForge.EVENT_BUS.register(type);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to build mod " + mod.modId, e);
            } finally {
                FMLJavaModLoadingContext.setCurrent(null);
            }
        }
        // Only the item and menu type registries get events here, items for every mod first, while
        // FML posts an event for every registry, blocks first.
        for (ModContainer mod : mods.values()) mod.bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        for (ModContainer mod : mods.values()) mod.bus.post(new RegistryEvent.Register<>(ForgeRegistries.CONTAINERS));
        if (dist == Dist.CLIENT) {
            List<Runnable> work = new ArrayList<>();
            for (ModContainer mod : mods.values()) mod.bus.post(new FMLClientSetupEvent(work));
            for (Runnable task : work) task.run();
        }
        loaded = Collections.unmodifiableMap(mods);
        return loaded;
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        return Class.forName(name, true, ClassLoader.getSystemClassLoader());
    }

    private static boolean allows(Object dists, Dist dist) {
        if (dists == null) return true;
        for (Object value : (List<?>) dists) if (((String[]) value)[1].equals(dist.name())) return true;
        return false;
    }

    private static Map<String, ModContainer> scan() {
        Map<String, ModContainer> mods = new LinkedHashMap<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml"))) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    String table = "";
                    for (String line; (line = reader.readLine()) != null; ) {
                        if (line.trim().startsWith("[")) table = line.trim();
                        Matcher matcher = MOD_ID.matcher(line);
                        if (table.equals("[[mods]]") && matcher.find()) mods.put(matcher.group(1), new ModContainer(matcher.group(1)));
                    }
                }
                String root = url.toString().substring(0, url.toString().length() - "META-INF/mods.toml".length());
                for (File entry : ClassPath.roots())
                    if (root.equals(entry.toURI().toString()) || root.equals("jar:" + entry.toURI() + "!/")) scanClasses(entry, mods);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return mods;
    }

    private static void scanClasses(File root, Map<String, ModContainer> mods) throws IOException {
        for (String name : ClassPath.names(root)) {
            if (!name.endsWith(".class")) continue;
            ClassNode node = new ClassNode();
            try (InputStream in = ClassLoader.getSystemResourceAsStream(name)) {
                new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            }
            if (node.visibleAnnotations == null) continue;
            for (AnnotationNode annotation : node.visibleAnnotations) {
                Map<String, Object> values = new LinkedHashMap<>();
                for (int index = 0; annotation.values != null && index < annotation.values.size(); index += 2)
                    values.put((String) annotation.values.get(index), annotation.values.get(index + 1));
                values.put("class", Type.getObjectType(node.name).getClassName());
                if (annotation.desc.equals(MOD) && mods.containsKey(values.get("value")))
                    mods.get(values.get("value")).modClasses.add((String) values.get("class"));
                // A subscriber without modid is dropped here, where FML gives it the mod of the
                // file it was scanned from.
                if (annotation.desc.equals(SUBSCRIBER) && mods.containsKey(values.get("modid")))
                    mods.get(values.get("modid")).subscribers.add(values);
            }
        }
    }
}
