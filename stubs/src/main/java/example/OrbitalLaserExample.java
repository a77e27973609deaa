// Example: does the host's part for the mod, as the game would, with the stand-in loader as Java agent.
package example;

import static java.util.stream.Collectors.counting;
import static java.util.stream.Collectors.groupingBy;
import static java.util.stream.Collectors.summingInt;

import java.util.TreeMap;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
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

		System.out.println("Player at " + player.method_19538() + " looks at block " + ((class_3965) player.method_5745(240, 0, false)).method_17777());
		fire(cannon, world, player, stack);
		fire(cannon, world, player, stack);

		int ticks = 0;
		int particles;
		do {
			particles = world.particles.size();
			boolean detonated = !world.explosions.isEmpty();
			server.tick();
			ticks++;
			if (!detonated && !world.explosions.isEmpty()) {
				report("Detonation at tick " + ticks, world);
			}
		} while (world.particles.size() > particles);
		report("Strike over after tick " + (ticks - 1) + " (tick " + ticks + " spawned nothing)", world);

		System.out.print("Damage at the end of the strike: " + stack.method_7919());
		int cooling = 0;
		for (; stack.method_7919() > 0; cooling++) {
			server.tick();
		}
		System.out.println(", 0 after " + cooling + " more ticks");
		fire(cannon, world, player, stack);
	}

	private static void fire(class_1792 cannon, class_3218 world, class_1657 player, class_1799 stack) {
		int sounds = world.sounds.size();
		class_1269 result = cannon.method_7836(world, player, class_1268.field_5808);
		System.out.println("Fire: " + (result == class_1269.field_5812 ? "SUCCESS" : "FAIL") + ", action bar \""
				+ player.messages.get(player.messages.size() - 1) + "\", damage " + stack.method_7919());
		if (world.sounds.size() > sounds) {
			var initiation = world.sounds.get(sounds);
			System.out.println("  strike target (50 below the initiation sound): " + initiation.x() + ", " + (initiation.y() - 50) + ", " + initiation.z());
		}
	}

	private static void report(String title, class_3218 world) {
		System.out.println(title + ":");
		System.out.println("  explosions: " + world.explosions.size() + ", the first two " + world.explosions.subList(0, 2));
		System.out.println("  particles by kind: " + world.particles.stream().collect(groupingBy(p -> p.kind().name(), TreeMap::new, summingInt(p -> p.count()))));
		System.out.println("  sounds: " + world.sounds.stream().collect(groupingBy(s -> s.sound().toString(), TreeMap::new, counting())));
		System.out.println("  crater, blocks changed to: " + world.changedBlocks.values().stream().collect(groupingBy(b -> b.method_26204().toString(), TreeMap::new, counting()))
				+ ", deepest changed y " + world.changedBlocks.keySet().stream().map(class_2338::y).min(Integer::compare).map(String::valueOf).orElse("none"));
	}
}
