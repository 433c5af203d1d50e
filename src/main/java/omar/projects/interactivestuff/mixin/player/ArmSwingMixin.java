/*
 * After LivingEntity.swing returns, the swing is passed to the interaction handler for block
 * interaction, for the local player only.
 */
package omar.projects.interactivestuff.mixin.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.component.SwingAnimation;

import omar.projects.interactivestuff.handlers.InteractionHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class ArmSwingMixin {

    @Inject(method = "swing", at = @At("RETURN"))
    private void interactivestuff$swingHand(InteractionHand hand, SwingAnimation swing, boolean targeted,
            CallbackInfoReturnable<Boolean> cir) {
        Minecraft mc = Minecraft.getInstance();
        // The cast to Object allows a reference comparison against the client's player, and a
        // false return from swing ends the hook before any interaction is handled.
        if ((Object) this != mc.player || !cir.getReturnValueZ()) return;

        InteractionHandler.getInstance().handleBlockInteraction(mc, hand);
    }
}
