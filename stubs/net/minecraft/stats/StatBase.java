// Stand-in for Minecraft 1.7.10: a statistic, known by its id.
package net.minecraft.stats;

import net.minecraft.util.IChatComponent;

public class StatBase {

    /** statId */
    public final String field_75975_e;
    /** statName */
    private final IChatComponent field_75978_a;

    public StatBase(String id, IChatComponent name) {
        this.field_75975_e = id;
        this.field_75978_a = name;
    }
}
