/*
 * Mutable description, filled in by scripts, of how one stack should be drawn: a pivot-based
 * transform, tint overrides, glint and light values, a selection colour and a quad range, all read
 * back through the getters and apply.
 */
package omar.projects.interactivestuff.scripts.variables;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

import omar.projects.interactivestuff.render.RenderTransforms;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public class ItemModel {
    private final ItemStack stack;
    private final Vector3f translation = new Vector3f(), rotation = new Vector3f(), scale = new Vector3f(1), pivot = new Vector3f();
    private final Map<Integer, Integer> colors = new HashMap<>();
    /**
     * glint and light stay -1 until set; quadStart and quadEnd are only set together with
     * partialSelection.
     */
    private int glint = -1, light = -1, uniqueSeed, selectionColor, quadStart, quadEnd;
    private boolean useSelectionColor, partialSelection, exclusive;

    public ItemModel(ItemStack stack) { this.stack = stack; }

    /** Translates, then rotates (degrees, XYZ) and scales about the pivot. */
    public void apply(PoseStack matrices) {
        RenderTransforms.multiply(matrices, new Matrix4f().translation(translation).translate(pivot));
        RenderTransforms.rotate(matrices, new Quaternionf().rotationXYZ(rotation.x, rotation.y, rotation.z));
        // Scale and rotation sit between a shift by minus the pivot and a shift back, so they act
        // about the pivot: with pivot (0.5, 0, 0), scale 2 and no rotation, (1, 0, 0) moves to
        // (1.5, 0, 0) before translation.
        RenderTransforms.multiply(matrices, new Matrix4f().scaling(scale).translate(new Vector3f(pivot).negate()));
    }

    public void setTranslation(float x, float y, float z) { translation.set(x, y, z); }
    /**
     * Kept in radians: 90 becomes about 1.5708.
     */
    public void setRotation(float x, float y, float z) { rotation.set(x, y, z).mul((float) Math.PI / 180); }
    public void setScale(float x, float y, float z) { scale.set(x, y, z); }
    public void setPivot(float x, float y, float z) { pivot.set(x, y, z); }
    public void setGlint(int glint) { this.glint = glint; }
    public void setLight(int light) { this.light = light; }
    public void setUniqueSeed(int uniqueSeed) { this.uniqueSeed = uniqueSeed; }

    // ARGB colours: a long takes literals such as 0xFF00FF00.
    public void setColor(int tintIndex, long color) { colors.put(tintIndex, (int) color); }

    /**
     * Only the low 32 bits of the long are kept; this also makes hasColorChanges true.
     */
    public void setSelectionColor(long color) { useSelectionColor = true; selectionColor = (int) color; }

    /**
     * Stored as given, with no clamping to the model's quad count.
     */
    public void setQuadSelection(int start, int end, boolean exclusive) {
        partialSelection = true; quadStart = start; quadEnd = end; this.exclusive = exclusive;
    }

    public ItemStack getFinalStack() { return stack; }
    public int getUniqueSeed() { return uniqueSeed; }
    public int getGlint() { return glint; }
    public int getLight() { return light; }
    public Vector3f getPivot() { return pivot; }
    public boolean hasColorChanges() { return useSelectionColor || !colors.isEmpty(); }
    public boolean getUseSelectionColor() { return useSelectionColor; }
    public int getSelectionColor() { return selectionColor; }
    /**
     * With only tint 0 overridden, any other index returns nativeColor unchanged.
     */
    public int getFinalColorForIndex(int tintIndex, int nativeColor) { return colors.getOrDefault(tintIndex, nativeColor); }
    public boolean isPartialSelection() { return partialSelection; }
    public boolean isExclusive() { return exclusive; }
    public int getQuadStart() { return quadStart; }
    public int getQuadEnd() { return quadEnd; }
}
