// Stand-in for Minecraft 1.7.10: the cauldron.
package net.minecraft.block;

public class BlockCauldron extends Block {}
