/*
 * Replaces the held-item submit call inside first-person arm rendering. Stacks without script
 * callbacks, or calls made with no local player, keep the game's own submit. For any other stack,
 * the script's item update runs inside a render-registry scope. It returns a base model, and the
 * scope also gathers extra models, particle bindings and pivots, which are then submitted, bound
 * or captured on the same matrices. Any exception falls back to the game's submit.
 */
package omar.projects.interactivestuff.mixin.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import omar.projects.interactivestuff.IS;
import omar.projects.interactivestuff.particles.ParticleSystem;
import omar.projects.interactivestuff.render.MinecraftItemRenderer;
import omar.projects.interactivestuff.render.ModelDebugMarkers;
import omar.projects.interactivestuff.scripts.ScriptInterpreter;
import omar.projects.interactivestuff.scripts.Utilities.ItemModelRenderRegistry;
import omar.projects.interactivestuff.scripts.variables.ItemModel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = FirstPersonHandsAndItemsRenderer.class, priority = 2000)
public abstract class HeldItemRendererMixin {

    /**
     * Set on the first failure so the error is logged once per renderer instance. Later failures
     * still fall back, but without logging.
     */
    @Unique private boolean interactivestuff$reportedRenderFailure;

    @Redirect(
            method = "submitArmWithItem",
            at = @At(value = "INVOKE",
                     target = "Lnet/minecraft/client/renderer/item/ItemStackRenderState;submit(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;III)V")
    )
    private void interactivestuff$submitItem(ItemStackRenderState nativeState, PoseStack matrices,
                                             SubmitNodeCollector queue, int light, int overlay, int outline,
                                             PlayerRenderState playerState, FirstPersonHandsAndItemsRenderState state,
                                             float deltaTick, float pitch, InteractionHand hand, float swingProgress,
                                             ItemStack stack, float equipProgress, PoseStack armMatrices,
                                             SubmitNodeCollector armQueue, int armLight) {
        Minecraft mc = Minecraft.getInstance();
        // Items without script callbacks take the unchanged game path.
        if (mc.player == null || !ScriptInterpreter.hasItemCallbacks(stack)) {
            nativeState.submit(matrices, queue, light, overlay, outline);
            return;
        }
        boolean isPrimary = hand == InteractionHand.MAIN_HAND;
        // The item is in the left hand when the main arm is LEFT and this is the main hand, or the
        // main arm is RIGHT and this is the off hand. For example, LEFT with MAIN_HAND gives true
        // == true, so the item is left; RIGHT with MAIN_HAND gives false == true, so it is right.
        boolean isLeftHand = (playerState.avatarRenderState.mainArm == HumanoidArm.LEFT) == isPrimary;
        ItemDisplayContext displayContext = isLeftHand
                ? ItemDisplayContext.FIRST_PERSON_LEFT_HAND
                : ItemDisplayContext.FIRST_PERSON_RIGHT_HAND;

        // The try-with-resources closes the scope even if the script update throws. The models,
        // particles and pivots read below are the ones gathered while this scope is open.
        try (ItemModelRenderRegistry.Scope scope = ItemModelRenderRegistry.begin(displayContext, isPrimary)) {
            ItemModel model = ScriptInterpreter.itemUpdate(stack, displayContext, isPrimary);
            // A null model leaves the base item to the game's renderer, while the extra scope
            // models, particles and pivots below are still handled.
            if (model == null) nativeState.submit(matrices, queue, light, overlay, outline);
            else MinecraftItemRenderer.submit(model, mc.getItemModelResolver(), mc.player, displayContext,
                    matrices, queue, light);
            for (ItemModel owned : scope.models()) {
                MinecraftItemRenderer.submit(owned, mc.getItemModelResolver(), mc.player, displayContext,
                        matrices, queue, light);
            }
            for (ItemModelRenderRegistry.ParticleBinding binding : scope.particles()) {
                ItemModel particleModel = binding.item();
                // Each emitter is bound with the hand flag, the item's registry id and the packed
                // light. The anchor lambda computes a matrix from the current matrices and the
                // particle's own model.
                ParticleSystem.INSTANCE.bind(binding.emitter(), isPrimary,
                        BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(),
                        scope.anchor(particleModel, () -> MinecraftItemRenderer.anchor(
                                particleModel, mc.getItemModelResolver(), mc.player, displayContext, matrices)), light);
            }
            // Pivot models are captured against the same matrices, after all other submissions.
            for (ItemModel pivot : scope.pivots()) ModelDebugMarkers.capture(pivot, matrices);
        } catch (Exception e) {
            if (!interactivestuff$reportedRenderFailure) {
                interactivestuff$reportedRenderFailure = true;
                IS.LOGGER.error("Script item rendering failed; falling back to Minecraft rendering", e);
            }
            // The game's submit runs after any failure; anything queued before the exception stays
            // queued.
            nativeState.submit(matrices, queue, light, overlay, outline);
        }
    }
}
