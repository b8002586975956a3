// Stand-in for Minecraft 1.7.10: a text looked up by its key in the language files.
package net.minecraft.util;

public class ChatComponentTranslation implements IChatComponent {

    private final String key;

    public ChatComponentTranslation(String key) {
        this.key = key;
    }
}
