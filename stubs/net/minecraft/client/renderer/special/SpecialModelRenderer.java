// Stand-in for Minecraft.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;

public interface SpecialModelRenderer<T> {
    /**
     * No T argument here, unlike Minecraft's submit.
     */
    void submit(PoseStack matrices, SubmitNodeCollector queue, int light, int overlay, int outline);
}
