// Stand-in for Fabric Loader: reads fabric.mod.json from the classpath, keeps the listed mixins'
// @Inject(at = @At("RETURN")) handlers for the stand-in targets to run, then runs the entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class Loader {
    // "target class.method" -> the RETURN handlers injected there
    private static final Map<String, List<Method>> RETURN_HANDLERS = new HashMap<>();

    public static void load() throws Exception {
        JsonObject mod = read("fabric.mod.json");
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            for (String side : new String[] {"mixins", "client"}) {
                if (!mixins.has(side)) continue;
                for (JsonElement name : mixins.getAsJsonArray(side)) {
                    addMixin(mixins.get("package").getAsString() + "." + name.getAsString());
                }
            }
        }
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main.getAsString())).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client.getAsString())).onInitializeClient();
        }
    }

    /** Runs the RETURN handlers of owner.method on the value it returns; returns what they leave. */
    public static <R> R onReturn(Class<?> owner, String method, R value) {
        // Mixin weaves handlers into the target class so they run on the target object; here the
        // target must call this method, and each handler runs on a new instance of its mixin
        // class.
        for (Method handler : RETURN_HANDLERS.getOrDefault(owner.getName() + "." + method, List.of())) {
            Inject inject = handler.getAnnotation(Inject.class);
            CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, inject.cancellable(), value);
            try {
                handler.invoke(create(handler.getDeclaringClass().getName()), cir);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            value = cir.getReturnValue();
        }
        return value;
    }

    private static void addMixin(String className) throws Exception {
        // @Mixin is not kept at run time: its targets are read from the class file.
        ClassNode node = new ClassNode();
        try (InputStream in = resource(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
        }
        List<String> targets = new ArrayList<>();
        for (AnnotationNode annotation : node.invisibleAnnotations) {
            if (!annotation.desc.equals(Type.getDescriptor(Mixin.class))) continue;
            for (Object target : (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)) {
                targets.add(((Type) target).getClassName());
            }
        }
        for (Method method : Class.forName(className).getDeclaredMethods()) {
            Inject inject = method.getAnnotation(Inject.class);
            if (inject == null) continue;
            for (At at : inject.at()) {
                // Only RETURN injections are kept; Mixin's other injection points, such as HEAD,
                // are not applied here.
                if (!at.value().equals("RETURN")) continue;
                method.setAccessible(true);
                for (String target : targets) {
                    for (String name : inject.method()) {
                        RETURN_HANDLERS.computeIfAbsent(target + "." + name, key -> new ArrayList<>())
                                .add(method);
                    }
                }
            }
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String name) throws IOException {
        try (InputStream in = resource(name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static InputStream resource(String name) {
        return Loader.class.getClassLoader().getResourceAsStream(name);
    }
}
