// Stand-in for Fabric Loader: the system class loader, through which the real Mixin transforms the game's and mod's classes.
package net.fabricmc.loader.impl;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public final class MixinHost extends ClassLoader {
    public MixinHost(ClassLoader parent) { super(parent); }
    public static JsonObject mod() {
        // Reads only the first fabric.mod.json found on the class path, unlike Fabric Loader,
        // which reads one such file for each mod.
        return new JsonParser().parse(new InputStreamReader(getSystemResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    }
    static byte[] read(String name) throws ClassNotFoundException {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|com\\.mojang|net\\.fabricmc\\.fabric|omar|org\\.spongepowered\\.asm\\.synthetic)\\..*")) {
            return super.loadClass(name, resolve);
        }
        Class<?> loaded = findLoadedClass(name);
        if (loaded != null) return loaded;
        byte[] bytes = Service.TRANSFORMER.transformClassBytes(name, name, name.contains(".synthetic.") ? null : read(name));
        return defineClass(name, bytes, 0, bytes.length);
    }
    public static final class Service extends MixinServiceAbstract implements IGlobalPropertyService {
        private static final Object PROVIDERS = Proxy.newProxyInstance(MixinHost.class.getClassLoader(),
                new Class<?>[] {IClassProvider.class, IClassBytecodeProvider.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getClassPath")) return new URL[0];
                    if (!method.getName().equals("getClassNode")) {
                        return Class.forName((String) args[0], args.length < 2 || (boolean) args[1], getSystemClassLoader());
                    }
                    ClassNode node = new ClassNode();
                    new ClassReader(read(((String) args[0]).replace('/', '.'))).accept(node, args.length > 2 ? (int) args[2] : 0);
                    return node;
                });
        private static IConsumer<MixinEnvironment.Phase> phases;
        // Booted on the first owned class: in the constructor the VM would die.
        static final IMixinTransformer TRANSFORMER = boot();
        private static IMixinTransformer boot() {
            MixinBootstrap.init();
            // Each entry must be a plain string here, since getAsString fails on an object; Fabric
            // Loader also accepts objects that name a config and an environment.
            mod().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
            phases.accept(MixinEnvironment.Phase.DEFAULT);
            return ((Service) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        }
        @SuppressWarnings("deprecation")
        public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
            super.wire(phase, phases = phaseConsumer);
        }
        public String getName() { return "MixinHost"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return (IClassProvider) PROVIDERS; }
        public IClassBytecodeProvider getBytecodeProvider() { return (IClassBytecodeProvider) PROVIDERS; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual("MixinHost"); }
        public InputStream getResourceAsStream(String name) { return getSystemResourceAsStream(name); }
        // Mixin keeps each key it resolves.
        public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }
        public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
        public void setProperty(IPropertyKey key, Object value) { System.getProperties().put(key, value); }
        public <T> T getProperty(IPropertyKey key, T fallback) { return (T) System.getProperties().getOrDefault(key, fallback); }
        public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(getProperty(key), fallback); }
    }
}
