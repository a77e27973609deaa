// Stand-in for Minecraft's World (intermediary class_1937): flat terrain, bedrock at the bottom layer
// and stone up to the ground height, air above; set blocks are kept. Explosions and sounds are only
// recorded where they are asked for; the stand-in does not blow up blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
	public static final int BOTTOM_Y = -64;
	public static final int TOP_Y = 319;

	public final boolean field_9236;
	private final int groundY;
	public final Map<class_2338, class_2680> changedBlocks = new HashMap<>();
	public final List<Explosion> explosions = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();

	public class_1937(boolean isClient, int groundY) {
		this.field_9236 = isClient;
		this.groundY = groundY;
	}

	public int method_31600() {
		return TOP_Y;
	}

	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = changedBlocks.get(pos);
		if (state != null) {
			return state;
		}
		// Out of the height range gives air here, where Minecraft's World gives void air.
		if (pos.y() < BOTTOM_Y || pos.y() > groundY) {
			return class_2246.field_10124.method_9564();
		}
		return (pos.y() == BOTTOM_Y ? class_2246.field_9987 : class_2246.field_10340).method_9564();
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		if (pos.y() < BOTTOM_Y || pos.y() > TOP_Y) {
			return false;
		}
		changedBlocks.put(pos, state);
		return true;
	}

	public void method_8537(class_1657 entity, double x, double y, double z, float power, boolean createFire, class_7867 sourceType) {
		explosions.add(new Explosion(x, y, z, power));
	}

	public void method_43128(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(new Sound(sound, x, y, z));
	}

	public void method_60511(class_1657 source, double x, double y, double z, class_6880<class_3414> sound, class_3419 category, float volume, float pitch) {
		method_43128(source, x, y, z, sound.comp_349(), category, volume, pitch);
	}

	public enum class_7867 {
		field_40891
	}

	public record Explosion(double x, double y, double z, float power) {
	}

	public record Sound(class_3414 sound, double x, double y, double z) {
	}
}
