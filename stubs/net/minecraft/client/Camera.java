// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    /**
     * Public and settable here; Minecraft's is private.
     */
    public Vec3 position = new Vec3(0, 0, 0);
    public Vec3 position() { return position; }
}
