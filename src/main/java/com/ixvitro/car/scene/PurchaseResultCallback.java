/*
 * Handles the payment for the revive offered in the rank dialog, and reaches the screen through
 * the RankResultCallback, RankResultRunnable and RankHttpListener chain. On success it resumes the
 * run and adds one life without spending any; on failure it shows GameEndGroup.
 */
package com.ixvitro.car.scene;

import com.game.car.GameSettings;
import com.game.car.PayCallback;
import com.ixvitro.car.screen.GameEndGroup;
import com.ixvitro.car.ui.ToastGroup;

import java.util.Iterator;

final class PurchaseResultCallback implements PayCallback {
	final RankResultCallback resultCallback;
	PurchaseResultCallback(RankResultCallback resultCallback) {
		this.resultCallback = resultCallback;
	}
	public final void onResult(boolean success) {
		if (success) {
			resultCallback.resultRunnable.httpListener.gameScreen.setPaused(false);
			Iterator iterator = resultCallback.resultRunnable.httpListener.gameScreen.obstacles
					.iterator();
			while (iterator.hasNext()) {
				SceneActor obstacle = (SceneActor) iterator.next();
				// Obstacles leave the stage at once, but the next render frame drops them from the
				// list.
				resultCallback.resultRunnable.httpListener.gameScreen.removedObstacles.add(obstacle);
				obstacle.remove();
			}
			int i = GameSettings.getInstance().getRelive();
			i++;
			GameSettings.getInstance().setRelive(i);
			resultCallback.resultRunnable.httpListener.gameScreen.uiStage
					.addActor(new ToastGroup("购买成功"));
		} else {
			resultCallback.resultRunnable.httpListener.gameScreen.uiStage
					.addActor(new GameEndGroup(resultCallback.resultRunnable.httpListener.gameScreen));
		}

	}
}
