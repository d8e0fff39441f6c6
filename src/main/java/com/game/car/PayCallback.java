/*
 * Lets game code learn whether a purchase went through; true only on success.
 */
package com.game.car;

public interface PayCallback {
	void onResult(boolean payed);
}
