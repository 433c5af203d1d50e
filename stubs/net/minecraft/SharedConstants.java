// Stand-in for Minecraft.
package net.minecraft;

public final class SharedConstants {
    public record Version(String name) { }
    /**
     * A fixed name, not Minecraft's real version.
     */
    public static Version getCurrentVersion() { return new Version("stand-in"); }
}
