/*
 * Client entry point that only logs one line when the client initializer runs.
 */
package aldalia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class VecnaWandClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        VecnaWand.LOGGER.info("Vecna Wand Mod Client Initializer loaded.");
    }
}
