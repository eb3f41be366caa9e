/*
 * Checks that four pieces of helmet state survive a save and load. They are kept as data
 * components on the stack, written under their pkhelmet ids when the stack is saved, and read back
 * unchanged when it is parsed. One sonic boom stack carries all of them, since the static setters
 * here work on that stack whatever helmet type they belong to.
 */
package net.talleto.pkhelmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;
import net.talleto.pkhelmet.item.custom.AntiGravityHelmetItem;
import net.talleto.pkhelmet.item.custom.SonicBoomHelmetItem;
import net.talleto.pkhelmet.item.custom.UnderwaterHelmetItem;
import net.talleto.pkhelmet.item.custom.XRayHelmetItem;

class HelmetStateSavingTest extends GameTestBase {
    @Test
    void helmetStateSurvivesSavingAndLoadingUnderTheComponentIds() {
        ItemStack helmet = new ItemStack(item("helmet_sonic_boom"));
        UnderwaterHelmetItem.setActivated(helmet, true);
        AntiGravityHelmetItem.setActivated(helmet, true);
        XRayHelmetItem.setActivated(helmet, true);
        SonicBoomHelmetItem.setCharges(helmet, 1);
        // The last-used time is checked only after the round trip, not under a saved key.
        SonicBoomHelmetItem.setLastUsedTime(helmet, 123456789L);

        // The save produces JSON with the item id at the top level and the components in their own
        // object.
        JsonObject saved = helmet.save();
        JsonObject components = saved.getAsJsonObject("components");
        assertEquals("pkhelmet:helmet_sonic_boom", saved.get("id").getAsString());
        for (String id : new String[] {"underwater_activated", "antigravity_activated", "xray_activated"}) {
            assertTrue(components.get("pkhelmet:" + id).getAsBoolean(), id);
        }
        assertEquals(1, components.get("pkhelmet:sonic_boom_charges").getAsInt());

        // Parsing the same JSON must give back the same item and every stored value.
        ItemStack loaded = ItemStack.parse(saved);
        assertSame(helmet.getItem(), loaded.getItem());
        assertTrue(UnderwaterHelmetItem.isActivated(loaded) && AntiGravityHelmetItem.isActivated(loaded) && XRayHelmetItem.isActivated(loaded));
        assertEquals(1, SonicBoomHelmetItem.getCharges(loaded));
        assertEquals(123456789L, SonicBoomHelmetItem.getLastUsedTime(loaded));
    }
}
