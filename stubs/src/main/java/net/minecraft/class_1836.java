// Stand-in for Minecraft's TooltipType (intermediary class_1836); the mod does not read it.
package net.minecraft;

public interface class_1836 {
}
