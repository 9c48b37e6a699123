// Part of the stand-in loader (FML's part): lists and opens resources of every class path entry.
package net.minecraftforge.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public final class ClassPath {
    private ClassPath() {
    }

    public static List<File> roots() {
        List<File> roots = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
            if (!entry.isEmpty()) roots.add(new File(entry));
        return roots;
    }

    /** Resource names ('/'-separated) under one class path entry, a folder or a jar. */
    public static List<String> names(File root) {
        List<String> names = new ArrayList<>();
        try {
            if (root.isDirectory()) walk(root, "", names);
            else if (root.isFile()) try (JarFile jar = new JarFile(root)) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    JarEntry entry = e.nextElement();
                    if (!entry.isDirectory()) names.add(entry.getName());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return names;
    }

    private static void walk(File dir, String prefix, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) walk(file, prefix + file.getName() + "/", names);
            else names.add(prefix + file.getName());
        }
    }

    public static Set<String> names() {
        Set<String> names = new LinkedHashSet<>();
        for (File root : roots()) names.addAll(names(root));
        return names;
    }

    /** Every resource of that name, from each class path entry that has one. */
    public static List<InputStream> open(String name) {
        List<InputStream> streams = new ArrayList<>();
        try {
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources(name)))
                streams.add(url.openStream());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return streams;
    }
}
