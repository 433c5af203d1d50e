// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LocalPlayer extends LivingEntity {
    public ItemStack activeItem = ItemStack.EMPTY;
    public boolean flyingVehicle, jumping, inClouds;
    public int permissionLevel;
    public LocalPlayer(Level level, int id) { super(level, id); }
    /**
     * Prints to standard output, where Minecraft's player shows the message in the chat.
     */
    public void sendSystemMessage(Component message) { System.out.println("chat: " + message.getString()); }
    public ItemStack getActiveItem() { return activeItem; }
    public boolean isFlyingVehicle() { return flyingVehicle; }
    public boolean isJumping() { return jumping; }
    public boolean isInClouds() { return inClouds; }
    public Permissions getPermissionContext() { return new Permissions(new Permissions.Level(permissionLevel)); }
    public record Permissions(Level permissionLevel) {
        public record Level(int id) { }
    }
}
