/*
 * Walks the revive offer that follows a crash when a name is set. Confirming unpaid ends the
 * round. Confirming paid unpauses, shows a toast, adds a life and clears the obstacles. Cancelling
 * uses a life while any are left and ends the round once none remain.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import cn.egame.terminal.paysdk.EgamePay;

import com.game.car.GameSettings;
import com.ixvitro.car.screen.GameEndGroup;
import com.ixvitro.car.screen.MessageDialog;
import com.ixvitro.car.ui.ToastGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RankServer;

@RunWith(RobolectricTestRunner.class)
public class ReviveTest {

	/** Ends the round and waits for the rank dialog. */
	private static void rankShown(GameRun game) {
		game.crash();
		game.waitForActor(game.screen().uiStage, MessageDialog.class);
	}

	@Test
	public void confirmPaysAndCancelUsesALife() throws Exception {
		System.setProperty("rank.server", new RankServer(0).address());
		GameRun game = new GameRun();
		game.run(() -> GameSettings.getInstance().setPlayerName("Ann"));
		// Unpaid: the round ends.
		rankShown(game);
		game.confirm();
		game.closeAndReset(GameEndGroup.class);

		// Paid: play on, the obstacles cleared, one more life.
		EgamePay.setPaid(true);
		// The obstacle placed before the crash must be gone after the paid revive.
		SceneActor obstacle = game.drop(new SimpleEnemy(game.screen()), 271, 700);
		rankShown(game);
		game.confirm();
		game.waitFor(() -> !game.screen().isPaused());
		assertNotNull(game.waitForActor(game.screen().uiStage, ToastGroup.class));
		// 4 is the 3 lives of a fresh run plus the one from paying.
		assertEquals(4, GameSettings.getInstance().getRelive());
		game.waitFor(() -> obstacle.getStage() == null && game.screen().obstacles.isEmpty());

		// Cancel with lives left: one is used and play goes on.
		EgamePay.setPaid(false);
		rankShown(game);
		game.cancel();
		game.waitFor(() -> !game.screen().isPaused());
		// Cancelling from 4 lives leaves 3 and continues the round.
		assertEquals(3, GameSettings.getInstance().getRelive());

		// Cancel with none left: the round ends.
		game.run(() -> GameSettings.getInstance().setRelive(0));
		rankShown(game);
		game.cancel();
		game.closeAndReset(GameEndGroup.class);
		// After the end panel is closed and the round reset, the screen is no longer paused.
		assertFalse(game.screen().isPaused());
	}
}
