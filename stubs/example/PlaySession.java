// Example host, a stand-in for Forge and a Minecraft server: loads the LOTR stand-in and the mod as
// Forge would, plays a short session through the two event buses and prints every general
// statistic with the player's value. It never adds to a statistic itself.
package example;

import com.bradelin.BradeLin;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import java.lang.reflect.Method;
import lotr.common.LOTRLevelData;
import lotr.common.LOTRMod;
import lotr.common.LOTRPlayerData;
import lotr.common.entity.npc.LOTREntityBandit;
import lotr.common.fac.LOTRFactionData;
import lotr.common.item.LOTRItemHobbitPipe;
import lotr.common.item.LOTRItemMug;
import lotr.common.item.LOTRItemPouch;
import net.minecraft.block.BlockCauldron;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.stats.StatBase;
import net.minecraft.stats.StatList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerUseItemEvent;

public final class PlaySession {

    private PlaySession() {}

    /** Loads a @Mod class as Forge would: one instance, its init handlers called. */
    public static void load(Class<?> modClass) throws Exception {
        if (!modClass.isAnnotationPresent(Mod.class)) {
            throw new IllegalArgumentException(modClass + " is not a @Mod class");
        }
        Object mod = modClass.newInstance();
        for (Method m : modClass.getMethods()) {
            if (m.isAnnotationPresent(Mod.EventHandler.class)
                    && m.getParameterTypes()[0] == FMLInitializationEvent.class) {
                m.invoke(mod, new FMLInitializationEvent());
            }
        }
    }

    /** Player ticks as a server sends them, START then END. */
    public static void tick(EntityPlayer player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(phase, player));
            }
        }
    }

    /** Puts a new stack in the player's hand. */
    public static ItemStack hold(EntityPlayer player, Item item, int size) {
        ItemStack stack = new ItemStack(item, size);
        player.field_71071_by.field_70462_a[player.field_71071_by.field_70461_c] = stack;
        return stack;
    }

    public static ItemStack holdDyedPouch(EntityPlayer player) {
        ItemStack pouch = hold(player, new LOTRItemPouch(), 1);
        pouch.field_77990_d = new NBTTagCompound();
        pouch.field_77990_d.func_74768_a("PouchColor", 0x6A4A2A);
        return pouch;
    }

    public static void rightClick(EntityPlayer player, int x, int y, int z) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player,
                PlayerInteractEvent.Action.RIGHT_CLICK_BLOCK, x, y, z, player.field_70170_p));
    }

    /** Uses the held item to the end: Start, the item's own finished use, then Finish. */
    public static void use(EntityPlayer player) {
        ItemStack held = player.field_71071_by.func_70448_g();
        MinecraftForge.EVENT_BUS.post(new PlayerUseItemEvent.Start(player, held));
        held.func_77973_b().func_77654_b(held, player.field_70170_p, player);
        MinecraftForge.EVENT_BUS.post(new PlayerUseItemEvent.Finish(player, held));
    }

    /** A bandit joins the player's world, and its tasks run a few times. */
    public static void bandit(EntityPlayer player) {
        LOTREntityBandit bandit = new LOTREntityBandit(player.field_70170_p);
        player.field_70170_p.func_72838_d(bandit);
        for (int i = 0; i < 3; i++) bandit.field_70714_bg.func_75774_a();
    }

    /** A new world, with a cauldron at 0, 64, 0, and a player in it. */
    public static EntityPlayerMP player(boolean remote) {
        World world = new World(remote);
        world.func_147449_b(0, 64, 0, new BlockCauldron());
        EntityPlayerMP player = new EntityPlayerMP(world);
        world.func_72838_d(player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        load(LOTRMod.class);
        load(BradeLin.class);
        EntityPlayerMP player = player(false);

        LOTRPlayerData data = LOTRLevelData.getData(player);
        LOTRFactionData gondor = data.getFactionData("GONDOR");
        LOTRFactionData rohan = data.getFactionData("ROHAN");
        for (int i = 0; i < 3; i++) gondor.addHire();
        for (int i = 0; i < 4; i++) rohan.addHire();
        gondor.addTrade();
        gondor.addTrade();
        rohan.addTrade();
        gondor.addConquest(10.5F);
        rohan.addConquest(5.25F);
        data.completeMiniQuest(false);
        data.completeMiniQuest(false);
        data.completeMiniQuest(true);
        data.useWaypoint("MINAS_TIRITH", false, false);
        data.useWaypoint("MINAS_TIRITH", false, false);
        data.useWaypoint("home", true, false);
        data.useWaypoint("camp", true, true);
        tick(player, 40);
        data.useWaypoint("EDORAS", false, false);
        data.useWaypoint("home", true, false);
        tick(player, 100);

        holdDyedPouch(player);
        rightClick(player, 0, 64, 0);

        hold(player, new Item(), 5);
        bandit(player);

        hold(player, new LOTRItemMug(0.5F), 1);
        use(player);
        hold(player, new LOTRItemMug(0.0F), 1);
        use(player);
        player.field_71071_by.field_70462_a[9] = new ItemStack(LOTRMod.pipeweed, 3);
        hold(player, new LOTRItemHobbitPipe(), 1);
        use(player);

        for (StatBase stat : StatList.field_75941_c) {
            System.out.println(stat.field_75975_e + " " + player.func_147099_x().func_77444_a(stat));
        }
    }
}
