// Stand-in for Minecraft's server: a tick fires Fabric API's end-of-tick listeners, then updates
// every player's inventory.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1657;

public class MinecraftServer {
	public final List<class_1657> players = new ArrayList<>();

	public void tick() {
		// Minecraft updates inventories before these listeners, not after.
		ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
		players.forEach(player -> player.method_31548().method_7381());
	}
}
