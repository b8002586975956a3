/*
 * Creates and holds the mod's general statistics and adds to them for a player. register() builds
 * each StatBasic from its name, and every field stays null until then, so it has to run before any
 * getter or add method. Six statistics are handed out by getter, while the other five are raised
 * only through the add methods here.
 */
package com.bradelin;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatBasic;
import net.minecraft.util.ChatComponentTranslation;

/**
 * The mod's eleven general statistics, ids stat.bradelin.<name>, each named by the translation of
 * its id. Every getter returns null until register() has run.
 */
final class LotrStats {

    private static StatBase unitsHired;
    private static StatBase tradesMade;
    private static StatBase conquestEarned;
    private static StatBase miniQuests;
    private static StatBase bounties;
    private static StatBase fastTravels;
    private static StatBase pouchesCleaned;
    private static StatBase itemsStolen;
    private static StatBase drinks;
    private static StatBase alcoholicDrinks;
    private static StatBase pipesSmoked;

    private LotrStats() {}

    /**
     * The id doubles as the translation key of the display name, so a name here must match the one
     * the test looks up as stat.bradelin.<name>.
     */
    private static StatBase stat(String name) {
        String id = "stat.bradelin." + name;
        return new StatBasic(id, new ChatComponentTranslation(id)).func_75971_g();
    }

    static void register() {
        unitsHired = stat("unitsHired");
        tradesMade = stat("tradesMade");
        conquestEarned = stat("conquestEarned");
        miniQuests = stat("miniQuests");
        bounties = stat("bounties");
        fastTravels = stat("fastTravels");
        pouchesCleaned = stat("pouchesCleaned");
        itemsStolen = stat("itemsStolen");
        drinks = stat("drinks");
        alcoholicDrinks = stat("alcoholicDrinks");
        pipesSmoked = stat("pipesSmoked");
    }

    static StatBase unitsHired() {
        return unitsHired;
    }

    static StatBase tradesMade() {
        return tradesMade;
    }

    static StatBase conquestEarned() {
        return conquestEarned;
    }

    static StatBase miniQuests() {
        return miniQuests;
    }

    static StatBase bounties() {
        return bounties;
    }

    static StatBase fastTravels() {
        return fastTravels;
    }

    static void addPouchCleaned(EntityPlayerMP player) {
        player.func_71064_a(pouchesCleaned, 1);
    }

    /**
     * The count is added as given: a stolen stack of 4 credits 4.
     */
    static void addTheft(EntityPlayerMP player, int items) {
        player.func_71064_a(itemsStolen, items);
    }

    /**
     * Every drink counts once in drinks, and an alcoholic one also counts in alcoholicDrinks, so
     * one alcoholic and one plain mug give 2 and 1.
     */
    static void addDrink(EntityPlayerMP player, boolean alcoholic) {
        player.func_71064_a(drinks, 1);
        if (alcoholic) player.func_71064_a(alcoholicDrinks, 1);
    }

    static void addPipeSmoked(EntityPlayerMP player) {
        player.func_71064_a(pipesSmoked, 1);
    }
}
