// Stand-in for Minecraft's EntityRenderDispatcher (class_898): reads what the game's player renderer
// reads and queues it as one line.
package net.minecraft;

import org.joml.Vector3f;

public class class_898 {
    public void method_62424(class_742 entity, double x, double y, double z, float tickDelta, class_4587 matrices,
            class_4597 consumers, int light) {
        Vector3f at = matrices.peek().transformPosition(new Vector3f((float) x, (float) y, (float) z));
        consumers.queue(String.format("player at %.0f,%.0f yaw %.0f pitch %.0f head %.0f body %.0f light %X %s",
                at.x, at.y, lerp(tickDelta, entity.field_5982, entity.method_36454()),
                lerp(tickDelta, entity.field_6004, entity.method_36455()),
                lerp(tickDelta, entity.field_6259, entity.field_6241),
                lerp(tickDelta, entity.field_6220, entity.field_6283), light, entity.method_52814()));
    }

    /**
     * Blends linearly with no wrap at 360 degrees; the game's renderer interpolates body and head
     * yaw as angles.
     */
    private static float lerp(float delta, float start, float end) {
        return start + delta * (end - start);
    }
}
