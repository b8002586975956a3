// Stand-in for Minecraft 1.7.10: a general statistic.
package net.minecraft.stats;

import net.minecraft.util.IChatComponent;

public class StatBasic extends StatBase {

    public StatBasic(String id, IChatComponent name) {
        super(id, name);
    }

    /** registerStat: adds it to the general statistics. */
    public StatBase func_75971_g() {
        StatList.field_75941_c.add(this);
        return this;
    }
}
