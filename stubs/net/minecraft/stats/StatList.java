// Stand-in for Minecraft 1.7.10: the registered statistics.
package net.minecraft.stats;

import java.util.ArrayList;
import java.util.List;

public final class StatList {

    /** generalStats, in the order they were registered. */
    public static final List<StatBase> field_75941_c = new ArrayList<StatBase>();

    private StatList() {}
}
