/*
 * Credits players with items stolen by LOTR bandits by wrapping each bandit's steal task. When a
 * living, non-player entity whose class name starts with "lotr." joins a server world, wrap
 * removes every task that is or extends the steal task and re-adds a Watcher around it at the same
 * priority. The Watcher forwards every call to the original. Around the update call it compares
 * the bandit inventory's emptiness before and after. When the inventory went from empty to
 * non-empty, it reads the task's targetPlayer field and passes the carried item count to
 * LotrStats.addTheft.
 */
package com.bradelin;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Counts items stolen from the player by LOTR bandits.
 *
 * Each bandit's steal task is replaced by a Watcher with the same priority
 * that forwards every call to it. When one update of the task turns the
 * bandit's empty inventory into a non-empty one, the task's target player is
 * credited with a theft of the items the bandit now carries.
 *
 * Reflection is resolved once, on the first steal task found.
 */
final class TheftStats {

    /**
     * Matched by name along each superclass chain, so a subclass of the steal task is caught too,
     * and the class never has to be loaded here.
     */
    private static final String STEAL_TASK = "lotr.common.entity.ai.LOTREntityAIBanditSteal";

    /**
     * These flags make the lookup run once; after a failure broken stays true, so wrap leaves this
     * and every later entity unwrapped.
     */
    private static boolean lookedUp = false;
    private static boolean broken = false;
    /**
     * Read from the wrapped original after each update to find the player whose items were taken;
     * it is set only when lookUp succeeds.
     */
    private static Field targetPlayer;

    private TheftStats() {}

    private static synchronized boolean lookUp(Class<?> taskClass) {
        if (lookedUp) return !broken;
        lookedUp = true;
        Class<?> c = taskClass;
        try {
            // The field is declared on the steal task class itself, so the walk climbs from the
            // subclass found to that class before calling getDeclaredField.
            while (c != null && !c.getName().equals(STEAL_TASK)) {
                c = c.getSuperclass();
            }
            if (c == null) throw new ClassNotFoundException(STEAL_TASK);
            targetPlayer = c.getDeclaredField("targetPlayer");
            targetPlayer.setAccessible(true);
        } catch (Throwable t) {
            broken = true;
            FMLLog.warning("[BradeLin] thefts are not counted, LOTR "
                    + "steal task not as expected: %s", t.toString());
        }
        return !broken;
    }

    private static boolean isStealTask(EntityAIBase task) {
        // A Watcher never counts as a steal task, so an entity that joins again does not get a
        // second Watcher around its first.
        if (task == null || task instanceof Watcher) return false;
        Class<?> c = task.getClass();
        while (c != null) {
            if (c.getName().equals(STEAL_TASK)) return true;
            c = c.getSuperclass();
        }
        return false;
    }

    private static Object inventoryOf(EntityLiving thief) {
        try {
            // The method is looked up on the thief's runtime class on every call; any failure,
            // including a missing method, gives null.
            Method m = thief.getClass().getMethod("getBanditInventory");
            return m.invoke(thief);
        } catch (Throwable t) {
            return null;
        }
    }

    /** true/false when the inventory's emptiness could be told, null when not. */
    private static Boolean isEmpty(Object inventory) {
        // Null means unknown, and the Watcher then credits nothing.
        if (inventory == null) return null;
        try {
            Method m = inventory.getClass().getMethod("isEmpty");
            return (Boolean) m.invoke(inventory);
        } catch (Throwable e) {
            // Without an isEmpty method, a plain IInventory is counted instead.
            if (inventory instanceof IInventory) {
                return itemCount(inventory) == 0;
            }
            return null;
        }
    }

    private static int itemCount(Object inventory) {
        if (!(inventory instanceof IInventory)) return 0;
        IInventory inv = (IInventory) inventory;
        int count = 0;
        // Sums the positive stack sizes over every slot: slots holding 2 and 5 items give 7, and
        // an object that is not an IInventory counts 0.
        for (int i = 0; i < inv.func_70302_i_(); ++i) {
            ItemStack stack = inv.func_70301_a(i);
            if (stack != null && stack.field_77994_a > 0) count += stack.field_77994_a;
        }
        return count;
    }

    static void wrap(EntityLiving entity) {
        EntityAITasks tasks = entity.field_70714_bg;
        if (tasks == null) return;
        // Iterating over a copy lets the loop take entries out of the live list and add new ones
        // without disturbing the iteration.
        for (Object o : new ArrayList<Object>(tasks.field_75782_a)) {
            if (!(o instanceof EntityAITasks.EntityAITaskEntry)) continue;
            EntityAITasks.EntityAITaskEntry entry = (EntityAITasks.EntityAITaskEntry) o;
            if (!isStealTask(entry.field_75733_a)) continue;
            if (!lookUp(entry.field_75733_a.getClass())) return;
            int priority = entry.field_75731_b;
            EntityAIBase original = entry.field_75733_a;
            // The original is taken out and the Watcher is added at its priority, so the
            // scheduling order stays as it was.
            tasks.func_85156_a(original);
            tasks.func_75776_a(priority, new Watcher(entity, original));
        }
    }

    static final class Watcher extends EntityAIBase {

        private final EntityLiving thief;
        private final EntityAIBase original;

        Watcher(EntityLiving thief, EntityAIBase original) {
            this.thief = thief;
            this.original = original;
            // Gives the Watcher the original's func_75247_h value, so it carries the same setting
            // as the task it wraps.
            func_75248_a(original.func_75247_h());
        }

        @Override
        public boolean func_75250_a() {
            return original.func_75250_a();
        }

        @Override
        public boolean func_75253_b() {
            return original.func_75253_b();
        }

        @Override
        public boolean func_75252_g() {
            return original.func_75252_g();
        }

        @Override
        public void func_75249_e() {
            original.func_75249_e();
        }

        @Override
        public void func_75251_c() {
            original.func_75251_c();
        }

        @Override
        public void func_75246_d() {
            // Emptiness is read before the forwarded update; only a confirmed empty inventory goes
            // on to counting, and null or a failed read skips it.
            Boolean emptyBefore = null;
            try {
                emptyBefore = isEmpty(inventoryOf(thief));
            } catch (Throwable ignore) {
            }
            original.func_75246_d();
            if (!Boolean.TRUE.equals(emptyBefore)) return;
            try {
                Object inventory = inventoryOf(thief);
                // Counted only when the inventory is now known to be non-empty: a bandit that
                // takes one stack of 3 credits the target with 3 items.
                if (!Boolean.FALSE.equals(isEmpty(inventory))) return;
                Object target = targetPlayer.get(original);
                if (target instanceof EntityPlayerMP) {
                    LotrStats.addTheft((EntityPlayerMP) target, itemCount(inventory));
                }
            } catch (Throwable ignore) {
            }
        }
    }

    public static final class Events {
        @SubscribeEvent
        public void onJoin(EntityJoinWorldEvent event) {
            try {
                // Only server worlds are handled, so client-side entities are never wrapped.
                if (event.world == null || event.world.field_72995_K) return;
                if (!(event.entity instanceof EntityLiving)) return;
                if (event.entity instanceof EntityPlayer) return;
                // Only LOTR entities are searched for a steal task.
                if (!event.entity.getClass().getName().startsWith("lotr.")) return;
                wrap((EntityLiving) event.entity);
            } catch (Throwable ignore) {
            }
        }
    }
}
