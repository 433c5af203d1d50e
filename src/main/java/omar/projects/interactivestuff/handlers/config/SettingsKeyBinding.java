/*
 * Builds the settings key mapping, unbound by default, in a category registered under the mod's
 * namespace.
 */
package omar.projects.interactivestuff.handlers.config;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

/** Constructs the settings keybinding. */
public final class SettingsKeyBinding {

    private SettingsKeyBinding() { }

    public static KeyMapping create() {
        // UNKNOWN's value is passed as the default code, so the mapping starts unbound; a new
        // category is registered on each call to create.
        return new KeyMapping("key.interactivestuff.settings", InputConstants.UNKNOWN.getValue(),
                KeyMapping.Category.register(Identifier.fromNamespaceAndPath("interactivestuff", "settings"))) {
            @Override
            public void setKey(InputConstants.Key key) {
                // A keyboard key with code -1 is normalized to the unbound key
                super.setKey(key.getType() == InputConstants.Type.KEYBOARD
                        && key.getValue() == -1
                        ? InputConstants.UNKNOWN : key);
            }
        };
    }
}
