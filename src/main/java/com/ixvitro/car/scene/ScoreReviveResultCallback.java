/*
 * Handles the payment started from ScoreReviveCallback. On success it resumes the run and adds
 * three lives without spending one; on failure it shows GameEndGroup. Obstacles are only marked
 * here, and render drops them from its list on the next frame.
 */
package com.ixvitro.car.scene;

import com.game.car.GameSettings;
import com.game.car.PayCallback;
import com.ixvitro.car.screen.GameEndGroup;

import java.util.Iterator;

final class ScoreReviveResultCallback implements PayCallback {
	final ScoreReviveCallback  reviveCallback;
	ScoreReviveResultCallback( ScoreReviveCallback reviveCallback) {
		this.reviveCallback = reviveCallback;
	}
	public final void onResult(boolean success) {
		if (success) {
			reviveCallback.reviveRunnable.httpListener.gameScreen.setPaused(false);
			Iterator iterator = reviveCallback.reviveRunnable.httpListener.gameScreen.obstacles
					.iterator();
			while (iterator.hasNext()) {
				SceneActor obstacle = (SceneActor) iterator.next();
				reviveCallback.reviveRunnable.httpListener.gameScreen.removedObstacles.add(obstacle);
				obstacle.remove();
			}

			int i = GameSettings.getInstance().getRelive();
			i += 3;
			GameSettings.getInstance().setRelive(i);
		} else {
			reviveCallback.reviveRunnable.httpListener.gameScreen.uiStage.addActor(new GameEndGroup(
					reviveCallback.reviveRunnable.httpListener.gameScreen));
		}
	}
}
