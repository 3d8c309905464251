/*
 * Runs VecnaCurseManager.tick for cursed class_1309 instances by injecting at the start of their
 * tick method.
 */
package aldalia.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import aldalia.VecnaCurseManager;

@Mixin(class_1309.class)
public class VecnaCurseEffect {
    
    @Inject(method = "tick", at = @At("HEAD"))
    private void vecnaWand$handleCurseEffect(CallbackInfo ci) {
        // The cast through Object lets the mixin refer to the instance it is merged into.
        class_1309 self = (class_1309) (Object) this;
        
        if (VecnaCurseManager.isCursed(self.method_5667())) {
            VecnaCurseManager.tick(self);
        }
    }
}
