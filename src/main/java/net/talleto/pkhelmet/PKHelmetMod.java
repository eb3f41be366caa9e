/*
 * Entry point the mod loader builds with the mod event bus. It hands that bus to each deferred
 * register in a fixed order, then subscribes packet registration to the same bus.
 */
package net.talleto.pkhelmet;

import net.talleto.pkhelmet.block.ModBlocks;
import net.talleto.pkhelmet.core.ModDataComponents;
import net.talleto.pkhelmet.item.ModArmorMaterials;
import net.talleto.pkhelmet.item.ModCreativeModeTabs;
import net.talleto.pkhelmet.item.ModItems;
import net.talleto.pkhelmet.network.NetworkHandler;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("pkhelmet")
public class PKHelmetMod {
    public PKHelmetMod(IEventBus modEventBus) {
        // Blocks come before items, since ModBlocks adds its block items to ModItems.ITEMS.
        ModDataComponents.DATA_COMPONENTS.register(modEventBus);
        // Materials go in before the items, because the helmet items are built with this material.
        ModArmorMaterials.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);

        modEventBus.addListener(NetworkHandler::registerPackets);
    }
}
