// Stand-in for Minecraft 1.7.10: a number of one item, with its own data.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {

    private final Item item;
    /** stackSize */
    public int field_77994_a;
    /** stackTagCompound, null when the stack has none. */
    public NBTTagCompound field_77990_d;

    public ItemStack(Item item, int size) {
        this.item = item;
        this.field_77994_a = size;
    }

    /** getItem */
    public Item func_77973_b() {
        return item;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }
}
