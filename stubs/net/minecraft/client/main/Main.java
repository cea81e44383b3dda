// Stands in for the game's launcher and NeoForge's loader: loads the mod, joins a world, and takes the player's actions as typed lines.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class Main {
    public static void main(String[] args) throws Exception {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        IEventBus bus = BusBuilder.builder().classChecker(type -> {
            if (IModBusEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException(type.getName() + " is posted on the mod bus");
        }).build();
        List<Class<?>> classes = loadClasses();
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst().orElseThrow();
        String modId = modClass.getAnnotation(Mod.class).value();
        // Only a constructor that takes the mod bus alone is looked up here, though NeoForge also
        // lets a mod constructor take its ModContainer and Dist.
        modClass.getConstructor(IEventBus.class).newInstance(modBus);
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : bus).register(c);
        }

        List<KeyMapping> keys = new ArrayList<>();
        Map<ResourceLocation, LayeredDraw.Layer> layers = new LinkedHashMap<>();
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        modBus.post(new RegisterKeyMappingsEvent(keys));
        modBus.post(new RegisterGuiLayersEvent(layers));
        bus.post(new RegisterClientCommandsEvent(commands));

        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = new LocalPlayer(new Level(true));
        mc.player = player;
        Inventory inventory = player.getInventory();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Unlike the real launcher, this runs no clock and draws no frames on its own: each stdin
        // line is one player action, read until quit or end of input.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] w = line.trim().split(" +");
            int ticks = 1;
            switch (w[0]) {
                case "key" -> {
                    if (w[1].equals("F3")) mc.getDebugOverlay().toggleOverlay();
                    else keys.forEach(k -> k.click(keyCode(w[1])));
                }
                case "bind" -> keys.stream().filter(k -> k.getName().equals(w[1])).forEach(k -> k.setKey(keyCode(w[2])));
                case "give" -> inventory.setItem(Integer.parseInt(w[1]),
                        new ItemStack(w.length > 4 ? new BlockItem(w[2]) : new Item(w[2]), Integer.parseInt(w[3])));
                case "select" -> inventory.selected = Integer.parseInt(w[1]);
                case "use" -> {
                    bus.post(new PlayerInteractEvent.RightClickBlock(player));
                    System.out.println("[use] " + player.getMainHandItem());
                }
                case "click" -> {
                    boolean at = w.length > 2 && w[w.length - 1].matches("[0-9.]+");
                    String label = String.join(" ", Arrays.copyOfRange(w, 1, at ? w.length - 1 : w.length));
                    double across = at ? Double.parseDouble(w[w.length - 1]) : 0.5;
                    mc.screen.children().stream().filter(b -> b.getMessage().getString().startsWith(label))
                            .findFirst().ifPresent(b -> b.onClick(across));
                }
                case "esc" -> mc.screen.onClose();
                case "tick" -> ticks += Integer.parseInt(w[1]);
                // Frames are drawn only on a draw line: HUD layers in registration order, then the
                // open screen.
                case "draw" -> {
                    GuiGraphics graphics = new GuiGraphics();
                    layers.values().forEach(layer -> layer.render(graphics, DeltaTracker.ONE));
                    if (mc.screen != null) mc.screen.render(graphics, 0, 0, 0);
                }
                case "inv" -> {
                    StringBuilder out = new StringBuilder("[inv]");
                    for (int i = 0; i < 36; i++)
                        if (!inventory.getItem(i).isEmpty()) out.append(' ').append(i).append('=').append(inventory.getItem(i));
                    System.out.println(out.append(" selected ").append(inventory.selected));
                }
                default -> {
                    if (line.startsWith("/")) {
                        try {
                            commands.execute(line.substring(1), new CommandSourceStack());
                        } catch (CommandSyntaxException e) {
                            player.displayClientMessage(Component.literal(e.getMessage()), false);
                        }
                    }
                }
            }
            // Ticks happen only here, after each line: one per line, or N + 1 for tick N, where
            // the game ticks twenty times a second. Tasks queued with tell run before each tick's
            // event.
            for (; ticks > 0; ticks--) {
                mc.runAllTasks();
                bus.post(new ClientTickEvent.Post());
            }
        }
    }

    /** Every class in the folder that this class was loaded from, in name order, as the loader scans a mod. */
    private static List<Class<?>> loadClasses() throws Exception {
        Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        return classes;
    }

    private static int keyCode(String key) { return Character.toUpperCase(key.charAt(0)); }
}
