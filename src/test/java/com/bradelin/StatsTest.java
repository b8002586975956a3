package com.bradelin;

import static example.PlaySession.bandit;
import static example.PlaySession.hold;
import static example.PlaySession.holdDyedPouch;
import static example.PlaySession.load;
import static example.PlaySession.player;
import static example.PlaySession.rightClick;
import static example.PlaySession.tick;
import static example.PlaySession.use;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Map;

import lotr.common.LOTRLevelData;
import lotr.common.LOTRMod;
import lotr.common.LOTRPlayerData;
import lotr.common.fac.LOTRFactionData;
import lotr.common.item.LOTRItemHobbitPipe;
import lotr.common.item.LOTRItemMug;
import lotr.common.item.LOTRItemPouch;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatList;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mod as its start joins it: loaded once, as the mods keep static caches, with a new player
 * in a new world for each test.
 */
public class StatsTest {

    @BeforeClass
    public static void loadMods() throws Exception {
        // LOTRMod loads first, so on the Forge bus its washPouch handler sits ahead of the mod's
        // handlers of the same priority.
        load(LOTRMod.class);
        load(BradeLin.class);
    }

    /**
     * Finds the statistic whose id is stat.bradelin.<name> and reads the player's value; a name
     * with no statistic fails the test instead of reading as 0.
     */
    private static int value(EntityPlayerMP player, String name) {
        for (StatBase stat : StatList.field_75941_c) {
            if (stat.field_75975_e.equals("stat.bradelin." + name)) {
                return player.func_147099_x().func_77444_a(stat);
            }
        }
        throw new AssertionError("no statistic " + name);
    }

    // PlayerDataStats

    @Test
    public void lotrPlayerDataLandsAtFirstSync() {
        EntityPlayerMP player = player(false);
        LOTRPlayerData data = LOTRLevelData.getData(player);
        LOTRFactionData a = data.getFactionData("A");
        LOTRFactionData b = data.getFactionData("B");
        a.addHire();
        b.addHire();
        b.addHire();
        a.addTrade();
        b.addTrade();
        a.addConquest(1.5F);
        b.addConquest(2.75F);
        data.completeMiniQuest(false);
        data.completeMiniQuest(true);
        // Nothing is copied in the first 39 ticks; the 40th brings the first sync, with hires 1 +
        // 2 = 3 across both factions.
        tick(player, 39);
        assertEquals(0, value(player, "unitsHired"));
        tick(player, 1);
        assertEquals(3, value(player, "unitsHired"));
        assertEquals(2, value(player, "tradesMade"));
        // Conquest 1.5 + 2.75 = 4.25 is counted as 4, and the bounty counts as a mini quest too.
        assertEquals(4, value(player, "conquestEarned"));
        assertEquals(2, value(player, "miniQuests"));
        assertEquals(1, value(player, "bounties"));
    }

    @Test
    public void statisticIsOnlyRaisedToLotrsCount() {
        EntityPlayerMP player = player(false);
        // Starts the statistic at 5, above LOTR's 4 hires, so the first sync leaves it at 5 rather
        // than lowering it.
        player.func_71064_a(LotrStats.unitsHired(), 5);
        LOTRFactionData faction = LOTRLevelData.getData(player).getFactionData("A");
        for (int i = 0; i < 4; i++) faction.addHire();
        tick(player, 40);
        assertEquals(5, value(player, "unitsHired"));
        for (int i = 0; i < 4; i++) faction.addHire();
        tick(player, 100);
        // With 8 hires the statistic is set to 8, not raised by the 4 new hires to 9.
        assertEquals(8, value(player, "unitsHired"));
    }

    @Test
    public void fastTravelsCatchUpThenAddOnlyTheRise() {
        EntityPlayerMP player = player(false);
        LOTRPlayerData data = LOTRLevelData.getData(player);
        data.useWaypoint("a", false, false);
        data.useWaypoint("b", true, false);
        data.useWaypoint("c", true, true);
        // Uses of map, custom and shared custom waypoints are summed, 3 here.
        tick(player, 40);
        assertEquals(3, value(player, "fastTravels"));
        data.useWaypoint("a", false, false);
        data.useWaypoint("c", true, true);
        tick(player, 100);
        // Two more uses add their rise of 2, giving 5.
        assertEquals(5, value(player, "fastTravels"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void droppedWaypointCountAddsNothingAndBecomesTheBaseline() throws Exception {
        EntityPlayerMP player = player(false);
        LOTRPlayerData data = LOTRLevelData.getData(player);
        for (int i = 0; i < 4; i++) data.useWaypoint("a", false, false);
        tick(player, 40);
        Field counts = LOTRPlayerData.class.getDeclaredField("wpUseCounts");
        counts.setAccessible(true);
        ((Map<String, Integer>) counts.get(data)).put("a", 1);
        tick(player, 100);
        assertEquals(4, value(player, "fastTravels"));
        data.useWaypoint("a", false, false);
        tick(player, 100);
        assertEquals(5, value(player, "fastTravels"));
    }

    // PouchStats

    @Test
    public void dyedPouchWashedInCauldronCountsOnce() {
        EntityPlayerMP player = player(false);
        holdDyedPouch(player);
        rightClick(player, 0, 64, 0);
        // The first click washes the dye out and counts; the second finds the pouch undyed and
        // counts nothing.
        rightClick(player, 0, 64, 0);
        assertEquals(1, value(player, "pouchesCleaned"));
    }

    @Test
    public void undyedPouchInCauldronCountsNothing() {
        EntityPlayerMP player = player(false);
        // A pouch with no PouchColor tag is not washed, so nothing is counted.
        hold(player, new LOTRItemPouch(), 1);
        rightClick(player, 0, 64, 0);
        assertEquals(0, value(player, "pouchesCleaned"));
    }

    // TheftStats

    @Test
    public void banditStealCreditsItsTarget() {
        EntityPlayerMP player = player(false);
        hold(player, new Item(), 4);
        // The bandit takes the whole held stack of 4 from a player outside creative, and all 4
        // items are credited.
        bandit(player);
        assertEquals(4, value(player, "itemsStolen"));
    }

    // UseStats

    @Test
    public void finishedMugsCountDrinksAndAlcoholicDrinks() {
        EntityPlayerMP player = player(false);
        hold(player, new LOTRItemMug(0.25F), 1);
        use(player);
        hold(player, new LOTRItemMug(0.0F), 1);
        use(player);
        assertEquals(2, value(player, "drinks"));
        // A mug is alcoholic only with alcoholicity above zero, so 0.25 counts in both statistics
        // and 0.0 only in drinks.
        assertEquals(1, value(player, "alcoholicDrinks"));
    }

    @Test
    public void pipeCountsWhenPipeweedIsBurnt() {
        EntityPlayerMP player = player(false);
        // Pipeweed outside the hand still feeds the pipe, which burns one from the main inventory.
        player.field_71071_by.field_70462_a[20] = new ItemStack(LOTRMod.pipeweed, 2);
        hold(player, new LOTRItemHobbitPipe(), 1);
        use(player);
        assertEquals(1, value(player, "pipesSmoked"));
    }

    @Test
    public void pipeWithNoPipeweedBurntCountsOnlyInCreative() {
        EntityPlayerMP player = player(false);
        hold(player, new LOTRItemHobbitPipe(), 1);
        use(player);
        assertEquals(0, value(player, "pipesSmoked"));
        // In creative the pipe burns nothing, yet the smoke is counted.
        player.field_71075_bZ.field_75098_d = true;
        use(player);
        assertEquals(1, value(player, "pipesSmoked"));
    }

    // Every part

    @Test
    public void clientWorldCountsNothing() {
        // In a remote world none of the four actions is counted.
        EntityPlayerMP player = player(true);
        LOTRLevelData.getData(player).getFactionData("A").addHire();
        tick(player, 40);
        holdDyedPouch(player);
        rightClick(player, 0, 64, 0);
        hold(player, new Item(), 1);
        bandit(player);
        hold(player, new LOTRItemMug(0.0F), 1);
        use(player);
        for (String name : new String[] {
            "unitsHired", "pouchesCleaned", "itemsStolen", "drinks" }) {
            assertEquals(name, 0, value(player, name));
        }
    }
}
