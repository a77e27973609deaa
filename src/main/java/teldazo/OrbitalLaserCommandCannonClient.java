/*
 * Client-only entry point that does nothing beyond writing one log line through the shared logger
 * when the client side initializes.
 */
package teldazo;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class OrbitalLaserCommandCannonClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Client-side initialization if needed
		OrbitalLaserCommandCannon.LOGGER.info("Orbital Laser Command Cannon Client Mod initialized!");
	}
}
