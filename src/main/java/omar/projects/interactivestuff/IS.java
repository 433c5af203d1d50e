/*
 * Starts the mod on the client: it reads the saved setting, registers a key that opens the
 * settings screen, and rebuilds the script table on every client resource reload, clearing
 * MinecraftItemRenderer's caches right after.
 */
package omar.projects.interactivestuff;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.server.packs.PackType;

import omar.projects.interactivestuff.compat.MinecraftAccess;
import omar.projects.interactivestuff.handlers.config.ConfigHandler;
import omar.projects.interactivestuff.handlers.config.SettingsKeyBinding;
import omar.projects.interactivestuff.handlers.config.SettingsScreen;
import omar.projects.interactivestuff.render.MinecraftItemRenderer;
import omar.projects.interactivestuff.scripts.ScriptInterpreter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IS implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("interactivestuff");

    @Override
    public void onInitializeClient() {
        ConfigHandler.INSTANCE.load();
        KeyMapping settingsKey = KeyBindingHelper.registerKeyBinding(SettingsKeyBinding.create());
        // Polled after each client tick; the loop drains every press queued since the last tick,
        // so two presses in one tick open the screen twice.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (settingsKey.consumeClick()) MinecraftAccess.openScreen(client, new SettingsScreen());
        });
        // New scripts may recolour other quads.
        ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).registerReloadListener(manager -> {
            // Scripts are reloaded before the caches are cleared, so anything cached afterwards is
            // built from the new scripts.
            ScriptInterpreter.load(manager);
            MinecraftItemRenderer.clearCaches();
        });
    }
}
