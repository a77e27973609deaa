package teldazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Loader;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import teldazo.item.OrbitalLaserCommandCannonItem;

/** Runs with the stand-in loader as Java agent, so the mod's mixin is woven into the game. */
class OrbitalLaserCommandCannonTest {
	static final String MOD_ID = "orbital-laser-command-cannon-ygmds4dz";
	static String startLog;

	@BeforeAll
	static void startTheMod() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true, "UTF-8"));
		try {
			Loader.start();
		} finally {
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
		assertEquals(1, cannon.method_7882());
		assertEquals(200, cannon.method_7841());
		assertEquals(OrbitalLaserCommandCannonItem.ORBITAL_LASER_SOUND,
				class_7923.field_41172.method_10223(class_2960.method_60655(MOD_ID, "orbital_laser_impact")));

		int initializing = startLog.indexOf("Initializing Orbital Laser Command Cannon Mod!");
		int initialized = startLog.indexOf("Orbital Laser Command Cannon Mod initialized!");
		int client = startLog.indexOf("Orbital Laser Command Cannon Client Mod initialized!");
		assertTrue(initializing >= 0 && initializing < initialized && initialized < client, startLog);
	}

	@Test
	void toolsTabHoldsTheCannon() {
		assertEquals(List.of(cannon()), class_7706.buildEntries(class_7706.field_40202));
	}

	@Test
	void tooltipAndGlint() {
		List<class_2561> lines = new ArrayList<>();
		class_1799 stack = new class_1799(cannon());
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
}
