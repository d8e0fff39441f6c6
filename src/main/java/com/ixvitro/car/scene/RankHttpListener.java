/*
 * Receives the upload reply on the network thread and passes all handling to the render thread. A
 * reply opens the rank dialog. On cancellation or failure a network toast is shown, and then
 * either one stored life is spent to resume the run or, with none left, a paid revive dialog is
 * queued.
 */
package com.ixvitro.car.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.game.car.GameSettings;
import com.ixvitro.car.ui.ToastGroup;

import java.util.Iterator;

final class RankHttpListener implements HttpResponseListener {
	final GameScreen gameScreen;
	RankHttpListener(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}
	public final void cancelled() {
		// The stage and the game change on the render thread, not on the thread that calls this.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				gameScreen.uiStage.addActor(new ToastGroup("网络异常请确认是否打开网络"));
				// Spending a life unpauses the run, takes every obstacle off the stage, marks it
				// for removal, and lowers the life count by one. The run then continues on an
				// empty road.
				if (GameSettings.getInstance().getRelive() > 0) {
					gameScreen.setPaused(false);
					Iterator iterator = gameScreen.obstacles.iterator();
					while (iterator.hasNext()) {
						SceneActor obstacle = (SceneActor) iterator.next();
						gameScreen.removedObstacles.add(obstacle);
						obstacle.remove();
					}

					int i = GameSettings.getInstance().getRelive();
					i--;
					GameSettings.getInstance().setRelive(i);
				} else {		
					// With no lives left, the revive dialog is queued as a further runnable
					// instead of being shown inline.
					Gdx.app.postRunnable(new ReviveOfferRunnable(RankHttpListener.this));
				}
			}
		});
	}
	public final void failed(Throwable throwable) {
		// The stage and the game change on the render thread, not on the thread that calls this.
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				gameScreen.uiStage.addActor(new ToastGroup("网络异常请确认是否打开网络"));
				if (GameSettings.getInstance().getRelive() > 0) {
					gameScreen.setPaused(false);
					Iterator iterator = gameScreen.obstacles.iterator();
					while (iterator.hasNext()) {
						SceneActor obstacle = (SceneActor) iterator.next();
						gameScreen.removedObstacles.add(obstacle);
						obstacle.remove();
					}

					int i = GameSettings.getInstance().getRelive();
					i--;
					GameSettings.getInstance().setRelive(i);
				} else {			
					// This matches cancelled, except that the dialog comes from
					// ScoreReviveRunnable.
					Gdx.app.postRunnable(new ScoreReviveRunnable(RankHttpListener.this));
				}
			}
		});
	}
	public final void handleHttpResponse(HttpResponse httpResponse) {
		// The body is read here on the calling thread, so the posted runnable carries only the
		// string.
		Gdx.app.postRunnable(new RankResultRunnable(this, httpResponse.getResultAsString()));
	}
}
