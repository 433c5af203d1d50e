/*
 * Mixin accessor over a layer render state that exposes its private quads, foil type, tint list
 * and special renderer. It also lets callers invoke the layer's own submit and transform methods,
 * so a layer can be drawn whole or piece by piece.
 */
package omar.projects.interactivestuff.mixin.render;

import com.mojang.blaze3d.vertex.PoseStack;

import it.unimi.dsi.fastutil.ints.IntList;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.resources.model.geometry.ItemQuads;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ItemStackRenderState.LayerRenderState.class)
public interface ItemRenderStateLayerAccessor {
    @Accessor("quads") ItemQuads interactivestuff$getQuads();
    @Accessor("foilType") ItemStackRenderState.FoilType interactivestuff$getFoil();
    @Accessor("tintLayers") IntList interactivestuff$getTints();
    /**
     * A null result means the layer is drawn from quads, and the item renderer uses this to pick
     * its per-layer path.
     */
    @Accessor("specialRenderer") SpecialModelRenderer<Object> interactivestuff$getSpecialRenderer();
    @Invoker("submit") void interactivestuff$submit(PoseStack matrices, SubmitNodeCollector queue, int light, int overlay, int outline);
    /**
     * Multiplies the layer's own transform into the given pose; the item renderer calls this after
     * the model's transform.
     */
    @Invoker("applyTransform") void interactivestuff$applyTransform(PoseStack.Pose pose);
}
