package com.bradelin;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatisticsFile;

/**
 * Copies LOTR's own bookkeeping onto the vanilla stats page: units hired,
 * trades made, conquest earned, mini quests completed, bounties completed and
 * fast travels are read from LOTR's player data. They are only READ, never
 * written, and the vanilla statistic is only ever raised to catch up, with
 * the difference applied through addStat().
 *
 * Everything is resolved by reflection and is individually optional: a
 * missing method leaves only that one statistic uncounted, and a missing
 * LOTR leaves all of them uncounted.
 */
final class PlayerDataStats {

    /** Ticks between syncs: about five seconds. */
    private static final int INTERVAL = 100;
    /** Ticks until the first check, instead of a full interval. */
    private static final int FIRST_CHECK = 40;

    /**
     * Lookup runs only once. broken means a core LOTR class, getData or factionDataMap could not
     * be resolved, and every later sync returns at once.
     */
    private static boolean lookedUp = false;
    private static boolean broken = false;

    private static Method getData;
    private static Field factionDataMap;
    private static Method getHireCount;
    private static Method getTradeCount;
    private static Method getConquestEarned;
    private static Method getMiniQuests;
    private static Method getBounties;
    /**
     * Starts empty, so sync skips fast travels until at least one use-count field is found.
     */
    private static Field[] useCounts = new Field[0];

    /** Every waypoint use LOTR counted last time, so only the rise becomes fast travels. */
    private static final Map<EntityPlayerMP, int[]> lastTravels =
            new WeakHashMap<EntityPlayerMP, int[]>();
    /**
     * Ticks since the last sync, per player. A one-element array lets it be bumped in place, and
     * weak keys let departed players drop out.
     */
    private static final Map<EntityPlayerMP, int[]> ticks =
            new WeakHashMap<EntityPlayerMP, int[]>();

    private PlayerDataStats() {}

    /**
     * Returns null for a missing no-argument method. Callers treat null as "this statistic is not
     * counted".
     */
    private static Method optional(Class<?> type, String name) {
        try {
            return type.getMethod(name);
        } catch (Throwable t) {
            // A missing counter leaves only its own statistic uncounted.
            FMLLog.warning("[BradeLin] LOTR method %s.%s not found, "
                    + "that statistic is not counted", type.getSimpleName(), name);
            return null;
        }
    }

    /**
     * Synchronized so the lookup runs once. Its result is cached, and later calls only return it.
     */
    private static synchronized boolean lookUp() {
        if (lookedUp) return !broken;
        lookedUp = true;
        try {
            Class<?> levelData = Class.forName("lotr.common.LOTRLevelData");
            getData = levelData.getMethod("getData", EntityPlayer.class);
            Class<?> playerData = Class.forName("lotr.common.LOTRPlayerData");
            factionDataMap = playerData.getDeclaredField("factionDataMap");
            factionDataMap.setAccessible(true);
            Class<?> factionData = Class.forName("lotr.common.fac.LOTRFactionData");
            getHireCount = optional(factionData, "getHireCount");
            getTradeCount = optional(factionData, "getTradeCount");
            getConquestEarned = optional(factionData, "getConquestEarned");
            getMiniQuests = optional(playerData, "getCompletedMiniQuestsTotal");
            getBounties = optional(playerData, "getCompletedBountyQuests");
            // Waypoint use counts; their sum is the player's fast travels.
            List<Field> counts = new ArrayList<Field>();
            for (String name : new String[] {
                "wpUseCounts", "cwpUseCounts", "cwpSharedUseCounts" }) {
                try {
                    Field f = playerData.getDeclaredField(name);
                    f.setAccessible(true);
                    counts.add(f);
                } catch (Throwable t) {
                    FMLLog.warning("[BradeLin] LOTR field %s not "
                            + "found, Fast Travels may be too low", name);
                }
            }
            useCounts = counts.toArray(new Field[counts.size()]);
        } catch (Throwable t) {
            // Only the core lookups reach here. Missing optional methods and use-count fields were
            // already handled and do not set broken.
            broken = true;
            FMLLog.warning("[BradeLin] LOTR player data not found, "
                    + "statistics taken from it are not counted: %s", t.toString());
        }
        return !broken;
    }

    /**
     * Clamps to a usable count: negative or NaN gives 0, anything at or above the int range gives
     * Integer.MAX_VALUE, and the rest is floored, so 12.9 becomes 12.
     */
    private static int toInt(double value) {
        if (value <= 0.0D || Double.isNaN(value)) return 0;
        if (value >= Integer.MAX_VALUE) return Integer.MAX_VALUE;
        return (int) Math.floor(value);
    }

    /**
     * Gives 0 for a missing getter, a null target, a non-number or a failed call. Negatives become
     * 0 so one odd faction cannot lower a sum.
     */
    private static double number(Method getter, Object target) {
        if (getter == null || target == null) return 0.0D;
        try {
            Object v = getter.invoke(target);
            if (!(v instanceof Number)) return 0.0D;
            return Math.max(0.0D, ((Number) v).doubleValue());
        } catch (Throwable e) {
            return 0.0D;
        }
    }

    static void sync(EntityPlayerMP player) {
        if (!lookUp()) return;
        Object data;
        Map<?, ?> factions;
        try {
            data = getData.invoke(null, player);
            if (data == null) return;
            factions = (Map<?, ?>) factionDataMap.get(data);
        } catch (Throwable t) {
            return;
        }

        // Summed as doubles so many factions cannot overflow an int before toInt clamps the total.
        double hires = 0.0D;
        double trades = 0.0D;
        double conquest = 0.0D;
        if (factions != null) {
            // A snapshot of the values is summed rather than LOTR's own map.
            for (Object f : new ArrayList<Object>(factions.values())) {
                hires += number(getHireCount, f);
                trades += number(getTradeCount, f);
                conquest += number(getConquestEarned, f);
            }
        }

        StatisticsFile file;
        try {
            file = player.func_147099_x();
        } catch (Throwable t) {
            return; // no vanilla record to raise
        }
        if (file == null) return;

        if (getHireCount != null) {
            raise(player, file, LotrStats.unitsHired(), toInt(hires));
        }
        if (getTradeCount != null) {
            raise(player, file, LotrStats.tradesMade(), toInt(trades));
        }
        if (getConquestEarned != null) {
            raise(player, file, LotrStats.conquestEarned(), toInt(conquest));
        }
        if (getMiniQuests != null) {
            raise(player, file, LotrStats.miniQuests(), toInt(number(getMiniQuests, data)));
        }
        if (getBounties != null) {
            raise(player, file, LotrStats.bounties(), toInt(number(getBounties, data)));
        }
        if (useCounts.length > 0) travels(player, file, data);
    }

    /** The player's fast travels: the rise of waypoint use since last sync. */
    private static void travels(EntityPlayerMP player, StatisticsFile file, Object data) {
        long sum = 0L;
        for (Field f : useCounts) {
            try {
                Map<?, ?> map = (Map<?, ?>) f.get(data);
                if (map == null) continue;
                for (Object v : new ArrayList<Object>(map.values())) {
                    if (v instanceof Number) sum += Math.max(0, ((Number) v).intValue());
                }
            } catch (Throwable ignore) {}
        }
        // The long sum is capped at the int range before comparing.
        int total = (int) Math.min(Integer.MAX_VALUE, sum);
        int[] last;
        synchronized (lastTravels) {
            last = lastTravels.get(player);
            if (last == null) {
                // First sight: catch up to the full count once; later syncs
                // add only the rise.
                lastTravels.put(player, new int[] { total });
                // On first sight raise compares against the stored vanilla value. A player object
                // seen again after a relog is therefore not counted twice.
                raise(player, file, LotrStats.fastTravels(), total);
                return;
            }
        }
        // Only a rise is added. If last is 7 and total is 10, 3 is added. If total drops to 4,
        // nothing is added and 4 becomes the new baseline.
        if (total > last[0]) {
            try {
                player.func_71064_a(LotrStats.fastTravels(), total - last[0]);
            } catch (Throwable ignore) {}
        }
        last[0] = total;
    }

    /** Applies the missing amount only, so the statistic never goes backwards. */
    private static void raise(EntityPlayerMP player, StatisticsFile file,
            StatBase stat, int value) {
        // A null statistic or a non-positive value changes nothing.
        if (stat == null || value <= 0) return;
        try {
            int current = file.func_77444_a(stat);
            // If the file holds 5 and LOTR says 8, 3 is added. If LOTR says 4, nothing is added.
            if (value > current) player.func_71064_a(stat, value - current);
        } catch (Throwable ignore) {
        }
    }

    public static final class Events {
        @SubscribeEvent
        public void onPlayerTick(TickEvent.PlayerTickEvent event) {
            try {
                // Only the END phase counts, so the counter rises once per tick.
                if (event.phase != TickEvent.Phase.END) return;
                if (!(event.player instanceof EntityPlayerMP)) return;
                // Client worlds are skipped, and syncs run only on the server.
                if (event.player.field_70170_p.field_72995_K) return;
                EntityPlayerMP player = (EntityPlayerMP) event.player;
                int[] t;
                synchronized (ticks) {
                    t = ticks.get(player);
                    if (t == null) {
                        // Starting at INTERVAL - FIRST_CHECK (60) puts the first sync 40 ticks
                        // after first sight, and later syncs every 100.
                        t = new int[] { INTERVAL - FIRST_CHECK };
                        ticks.put(player, t);
                    }
                }
                if (++t[0] < INTERVAL) return;
                // Reset before syncing, so a sync that fails still waits a full interval.
                t[0] = 0;
                sync(player);
            } catch (Throwable ignore) {
            }
        }
    }
}
