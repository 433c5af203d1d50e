/*
 * Runs per-item JavaScript through Rhino: load evaluates every .js resource under interactivestuff
 * in its own scope and stores it by item id, and the entry points find a stack's script by its
 * item's registry id. itemUpdate hands the script a fresh ItemModel and returns its result, while
 * blockInteraction calls the script's function only if it is defined.
 */
package omar.projects.interactivestuff.scripts;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import omar.projects.interactivestuff.IS;
import omar.projects.interactivestuff.compat.MinecraftAccess;
import omar.projects.interactivestuff.particles.ParticleEmitter;
import omar.projects.interactivestuff.scripts.Utilities.ItemModelRenderRegistry;
import omar.projects.interactivestuff.scripts.variables.ItemModel;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJavaClass;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

public final class ScriptInterpreter {
    private static final Map<String, Scriptable> SCRIPTS = new HashMap<>();

    private ScriptInterpreter() { }

    /** Loads assets/<namespace>/interactivestuff/<path>.js, in a scope of its own, as the script of <namespace>:<path>. */
    public static void load(ResourceManager manager) {
        // Cleared first, so a script removed from the packs, or one that now fails to load, leaves
        // its item with no script.
        SCRIPTS.clear();
        try (Context cx = Context.enter()) {
            manager.listResources("interactivestuff", id -> id.getPath().endsWith(".js")).forEach((id, resource) -> {
                try (Reader reader = resource.openAsReader()) {
                    // A fresh standard scope for each file keeps one script's globals out of
                    // another's.
                    Scriptable scope = cx.initStandardObjects();
                    // Each class becomes a global under its simple name, such as ItemModel or
                    // ParticleEmitter.
                    for (Class<?> global : List.of(ItemModel.class, ParticleEmitter.class, ItemModelRenderRegistry.class,
                            MinecraftAccess.class)) scope.put(global.getSimpleName(), scope, new NativeJavaClass(scope, global));
                    scope.put("client", scope, Context.javaToJS(Minecraft.getInstance(), scope));
                    cx.evaluateReader(scope, reader, id.toString(), 1, null);
                    // For example, mymod:interactivestuff/wand.js is stored under mymod:wand.
                    SCRIPTS.put(id.getNamespace() + ":" + id.getPath().replaceAll("^interactivestuff/|\\.js$", ""), scope);
                } catch (IOException | RuntimeException e) {
                    IS.LOGGER.error("Could not load script {}", id, e);
                }
            });
        }
    }

    /**
     * True when the item has a script that defines an itemUpdate function; itemUpdate itself does
     * not check this.
     */
    public static boolean hasItemCallbacks(ItemStack stack) { return has(script(stack), "itemUpdate"); }

    public static ItemModel itemUpdate(ItemStack stack, ItemDisplayContext displayContext, boolean primary) {
        Object result = ScriptableObject.callMethod(script(stack), "itemUpdate", new Object[] {new ItemModel(stack), displayContext, primary});
        // A script that returns nothing gives null; any other result is converted to an ItemModel.
        return result instanceof Undefined ? null : (ItemModel) Context.jsToJava(result, ItemModel.class);
    }

    public static void blockInteraction(ItemStack stack, BlockPos pos, boolean primary) {
        Scriptable script = script(stack);
        if (has(script, "blockInteraction")) ScriptableObject.callMethod(script, "blockInteraction", new Object[] {stack, pos, primary});
    }

    /**
     * Looked up by a registry id such as minecraft:stick, the same form as the keys that load
     * builds.
     */
    private static Scriptable script(ItemStack stack) { return SCRIPTS.get(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString()); }

    private static boolean has(Scriptable script, String callback) {
        return script != null && script.get(callback, script) instanceof Function;
    }
}
