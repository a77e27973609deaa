// Stand-in for Minecraft's Blocks (intermediary class_2246): the blocks the mod and the flat terrain use.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = new class_2248("air");
	public static final class_2248 field_9987 = new class_2248("bedrock");
	public static final class_2248 field_10340 = new class_2248("stone");
	public static final class_2248 field_10164 = new class_2248("lava");
	public static final class_2248 field_10092 = new class_2248("magma_block");
}
