/*
 * Registers the item-stack data components that hold helmet state: three on/off flags, a sonic
 * boom charge count and a last-used timestamp. Each field is a deferred holder, so its get() works
 * only after DATA_COMPONENTS has been registered on the mod event bus and the registry event has
 * run.
 */
package net.talleto.pkhelmet.core;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS = DeferredRegister.create(
            Registries.DATA_COMPONENT_TYPE, "pkhelmet");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> UNDERWATER_ACTIVATED =
            registerBoolean("underwater_activated");

    /**
     * The registry id is antigravity_activated, which lacks the underscore that the field name
     * has. Saved stacks are keyed by the id, so changing it would drop values already saved.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> ANTI_GRAVITY_ACTIVATED =
            registerBoolean("antigravity_activated");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> XRAY_ACTIVATED =
            registerBoolean("xray_activated");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> SONIC_BOOM_CHARGES =
            registerInt("sonic_boom_charges");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Long>> SONIC_BOOM_LAST_USED =
            registerLong("sonic_boom_last_used");

    /**
     * The three helpers differ only in value type and codec. persistent() makes the value be
     * written to the stack's saved data with that codec.
     */
    private static DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> registerInt(String name) {
        return DATA_COMPONENTS.register(name, () -> DataComponentType.<Integer>builder()
                .persistent(Codec.INT)
                .build());
    }

    private static DeferredHolder<DataComponentType<?>, DataComponentType<Long>> registerLong(String name) {
        return DATA_COMPONENTS.register(name, () -> DataComponentType.<Long>builder()
                .persistent(Codec.LONG)
                .build());
    }

    private static DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> registerBoolean(String name) {
        return DATA_COMPONENTS.register(name, () -> DataComponentType.<Boolean>builder()
                .persistent(Codec.BOOL)
                .build());
    }
}
