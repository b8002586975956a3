// Stand-in for Minecraft 1.7.10: one player's statistic values, kept in memory.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;

public class StatisticsFile {

    private final Map<StatBase, Integer> values = new HashMap<StatBase, Integer>();

    /** writeStat: the value kept for the statistic, 0 when none. */
    public synchronized int func_77444_a(StatBase stat) {
        Integer value = values.get(stat);
        return value == null ? 0 : value.intValue();
    }

    /** increaseStat */
    public synchronized void func_150871_b(EntityPlayer player, StatBase stat, int amount) {
        values.put(stat, func_77444_a(stat) + amount);
    }
}
