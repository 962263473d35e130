/*
 * Injects at the return of method_52814 on class_742 and, while CapeState.isCapeEnabled is set,
 * swaps the returned class_8685 for a copy whose third and fourth components are the active cape
 * texture.
 */
package com.dorriza.mixin;

import com.dorriza.CapeState;

import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_742.class)
public class AbstractClientPlayerEntityMixin {

    /**
     * cancellable is required for setReturnValue to take effect.
     */
    @Inject(
            method = "method_52814",
            at = @At("RETURN"),
            cancellable = true
    )
    private void injectCape(CallbackInfoReturnable<class_8685> cir) {
        // When disabled, the original value is returned untouched.
        if (!CapeState.isCapeEnabled) return;

        // The other four components are copied from the original so that only the texture slots
        // change.
        class_8685 original = cir.getReturnValue();
        // Cape and elytra both use the active cape texture
        class_8685 custom = new class_8685(
                original.comp_1626(),
                original.comp_1911(),
                CapeState.getActiveCapeTexture(),
                CapeState.getActiveCapeTexture(),
                original.comp_1629(),
                original.comp_1630()
        );

        cir.setReturnValue(custom);
    }
}
