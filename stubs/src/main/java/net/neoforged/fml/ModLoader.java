// Stand-in of the NeoForge mod loader (FML): finds the mods on the classpath, constructs each with its mod bus,
// registers its event subscribers for the client side and posts the start-up events.
package net.neoforged.fml;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("(?s)\\[\\[mods]].*?modId\\s*=\\s*\"([^\"]+)\"");
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();

    /** Loads the mods once; every call returns their mod buses by mod id. */
    public static synchronized Map<String, IEventBus> load() {
        if (MOD_BUSES.isEmpty()) {
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                for (URL url : Collections.list(loader.getResources(MODS_TOML))) {
                    loadMod(url.toURI(), loader);
                }
            } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
                throw new IllegalStateException("Loading the mods failed", e);
            }
            // Posts registration for each registry in order, then payload and key-mapping
            // registration, all as on a client; no setup events follow.
            BuiltInRegistries.REGISTRATION_ORDER.forEach(registry -> MOD_BUSES.values().forEach(bus -> bus.post(new RegisterEvent(registry))));
            MOD_BUSES.values().forEach(bus -> bus.post(new RegisterPayloadHandlersEvent()));
            MOD_BUSES.values().forEach(bus -> bus.post(new RegisterKeyMappingsEvent(Minecraft.getInstance().options)));
        }
        return MOD_BUSES;
    }

    private static void loadMod(URI toml, ClassLoader loader) throws IOException, ReflectiveOperationException {
        if ("jar".equals(toml.getScheme())) {
            FileSystems.newFileSystem(toml, Map.of());
        }
        Path tomlPath = Path.of(toml);
        Matcher modId = MOD_ID.matcher(Files.readString(tomlPath));
        if (!modId.find()) {
            throw new IllegalStateException("No modId in " + toml);
        }
        Path root = tomlPath.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                if (!name.endsWith("-info.class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }
        Language.getInstance().load(modId.group(1));
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        MOD_BUSES.put(modId.group(1), modBus);
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor(IEventBus.class).newInstance(modBus);
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            // Honours only the side list and loads CLIENT subscribers. The annotation's bus and
            // modid are ignored, and the bus is chosen from the event type instead.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) {
                        addListener(method, method.getParameterTypes()[0].asSubclass(Event.class), modBus);
                    }
                }
            }
        }
    }

    /** Puts the listener on the mod bus where its event is a mod-bus event, else on the game bus. */
    private static <T extends Event> void addListener(Method method, Class<T> eventType, IEventBus modBus) {
        SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
        IEventBus bus = IModBusEvent.class.isAssignableFrom(eventType) ? modBus : NeoForge.EVENT_BUS;
        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), eventType, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof RuntimeException cause) {
                    throw cause;
                }
                throw new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
