// Stand-in for the LOTR mod: a drink.
package lotr.common.item;

import net.minecraft.item.Item;

public class LOTRItemMug extends Item {

    /** Above zero for an alcoholic drink. */
    public float alcoholicity;

    public LOTRItemMug(float alcoholicity) {
        this.alcoholicity = alcoholicity;
    }
}
