// Stand-in for Minecraft.
package net.minecraft.client.renderer;

public enum RenderType {
    /**
     * The only render type in this stub.
     */
    DEBUG_QUADS;
    public static RenderType debugQuads() { return DEBUG_QUADS; }
}
