// Stand-in for Minecraft's ButtonWidget (class_4185), its PressAction (class_4241) and Builder (class_7840).
package net.minecraft;

public class class_4185 {
    public boolean field_22763 = true; // active
    public boolean field_22764 = true; // visible
    private class_2561 message;
    private final class_4241 onPress;
    private int x, y, width = 150, height = 20;

    private class_4185(class_2561 message, class_4241 onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    /**
     * The builder sets its values directly on a single button, so method_46431 returns the same
     * button on every call, whereas the game's Builder creates a new button each time.
     */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** Host side: presses the button when it is active, visible and under the mouse. */
    public boolean click(double mouseX, double mouseY) {
        if (!field_22763 || !field_22764 || mouseX < x || mouseY < y || mouseX >= x + width
                || mouseY >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    /** Host side: draws the button as one printed line. */
    public void render() {
        if (!field_22764) return;
        System.out.printf("button \"%s\" at %d,%d size %dx%d%s%n", message, x, y, width, height,
                field_22763 ? "" : " inactive");
    }

    @Override
    public String toString() {
        return message.toString();
    }

    @FunctionalInterface
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_4185 button;

        private class_7840(class_4185 button) {
            this.button = button;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            button.method_48229(x, y);
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
