/*
 * Settings screen with two buttons: one flips the shared config flag, saves it at once and
 * relabels itself; the other opens the resource pack folder.
 */
package omar.projects.interactivestuff.handlers.config;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import omar.projects.interactivestuff.compat.MinecraftAccess;

public class SettingsScreen extends Screen {

    public SettingsScreen() { super(Component.translatable("screen.interactivestuff.settings")); }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(colorLabel(), button -> {
            // XOR with true flips the flag.
            ConfigHandler.INSTANCE.resourcePackColorChanging ^= true;
            ConfigHandler.INSTANCE.save();
            button.setMessage(colorLabel());
        }).build());
        addRenderableWidget(Button.builder(Component.translatable("screen.interactivestuff.settings.packs"),
                button -> MinecraftAccess.openDirectory(minecraft.getResourcePackDirectory())).build());
    }

    private static Component colorLabel() {
        // The key ends in the flag's value, so both the ...colors.true and ...colors.false keys
        // need translations.
        return Component.translatable("screen.interactivestuff.settings.colors." + ConfigHandler.INSTANCE.resourcePackColorChanging);
    }
}
