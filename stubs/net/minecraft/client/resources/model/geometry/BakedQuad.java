// Stand-in for Minecraft.
package net.minecraft.client.resources.model.geometry;

import org.joml.Vector3fc;

public record BakedQuad(Vector3fc position0, Vector3fc position1, Vector3fc position2, Vector3fc position3,
                        long packedUV0, long packedUV1, long packedUV2, long packedUV3, Object direction,
                        MaterialInfo materialInfo) {
    public record MaterialInfo(Object sprite, Object layer, Object itemRenderType, Object itemGlintRenderType,
                               Object itemGlintSpecialRenderType, int tintIndex, Object shadeDirectionOverride,
                               int lightEmission) { }
}
