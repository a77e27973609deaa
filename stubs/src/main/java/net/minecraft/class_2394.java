// Stand-in for Minecraft's ParticleEffect (intermediary class_2394): a named particle kind.
package net.minecraft;

public record class_2394(String name) {
	@Override
	public String toString() {
		return name;
	}
}
