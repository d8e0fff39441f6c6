/*
 * Pauses the round when built and stacks three buttons down the panel. Start unpauses, turns the
 * guide off, saves, sets GameCore's ready flag and removes the panel. More games and exit hand
 * over to GameCore and leave the panel open and the round paused.
 */
package com.ixvitro.car.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.game.car.GameCore;
import com.game.car.GameSettings;
import com.ixvitro.car.scene.GameScreen;

/**
 * Opened by the stop button: pauses the round and offers start, more games and exit.
 */
public final class StartPanel extends PanelGroup {

	public StartPanel(final GameScreen gameScreen) {
		// The pause happens at construction, so the round stops as soon as the panel is created,
		// before it is on any stage.
		gameScreen.setPaused(true);
		addButton("start", 160, 460, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				gameScreen.setPaused(false);
				// Starting ends the first-run guide and lets a tap switch lanes.
				GameSettings.getInstance().disableGuide();
				GameSettings.getInstance().save();
				GameCore.instance.ready = true;
				remove();
			}
		});
		// Neither this button nor exit unpauses or removes the panel, so play resumes only through
		// start.
		addButton("more", 160, 370, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				GameCore.instance.showMoreGames();
			}
		});
		addButton("exit", 160, 280, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				GameCore.instance.exit();
			}
		});
	}
}
