// Stand-in for Minecraft.
package com.mojang.blaze3d.systems;

import org.joml.Matrix4f;

public final class RenderSystem {
    /**
     * Gives a fresh identity matrix on each call, not Minecraft's shared stack.
     */
    public static Matrix4f getModelViewStack() { return new Matrix4f(); }
}
