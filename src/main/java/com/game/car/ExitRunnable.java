/*
 * Shows the exit prompt on the UI thread and routes the player's choice to an ExitListener.
 */
package com.game.car;

import cn.play.dserv.CheckTool;

final class ExitRunnable implements Runnable {
	final AndroidPlatform platform;

	ExitRunnable(AndroidPlatform androidPlatform) {
		super();
		this.platform = androidPlatform;
	}

	@Override
	public final void run() {
		CheckTool.exit(MainActivity.instance, new ExitListener(this));
	}
}
