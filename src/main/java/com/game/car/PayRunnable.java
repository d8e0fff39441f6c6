/*
 * Starts an EgamePay purchase from the UI thread with the prepared parameters, passing the outcome
 * to a PayListener that wraps the caller's callback.
 */
package com.game.car;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.HashMap;

final class PayRunnable implements Runnable {
	private final PayCallback callback;
	private final HashMap params;
	final AndroidPlatform platform;

	PayRunnable(AndroidPlatform androidPlatform, HashMap params,
			PayCallback callback) {
		super();
		this.platform = androidPlatform;
		this.params = params;
		this.callback = callback;
	}

	@Override
	public final void run() {
		EgamePay.pay(MainActivity.instance, this.params, new PayListener(this,
				callback));
	}
}
