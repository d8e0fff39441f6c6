/*
 * Answers the revive dialog queued after a cancelled upload. Confirming spends one stored life if
 * any remain; otherwise it starts a payment handled by ReviveResultCallback. Cancelling ends the
 * run with GameEndGroup.
 */
package com.ixvitro.car.scene;

import com.game.car.GameSettings;
import com.game.car.GameCore;
import com.ixvitro.car.screen.DialogCallback;
import com.ixvitro.car.screen.GameEndGroup;

import java.util.Iterator;

final class ReviveOfferCallback implements DialogCallback {
	final ReviveOfferRunnable reviveRunnable;
	ReviveOfferCallback(ReviveOfferRunnable reviveRunnable) {
		this.reviveRunnable = reviveRunnable;
	}
	public final void onConfirm() {
		if (GameSettings.getInstance().getRelive() > 0) {
			reviveRunnable.httpListener.gameScreen.setPaused(false);
			Iterator iterator = reviveRunnable.httpListener.gameScreen.obstacles
					.iterator();
			while (iterator.hasNext()) {
				SceneActor obstacle = (SceneActor) iterator.next();
				reviveRunnable.httpListener.gameScreen.removedObstacles.add(obstacle);
				obstacle.remove();
			}

			int i = GameSettings.getInstance().getRelive();
			i--;
			GameSettings.getInstance().setRelive(i);
		} else {
			GameCore.instance.pay(new ReviveResultCallback(this));
		}
	}
	public final void onCancel() {
		reviveRunnable.httpListener.gameScreen.uiStage.addActor(new GameEndGroup(
				reviveRunnable.httpListener.gameScreen));
	}
}
