// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;

public final class BiomeColors {
    /**
     * Each colour comes from a fixed index into the level's tint table.
     */
    public static int getAverageFoliageColor(BlockAndTintGetter level, BlockPos pos) { return level.getBlockTint(pos, 0); }
    public static int getAverageGrassColor(BlockAndTintGetter level, BlockPos pos) { return level.getBlockTint(pos, 1); }
    public static int getAverageDryFoliageColor(BlockAndTintGetter level, BlockPos pos) { return level.getBlockTint(pos, 2); }
    public static int getAverageWaterColor(BlockAndTintGetter level, BlockPos pos) { return level.getBlockTint(pos, 3); }
}
