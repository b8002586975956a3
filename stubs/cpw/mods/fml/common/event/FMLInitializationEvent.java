// Stand-in for Forge 1.7.10: the loading stage in which mods register what they add.
package cpw.mods.fml.common.event;

public class FMLInitializationEvent {}
