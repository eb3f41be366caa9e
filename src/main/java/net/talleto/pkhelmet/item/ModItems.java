/*
 * Declares the seven helmet items under the pkhelmet namespace, each built lazily by a supplier
 * that the deferred register runs during item registration. The holders can only be resolved after
 * register has attached ITEMS to the mod event bus. All seven share the same armor material, the
 * helmet slot and the same durability, and differ only in the item subclass and the name string,
 * which each time equals the registry name.
 */
package net.talleto.pkhelmet.item;

import net.talleto.pkhelmet.item.custom.AntiGravityHelmetItem;
import net.talleto.pkhelmet.item.custom.BasePeacemakerHelmetItem;
import net.talleto.pkhelmet.item.custom.ScabiesHelmetItem;
import net.talleto.pkhelmet.item.custom.SonicBoomHelmetItem;
import net.talleto.pkhelmet.item.custom.TorpedoHelmetItem;
import net.talleto.pkhelmet.item.custom.UnderwaterHelmetItem;
import net.talleto.pkhelmet.item.custom.XRayHelmetItem;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("pkhelmet");

    /**
     * getDurability(34) scales the helmet slot's base durability by 34, so changing the number on
     * one line changes only that helmet's wear; on every line the last argument is kept identical
     * to the registry name.
     */
    public static final DeferredItem<Item> HELMET_DEFAULT = ITEMS.register("helmet_default", () -> new BasePeacemakerHelmetItem(ModArmorMaterials.PEACEMAKER_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(34)), "helmet_default"));
    public static final DeferredItem<Item> HELMET_TORPEDO = ITEMS.register("helmet_torpedo", () -> new TorpedoHelmetItem(ModArmorMaterials.PEACEMAKER_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(34)), "helmet_torpedo"));
    public static final DeferredItem<Item> HELMET_UNDERWATER = ITEMS.register("helmet_underwater", () -> new UnderwaterHelmetItem(ModArmorMaterials.PEACEMAKER_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(34)), "helmet_underwater"));
    public static final DeferredItem<Item> HELMET_ANTI_GRAVITY = ITEMS.register("helmet_antigravity", () -> new AntiGravityHelmetItem(ModArmorMaterials.PEACEMAKER_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(34)), "helmet_antigravity"));
    public static final DeferredItem<Item> HELMET_SONIC_BOOM = ITEMS.register("helmet_sonic_boom", () -> new SonicBoomHelmetItem(ModArmorMaterials.PEACEMAKER_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(34)), "helmet_sonic_boom"));
    public static final DeferredItem<Item> HELMET_XRAY = ITEMS.register("helmet_xray", () -> new XRayHelmetItem(ModArmorMaterials.PEACEMAKER_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(34)), "helmet_xray"));
    public static final DeferredItem<Item> HELMET_SCABIES = ITEMS.register("helmet_scabies", () -> new ScabiesHelmetItem(ModArmorMaterials.PEACEMAKER_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties().durability(ArmorItem.Type.HELMET.getDurability(34)), "helmet_scabies"));

    /**
     * Must run once during mod construction, before registry events, because the creative tab
     * reads these holders too.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
