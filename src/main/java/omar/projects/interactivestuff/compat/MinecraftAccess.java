/*
 * Static facade that sends mod code to the game's version, chat, level, tint, player, screen and
 * camera calls under fixed method names. Each method forwards its arguments to a single game or
 * SDL call and returns that result unchanged. No state is held and no call order is needed.
 */
package omar.projects.interactivestuff.compat;

import java.nio.file.Path;

import net.minecraft.SharedConstants;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.lwjgl.sdl.SDLMisc;

/** Small fixed-name facade over version-specific Minecraft/Vanilla access paths. */
public final class MinecraftAccess {

    private MinecraftAccess() { }

    public static String gameVersion() {
        return SharedConstants.getCurrentVersion().name();
    }

    /**
     * The path is turned into a file URI string and handed to SDL, which asks the operating system
     * to open it.
     */
    public static void openDirectory(Path directory) {
        SDLMisc.SDL_OpenURL(directory.toUri().toString());
    }

    public static void chat(LocalPlayer player, Component message) {
        player.sendSystemMessage(message);
    }

    /**
     * The level's default clock time is returned as a long, unchanged.
     */
    public static long dayTime(Level level) { return level.getDefaultClockTime(); }
    public static int foliageTint(Level level, BlockPos position) {
        // The cast throws ClassCastException at runtime if the level is not a BlockAndTintGetter.
        // The same applies to the other tint methods.
        return BiomeColors.getAverageFoliageColor((BlockAndTintGetter) level, position);
    }

    public static int grassTint(Level level, BlockPos position) {
        return BiomeColors.getAverageGrassColor((BlockAndTintGetter) level, position);
    }

    public static int dryFoliageTint(Level level, BlockPos position) {
        return BiomeColors.getAverageDryFoliageColor((BlockAndTintGetter) level, position);
    }

    public static int waterTint(Level level, BlockPos position) {
        return BiomeColors.getAverageWaterColor((BlockAndTintGetter) level, position);
    }

    public static boolean isDay(Level level) { return level.isBrightOutside(); }
    public static ItemStack activeItem(LocalPlayer player) { return player.getActiveItem(); }
    public static void openScreen(Minecraft client, Screen screen) { client.setScreenAndShow(screen); }
    public static boolean isFlyingVehicle(LocalPlayer player) { return player.isFlyingVehicle(); }
    public static boolean isJumping(LocalPlayer player) { return player.isJumping(); }
    public static boolean isInClouds(LocalPlayer player) { return player.isInClouds(); }
    public static Screen screen(Minecraft client) { return client.gui.screen(); }
    public static Camera camera(Minecraft client) { return client.gameRenderer.mainCamera(); }
    public static Vec3 cameraPosition(Camera camera) { return camera.position(); }
    public static int permissionLevel(LocalPlayer player) {
        // A null player gives 0 instead of throwing, so this can be called before a local player
        // exists; otherwise the numeric id of the player's permission level is returned.
        return player == null ? 0 : player.getPermissionContext().permissionLevel().id();
    }
}
