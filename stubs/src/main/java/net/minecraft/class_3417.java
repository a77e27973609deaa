// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the vanilla sounds the mod plays,
// named here by their field names.
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_14703 = sound("field_14703");
	public static final class_6880<class_3414> field_14622 = new class_6880<>(sound("field_14622"));
	public static final class_3414 field_15045 = sound("field_15045");
	public static final class_3414 field_14792 = sound("field_14792");
	public static final class_3414 field_15231 = sound("field_15231");
	public static final class_6880<class_3414> field_15152 = new class_6880<>(sound("field_15152"));
	public static final class_3414 field_14865 = sound("field_14865");
	public static final class_3414 field_14891 = sound("field_14891");

	/**
	 * Ids here are the field names, not Minecraft's sound ids.
	 */
	private static class_3414 sound(String name) {
		return class_3414.method_47908(class_2960.method_60655("minecraft", name));
	}
}
