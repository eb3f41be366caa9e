package net.talleto.pkhelmet.item.custom;

import net.talleto.pkhelmet.entity.client.armor.GenericGeoArmorItem;
import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorMaterial;

/**
 * Shared parent of every helmet. helmet_default uses it directly, with nothing added.
 */
public class BasePeacemakerHelmetItem extends GenericGeoArmorItem {
    public BasePeacemakerHelmetItem(Holder<ArmorMaterial> material, Type type, Properties properties, String armorName) {
        super(material, type, properties, armorName);
    }
}
