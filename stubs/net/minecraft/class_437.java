// Stand-in for Minecraft's Screen (class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public int field_22789; // width
    public int field_22790; // height
    protected class_327 field_22793; // textRenderer
    private final class_2561 title;
    private final List<class_4185> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.title = title;
    }

    /** Host side: sets the size, clears the children and runs init, as the game does. */
    public final void init(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        field_22793 = new class_327();
        children.clear();
        method_25426();
    }

    protected void method_25426() {}

    protected <T extends class_4185> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37066(class_4185 child) {
        children.remove(child);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        children.forEach(class_4185::render);
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public void method_25410(class_310 client, int width, int height) {
        init(width, height);
    }

    /** Host side: presses the first active button under the mouse, or returns null. */
    public class_4185 click(double mouseX, double mouseY) {
        for (class_4185 child : children) {
            if (child.click(mouseX, mouseY)) return child;
        }
        return null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " \"" + title + "\"";
    }
}
