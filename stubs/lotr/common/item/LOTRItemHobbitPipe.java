// Stand-in for the LOTR mod: a pipe, which burns pipeweed.
package lotr.common.item;

import lotr.common.LOTRMod;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class LOTRItemHobbitPipe extends Item {

    /** A finished smoke burns one pipeweed from the main inventory, unless in creative. */
    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        if (player.field_71075_bZ.field_75098_d) return stack;
        ItemStack[] main = player.field_71071_by.field_70462_a;
        for (int i = 0; i < main.length; i++) {
            if (main[i] != null && main[i].func_77973_b() == LOTRMod.pipeweed) {
                if (--main[i].field_77994_a <= 0) main[i] = null;
                break;
            }
        }
        return stack;
    }
}
