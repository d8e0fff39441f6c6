/*
 * Once the player submits a name in NameInputGroup, starts the score upload on the game screen.
 */
package com.ixvitro.car.scene;

import com.ixvitro.car.screen.NameCallback;

/** 
 * 上传积分回调 
 */
final class UploadScoreCallback implements NameCallback {
	final GameScreen gameScreen;
	UploadScoreCallback(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}
	public final void onNameSubmitted() {
		gameScreen.uploadScore();
	}
}
