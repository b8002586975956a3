// Stand-in for Minecraft 1.7.10 (no registry serves it): a text shown to players.
package net.minecraft.util;

public interface IChatComponent {}
