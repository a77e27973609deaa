// Stand-in for Minecraft's Text (intermediary class_2561): a literal string and its formatting.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Its toString gives the bare string without formatting, unlike Minecraft's debug-style Text
 * toString.
 */
public class class_2561 {
	private final String string;
	public final List<class_124> formatting = new ArrayList<>();

	private class_2561(String string) {
		this.string = string;
	}

	public static class_2561 method_43470(String string) {
		return new class_2561(string);
	}

	public static class_2561 method_43473() {
		return new class_2561("");
	}

	public class_2561 method_27692(class_124 format) {
		formatting.add(format);
		return this;
	}

	public class_2561 method_27695(class_124... formats) {
		formatting.addAll(Arrays.asList(formats));
		return this;
	}

	@Override
	public String toString() {
		return string;
	}
}
