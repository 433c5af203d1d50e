// Stand-in for Minecraft.
package net.minecraft.world.level;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;

public class Level implements BlockAndTintGetter {
    public long clockTime;
    public final int[] tints = {0xFF48B518, 0xFF91BD59, 0xFFA0A06B, 0xFF3F76E4};
    public long getDefaultClockTime() { return clockTime; }
    public boolean isBrightOutside() { return clockTime % 24000 < 12000; }
    /**
     * Gives the same tint at every position.
     */
    public int getBlockTint(BlockPos pos, int resolver) { return tints[resolver]; }
}
