/*
 * Opens the start panel, presses its more button at (160, 370) and expects the toast shown by the
 * more-games call.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreGamesTest {

	@Test
	public void moreGamesReachesTheSdk() {
		GameRun game = new GameRun();
		game.openStartPanel();
		game.tap(240, 398);
		game.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		game.idle();
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
	}
}
