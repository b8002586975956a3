// Stand-in for Minecraft 1.7.10: a kind of item.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Item {

    /** onEaten: a finished use, such as a drink; returns what is left in the hand. */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }
}
