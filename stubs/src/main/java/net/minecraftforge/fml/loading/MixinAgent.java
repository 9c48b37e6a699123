// Part of the stand-in loader (the Mixin launcher's part): a Java agent that boots Mixin, adds the
// mixin configs named by its argument (comma-separated) or by the MixinConfigs manifest entries on
// the class path, and applies them to classes as they load.
package net.minecraftforge.fml.loading;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.jar.Manifest;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class MixinAgent implements ClassFileTransformer {
    private static final String[] EXCLUDED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/",
            "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/", "net/minecraftforge/fml/loading/"};
    private final ThreadLocal<Boolean> transforming = ThreadLocal.withInitial(() -> false);

    public static void premain(String argument, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        Set<String> configs = new LinkedHashSet<>();
        if (argument != null && !argument.isEmpty()) for (String config : argument.split(",")) configs.add(config.trim());
        for (InputStream in : ClassPath.open("META-INF/MANIFEST.MF")) {
            try (InputStream manifest = in) {
                String entry = new Manifest(manifest).getMainAttributes().getValue("MixinConfigs");
                if (entry != null) for (String config : entry.split(",")) configs.add(config.trim());
            }
        }
        for (String config : configs) Mixins.addConfiguration(config);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new MixinAgent());
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        if (className == null || redefined != null || transforming.get() || MixinService.transformer == null) return null;
        for (String prefix : EXCLUDED) if (className.startsWith(prefix)) return null;
        transforming.set(true);
        try {
            String name = className.replace('/', '.');
            byte[] result = MixinService.transformer.transformClassBytes(name, name, bytes);
            return result == bytes ? null : result;
        } catch (Throwable failure) {
            // A class file transformer's exceptions are swallowed by the JVM; report them instead.
            failure.printStackTrace();
            throw failure;
        } finally {
            transforming.set(false);
        }
    }
}
