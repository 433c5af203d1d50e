// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    /**
     * No duplicate check; Fabric throws on repeats.
     */
    public static KeyMapping registerKeyBinding(KeyMapping mapping) { return KeyMapping.ALL.add(mapping) ? mapping : null; }
}
