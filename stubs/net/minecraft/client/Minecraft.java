// Stand-in for Minecraft's client; its main boots the stand-in loader, then plays an action a line from standard input.
package net.minecraft.client;

import com.google.gson.JsonElement;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import java.nio.file.Path;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.impl.MixinHost;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public class Minecraft {
    private static Minecraft instance;
    public final Path gameDirectory;
    public final Level level = new Level();
    public final LocalPlayer player = new LocalPlayer(level, 5);
    /**
     * Both point at this object; in Minecraft they are separate objects.
     */
    public final Minecraft gui = this, gameRenderer = this;
    public final Camera camera = new Camera();
    public final FirstPersonHandsAndItemsRenderer hands = new FirstPersonHandsAndItemsRenderer();
    public Screen screen;
    private final ItemModelResolver itemModelResolver = new ItemModelResolver();
    /**
     * Typed Object here; Minecraft types it as HitResult.
     */
    public Object hitResult;
    public Minecraft(Path gameDirectory) { this.gameDirectory = gameDirectory; instance = this; }
    public static Minecraft getInstance() { return instance; }
    public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
    public Path getResourcePackDirectory() { return gameDirectory.resolve("resourcepacks"); }
    public void setScreenAndShow(Screen screen) { (this.screen = screen).init(this); }
    public Screen screen() { return screen; }
    public Camera mainCamera() { return camera; }
    /**
     * Minecraft has no main; this one builds the client, runs each client entrypoint from
     * fabric.mod.json, reloads once, then replays standard input until quit.
     */
    public static void main(String[] args) throws Exception {
        new Minecraft(Path.of(args[0]));
        for (JsonElement entrypoint : MixinHost.mod().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        act("reload");
        System.out.println(KeyMapping.ALL);
        new BufferedReader(new InputStreamReader(System.in)).lines().takeWhile(line -> !line.equals("quit")).forEach(Minecraft::act);
    }
    /**
     * Has no Minecraft counterpart: ' main' and ' off' choose the hand and are stripped, so 'hold
     * minecraft:stick off' fills the off hand.
     */
    public static void act(String line) {
        Minecraft mc = instance;
        Scanner words = new Scanner(line.replaceAll(" (main|off)", ""));
        InteractionHand hand = line.contains(" off") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        switch (words.next()) {
            case "hold" -> mc.player.hands.put(hand, new ItemStack(Identifier.parse(words.next())));
            case "frame" -> {
                mc.player.swinging = false;
                mc.hands.submitHandsWithItems(1, new PoseStack(), new SubmitNodeCollector(), new PlayerRenderState(),
                        new FirstPersonHandsAndItemsRenderState());
            }
            case "swing" -> {
                mc.hitResult = words.hasNextInt() ? new BlockHitResult(new BlockPos(words.nextInt(), words.nextInt(), words.nextInt())) : null;
                mc.player.swing(hand, null, true);
            }
            case "bind" -> {
                KeyMapping.ALL.get(0).setKey(new InputConstants.Key(InputConstants.Type.KEYBOARD, words.nextInt()));
                System.out.println(KeyMapping.ALL);
            }
            case "press" -> {
                KeyMapping.click(new InputConstants.Key(InputConstants.Type.KEYBOARD, words.nextInt()));
                ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(mc));
            }
            case "click" -> mc.screen.children.get(words.nextInt()).onPress();
            case "reload" -> ResourceManagerHelper.LISTENERS.forEach(listener -> listener.onResourceManagerReload(new ResourceManager(mc.getResourcePackDirectory())));
            case "camera" -> mc.camera.position = new Vec3(words.nextDouble(), words.nextDouble(), words.nextDouble());
            case "time" -> mc.level.clockTime = words.nextLong();
        }
        if (mc.screen != null && line.matches("press.*|click.*")) System.out.println(mc.screen);
    }
}
