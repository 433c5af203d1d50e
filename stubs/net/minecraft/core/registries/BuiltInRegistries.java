// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;

public final class BuiltInRegistries {
    public static final ItemRegistry ITEM = new ItemRegistry();
    public static final class ItemRegistry {
        /**
         * Returns its argument, since items here are identifiers.
         */
        public Identifier getKey(Identifier item) { return item; }
    }
}
