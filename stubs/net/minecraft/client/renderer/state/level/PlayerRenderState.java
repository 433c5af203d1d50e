// Stand-in for Minecraft.
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.entity.HumanoidArm;

public class PlayerRenderState {
    public final PlayerRenderState avatarRenderState = this;
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
}
