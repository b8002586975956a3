// Stand-in for the LOTR mod: finds each player's data.
package lotr.common;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.EntityPlayer;

public class LOTRLevelData {

    private static final Map<EntityPlayer, LOTRPlayerData> players =
            new WeakHashMap<EntityPlayer, LOTRPlayerData>();

    /** The player's data, made on first use: one per player. */
    public static synchronized LOTRPlayerData getData(EntityPlayer player) {
        LOTRPlayerData data = players.get(player);
        if (data == null) {
            data = new LOTRPlayerData();
            players.put(player, data);
        }
        return data;
    }
}
