/*
 * Builds one creative inventory tab that lists the seven helmets and the placeholder block. It is
 * registered through a deferred register, which must be attached to the mod event bus with
 * register before registry events fire. The tab's icon and contents are suppliers, so the item
 * holders are only resolved when the game builds the tab, after item registration.
 */
package net.talleto.pkhelmet.item;

import java.util.function.Supplier;

import net.talleto.pkhelmet.block.ModBlocks;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "pkhelmet");

    public static final Supplier<CreativeModeTab> PEACEMAKER_ITEMS_TAB = CREATIVE_MODE_TAB.register("pkhelmet_items_tab",
            () -> CreativeModeTab.builder().icon(() -> new ItemStack(ModItems.HELMET_DEFAULT.get()))
                    .title(Component.translatable("creativetab.pkhelmet.pktab"))
                    .displayItems((itemDisplayParameters, output) -> {
                        // Items are added in this order, which is the order they appear in the
                        // tab.
                        output.accept(ModItems.HELMET_DEFAULT);
                        output.accept(ModItems.HELMET_TORPEDO);
                        output.accept(ModItems.HELMET_UNDERWATER);
                        output.accept(ModItems.HELMET_ANTI_GRAVITY);
                        output.accept(ModItems.HELMET_SONIC_BOOM);
                        output.accept(ModItems.HELMET_XRAY);
                        output.accept(ModItems.HELMET_SCABIES);

                        output.accept(ModBlocks.PLACEHOLDER_BLOCK);
                    }).build());

    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
