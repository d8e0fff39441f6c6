/*
 * Called after the name is stored and saved and the panel removed.
 */
package com.ixvitro.car.screen;

/**
 * Told when the player has entered a name.
 */
public interface NameCallback {
	void onNameSubmitted();
}
