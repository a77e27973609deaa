// Stand-in for Minecraft's ItemGroups (intermediary class_7706): the Tools & Utilities tab's key, and
// the host's part in building a tab: Fabric API's listeners fill it.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_7706 {
	public static final class_5321<Object> field_40202 =
			new class_5321<>(class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", "tools_and_utilities"));

	public static List<class_1792> buildEntries(class_5321<Object> group) {
		FabricItemGroupEntries entries = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(group).listeners().forEach(listener -> listener.modifyEntries(entries));
		return entries.items;
	}
}
