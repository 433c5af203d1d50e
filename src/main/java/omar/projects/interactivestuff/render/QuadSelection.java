/*
 * Clamps a quad range into 0..size with end never below start: resolve(7, 2, 10) gives (7, 7).
 */
package omar.projects.interactivestuff.render;

public record QuadSelection(int start, int end) {

    public static QuadSelection resolve(int start, int end, int size) {
        int from = Math.max(0, Math.min(start, size));
        return new QuadSelection(from, Math.max(from, Math.min(end, size)));
    }
}
