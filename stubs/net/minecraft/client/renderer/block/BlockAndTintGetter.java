// Stand-in for Minecraft.
package net.minecraft.client.renderer.block;

import net.minecraft.core.BlockPos;

public interface BlockAndTintGetter {
    /**
     * Takes an int index, not a ColorResolver as Minecraft does.
     */
    int getBlockTint(BlockPos pos, int resolver);
}
