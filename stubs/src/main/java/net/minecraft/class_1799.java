// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item and its damage.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null);

	private final class_1792 item;
	private int damage;

	public class_1799(class_1792 item) {
		this.item = item;
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7919() {
		return damage;
	}

	public void method_7974(int damage) {
		// Stored as given; Minecraft clamps the damage to between 0 and the max damage.
		this.damage = damage;
	}
}
