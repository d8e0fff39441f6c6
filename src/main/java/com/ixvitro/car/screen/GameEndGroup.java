/*
 * Builds the panel from the score and best score held in GameSettings, with two image buttons.
 * Play again resets the given GameScreen's round and then takes the panel off its stage. Exit
 * hands over to GameCore.
 */
package com.ixvitro.car.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.car.GameCore;
import com.game.car.GameSettings;
import com.ixvitro.car.scene.GameScreen;

/**
 * Shown when a round ends with no revive: the result, then play again or exit.
 */
public final class GameEndGroup extends PanelGroup {

	public GameEndGroup(final GameScreen gameScreen) {
		// Both texts are read once, here, so a score changed later shows only on a newly built
		// panel.
		addLabel("积分:" + GameSettings.getInstance().getScore(), 500);
		addLabel("最高分:" + GameSettings.getInstance().getTopScore(), 460);
		addButton("again", 60, 280, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				gameScreen.reset();
				remove();
			}
		});
		addButton("exit", 260, 280, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				GameCore.instance.exit();
			}
		});
	}
}
