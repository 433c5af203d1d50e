// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public record ItemStack(Identifier getItem) {
    public static final ItemStack EMPTY = new ItemStack(Identifier.parse("air"));
    /**
     * There is no count; only an air item is empty.
     */
    public boolean isEmpty() { return equals(EMPTY); }
}
