// Stand-in for Minecraft's Formatting (intermediary class_124): the formats the mod uses, by name.
package net.minecraft;

public enum class_124 {
	field_1061("RED"), field_1067("BOLD"), field_1080("GRAY"), field_1054("YELLOW"), field_1065("GOLD"), field_1079("DARK_RED");

	private final String name;

	class_124(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Gives the name here; Minecraft's Formatting gives its § code.
		return name;
	}
}
