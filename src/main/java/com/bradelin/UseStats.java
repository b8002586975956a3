/*
 * Counts finished LOTR mugs and pipes from item-use events on server-side players. onStart records
 * how much pipeweed the player carries when use of a pipe begins. For a mug, onFinish reports a
 * drink and says whether its alcoholicity is above zero. For a pipe, it takes out the recorded
 * count and decides whether the pipe was smoked. lookUp resolves the mug's alcoholicity field and
 * LOTR's pipeweed item once, each on its own, and both handlers call it before anything reads
 * those two.
 */
package com.bradelin;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

/**
 * Counts drinks and pipes smoked.
 *
 * - Drinks: every finished LOTR mug is counted, noting whether its
 *   alcoholicity is above zero.
 * - Pipes Smoked: a finished pipe is counted in creative, or when the
 *   pipeweed carried went down during use, or when LOTR's pipeweed item
 *   could not be found at all.
 */
final class UseStats {

    private static final String MUG = "lotr.common.item.LOTRItemMug";
    private static final String PIPE = "lotr.common.item.LOTRItemHobbitPipe";

    /**
     * Set once; alcoholicity and pipeweed stay null when their own lookup fails, and one failing
     * lookup does not stop the other.
     */
    private static boolean lookedUp = false;
    private static Field alcoholicity;
    private static Item pipeweed;

    /** Pipeweed carried when smoking began; -1 if it could not be counted. */
    private static final Map<EntityPlayerMP, Integer> pipeweedAtStart =
            new WeakHashMap<EntityPlayerMP, Integer>();

    private UseStats() {}

    private static synchronized void lookUp() {
        if (lookedUp) return;
        lookedUp = true;
        try {
            // A public instance field, read from the mug item itself in isAlcoholic.
            alcoholicity = Class.forName(MUG).getField("alcoholicity");
        } catch (Throwable t) {
            FMLLog.warning("[BradeLin] LOTR drink strength not "
                    + "found, Alcoholic Drinks are not counted: %s", t.toString());
        }
        try {
            // A public static field, so it is read with a null target; a value that is not an Item
            // leaves pipeweed null.
            Object o = Class.forName("lotr.common.LOTRMod")
                    .getField("pipeweed").get(null);
            if (o instanceof Item) pipeweed = (Item) o;
        } catch (Throwable t) {
            FMLLog.warning("[BradeLin] LOTR pipeweed not found, "
                    + "Pipes Smoked are counted without checking it: %s", t.toString());
        }
    }

    /**
     * Compares names along the superclass chain, so subclasses match and the LOTR classes never
     * need to be loaded here.
     */
    private static boolean isOrExtends(Object o, String name) {
        if (o == null) return false;
        Class<?> c = o.getClass();
        while (c != null) {
            if (c.getName().equals(name)) return true;
            c = c.getSuperclass();
        }
        return false;
    }

    /** The pipeweed carried, or -1 if it could not be counted. */
    private static int pipeweedCount(EntityPlayer player) {
        // Sums the stack sizes of main-inventory stacks whose item is that very pipeweed object:
        // stacks of 16 and 4 give 20.
        if (pipeweed == null) return -1;
        int count = 0;
        ItemStack[] main = player.field_71071_by.field_70462_a;
        if (main == null) return -1;
        for (ItemStack stack : main) {
            if (stack != null && stack.func_77973_b() == pipeweed) {
                count += stack.field_77994_a;
            }
        }
        return count;
    }

    /** Only server-side players are counted. */
    private static EntityPlayerMP serverPlayer(PlayerUseItemEvent event) {
        if (!(event.entityPlayer instanceof EntityPlayerMP)) return null;
        // Either a missing world or a world with field_72995_K set yields null, and both handlers
        // then do nothing.
        if (event.entityPlayer.field_70170_p == null || event.entityPlayer.field_70170_p.field_72995_K) return null;
        return (EntityPlayerMP) event.entityPlayer;
    }

    public static final class Events {
        @SubscribeEvent
        public void onStart(PlayerUseItemEvent.Start event) {
            try {
                EntityPlayerMP player = serverPlayer(event);
                if (player == null || event.item == null) return;
                if (!isOrExtends(event.item.func_77973_b(), PIPE)) return;
                // lookUp has to run before pipeweedCount, which would otherwise still see pipeweed
                // as null and record -1.
                lookUp();
                synchronized (pipeweedAtStart) {
                    // A new start overwrites any count left over from a use that never finished.
                    pipeweedAtStart.put(player, pipeweedCount(player));
                }
            } catch (Throwable ignore) {
            }
        }

        @SubscribeEvent
        public void onFinish(PlayerUseItemEvent.Finish event) {
            try {
                EntityPlayerMP player = serverPlayer(event);
                if (player == null || event.item == null) return;
                Item item = event.item.func_77973_b();
                if (isOrExtends(item, MUG)) {
                    lookUp();
                    // Every finished mug counts as a drink; isAlcoholic only decides which kind.
                    LotrStats.addDrink(player, isAlcoholic(item));
                } else if (isOrExtends(item, PIPE)) {
                    lookUp();
                    Integer before;
                    synchronized (pipeweedAtStart) {
                        // Removed whether or not it gets used, so an old start count never carries
                        // over to a later pipe.
                        before = pipeweedAtStart.remove(player);
                    }
                    boolean smoked;
                    if (player.field_71075_bZ.field_75098_d) {
                        // Creative mode: counted without checking pipeweed.
                        smoked = true;
                    } else if (before != null && before.intValue() >= 0) {
                        // Smoked when the carried pipeweed went down: 20 at the start and 19 now
                        // counts, while the same or more does not.
                        smoked = pipeweedCount(player) < before.intValue();
                    } else {
                        // No start count: counted only if pipeweed is unknown.
                        smoked = pipeweed == null;
                    }
                    if (smoked) LotrStats.addPipeSmoked(player);
                }
            } catch (Throwable ignore) {
            }
        }
    }

    private static boolean isAlcoholic(Item item) {
        // Without the field, every drink is reported as non-alcoholic.
        if (alcoholicity == null) return false;
        try {
            return alcoholicity.getFloat(item) > 0.0F;
        } catch (Throwable t) {
            return false;
        }
    }
}
