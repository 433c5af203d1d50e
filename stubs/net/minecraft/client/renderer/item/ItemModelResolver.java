// Stand-in for Minecraft: each item is six quads, tinted for leather_ items; minecraft:shield is drawn by code.
package net.minecraft.client.renderer.item;

import java.util.Collections;
import net.minecraft.client.resources.model.geometry.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemModelResolver {
    private static final ItemQuads PLAIN = quads(-1), TINTED = quads(0);
    private static ItemQuads quads(int tint) {
        return new ItemQuads(Collections.nCopies(6, new BakedQuad(null, null, null, null, 0, 0, 0, 0, null,
                new BakedQuad.MaterialInfo(null, null, null, null, null, tint, null, 0))));
    }
    /**
     * Ignores level, holder and seed and picks fixed quads by item id prefix, not from loaded item
     * models as Minecraft does.
     */
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext displayContext, Level level,
                                 LivingEntity holder, int seed) {
        String id = stack.getItem().toString();
        ItemStackRenderState.LayerRenderState layer = state.layers[0];
        layer.quads = id.startsWith("minecraft:leather_") ? TINTED : PLAIN;
        if (layer.quads == TINTED) layer.tintLayers.add(0xFFA06540);
        if (id.equals("minecraft:shield")) layer.specialRenderer = (matrices, queue, light, overlay, outline) ->
                queue.submitItem(matrices, displayContext, light, overlay, outline, new int[0], PLAIN, layer.foilType);
        state.displayContext = displayContext;
    }
}
