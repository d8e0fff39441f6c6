/*
 * Answers the rank dialog. Confirming starts a payment handled by PurchaseResultCallback.
 * Cancelling spends one stored life to resume the run on an empty road, or shows GameEndGroup when
 * none remain.
 */
package com.ixvitro.car.scene;

import com.game.car.GameSettings;
import com.game.car.GameCore;
import com.ixvitro.car.screen.DialogCallback;
import com.ixvitro.car.screen.GameEndGroup;

import java.util.Iterator;

final class RankResultCallback implements DialogCallback {
	final RankResultRunnable resultRunnable;
	RankResultCallback(RankResultRunnable resultRunnable) {
		this.resultRunnable = resultRunnable;
	}
	public final void onConfirm() {
		GameCore.instance.pay(new PurchaseResultCallback(this));
	}
	public final void onCancel() {
		// Lives at 0 or below end the run. With 2 lives, cancelling leaves 1 and resumes play.
		if (GameSettings.getInstance().getRelive() > 0) {
			resultRunnable.httpListener.gameScreen.setPaused(false);
			Iterator iterator = resultRunnable.httpListener.gameScreen.obstacles
					.iterator();
			while (iterator.hasNext()) {
				SceneActor obstacle = (SceneActor) iterator.next();
				resultRunnable.httpListener.gameScreen.removedObstacles.add(obstacle);
				obstacle.remove();
			}

			int i = GameSettings.getInstance().getRelive();
			i--;
			GameSettings.getInstance().setRelive(i);
		} else {
			resultRunnable.httpListener.gameScreen.uiStage.addActor(new GameEndGroup(
					resultRunnable.httpListener.gameScreen));
		}
	}
}
