/*
 * Each click on the stop image adds a StartPanel for the screen to the UI stage. The listener
 * leaves the paused flag untouched.
 */
package com.ixvitro.car.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixvitro.car.screen.StartPanel;

/** 
 * 监听停止按钮的点击 
 */
final class StopButtonListener extends ClickListener {
	final GameScreen gameScreen;
	
	StopButtonListener(GameScreen gameScreen) {
		this.gameScreen = gameScreen;
	}
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		gameScreen.uiStage.addActor(new StartPanel(gameScreen));
	}
}
