// Stand-in for Forge 1.7.10: a player starts or finishes using an item, such as a drink.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class PlayerUseItemEvent extends Event {

    public final EntityPlayer entityPlayer;
    public final ItemStack item;

    PlayerUseItemEvent(EntityPlayer player, ItemStack item) {
        this.entityPlayer = player;
        this.item = item;
    }

    public static class Start extends PlayerUseItemEvent {
        public Start(EntityPlayer player, ItemStack item) {
            super(player, item);
        }
    }

    /** Posted after the item's own finished use. */
    public static class Finish extends PlayerUseItemEvent {
        public Finish(EntityPlayer player, ItemStack item) {
            super(player, item);
        }
    }
}
