// Stand-in for Minecraft's Item (intermediary class_1792) and its Settings; not the game's code.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
	private final class_1793 settings;

	public class_1792(class_1793 settings) {
		this.settings = settings;
	}

	public int method_7882() {
		return settings.maxCount;
	}

	public int method_7841() {
		return settings.maxDamage;
	}

	/**
	 * Always false in this stub, unlike Minecraft's Item, which gives true for an enchanted stack.
	 */
	public boolean method_7886(class_1799 stack) {
		return false;
	}

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
	}

	@Override
	public String toString() {
		return settings.registryKey == null ? "item" : settings.registryKey.method_29177().toString();
	}

	public static class class_1793 {
		class_5321<class_1792> registryKey;
		int maxCount = 64;
		int maxDamage;

		public class_1793 method_63686(class_5321<class_1792> registryKey) {
			this.registryKey = registryKey;
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_7895(int maxDamage) {
			this.maxDamage = maxDamage;
			return this;
		}
	}

	/** Item.TooltipContext: the mod's tooltip does not read it. */
	public interface class_9635 {
	}
}
