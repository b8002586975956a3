// Stand-in for the LOTR mod: a bandit, who steals what a player holds.
package lotr.common.entity.npc;

import lotr.common.entity.ai.LOTREntityAIBanditSteal;
import net.minecraft.entity.EntityLiving;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class LOTREntityBandit extends EntityLiving {

    /** What the bandit has stolen. */
    public static final class BanditInventory implements IInventory {

        private final ItemStack[] slots = new ItemStack[9];

        public int func_70302_i_() {
            return slots.length;
        }

        public ItemStack func_70301_a(int slot) {
            return slots[slot];
        }

        public boolean isEmpty() {
            for (ItemStack stack : slots) {
                if (stack != null) return false;
            }
            return true;
        }

        /** Puts the stack in the first free slot; with none free it is lost. */
        public void add(ItemStack stack) {
            for (int i = 0; i < slots.length; i++) {
                if (slots[i] == null) {
                    slots[i] = stack;
                    return;
                }
            }
        }
    }

    private final BanditInventory inventory = new BanditInventory();

    public LOTREntityBandit(World world) {
        super(world);
        field_70714_bg.func_75776_a(2, new LOTREntityAIBanditSteal(this));
    }

    public BanditInventory getBanditInventory() {
        return inventory;
    }
}
