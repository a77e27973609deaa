// Stand-in for Minecraft's ServerWorld (intermediary class_3218): a server-side world that records
// the particles it is asked to spawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
	public final List<Particles> particles = new ArrayList<>();

	public class_3218(int groundY) {
		super(false, groundY);
	}

	/**
	 * Only records; Minecraft sends the particles, and this drops spread and speed.
	 */
	public void method_65096(class_2394 kind, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(new Particles(kind, x, y, z, count));
	}

	public record Particles(class_2394 kind, double x, double y, double z, int count) {
	}
}
