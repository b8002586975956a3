// Stand-in for Minecraft 1.7.10: a player, on either side.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityPlayer extends Entity {

    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    /** capabilities */
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    public EntityPlayer(World world) {
        super(world);
    }
}
