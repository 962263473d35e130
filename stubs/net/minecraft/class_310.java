// Stand-in for Minecraft's MinecraftClient (class_310): a window, a player and the current screen.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static class_310 instance;
    public class_746 field_1724 = new class_746(); // player
    public class_437 currentScreen;
    public int width, height;
    private int screensOpened;
    private final class_3300 resourceManager = new class_3300();
    private final class_898 entityRenderDispatcher = new class_898();
    private final class_4599 bufferBuilders = new class_4599();

    public class_310(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_3300 method_1478() {
        return resourceManager;
    }

    /** setScreen: inits the screen at the window size. */
    public void method_1507(class_437 screen) {
        currentScreen = screen;
        if (screen == null) return;
        screen.init(width, height);
        System.out.println("screen " + ++screensOpened + " opened: " + screen);
    }

    public class_898 method_1561() {
        return entityRenderDispatcher;
    }

    public class_4599 method_22940() {
        return bufferBuilders;
    }

    /** Host side: one client tick, which ends with END_CLIENT_TICK. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
