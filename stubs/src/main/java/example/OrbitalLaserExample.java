// Example: does the host's part for the mod, as the game would, with the stand-in loader as Java agent.
package example;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class OrbitalLaserExample {
	public static void main(String[] args) throws Exception {
		Loader.start();

		class_1792 cannon = class_7923.field_41178.method_10223(class_2960.method_60655("orbital-laser-command-cannon-ygmds4dz", "teldazo"));
		System.out.println("Registered " + cannon + ": stack size " + cannon.method_7882() + ", max damage " + cannon.method_7841());
		System.out.println("Tools & Utilities tab: " + class_7706.buildEntries(class_7706.field_40202));

		MinecraftServer server = new MinecraftServer();
		class_3218 world = new class_3218(64);
		class_1657 player = new class_1657(world, new class_243(0.5, 65, 0.5), new class_243(0.6, -0.8, 0));
		server.players.add(player);
		class_1799 stack = new class_1799(cannon);
		player.method_31548().method_5447(0, stack);

		System.out.println("Tooltip:");
		cannon.method_67187(stack, null, null, line -> System.out.println("  " + line + " " + line.formatting), null);
		System.out.println("Glint: " + cannon.method_7886(stack));

		stack.method_7974(5);
		System.out.print("Cooldown, damage per tick: " + stack.method_7919());
		while (stack.method_7919() > 0) {
			server.tick();
			System.out.print(" " + stack.method_7919());
		}
		System.out.println();
	}
}
