/*
 * Draws an ItemModel's item stack through the game's item render state. The stack is resolved into
 * a new render state with a seed built from the holder, display context and model, and the model
 * can override the foil on every layer. With no partial selection and no recoloring, the whole
 * state is submitted under the model's transform. Otherwise each layer is handled separately.
 * Layers with a special renderer are submitted whole. Quad layers are split into a before range, a
 * selected range and an after range, and only the selected range gets the model transform and
 * optional recoloring. The anchor method gives particles the same model and layer transform as a
 * matrix.
 */
package omar.projects.interactivestuff.render;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.geometry.ItemQuads;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import omar.projects.interactivestuff.handlers.config.ConfigHandler;
import omar.projects.interactivestuff.mixin.render.ItemRenderStateAccessor;
import omar.projects.interactivestuff.mixin.render.ItemRenderStateLayerAccessor;
import omar.projects.interactivestuff.scripts.variables.ItemModel;

import org.joml.Matrix4f;

/** Minecraft-facing item renderer; callers provide engine-independent ItemModel state. */
public final class MinecraftItemRenderer {
    /**
     * A shared cache of recolored quad lists, emptied by clearCaches.
     */
    private static final ColoredQuadCache COLORS = new ColoredQuadCache();
    /**
     * Used when a layer has no tint list, so each tint lookup falls back to white.
     */
    private static final int[] NO_TINTS = new int[0];

    private MinecraftItemRenderer() { }

    public static void clearCaches() { COLORS.clear(); }

    public static void submit(ItemModel item, ItemModelResolver resolver, LivingEntity holder,
                              ItemDisplayContext displayContext, PoseStack matrices,
                              SubmitNodeCollector queue, int light) {
        ItemStack snapshot = item.getFinalStack();
        // A null or empty final stack draws nothing.
        if (snapshot == null || snapshot.isEmpty()) return;

        ItemStackRenderState state = new ItemStackRenderState();
        resolver.updateForTopItem(state, snapshot, displayContext, holder.level(), holder,
                holder.getId() + displayContext.ordinal() + item.getUniqueSeed());
        ItemRenderStateAccessor accessor = (ItemRenderStateAccessor) state;
        int glint = item.getGlint();
        // A negative glint keeps the foil from the resolver. 1 forces standard foil, 2 forces
        // special foil, and any other non-negative value removes the foil.
        if (glint >= 0) {
            ItemStackRenderState.FoilType foil = switch (glint) {
                case 1 -> ItemStackRenderState.FoilType.STANDARD;
                case 2 -> ItemStackRenderState.FoilType.SPECIAL;
                default -> ItemStackRenderState.FoilType.NONE;
            };
            for (int i = 0; i < accessor.getLayerCount(); i++) {
                accessor.getLayers()[i].setFoilType(foil);
            }
        }
        // A model light of -1 means the caller's packed light is used.
        int usedLight = item.getLight() == -1 ? light : item.getLight();
        // Recoloring requires both the resource-pack color config flag and color changes on the
        // model.
        boolean recolour = ConfigHandler.INSTANCE.resourcePackColorChanging && item.hasColorChanges();
        // In the whole-item path, the finally block pops the pose even if submit throws, so the
        // caller's stack stays balanced.
        if (!item.isPartialSelection() && !recolour) {
            matrices.pushPose();
            try {
                item.apply(matrices);
                state.submit(matrices, queue, usedLight, OverlayTexture.NO_OVERLAY, 0);
            } finally {
                matrices.popPose();
            }
            return;
        }

        for (int i = 0; i < accessor.getLayerCount(); i++) {
            ItemStackRenderState.LayerRenderState layer = accessor.getLayers()[i];
            ItemRenderStateLayerAccessor layerAccessor = (ItemRenderStateLayerAccessor) layer;
            // Special-renderer layers have no quads to split, so they are drawn whole under the
            // model transform and then skipped.
            if (layerAccessor.interactivestuff$getSpecialRenderer() != null) {
                matrices.pushPose();
                try { item.apply(matrices); layerAccessor.interactivestuff$submit(matrices, queue, usedLight, OverlayTexture.NO_OVERLAY, 0); }
                finally { matrices.popPose(); }
                continue;
            }
            List<BakedQuad> all = layerAccessor.interactivestuff$getQuads().all();
            if (all.isEmpty()) continue;
            // A null tint list becomes an empty array, so tint lookups fall back to white.
            int[] tints = layerAccessor.interactivestuff$getTints() == null ? NO_TINTS
                    : layerAccessor.interactivestuff$getTints().toIntArray();
            QuadSelection selection = item.isPartialSelection()
                    ? QuadSelection.resolve(item.getQuadStart(), item.getQuadEnd(), all.size())
                    : new QuadSelection(0, all.size());
            // Unless the model is exclusive, quads outside the selection are drawn without the
            // model transform and with native tints. For example, 10 quads with a selection of 3
            // to 7 give 0–3 plain, 3–7 modified, and 7–10 plain.
            if (!item.isExclusive()) submitRange(item, displayContext, matrices, queue, layerAccessor,
                    usedLight, all, tints, 0, selection.start(), false, false);
            // Only the selected range gets the model transform, and recoloring applies only when
            // it is enabled.
            submitRange(item, displayContext, matrices, queue, layerAccessor,
                    usedLight, all, tints, selection.start(), selection.end(), true, recolour);
            if (!item.isExclusive()) submitRange(item, displayContext, matrices, queue, layerAccessor,
                    usedLight, all, tints, selection.end(), all.size(), false, false);
        }
    }

    public static Matrix4f anchor(ItemModel item, ItemModelResolver resolver, LivingEntity holder,
                                  ItemDisplayContext displayContext, PoseStack matrices) {
        // The seed sum matches the one in submit, so the anchor follows the same resolved state;
        // the final stack is not checked for empty here.
        ItemStackRenderState state = new ItemStackRenderState();
        resolver.updateForTopItem(state, item.getFinalStack(), displayContext, holder.level(), holder,
                holder.getId() + displayContext.ordinal() + item.getUniqueSeed());
        ItemRenderStateAccessor accessor = (ItemRenderStateAccessor) state;
        matrices.pushPose();
        try {
            // The model transform is applied first and the first layer's transform is layered on
            // top. The captured matrix is then the full item pose, and popping restores the
            // caller's matrices.
            item.apply(matrices);
            if (accessor.getLayerCount() > 0) ((ItemRenderStateLayerAccessor)
                    accessor.getLayers()[0]).interactivestuff$applyTransform(matrices.last());
            return ParticleView.capture(matrices.last().pose());
        } finally {
            matrices.popPose();
        }
    }

    private static void submitRange(ItemModel item, ItemDisplayContext displayContext, PoseStack matrices,
                                    SubmitNodeCollector queue, ItemRenderStateLayerAccessor layer, int light,
                                    List<BakedQuad> source, int[] nativeTints, int start, int end,
                                    boolean modified, boolean supportReplacement) {
        // An empty or inverted range submits nothing, which happens when a selection touches
        // either end of the layer.
        if (start >= end) return;
        List<BakedQuad> quads = source;
        int[] colors = nativeTints;
        if (supportReplacement) {
            // The remapped list has the same size and order as the source, so start and end still
            // index the same quads.
            ColoredQuadCache.Geometry replacement = COLORS.get(source);
            quads = replacement.quads();
            colors = new int[replacement.slots()];
            for (int slot = 0; slot < colors.length; slot++) {
                int tint = slot - 1;
                // Slot 0 stands for tint -1, which is untinted. For example, slot 2 reads
                // nativeTints[1] when it exists, and any tint outside the array falls back to
                // opaque white.
                int nativeColor = tint >= 0 && tint < nativeTints.length ? nativeTints[tint] : 0xFFFFFFFF;
                // When the selection color is on, it replaces the color in every slot; otherwise
                // the model picks a final color from the tint index and the native color.
                colors[slot] = item.getUseSelectionColor() ? item.getSelectionColor()
                        : item.getFinalColorForIndex(tint, nativeColor);
            }
        }
        matrices.pushPose();
        try {
            if (modified) item.apply(matrices);
            // The layer's transform is applied after the model transform, so it acts inside the
            // model's space; unmodified ranges get only the layer transform.
            layer.interactivestuff$applyTransform(matrices.last());
            // The full list is passed as is when the range covers it, and a subList view is used
            // otherwise.
            List<BakedQuad> range = start == 0 && end == quads.size() ? quads : quads.subList(start, end);
            queue.submitItem(matrices, displayContext, light, OverlayTexture.NO_OVERLAY, 0, colors,
                    ItemQuads.split(range), layer.interactivestuff$getFoil());
        } finally {
            matrices.popPose();
        }
    }
}
