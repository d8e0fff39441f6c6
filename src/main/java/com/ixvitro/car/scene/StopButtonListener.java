package com.ixvitro.car.scene;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixvitro.car.screen.StartPanel;

/** 
 * 监听停止按钮的点击 
 */
final class StopButtonListener extends ClickListener {
	final GameScreen gameScreen;
	
	StopButtonListener(GameScreen ns) {
		gameScreen = ns;
	}
	public final void clicked(InputEvent inputevent, float x, float y) {
		super.clicked(inputevent, x, y);
		gameScreen.uiStage.addActor(new StartPanel(gameScreen));
	}
}
