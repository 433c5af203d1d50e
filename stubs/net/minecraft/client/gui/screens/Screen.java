// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Button> children = new ArrayList<>();
    private final Component title;
    protected Minecraft minecraft;
    protected Screen(Component title) { this.title = title; }
    /**
     * Each call runs init() again and appends to children without clearing them, so a second call
     * adds each button twice.
     */
    public void init(Minecraft minecraft) {
        this.minecraft = minecraft;
        init();
    }
    protected abstract void init();
    protected void addRenderableWidget(Button button) { children.add(button); }
    public String toString() { return "screen " + title.getString() + " " + children; }
}
