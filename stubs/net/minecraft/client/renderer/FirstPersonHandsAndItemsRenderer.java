// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;

public class FirstPersonHandsAndItemsRenderer {
    public void submitHandsWithItems(float deltaTick, PoseStack matrices, SubmitNodeCollector queue, PlayerRenderState playerState,
                                     FirstPersonHandsAndItemsRenderState state) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = Minecraft.getInstance().player.getItemInHand(hand);
            // Pitch, swing and equip progress are passed as zero and the light is fixed, where
            // Minecraft computes them each frame.
            if (!stack.isEmpty()) submitArmWithItem(playerState, state, deltaTick, 0, hand, 0, stack, 0, matrices, queue, 0x900090);
        }
    }
    private void submitArmWithItem(PlayerRenderState playerState, FirstPersonHandsAndItemsRenderState state, float deltaTick, float pitch,
                                   InteractionHand hand, float swingProgress, ItemStack stack, float equipProgress, PoseStack matrices,
                                   SubmitNodeCollector queue, int light) {
        Minecraft mc = Minecraft.getInstance();
        boolean right = hand == InteractionHand.MAIN_HAND;
        ItemStackRenderState item = new ItemStackRenderState();
        mc.getItemModelResolver().updateForTopItem(item, stack, right ? ItemDisplayContext.FIRST_PERSON_RIGHT_HAND
                : ItemDisplayContext.FIRST_PERSON_LEFT_HAND, mc.level, mc.player, mc.player.getId());
        matrices.pushPose();
        // Only a fixed offset per hand is applied; Minecraft also animates bob, swing and equip.
        matrices.translate(right ? 0.5f : -0.5f, -0.5f, -1);
        item.submit(matrices, queue, light, OverlayTexture.NO_OVERLAY, 0);
        matrices.popPose();
    }
}
