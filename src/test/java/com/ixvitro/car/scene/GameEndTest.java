/*
 * Ends a round with no lives left and declines the revive, which leads to the end panel. It then
 * checks that play again clears the score and obstacles and unpauses, and that exit opens a
 * confirmation dialog. A local rank server is used because the end of a round uploads the score.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.game.car.GameSettings;
import com.ixvitro.car.screen.GameEndGroup;
import com.ixvitro.car.screen.MessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.RankServer;

@RunWith(RobolectricTestRunner.class)
public class GameEndTest {

	/** A round with no lives left, ended and its revive declined. */
	private static GameEndGroup gameEnd(GameRun game) {
		// With zero lives and score 3, declining the offer can only end the round.
		game.run(() -> {
			GameSettings.getInstance().setRelive(0);
			GameSettings.getInstance().setScore(3);
		});
		game.crash();
		game.waitForActor(game.screen().uiStage, MessageDialog.class);
		// The cancel tap is at (340, 288), on the dialog's cancel button at (260, 260).
		game.cancel();
		return game.waitForActor(game.screen().uiStage, GameEndGroup.class);
	}

	@Test
	public void playAgainResetsTheRoundAndExitAsksToLeave() throws Exception {
		// Port 0 lets the server pick a free port, and the game reads the address from this system
		// property.
		System.setProperty("rank.server", new RankServer(0).address());
		GameRun game = new GameRun();
		game.run(() -> GameSettings.getInstance().setPlayerName("Ann"));
		GameEndGroup end = gameEnd(game);
		// The best score shows 3 as well: in a fresh run the round's score becomes the best.
		assertEquals("积分:3\n最高分:3\n", game.texts(end));
		// An obstacle placed near the top gives the reset something to clear.
		game.drop(new SimpleEnemy(game.screen()), 271, 700);
		// This is the again button at (60, 280).
		game.tap(140, 308);
		game.waitFor(() -> end.getStage() == null);
		assertEquals(0, GameSettings.getInstance().getScore());
		assertEquals(0, game.screen().obstacles.size());
		assertEquals(false, game.screen().isPaused());

		// No dialog is open before exit is pressed, so the one found afterwards comes from the
		// exit button at (260, 280).
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		gameEnd(game);
		game.tap(340, 308);
		game.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
