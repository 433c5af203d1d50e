/*
 * Collects what scripts register during one pass: begin creates a Scope and makes it current, the
 * static add methods append to the current Scope, and close clears it, so any add outside begin
 * and close finds no scope.
 */
package omar.projects.interactivestuff.scripts.Utilities;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.ItemDisplayContext;

import omar.projects.interactivestuff.particles.ParticleEmitter;
import omar.projects.interactivestuff.scripts.variables.ItemModel;

import org.joml.Matrix4f;

public final class ItemModelRenderRegistry {
    private static Scope current;

    private ItemModelRenderRegistry() { }

    public static Scope begin(ItemDisplayContext displayContext, boolean primary) {
        return current = new Scope(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new IdentityHashMap<>());
    }

    public static void addModel(ItemModel model) {
        current.models.add(model);
        // The seed is the model's 1-based position in the scope: the first model gets 1, the
        // second 2.
        model.setUniqueSeed(current.models.size());
    }

    public static void addParticles(ParticleEmitter emitter, ItemModel model) { current.particles.add(new ParticleBinding(emitter, model)); }

    public static void addPivot(ItemModel model) { current.pivots.add(model); }

    public record ParticleBinding(ParticleEmitter emitter, ItemModel item) { }

    public record Scope(List<ItemModel> models, List<ParticleBinding> particles, List<ItemModel> pivots,
                        Map<ItemModel, Matrix4f> anchors) implements AutoCloseable {
        /**
         * The supplier runs only on the first request for a given model object, compared by
         * identity; later requests get the same matrix.
         */
        public Matrix4f anchor(ItemModel model, Supplier<Matrix4f> anchor) { return anchors.computeIfAbsent(model, key -> anchor.get()); }

        @Override
        public void close() { current = null; }
    }
}
