/*
 * After each run of method_7381 on class_1661, every slot is scanned and any stack holding the
 * cannon item has its cooldown value lowered by one.
 */
package teldazo.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import teldazo.OrbitalLaserCommandCannon;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1661.class)
public class ItemCooldownMixin {

    // The cannon's cooldown is kept as item damage and counts down by one each inventory update.
    @Inject(method = "method_7381", at = @At("TAIL"))
    private void orbital_laser$tickCooldown(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class is not declared as a
        // class_1661.
        class_1661 inv = (class_1661) (Object) this;
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 stack = inv.method_5438(i);
            if (stack.method_7909() == OrbitalLaserCommandCannon.OrbitalLaserCommandCannon_ITEM) {
                // Stops at zero: a stack at 3 reaches 0 after three updates, then stays there.
                if (stack.method_7919() > 0) {
                    stack.method_7974(stack.method_7919() - 1);
                }
            }
        }
    }
}
