package com.bradelin;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.common.MinecraftForge;

/**
 * The class Forge loads: registers the statistics and hands the event handlers to their buses.
 * Player ticks come on FML's own bus, the rest on Forge's.
 */
@Mod(modid = "bradelin", name = "BradeLin", version = Tags.VERSION)
public class BradeLin {

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        LotrStats.register();
        FMLCommonHandler.instance().bus().register(new PlayerDataStats.Events());
        MinecraftForge.EVENT_BUS.register(new PouchStats.Events());
        MinecraftForge.EVENT_BUS.register(new TheftStats.Events());
        MinecraftForge.EVENT_BUS.register(new UseStats.Events());
    }
}
