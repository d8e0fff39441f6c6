/*
 * Receives the player's answer to the exit prompt shown by ExitRunnable; cancelling does nothing,
 * so the game keeps running.
 */
package com.game.car;

import cn.play.dserv.ExitCallBack;

import com.ixvitro.car.asset.GameAssets;

final class ExitListener implements ExitCallBack {
	final ExitRunnable exitRunnable;

	ExitListener(ExitRunnable exitRunnable) {
		super();
		this.exitRunnable = exitRunnable;
	}

	@Override
	public final void cancel() {
	}

	@Override
	public final void exit() {
		MainActivity.instance.finish();
		// Settings are saved before the process is killed, since anything not yet flushed would be
		// lost.
		GameSettings.getInstance().save();
		GameAssets.getInstance().dispose();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
