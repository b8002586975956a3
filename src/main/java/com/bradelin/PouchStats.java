package com.bradelin;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.block.BlockCauldron;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/**
 * Counts cauldron cleanings of dyed pouches.
 *
 * A right-click on a cauldron is watched twice: at the highest priority,
 * the held dyed pouch is remembered; at the lowest priority, also for
 * cancelled events, a cleaning is counted when the same pouch is still held
 * and is no longer dyed.
 */
final class PouchStats {

    private static final String POUCH_CLASS = "lotr.common.item.LOTRItemPouch";
    private static final String COLOR_KEY = "PouchColor";

    /**
     * Resolved once by isDyed. If it stays null, only the NBT check is used.
     */
    private static Method isPouchDyed = null;
    private static boolean lookedUp = false;

    /** The dyed pouch held when a cauldron right-click began. */
    private static final Map<EntityPlayerMP, ItemStack> before =
            new WeakHashMap<EntityPlayerMP, ItemStack>();

    private PouchStats() {}

    /**
     * The superclass chain is compared by name, so subclasses of the pouch also match and no LOTR
     * class has to be loaded.
     */
    private static boolean isPouch(ItemStack stack) {
        if (stack == null || stack.func_77973_b() == null) return false;
        Class<?> c = stack.func_77973_b().getClass();
        while (c != null) {
            if (c.getName().equals(POUCH_CLASS)) return true;
            c = c.getSuperclass();
        }
        return false;
    }

    /** LOTR's own judgment first, NBT as a fallback that needs no LOTR code. */
    private static boolean isDyed(ItemStack stack) {
        if (!lookedUp) {
            lookedUp = true;
            try {
                isPouchDyed = Class.forName(POUCH_CLASS)
                        .getMethod("isPouchDyed", ItemStack.class);
            } catch (Throwable t) {
                isPouchDyed = null;
            }
        }
        if (isPouchDyed != null) {
            try {
                // Any failure here, including a null result, falls through to the NBT check.
                return (Boolean) isPouchDyed.invoke(null, stack);
            } catch (Throwable ignore) {
            }
        }
        NBTTagCompound tag = stack.func_77978_p();
        // Counted as dyed only when the tag holds the colour key.
        return tag != null && tag.func_74764_b(COLOR_KEY);
    }

    /**
     * Server-side right-clicks on a cauldron block only.
     */
    private static boolean relevant(PlayerInteractEvent event) {
        return event.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK
                && event.entityPlayer instanceof EntityPlayerMP
                && event.world != null && !event.world.field_72995_K
                && event.world.func_147439_a(event.x, event.y, event.z)
                        instanceof BlockCauldron;
    }

    public static final class Events {
        @SubscribeEvent(priority = EventPriority.HIGHEST)
        public void before(PlayerInteractEvent event) {
            try {
                if (!relevant(event)) return;
                EntityPlayerMP player = (EntityPlayerMP) event.entityPlayer;
                ItemStack held = player.field_71071_by.func_70448_g();
                synchronized (PouchStats.before) {
                    if (isPouch(held) && isDyed(held)) {
                        // The stack object itself is kept, because after() compares by identity.
                        PouchStats.before.put(player, held);
                    } else {
                        // Forgetting here keeps a pouch from an earlier click from being counted.
                        PouchStats.before.remove(player);
                    }
                }
            } catch (Throwable ignore) {
            }
        }

        /**
         * Also runs for cancelled events, so the remembered pouch is always removed.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST, receiveCanceled = true)
        public void after(PlayerInteractEvent event) {
            try {
                if (!relevant(event)) return;
                EntityPlayerMP player = (EntityPlayerMP) event.entityPlayer;
                ItemStack was;
                synchronized (PouchStats.before) {
                    was = PouchStats.before.remove(player);
                }
                if (was == null) return;
                ItemStack now = player.field_71071_by.func_70448_g();
                // Cleaned iff the pouch is still held and now the dye is
                // gone; whatever else happened, it wasn't a cleaning.
                if (now == was && !isDyed(was)) {
                    LotrStats.addPouchCleaned(player);
                }
            } catch (Throwable ignore) {
            }
        }
    }
}
