// Stand-in for the LOTR mod: a bandit's task of stealing the stack a player holds.
package lotr.common.entity.ai;

import lotr.common.entity.npc.LOTREntityBandit;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public class LOTREntityAIBanditSteal extends EntityAIBase {

    private final LOTREntityBandit bandit;
    private EntityPlayer targetPlayer;

    public LOTREntityAIBanditSteal(LOTREntityBandit bandit) {
        this.bandit = bandit;
        func_75248_a(3);
    }

    /** Runs while the bandit carries nothing, against a player outside creative who holds a stack. */
    @Override
    public boolean func_75250_a() {
        if (!bandit.getBanditInventory().isEmpty()) return false;
        for (Entity entity : bandit.field_70170_p.field_72996_f) {
            if (!(entity instanceof EntityPlayer)) continue;
            EntityPlayer player = (EntityPlayer) entity;
            if (!player.field_71075_bZ.field_75098_d && player.field_71071_by.func_70448_g() != null) {
                targetPlayer = player;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean func_75253_b() {
        return targetPlayer != null && bandit.getBanditInventory().isEmpty();
    }

    @Override
    public void func_75251_c() {
        targetPlayer = null;
    }

    /** Takes the stack the target holds into the bandit's inventory. */
    @Override
    public void func_75246_d() {
        InventoryPlayer inventory = targetPlayer.field_71071_by;
        ItemStack held = inventory.func_70448_g();
        if (held == null) return;
        inventory.field_70462_a[inventory.field_70461_c] = null;
        bandit.getBanditInventory().add(held);
    }
}
