// Stand-in for Forge 1.7.10: a player clicks; cancelling it stops the click's own effect.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

/**
 * Unlike Forge's, this stub holds only block right-clicks and no clicked face.
 */
public class PlayerInteractEvent extends Event {

    public enum Action { RIGHT_CLICK_BLOCK }

    public final EntityPlayer entityPlayer;
    public final Action action;
    public final int x;
    public final int y;
    public final int z;
    public final World world;

    public PlayerInteractEvent(EntityPlayer player, Action action, int x, int y, int z,
            World world) {
        this.entityPlayer = player;
        this.action = action;
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
    }
}
