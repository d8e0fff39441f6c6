/*
 * Carries out the game's platform actions on Android: payment and exit prompts are posted to the
 * MainActivity UI thread, while device id and more-games calls run directly.
 */
package com.game.car;

import cn.play.dserv.CheckTool;

import java.util.HashMap;

public final class AndroidPlatform implements Platform {
	@Override
	public final void exit() {
		MainActivity.instance.runOnUiThread(new ExitRunnable(this));
	}

	@Override
	public final void pay(PayCallback callback) {
		// Every purchase sends this same fixed alias and an empty description.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("toolsAlias", "TOOL2");
		params.put("toolsDesc", "");
		MainActivity.instance.runOnUiThread(new PayRunnable(this, params,
				callback));
	}

	@Override
	public final String getDeviceId() {
		return MainActivity.instance.deviceId;
	}

	@Override
	public final void showMoreGames() {
		CheckTool.more(MainActivity.instance);
	}
}
