// Stand-in for the LOTR mod (no registry serves it): its pipeweed, and its washing of dyed
// pouches in a cauldron.
package lotr.common;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import lotr.common.item.LOTRItemPouch;
import net.minecraft.block.BlockCauldron;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

@Mod(modid = "lotr", name = "LOTR stand-in", version = "0")
public class LOTRMod {

    public static Item pipeweed = new Item();

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** A right-click on a cauldron with a dyed pouch held washes the dye out and ends the click. */
    @SubscribeEvent
    public void washPouch(PlayerInteractEvent event) {
        ItemStack held = event.entityPlayer.field_71071_by.func_70448_g();
        if (event.action == PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK
                && event.world.func_147439_a(event.x, event.y, event.z) instanceof BlockCauldron
                && held != null && held.func_77973_b() instanceof LOTRItemPouch
                && LOTRItemPouch.isPouchDyed(held)) {
            held.field_77990_d.func_82580_o("PouchColor");
            event.setCanceled(true);
        }
    }
}
