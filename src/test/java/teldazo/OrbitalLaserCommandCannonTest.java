/*
 * Starts the mod once through the Loader with standard output captured, then checks what it set
 * up: the registered cannon and its sound, the creative tab, the tooltip and glint, the per-tick
 * cooldown added to the inventory update, and firing from a player's hand. The firing tests build
 * a flat world and a player through playerWithCannon and call the item's use method through fire,
 * and the last one drives a whole strike by ticking a server. Every test reads the cannon from the
 * registry, so Loader.start in the @BeforeAll must run before any of them.
 * OrbitalLaserCommandCannonItem.ACTIVE_STRIKES is static and shared by all tests, which is why it
 * is emptied before each one.
 */
package teldazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Loader;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import teldazo.item.OrbitalLaserCommandCannonItem;

/** Runs with the stand-in loader as Java agent, so the mod's mixin is woven into the game. */
class OrbitalLaserCommandCannonTest {
	/**
	 * Namespace of the mod's registry ids; the lookups below find nothing unless it matches the id
	 * the mod registers under.
	 */
	static final String MOD_ID = "orbital-laser-command-cannon-ygmds4dz";
	/**
	 * Everything the entrypoints printed while starting, searched by position to check the order
	 * in which they ran.
	 */
	static String startLog;

	@BeforeAll
	static void startTheMod() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true, "UTF-8"));
		try {
			Loader.start();
		} finally {
			// Restored in finally, so a start that throws does not leave later output going into
			// the buffer.
			System.setOut(out);
		}
		startLog = log.toString("UTF-8");
	}

	static class_1792 cannon() {
		return class_7923.field_41178.method_10223(class_2960.method_60655(MOD_ID, "teldazo"));
	}

	@Test
	void startRegistersTheCannonAndItsSoundAndRunsMainThenClient() {
		class_1792 cannon = cannon();
		assertTrue(cannon instanceof OrbitalLaserCommandCannonItem);
		assertSame(cannon, OrbitalLaserCommandCannon.OrbitalLaserCommandCannon_ITEM);
		// A stack size of 1 and a maximum damage of 200: the tests read the damage as the cooldown
		// ticks still left, which firing sets to 200.
		assertEquals(1, cannon.method_7882());
		assertEquals(200, cannon.method_7841());
		assertEquals(OrbitalLaserCommandCannonItem.ORBITAL_LASER_SOUND,
				class_7923.field_41172.method_10223(class_2960.method_60655(MOD_ID, "orbital_laser_impact")));

		int initializing = startLog.indexOf("Initializing Orbital Laser Command Cannon Mod!");
		int initialized = startLog.indexOf("Orbital Laser Command Cannon Mod initialized!");
		int client = startLog.indexOf("Orbital Laser Command Cannon Client Mod initialized!");
		// indexOf gives -1 for a missing line, so initializing >= 0 and the two strict comparisons
		// prove all three lines were printed, main ones before the client one; the whole log is
		// the failure message.
		assertTrue(initializing >= 0 && initializing < initialized && initialized < client, startLog);
	}

	@Test
	void toolsTabHoldsTheCannon() {
		// Equality with a one-item list means the tools tab receives the cannon and nothing else.
		assertEquals(List.of(cannon()), class_7706.buildEntries(class_7706.field_40202));
	}

	@Test
	void tooltipAndGlint() {
		List<class_2561> lines = new ArrayList<>();
		class_1799 stack = new class_1799(cannon());
		// The context, display and type arguments are null, so the tooltip code must not read
		// them; each line goes to the list in order.
		cannon().method_67187(stack, null, null, lines::add, null);
		assertEquals(10, lines.size());
		assertEquals("☢ Orbital Laser Command ☢", lines.get(0).toString());
		assertEquals(List.of(class_124.field_1061, class_124.field_1067), lines.get(0).formatting);
		assertEquals("", lines.get(3).toString());
		assertEquals("» 9-block radius, 24-block depth", lines.get(7).toString());
		assertEquals(List.of(class_124.field_1079), lines.get(7).formatting);
		assertEquals("⚠ EXTREME DESTRUCTION ⚠", lines.get(9).toString());
		assertTrue(cannon().method_7886(stack));
	}

	@Test
	void inventoryUpdateCountsEachCannonDownToZeroAndLeavesOtherStacks() {
		class_1661 inventory = new class_1661();
		class_1799 ready = new class_1799(cannon());
		class_1799 cooling = new class_1799(cannon());
		// Damageable like the cannon, with a maximum of 50, so only the item type decides whether
		// the tick touches it.
		class_1799 other = new class_1799(new class_1792(new class_1792.class_1793().method_7895(50)));
		cooling.method_7974(2);
		other.method_7974(7);
		inventory.method_5447(0, ready);
		inventory.method_5447(5, cooling);
		inventory.method_5447(35, other);

		inventory.method_7381();
		assertEquals(1, cooling.method_7919());
		assertEquals(0, ready.method_7919());
		inventory.method_7381();
		inventory.method_7381();
		assertEquals(0, cooling.method_7919());
		assertEquals(7, other.method_7919());
	}

	@BeforeEach
	void noActiveStrikes() {
		// Without this, a strike started by one test would still be in the list, counted and
		// ticked, in the next.
		OrbitalLaserCommandCannonItem.ACTIVE_STRIKES.clear();
	}

	/** A player standing on flat ground at height groundY with a cannon of the given damage in hand. */
	static class_1657 playerWithCannon(class_1937 world, int groundY, class_243 look, int damage) {
		// Feet on top of the ground layer groundY, centred in block (0, groundY + 1, 0).
		class_1657 player = new class_1657(world, new class_243(0.5, groundY + 1, 0.5), look);
		class_1799 stack = new class_1799(cannon());
		stack.method_7974(damage);
		// The selected slot index starts at 0, so slot 0 is the main-hand stack that fire uses.
		player.method_31548().method_5447(0, stack);
		return player;
	}

	static class_1269 fire(class_1937 world, class_1657 player) {
		return cannon().method_7836(world, player, class_1268.field_5808);
	}

	static List<Double> position(class_1937.Sound sound) {
		return List.of(sound.x(), sound.y(), sound.z());
	}

	@Test
	void firingAtABlockStartsAStrikeOnTheBlocksCentre() {
		class_3218 world = new class_3218(64);
		// Eyes are at 65 + 1.62 = 66.62; falling 0.8 per unit along the look, the ray drops below
		// y 65 after about 2.05 blocks, at x about 1.73, so it first meets block (1, 64, 0).
		class_1657 player = playerWithCannon(world, 64, new class_243(0.6, -0.8, 0), 0);

		assertEquals(class_1269.field_5812, fire(world, player));
		// Firing sets the damage to 200, the full cooldown.
		assertEquals(200, player.method_5998(class_1268.field_5808).method_7919());
		assertEquals("☢ ORBITAL STRIKE INITIATED ☢", player.messages.get(0).toString());
		assertEquals(1, OrbitalLaserCommandCannonItem.ACTIVE_STRIKES.size());
		// The ray from the eyes meets the ground in block (1, 64, 0); the sound plays 50 above its centre.
		assertEquals(List.of(1.5, 114.5, 0.5), position(world.sounds.get(0)));
	}

	@Test
	void firingAtTheSkyTargetsThePoint240BlocksAlongTheLook() {
		class_3218 world = new class_3218(64);
		class_1657 player = playerWithCannon(world, 64, new class_243(0, 1, 0), 0);

		assertEquals(class_1269.field_5812, fire(world, player));
		// 355 is the feet height 65 plus 240 along the upward look plus the 50 of the sound's
		// offset; x and z stay at the player's 0.5, so this point is not moved to a block centre.
		assertEquals(List.of(0.5, 65 + 240 + 50.0, 0.5), position(world.sounds.get(0)));
	}

	@Test
	void refusesWhileRecharging() {
		class_3218 world = new class_3218(64);
		// Damage 130 means the cooldown is still running; the expected 6s fits 130 ticks at 20 a
		// second, 6.5, cut down.
		class_1657 player = playerWithCannon(world, 64, new class_243(0.6, -0.8, 0), 130);

		// A refused shot changes nothing: damage, strikes and sounds all stay as they were.
		assertEquals(class_1269.field_5814, fire(world, player));
		assertEquals("Orbital Laser recharging... 6s remaining", player.messages.get(0).toString());
		assertEquals(130, player.method_5998(class_1268.field_5808).method_7919());
		assertTrue(OrbitalLaserCommandCannonItem.ACTIVE_STRIKES.isEmpty());
		assertTrue(world.sounds.isEmpty());
	}

	@Test
	void clientWorldSucceedsWithoutStartingAStrike() {
		// A world made with true is client-side: use still answers success but leaves the
		// cooldown, strikes and messages untouched.
		class_1937 world = new class_1937(true, 64);
		class_1657 player = playerWithCannon(world, 64, new class_243(0.6, -0.8, 0), 0);

		assertEquals(class_1269.field_5812, fire(world, player));
		assertEquals(0, player.method_5998(class_1268.field_5808).method_7919());
		assertTrue(OrbitalLaserCommandCannonItem.ACTIVE_STRIKES.isEmpty());
		assertTrue(player.messages.isEmpty());
	}

	@Test
	void strikeChargesDetonatesCarvesAndEndsOnGameTicks() {
		// Ground 10 layers above the bedrock, so the crater, 23 deep at its last pass, reaches it.
		int groundY = class_1937.BOTTOM_Y + 10;
		class_3218 world = new class_3218(groundY);
		class_1657 player = playerWithCannon(world, groundY, new class_243(0, -1, 0), 0);
		MinecraftServer server = new MinecraftServer();
		server.players.add(player);
		fire(world, player);

		// The first 49 server ticks after firing are the charge: no explosion and no block changed
		// yet.
		for (int tick = 1; tick < 50; tick++) {
			server.tick();
		}
		assertTrue(world.explosions.isEmpty());
		assertTrue(world.changedBlocks.isEmpty());
		server.tick();
		// Tick 50 detonates, the first explosion at the centre of the targeted block (0, groundY,
		// 0), straight below the player.
		assertEquals(2, world.explosions.size());
		assertEquals(List.of(0.5, groundY + 0.5, 0.5), List.of(world.explosions.get(0).x(), world.explosions.get(0).y(), world.explosions.get(0).z()));
		assertTrue(world.sounds.stream().anyMatch(sound -> sound.sound() == OrbitalLaserCommandCannonItem.ORBITAL_LASER_SOUND));

		for (int tick = 51; tick < 210; tick++) {
			server.tick();
		}
		// After 209 ticks the strike is still listed; tick 210 removes it.
		assertEquals(1, OrbitalLaserCommandCannonItem.ACTIVE_STRIKES.size());
		server.tick();
		assertTrue(OrbitalLaserCommandCannonItem.ACTIVE_STRIKES.isEmpty());

		for (int dx = -9; dx <= 9; dx++) {
			for (int dz = -9; dz <= 9; dz++) {
				// Every column within radius 9 (dx² + dz² ≤ 81) is air at ground level after the
				// strike.
				if (dx * dx + dz * dz <= 81) {
					assertEquals(class_2246.field_10124, world.method_8320(new class_2338(dx, groundY, dz)).method_26204());
				}
			}
		}
		// No changed block lies more than 11 blocks out horizontally (x² + z² > 121).
		assertFalse(world.changedBlocks.keySet().stream().anyMatch(pos -> pos.x() * pos.x() + pos.z() * pos.z() > 121));
		assertEquals(class_2246.field_9987, world.method_8320(new class_2338(0, class_1937.BOTTOM_Y, 0)).method_26204());
		// The bedrock layer stays, yet the layer just above it changed, so the crater goes down to
		// bedrock without breaking it.
		assertTrue(world.changedBlocks.keySet().stream().anyMatch(pos -> pos.y() == class_1937.BOTTOM_Y + 1));
	}
}
