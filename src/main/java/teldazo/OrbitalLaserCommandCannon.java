package teldazo;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import teldazo.item.OrbitalLaserCommandCannonItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric entry point; runs once at startup and registers the cannon item, adds it to the tools
 * creative tab and ticks the active strikes on the server.
 */
public class OrbitalLaserCommandCannon implements ModInitializer {
	// Change the MOD_ID if you forked (example: "com_example_test_mod")
	public static final String MOD_ID = "orbital-laser-command-cannon-ygmds4dz";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_1792 OrbitalLaserCommandCannon_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Orbital Laser Command Cannon Mod!");

		// Items (namespaced registry key)
		class_2960 itemId = class_2960.method_60655(MOD_ID, "teldazo");
		// The key pairs the item registry with the id; the same key goes into the settings so the
		// item and its registry entry agree.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// Stack size 1 with max damage 200 lets the damage bar serve as the cooldown meter; 200
		// matches COOLDOWN_TICKS in the item class.
		OrbitalLaserCommandCannon_ITEM = registerItem(itemKey, OrbitalLaserCommandCannonItem::new, new class_1792.class_1793()
				.method_63686(itemKey)
				.method_7889(1)
				.method_7895(200));

		// Add the item to Tools & Utilities creative tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
			// Runs when the tab is built, so the field must already be assigned; registration
			// above happens first within onInitialize.
			content.method_45421(OrbitalLaserCommandCannon_ITEM);
		});

		// Active strikes charge, detonate, carve and end on the server's ticks.
		ServerTickEvents.END_SERVER_TICK.register(server -> OrbitalLaserCommandCannonItem.tickStrikes());

		LOGGER.info("Orbital Laser Command Cannon Mod initialized!");
	}

	/**
	 * Builds the item from the settings and registers it under the key, returning the registered
	 * instance.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		T item = itemFactory.apply(settings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
