// Stand-in for the Minecraft client's entry point: loads the mod through the stand-in loader, then
// reads commands from standard input, one a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.Loader;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class Main {
    /**
     * Ignores its arguments, where the game's Main parses launch options such as the game
     * directory and user name.
     */
    public static void main(String[] args) throws Exception {
        class_310 client = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) run(client, line);
        }
    }

    /** A client with a player in an 854x480 window, with the mod loaded. */
    public static class_310 start() throws Exception {
        class_310 client = new class_310(854, 480);
        Loader.load();
        return client;
    }

    /** key H | tick [N] | click X Y | scroll X Y AMOUNT | render X Y | resize W H | skin */
    public static void run(class_310 client, String line) {
        String[] words = line.trim().split("\\s+");
        class_437 screen = client.currentScreen;
        try {
            switch (words[0]) {
                case "key" -> System.out.println("key " + words[1] + ": " + KeyBindingHelper.BINDINGS.stream()
                        .filter(binding -> binding.press(words[1].charAt(0))).count() + " binding(s) pressed");
                case "tick" -> {
                    int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                    for (int i = 0; i < ticks; i++) client.tick();
                    System.out.println("ticked " + ticks);
                }
                case "skin" -> System.out.println("skin " + client.field_1724.method_52814());
                case "resize" -> {
                    client.width = Integer.parseInt(words[1]);
                    client.height = Integer.parseInt(words[2]);
                    // Passes the raw window size, while the game hands the screen a size divided
                    // by the GUI scale.
                    if (screen != null) screen.method_25410(client, client.width, client.height);
                    System.out.println("window " + client.width + "x" + client.height);
                }
                default -> {
                    if (screen == null) {
                        System.out.println("no screen open");
                        return;
                    }
                    double x = Double.parseDouble(words[1]), y = Double.parseDouble(words[2]);
                    switch (words[0]) {
                        case "click" -> {
                            class_4185 button = screen.click(x, y);
                            System.out.println("clicked " + (button == null ? "nothing" : "\"" + button + "\""));
                        }
                        case "scroll" -> System.out.println("scrolled: "
                                + screen.method_25401(x, y, 0, Double.parseDouble(words[3])));
                        case "render" -> screen.method_25394(new class_332(), (int) x, (int) y, 0f);
                        default -> System.out.println("unknown command: " + line);
                    }
                }
            }
        } catch (RuntimeException e) {
            System.out.println("bad command: " + line + " (" + e + ")");
        }
    }
}
