/*
 * Rebuilds a quad list so that each quad's tint index moves up by one, giving every quad a color
 * slot, with untinted quads in slot 0. Results are cached by the identity and order of the source
 * quads, in an access-ordered map. The map evicts the least recently used entry once it holds more
 * than 128 lists.
 */
package omar.projects.interactivestuff.render;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.resources.model.geometry.BakedQuad;

/** LRU cache of quad lists whose tint indices are shifted into per-slot colors. */
final class ColoredQuadCache {
    private static final int MAX_MODELS = 128;
    /**
     * With access order set to true, each get moves the entry to the end, so the first key is
     * always the least recently used.
     */
    private final Map<Key, Geometry> entries = new LinkedHashMap<>(32, 0.75f, true);

    Geometry get(List<BakedQuad> source) {
        Key lookup = new Key(source);
        Geometry cached = entries.get(lookup);
        if (cached != null) return cached;

        List<BakedQuad> remapped = new ArrayList<>(source.size());
        int slots = 1;
        for (BakedQuad quad : source) {
            BakedQuad.MaterialInfo material = quad.materialInfo();
            // For example, tint index -1 gives slot 0 and tint index 2 gives slot 3, which makes
            // slots at least 4. Indices below -1 are clamped to slot 0.
            int slot = Math.max(0, material.tintIndex() + 1);
            // Starting at 1 means an empty or fully untinted list still reports one slot.
            slots = Math.max(slots, slot + 1);
            BakedQuad.MaterialInfo remappedMaterial = new BakedQuad.MaterialInfo(material.sprite(), material.layer(), material.itemRenderType(), material.itemGlintRenderType(), material.itemGlintSpecialRenderType(),
                    slot, material.shadeDirectionOverride(), material.lightEmission());
            remapped.add(new BakedQuad(quad.position0(), quad.position1(), quad.position2(), quad.position3(), quad.packedUV0(), quad.packedUV1(), quad.packedUV2(), quad.packedUV3(), quad.direction(), remappedMaterial));
        }
        Geometry geometry = new Geometry(List.copyOf(remapped), slots);
        // The stored key holds a copy of the source, so later changes to the caller's list cannot
        // change a key already in the map. The lookup key above wraps the caller's list directly
        // because it is thrown away.
        entries.put(new Key(List.copyOf(source)), geometry);
        // Removes the head entry, which is the least recently used one, so the map never holds
        // more than 128 entries.
        if (entries.size() > MAX_MODELS) entries.remove(entries.keySet().iterator().next());
        return geometry;
    }

    void clear() { entries.clear(); }

    record Geometry(List<BakedQuad> quads, int slots) { }

    private static final class Key {
        private final List<BakedQuad> quads;
        private final int hash;

        Key(List<BakedQuad> quads) {
            this.quads = quads;
            int value = 1;
            // The hash is built from each quad's identity hash, which matches equals comparing
            // quads by reference. Lists with equal content but different quad objects therefore
            // miss the cache.
            for (BakedQuad quad : quads) value = 31 * value + System.identityHashCode(quad);
            hash = value;
        }

        @Override public int hashCode() { return hash; }
        @Override public boolean equals(Object object) {
            if (!(object instanceof Key other) || other.quads.size() != quads.size()) return false;
            for (int i = 0; i < quads.size(); i++) {
                if (quads.get(i) != other.quads.get(i)) return false;
            }
            return true;
        }
    }
}
