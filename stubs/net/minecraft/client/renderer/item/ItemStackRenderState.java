// Stand-in for Minecraft.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import it.unimi.dsi.fastutil.ints.*;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.client.resources.model.geometry.ItemQuads;
import net.minecraft.world.item.ItemDisplayContext;

public class ItemStackRenderState {
    ItemDisplayContext displayContext;
    private int activeLayerCount = 1;
    /**
     * Holds exactly one layer, where Minecraft adds layers as the model needs them.
     */
    final LayerRenderState[] layers = {new LayerRenderState()};
    public void submit(PoseStack matrices, SubmitNodeCollector queue, int light, int overlay, int outline) {
        for (int i = 0; i < activeLayerCount; i++) layers[i].submit(matrices, queue, light, overlay, outline);
    }
    public enum FoilType { NONE, STANDARD, SPECIAL }
    public class LayerRenderState {
        ItemQuads quads;
        FoilType foilType = FoilType.NONE;
        final IntList tintLayers = new IntArrayList();
        SpecialModelRenderer<Object> specialRenderer;
        public void setFoilType(FoilType foilType) { this.foilType = foilType; }
        /**
         * Does nothing here, where Minecraft applies the layer's model transform.
         */
        private void applyTransform(PoseStack.Pose pose) { }
        private void submit(PoseStack matrices, SubmitNodeCollector queue, int light, int overlay, int outline) {
            if (specialRenderer != null) specialRenderer.submit(matrices, queue, light, overlay, outline);
            else queue.submitItem(matrices, displayContext, light, overlay, outline, tintLayers.toIntArray(), quads, foilType);
        }
    }
}
