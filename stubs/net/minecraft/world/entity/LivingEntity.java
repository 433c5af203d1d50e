// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;

public abstract class LivingEntity {
    public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private final Level level;
    private final int id;
    public boolean swinging;
    protected LivingEntity(Level level, int id) { this.level = level; this.id = id; }
    public Level level() { return level; }
    public int getId() { return id; }
    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    /**
     * Nothing here ever clears swinging, so only the first call returns true; in Minecraft the
     * swing ends after its animation.
     */
    public boolean swing(InteractionHand hand, SwingAnimation animation, boolean targeted) { return !swinging && (swinging = true); }
}
