/*
 * Checks the helmets' client-facing resources. Tooltip text is checked against the shipped English
 * language file, and each worn helmet's render type and texture are checked. Data generation must
 * reproduce the committed generated files and fail when a texture is missing. Tooltips are read by
 * calling appendHoverText on a fresh stack; data generation runs in-process through the vanilla
 * data main, writing into temporary folders.
 */
package net.talleto.pkhelmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

class ClientResourcesTest extends GameTestBase {
    /**
     * Maps each added line to its plain string, so the comparisons ignore styling.
     */
    private static List<String> tooltip(String helmet) {
        List<Component> lines = new ArrayList<>();
        item(helmet).appendHoverText(new ItemStack(item(helmet)), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void eachAbilityHelmetShowsItsTranslatedLineBetweenTheEagleAndTheStar() throws IOException {
        JsonObject lang;
        try (var reader = new InputStreamReader(getClass().getResourceAsStream("/assets/pkhelmet/lang/en_us.json"), StandardCharsets.UTF_8)) {
            lang = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Entries 1 to 6 of the helmet list each get exactly one tooltip line, with the translated
        // text between a leading and a trailing symbol.
        for (String helmet : ModLoadingTest.HELMETS.subList(1, 7)) {
            assertEquals(List.of("\uD83E\uDD85 " + lang.get("tooltip.pkhelmet." + helmet).getAsString() + " \u2605"), tooltip(helmet));
        }
        assertEquals(List.of(), tooltip("helmet_default"));

        // With left shift held, the ability line gives way to the single shift-down line. The
        // finally block releases the key so it is not left held.
        Minecraft.getInstance().keyboardHandler.keyPress(0, GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_PRESS, 0);
        try {
            assertEquals(List.of(lang.get("tooltip.pkhelmet.helmet.shift_down").getAsString()), tooltip("helmet_xray"));
        } finally {
            Minecraft.getInstance().keyboardHandler.keyPress(0, GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_RELEASE, 0);
        }
    }

    @Test
    void eachWornHelmetIsDrawnTranslucentWithItsOwnGeckoLibFiles() {
        for (String helmet : ModLoadingTest.HELMETS) {
            wear(helmet);
            // The returned render type must be translucent and use the helmet's own texture under
            // textures/item/armor.
            RenderType drawnWith = HumanoidArmorLayer.renderHelmet(player, null, 0.0F);
            assertEquals(RenderType.entityTranslucent(ResourceLocation.fromNamespaceAndPath("pkhelmet", "textures/item/armor/" + helmet + ".png")), drawnWith);
        }
    }

    @Test
    void dataGenerationWritesTheCommittedModelsBlockstateAndTag(@TempDir Path output) throws IOException {
        // Runs every provider, with src/main/resources as the existing files and the temporary
        // folder as output.
        net.minecraft.data.Main.main(new String[] {"--mod", "pkhelmet", "--all", "--output", output.toString(), "--existing", "src/main/resources"});
        Path committed = Path.of("src/generated/resources");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(committed)) {
            files = walk.filter(Files::isRegularFile).toList();
        }
        // The committed folder must hold exactly 11 files, and each must match its freshly
        // generated copy as text.
        assertEquals(11, files.size());
        for (Path file : files) {
            assertEquals(Files.readString(file), Files.readString(output.resolve(committed.relativize(file).toString())), file.toString());
        }
    }

    @Test
    void dataGenerationFailsWhereAHelmetTextureIsMissing(@TempDir Path existing) throws IOException {
        Path textures = Path.of("src/main/resources/assets/pkhelmet/textures");
        try (Stream<Path> walk = Files.walk(textures)) {
            // Copies the real textures into a temporary existing-resources folder, so one can be
            // deleted without touching the source tree.
            for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
                Path copy = existing.resolve("assets/pkhelmet/textures").resolve(textures.relativize(file).toString());
                Files.createDirectories(copy.getParent());
                Files.copy(file, copy);
            }
        }
        Files.delete(existing.resolve("assets/pkhelmet/textures/item/helmet_scabies.png"));
        // Only the client providers run here, and they must throw with a message naming the
        // missing item texture.
        IllegalStateException failure = assertThrows(IllegalStateException.class, () -> net.minecraft.data.Main.main(new String[] {
                "--mod", "pkhelmet", "--client", "--output", existing.resolve("out").toString(), "--existing", existing.toString()}));
        assertTrue(failure.getMessage().contains("pkhelmet:item/helmet_scabies"), failure.getMessage());
    }
}
