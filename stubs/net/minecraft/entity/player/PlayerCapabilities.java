// Stand-in for Minecraft 1.7.10: a player's game-mode abilities.
package net.minecraft.entity.player;

public class PlayerCapabilities {

    /** isCreativeMode */
    public boolean field_75098_d;
}
