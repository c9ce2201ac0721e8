// Stand-in for the DEX listing in AndServer 2.1.3's ComponentRegister.register(Register, String): on a
// device it opens the app's DEX files (dalvik.system.DexFile) and hands every class whose name holds
// ".andserver.processor.generator." to its registerClass, which instantiates each OnRegister and lets it
// register adapters, configs and interceptors. The JVM Robolectric runs on has no DEX files, so here the same
// names come from the class path (directories and jars, including the jars a manifest-only class path jar
// names); each is handed to the library's own registerClass, as on the device.
package com.fenravio.indoor.robolectric;

import com.yanzhenjie.andserver.ComponentRegister;
import com.yanzhenjie.andserver.register.Register;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(ComponentRegister.class)
public class ShadowComponentRegister {

    /** The part of a class name the library looks for (ComponentRegister.PROCESSOR_PACKAGE). */
    private static final String PROCESSOR_PACKAGE = ".andserver.processor.generator.";

    @RealObject
    private ComponentRegister realRegister;

    @Implementation
    protected void register(Register register, String group) {
        for (String className : classNames()) {
            try {
                ReflectionHelpers.callInstanceMethod(realRegister, "registerClass",
                        ClassParameter.from(Register.class, register),
                        ClassParameter.from(String.class, group),
                        ClassParameter.from(String.class, className));
            } catch (Exception ignored) {
                // as in the library: a class that cannot be registered is skipped
            }
        }
    }

    /** The names of the classes on the class path that hold PROCESSOR_PACKAGE, in name order. */
    public static List<String> classNames() {
        Set<String> names = new TreeSet<>();
        for (File root : classPathRoots()) {
            if (root.isDirectory()) {
                Path base = root.toPath();
                try (Stream<Path> files = Files.walk(base)) {
                    files.forEach(p -> addName(names, base.relativize(p).toString().replace(File.separatorChar, '/')));
                } catch (IOException ignored) {
                    // an unreadable folder holds no registers
                }
            } else if (root.isFile()) {
                try (JarFile jar = new JarFile(root)) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        addName(names, entries.nextElement().getName());
                    }
                } catch (IOException ignored) {
                    // not a jar
                }
            }
        }
        return new ArrayList<>(names);
    }

    private static void addName(Set<String> names, String path) {
        if (path.endsWith(".class")) {
            String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
            if (name.contains(PROCESSOR_PACKAGE)) {
                names.add(name);
            }
        }
    }

    /** The folders and jars of the class path: java.class.path and the Class-Path of its jars' manifests. */
    private static Set<File> classPathRoots() {
        Set<File> roots = new LinkedHashSet<>();
        List<File> todo = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
            if (!entry.isEmpty()) {
                todo.add(new File(entry));
            }
        }
        while (!todo.isEmpty()) {
            File root = todo.remove(todo.size() - 1).getAbsoluteFile();
            if (!roots.add(root) || !root.isFile()) {
                continue;
            }
            try (JarFile jar = new JarFile(root)) {
                Manifest manifest = jar.getManifest();
                String classPath = manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
                if (classPath != null) {
                    for (String entry : classPath.trim().split("\\s+")) {
                        URL url = new URL(root.toURI().toURL(), entry);
                        if ("file".equals(url.getProtocol())) {
                            todo.add(toFile(url));
                        }
                    }
                }
            } catch (IOException ignored) {
                // not a jar
            }
        }
        return roots;
    }

    private static File toFile(URL url) {
        try {
            return new File(url.toURI());
        } catch (Exception e) {
            return new File(url.getPath());
        }
    }
}
