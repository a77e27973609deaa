// Stand-in for Minecraft's PlayerEntity (intermediary class_1657): a position, a look vector, an
// inventory whose selected stack is in the main hand, and the messages sent to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 {
	private static final double EYE_HEIGHT = 1.62;

	private final class_1937 world;
	private final class_243 pos;
	private final class_243 look;
	private final UUID uuid = UUID.randomUUID();
	private final class_1661 inventory = new class_1661();
	public final List<class_2561> messages = new ArrayList<>();

	public class_1657(class_1937 world, class_243 pos, class_243 look) {
		this.world = world;
		this.pos = pos;
		this.look = look;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1799 method_5998(class_1268 hand) {
		return inventory.method_7391();
	}

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
	}

	public class_243 method_19538() {
		return pos;
	}

	public class_243 method_5720() {
		return look;
	}

	public UUID method_5667() {
		return uuid;
	}

	/** Walks from the eyes along the look vector and stops at the first block that is not air. */
	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
		class_243 eyes = pos.method_1019(new class_243(0, EYE_HEIGHT, 0));
		// Steps of 0.05 can skip a block corner that Minecraft's exact raycast would hit;
		// tickDelta and includeFluids are ignored.
		for (double distance = 0; distance <= maxDistance; distance += 0.05) {
			class_2338 block = class_2338.method_49638(eyes.method_1019(look.method_1021(distance)));
			if (world.method_8320(block).method_26204() != class_2246.field_10124) {
				return new class_3965(class_239.class_240.field_1332, block);
			}
		}
		return new class_3965(class_239.class_240.field_1333, class_2338.method_49638(eyes.method_1019(look.method_1021(maxDistance))));
	}
}
