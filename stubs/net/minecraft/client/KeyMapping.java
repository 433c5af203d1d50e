// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private InputConstants.Key key = InputConstants.UNKNOWN;
    private int clicks;
    /**
     * Ignores the default code and category, so mappings start unbound, unlike Minecraft.
     */
    public KeyMapping(String name, int unboundCode, Category category) { this.name = name; }
    public void setKey(InputConstants.Key key) { this.key = key; }
    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
    public String toString() { return "key " + name + ": " + (key == InputConstants.UNKNOWN ? "unbound" : key.getValue()); }
    public static void click(InputConstants.Key pressed) {
        for (KeyMapping mapping : ALL) if (mapping.key.equals(pressed)) mapping.clicks++;
    }
    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
