package com.ixvitro.car.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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
		game.tap(50, 750);
		StartPanel panel = game.waitForActor(game.screen().uiStage, StartPanel.class);
		assertTrue(game.screen().isPaused());
		game.tap(240, 488);
		game.waitFor(() -> panel.getStage() == null);
		assertFalse(game.screen().isPaused());
		assertTrue(GameCore.instance.ready);
		assertFalse(game.activity.get().getSharedPreferences("car.prefs", Context.MODE_PRIVATE)
				.getBoolean("guide", true));
		// With the guide ended, obstacles come.
		game.waitFor(() -> !game.screen().obstacles.isEmpty());
	}
}
