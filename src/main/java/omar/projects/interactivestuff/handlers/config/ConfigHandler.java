/*
 * Holds one boolean setting, true by default, and reads or writes it as JSON at
 * config/interactivestuff.json in the game directory through the shared INSTANCE.
 */
package omar.projects.interactivestuff.handlers.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import omar.projects.interactivestuff.IS;

public class ConfigHandler {
    public static final ConfigHandler INSTANCE = new ConfigHandler();

    public boolean resourcePackColorChanging = true;

    private static Path file() { return Minecraft.getInstance().gameDirectory.resolve("config/interactivestuff.json"); }

    public void load() {
        Path file = file();
        // With no file yet, the current value stays.
        if (!Files.exists(file)) return;
        try {
            // Only the flag is copied out of a throwaway parsed object, so INSTANCE stays the one
            // shared object; empty text parses to null and throws here, which the catch logs,
            // keeping the current value.
            resourcePackColorChanging = new Gson().fromJson(Files.readString(file), ConfigHandler.class).resourcePackColorChanging;
        } catch (IOException | RuntimeException e) {
            IS.LOGGER.error("Could not read {}", file, e);
        }
    }

    public void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Gson().toJson(this));
        } catch (IOException e) {
            IS.LOGGER.error("Could not write {}", file, e);
        }
    }
}
