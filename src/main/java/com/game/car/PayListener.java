/*
 * Turns the EgamePay result into a single boolean for the game's PayCallback: success reports
 * true, while cancel and failure both report false.
 */
package com.game.car;

import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

final class PayListener implements EgamePayListener {
	private final PayCallback callback;
	final PayRunnable payRunnable;

	PayListener(PayRunnable payRunnable, PayCallback payCallback) {
		super();
		this.payRunnable = payRunnable;
		this.callback = payCallback;
	}

	@Override
	public final void payCancel(Map payInfo) {
		this.callback.onResult(false);
	}

	@Override
	public final void payFailed(Map payInfo, int errorInt) {
		// The error code and payment details are not passed on.
		this.callback.onResult(false);
	}

	@Override
	public final void paySuccess(Map payInfo) {
		this.callback.onResult(true);
	}
}
