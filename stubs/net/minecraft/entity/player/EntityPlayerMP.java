// Stand-in for Minecraft 1.7.10: a player as the server keeps it, with its statistics.
package net.minecraft.entity.player;

import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsFile;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {

    private final StatisticsFile statsFile = new StatisticsFile();

    public EntityPlayerMP(World world) {
        super(world);
    }

    /** getStatFile */
    public StatisticsFile func_147099_x() {
        return statsFile;
    }

    /** addStat: adds the amount to the player's file; a null statistic is ignored. */
    public void func_71064_a(StatBase stat, int amount) {
        if (stat != null) statsFile.func_150871_b(this, stat, amount);
    }
}
