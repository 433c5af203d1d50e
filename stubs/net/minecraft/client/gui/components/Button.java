// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Button {
    private Component message;
    private final Consumer<Button> onPress;
    private Button(Component message, Consumer<Button> onPress) { this.message = message; this.onPress = onPress; }
    public static Builder builder(Component message, Consumer<Button> onPress) { return new Builder(message, onPress); }
    public void onPress() { onPress.accept(this); }
    public void setMessage(Component message) { this.message = message; }
    public String toString() { return message.getString(); }
    /**
     * Keeps only the message and action; Minecraft's builder also sets position, size and tooltip.
     */
    public record Builder(Component message, Consumer<Button> onPress) {
        public Button build() { return new Button(message, onPress); }
    }
}
