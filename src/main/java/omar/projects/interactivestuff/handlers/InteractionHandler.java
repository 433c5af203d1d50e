/*
 * Passes a block use to the held item's script, with that hand's stack, the targeted block's
 * position and whether the hand is the main one.
 */
package omar.projects.interactivestuff.handlers;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;

import omar.projects.interactivestuff.scripts.ScriptInterpreter;

public final class InteractionHandler {
    private static final InteractionHandler INSTANCE = new InteractionHandler();

    public static InteractionHandler getInstance() { return INSTANCE; }

    public void handleBlockInteraction(Minecraft mc, InteractionHand hand) {
        // Any non-block hit, or no hit at all, is ignored.
        if (mc.hitResult instanceof BlockHitResult hit) ScriptInterpreter.blockInteraction(mc.player.getItemInHand(hand),
                hit.getBlockPos(), hand == InteractionHand.MAIN_HAND);
    }
}
