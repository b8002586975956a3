// Stand-in for Minecraft 1.7.10: numbered slots of item stacks.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {

    /** getSizeInventory */
    int func_70302_i_();

    /** getStackInSlot: null for an empty slot. */
    ItemStack func_70301_a(int slot);
}
