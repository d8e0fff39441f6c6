package com.ixvitro.car.scene;

import com.ixvitro.car.screen.NameCallback;

/** 
 * 上传积分回调 
 */
final class UploadScoreCallback implements NameCallback {
	final GameScreen gameScreen;
	UploadScoreCallback(GameScreen ns) {
		gameScreen = ns;
	}
	public final void onNameSubmitted() {
		gameScreen.uploadScore();
	}
}
