// Stand-in for the LOTR mod: a pouch, which can be dyed.
package lotr.common.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class LOTRItemPouch extends Item {

    public static boolean isPouchDyed(ItemStack stack) {
        NBTTagCompound tag = stack.func_77978_p();
        return tag != null && tag.func_74764_b("PouchColor");
    }
}
