package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;

import com.ixvitro.car.screen.StartPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {

	@Test
	public void moreGamesReachesTheSdk() {
		GameRun game = new GameRun();
		game.tap(50, 750);
		game.waitForActor(game.screen().uiStage, StartPanel.class);
		game.tap(240, 398);
		game.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		game.idle();
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
	}
}
