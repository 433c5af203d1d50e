/*
 * Adds the mod's particle submission to the end of first-person hand and item rendering, using the
 * same submit collector the hands and items were queued into.
 */
package omar.projects.interactivestuff.mixin.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.FirstPersonHandsAndItemsRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;

import omar.projects.interactivestuff.render.MinecraftParticleRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(FirstPersonHandsAndItemsRenderer.class)
public abstract class FirstPersonParticleMixin {

    @Inject(
            method = "submitHandsWithItems",
            at = @At("TAIL")
    )
    private void interactivestuff$particles(float deltaTick, PoseStack matrices, SubmitNodeCollector queue,
                                            PlayerRenderState playerState, FirstPersonHandsAndItemsRenderState state,
                                            CallbackInfo ci) {
        // Because the injection point is TAIL, particles are queued after the hands and held
        // items. Only the collector is used, and the other captured parameters are ignored.
        MinecraftParticleRenderer.submit(queue);
    }
}
