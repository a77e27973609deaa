// Stand-in for Minecraft's TooltipDisplayComponent (intermediary class_10712); the mod does not read it.
package net.minecraft;

public class class_10712 {
}
