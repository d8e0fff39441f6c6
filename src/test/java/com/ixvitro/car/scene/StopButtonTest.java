/*
 * Opens the start panel, which pauses the screen, then taps its button and checks three things:
 * play resumes, GameCore.instance.ready is set and the guide preference is stored as false, after
 * which obstacles appear.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.car.GameCore;
import com.ixvitro.car.screen.StartPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StopButtonTest {

	@Test
	public void stopPausesAndStartEndsTheGuide() {
		GameRun game = new GameRun();
		StartPanel panel = game.openStartPanel();
		assertTrue(game.screen().isPaused());
		game.tap(240, 488);
		game.waitFor(() -> panel.getStage() == null);
		assertFalse(game.screen().isPaused());
		assertTrue(GameCore.instance.ready);
		// The default is true, so only a stored false passes.
		assertFalse(game.prefs().getBoolean("guide", true));
		// With the guide ended, obstacles come.
		game.waitFor(() -> !game.screen().obstacles.isEmpty());
	}
}
