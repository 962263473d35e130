// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742), with the rotations of the entity
// classes above it.
package net.minecraft;

import net.fabricmc.loader.Loader;

public class class_742 {
    private float yaw, pitch;
    public float field_6241; // headYaw
    public float field_6283; // bodyYaw
    public float field_5982; // prevYaw
    public float field_6004; // prevPitch
    public float field_6259; // prevHeadYaw
    public float field_6220; // prevBodyYaw

    /** getSkinTextures: a default skin with no cape, then the mixins' RETURN handlers. */
    public class_8685 method_52814() {
        class_8685 skin = new class_8685(class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"),
                null, null, null, class_8685.Model.WIDE, true);
        return Loader.onReturn(class_742.class, "method_52814", skin);
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }
}
