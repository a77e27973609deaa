// Stand-in for Minecraft's ParticleTypes (intermediary class_2398): the particles the mod spawns,
// named here by their field names.
package net.minecraft;

/**
 * Each particle is a bare named record, registered nowhere, unlike Minecraft's registered particle
 * types.
 */
public class class_2398 {
	public static final class_2394 field_11207 = new class_2394("field_11207");
	public static final class_2394 field_22246 = new class_2394("field_22246");
	public static final class_2394 field_11240 = new class_2394("field_11240");
	public static final class_2394 field_11221 = new class_2394("field_11221");
	public static final class_2394 field_17909 = new class_2394("field_17909");
	public static final class_2394 field_11239 = new class_2394("field_11239");
	public static final class_2394 field_11237 = new class_2394("field_11237");
	public static final class_2394 field_11248 = new class_2394("field_11248");
	public static final class_2394 field_11236 = new class_2394("field_11236");
	public static final class_2394 field_11204 = new class_2394("field_11204");
}
