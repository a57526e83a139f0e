/*
 * Registers one key binding and turns its presses into calls to Storage.cycle, both in normal play
 * and while a screen is open. Before each screen initialises, listeners are attached to it that
 * update the shared static binding on a matching press or release. A per-screen tick listener then
 * drains the binding's pending presses. A client-tick listener drains the same binding the same
 * way. None of this happens until init has run.
 */
package com.ant.mclangsplit.fabric.keybinds;

import com.ant.mclangsplit.common.translation.Storage;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class KeyBinds {

	public static final class_304 cycle =
			KeyBindingHelper.registerKeyBinding(new class_304(
					"key.mclangsplit.toggle", // Keybinding id
					class_3675.class_307.field_1668,
					82, // Keycode
					"category.mclangsplit" // i18n Keybinding category
			));

	public static void init() {
		ScreenEvents.BEFORE_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			// Always returns true, so this listener never blocks a key press on any screen.
			ScreenKeyboardEvents.allowKeyPress(screen).register((k, key, scancode, modifiers) -> { return true; });
			ScreenKeyboardEvents.beforeKeyPress(screen).register((k, key, scancode, modifiers) -> {
				if (cycle.method_1417(key, scancode)) {
					cycle.method_23481(true);
					// Raises the binding's counter once per matching press, which the tick drains
					// below then consume.
					cycle.field_1661++ ;
				}
			});
			ScreenKeyboardEvents.beforeKeyRelease(screen).register((k, key, scancode, modifiers) -> {
				if (cycle.method_1417(key, scancode)) {
					cycle.method_23481(false);
				}
			});
			ScreenEvents.beforeTick(screen).register(it -> {
				boolean pressed = false;
				// Loops until the binding reports no more presses, so several presses within one
				// tick still lead to a single Storage.cycle call.
				while (cycle.method_1436()) {
					pressed = true;
				}
				if (pressed) {
					Storage.cycle();
				}
			});
		});

		// Runs every client tick, whether or not a screen is open.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			boolean pressed = false;
			while (cycle.method_1436()) {
				pressed = true;
			}
			if (pressed) {
				Storage.cycle();
			}
		});
	}
}
