/*
 * Runs on the render thread after a cancelled upload. It opens a dialog with the current score and
 * a paid revive offer, answered by ReviveOfferCallback.
 */
package com.ixvitro.car.scene;

import com.game.car.GameSettings;
import com.ixvitro.car.screen.MessageDialog;

final class ReviveOfferRunnable implements Runnable{
	final RankHttpListener httpListener;
	ReviveOfferRunnable(RankHttpListener httpListener) {
		this.httpListener = httpListener;
	}
	public final void run() {
		GameSettings.getInstance().getRelive();
		httpListener.gameScreen.uiStage
				.addActor(new MessageDialog(
						"您的当前分数:"
								+ GameSettings.getInstance().getScore(),
						"花费1元购买复活继续游戏",
						"  呀!手滑了,来个生命原地复活,满血再战,买,买,买,冲,冲,冲,我要向前冲!\n"
								+ "          点击确定购买使用",
						new ReviveOfferCallback (this)));
	}
}
