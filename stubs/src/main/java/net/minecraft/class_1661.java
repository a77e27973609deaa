// Stand-in for Minecraft's PlayerInventory (intermediary class_1661): slots of stacks, the selected
// hotbar slot, and the per-tick update that the mod's mixin extends.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	/**
	 * 36 slots only; Minecraft's player inventory also has armour and off-hand slots.
	 */
	private final class_1799[] stacks = new class_1799[36];
	public int field_7545;

	public class_1661() {
		Arrays.fill(stacks, class_1799.field_8037);
	}

	public int method_5439() {
		return stacks.length;
	}

	public class_1799 method_5438(int slot) {
		return stacks[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		stacks[slot] = stack;
	}

	public class_1799 method_7391() {
		return stacks[field_7545];
	}

	/** Called once a tick by the game for each player. */
	public void method_7381() {
	}
}
