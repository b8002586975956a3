// Stand-in for Forge 1.7.10: the order handlers run in, first to last.
package cpw.mods.fml.common.eventhandler;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
