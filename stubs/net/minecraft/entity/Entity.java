// Stand-in for Minecraft 1.7.10: anything that lives in a world.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class Entity {

    /** worldObj */
    public World field_70170_p;

    public Entity(World world) {
        this.field_70170_p = world;
    }
}
