// Stand-in for Minecraft's DrawContext (class_332): the renderer is not rebuilt, each call prints a line.
package net.minecraft;

import java.util.function.Function;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    /**
     * The printed coordinates ignore the matrix stack, which the game's DrawContext applies to
     * what it draws.
     */
    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        System.out.printf("text \"%s\" at %d,%d color %06X%n", text, x, y, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d,%d to %d,%d color %08X%n", x1, y1, x2, y2, color);
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        System.out.printf("border %d,%d size %dx%d color %08X%n", x, y, width, height, color);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        System.out.printf("clip to %d,%d to %d,%d%n", x1, y1, x2, y2);
    }

    public void method_44380() {
        System.out.println("clip off");
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_25302(Function<class_2960, class_1921> renderLayers, class_2960 texture, int x, int y,
            float u, float v, int width, int height, int regionWidth, int regionHeight,
            int textureWidth, int textureHeight) {
        System.out.printf("texture %s at %d,%d size %dx%d from %.0f,%.0f size %dx%d of %dx%d%n",
                renderLayers.apply(texture), x, y, width, height, u, v, regionWidth, regionHeight,
                textureWidth, textureHeight);
    }
}
