/*
 * Runs on the render thread and opens a dialog with the rank from the upload reply, answered by
 * RankResultCallback.
 */
package com.ixvitro.car.scene;

import com.ixvitro.car.screen.MessageDialog;

/** 
 * 显示排名结果并提供复活购买
 */
final class RankResultRunnable implements Runnable{ 
	private final String resultText;
	final RankHttpListener httpListener;
	RankResultRunnable(RankHttpListener httpListener, String resultText) {
		this.httpListener = httpListener;
		this.resultText = resultText;
	}
	public final void run() {
		// A reply of exactly "0" shows the beyond-100th text. Any other reply is shown after two
		// spaces with the rank suffix, so "7" becomes "  7名".
		httpListener.gameScreen.uiStage.addActor(new MessageDialog(
				"您的当前成绩:"
						+ (resultText.equals("0") ? "100名以后"
								: new StringBuilder("  ")
										.append(resultText).append("名")
										.toString()),
				"花费1元购买复活",
				"  呀!手滑了,来个生命原地复活,满血再战,买,买,买,冲,冲,冲,我要向前冲!\n",
				new RankResultCallback(this)));
	}
}
