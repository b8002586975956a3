// Stand-in for the LOTR mod: one player's factions, completed quests and waypoint uses.
package lotr.common;

import java.util.HashMap;
import java.util.Map;

import lotr.common.fac.LOTRFactionData;

public class LOTRPlayerData {

    private final Map<String, LOTRFactionData> factionDataMap =
            new HashMap<String, LOTRFactionData>();
    private int miniQuests;
    private int bounties;
    /** Uses of each waypoint: the map's own, the player's custom ones, and those shared with them. */
    private final Map<String, Integer> wpUseCounts = new HashMap<String, Integer>();
    private final Map<String, Integer> cwpUseCounts = new HashMap<String, Integer>();
    private final Map<String, Integer> cwpSharedUseCounts = new HashMap<String, Integer>();

    /** The player's standing with the faction, made on first use. */
    public LOTRFactionData getFactionData(String faction) {
        LOTRFactionData data = factionDataMap.get(faction);
        if (data == null) {
            data = new LOTRFactionData();
            factionDataMap.put(faction, data);
        }
        return data;
    }

    public int getCompletedMiniQuestsTotal() {
        return miniQuests;
    }

    public int getCompletedBountyQuests() {
        return bounties;
    }

    /** A bounty is a mini quest too. */
    public void completeMiniQuest(boolean bounty) {
        miniQuests++;
        if (bounty) bounties++;
    }

    /** A fast travel to a waypoint. */
    public void useWaypoint(String waypoint, boolean custom, boolean shared) {
        Map<String, Integer> counts =
                !custom ? wpUseCounts : shared ? cwpSharedUseCounts : cwpUseCounts;
        Integer uses = counts.get(waypoint);
        counts.put(waypoint, uses == null ? 1 : uses + 1);
    }
}
