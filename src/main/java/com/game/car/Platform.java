/*
 * Lists the device-specific actions GameCore needs, so GameCore itself makes no Android calls.
 */
package com.game.car;

public interface Platform {

	public void showMoreGames();

	public void pay(PayCallback payCallback);

	public void exit();

	public String getDeviceId();
}
