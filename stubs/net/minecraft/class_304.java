// Stand-in for Minecraft's KeyBinding (class_304).
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
    }

    /** wasPressed: true once for each queued press. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** Host side: queues a press when the key is this binding's; GLFW letter codes are ASCII capitals. */
    public boolean press(char key) {
        if (Character.toUpperCase(key) != code) return false;
        timesPressed++;
        return true;
    }

    @Override
    public String toString() {
        return translationKey + " (" + (char) code + ")";
    }
}
