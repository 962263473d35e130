/*
 * Sets up client-side input. onInitializeClient registers a key binding through Fabric's
 * KeyBindingHelper with GLFW key H as its default. It then registers an end-of-client-tick
 * listener that, on each pass where method_1436 returns true, hands a new CapeModScreen to
 * method_1507.
 */
package com.dorriza;

import com.dorriza.gui.CapeModScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class CapeModClient implements ClientModInitializer {
    private static class_304 openGuiKey;

    @Override
    public void onInitializeClient() {
        // Klawisz "H"
        openGuiKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.capemod.open_gui",
            class_3675.class_307.field_1668,
            GLFW.GLFW_KEY_H, // H
            "category.capemod.general"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openGuiKey.method_1436()) {
                client.method_1507(new CapeModScreen());
            }
        });
    }
}
