/*
 * Points the game at a stopped rank server so every upload fails, then follows what a failure
 * does. With lives left, one is used and play continues with a toast. A failure reported from
 * another thread changes the lives only when the game thread runs again. With none left, the
 * revive offer appears: confirming unpaid or cancelling ends the round, and confirming paid
 * restores three lives.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import cn.egame.terminal.paysdk.EgamePay;

import com.badlogic.gdx.Gdx;
import com.game.car.GameSettings;
import com.ixvitro.car.screen.GameEndGroup;
import com.ixvitro.car.screen.MessageDialog;
import com.ixvitro.car.ui.ToastGroup;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RankServer;

@RunWith(RobolectricTestRunner.class)
public class NetworkFailureTest {

	private static void noLivesOfferShown(GameRun game) {
		// Lives are set to zero on the game thread before the crash, so the failed upload leads to
		// the offer.
		game.run(() -> GameSettings.getInstance().setRelive(0));
		game.crash();
		game.waitForActor(game.screen().uiStage, MessageDialog.class);
	}

	@Test
	public void aFailedUploadUsesALifeOrOffersARevive() throws Exception {
		// A server that has stopped: the request fails.
		RankServer server = new RankServer(0);
		// The server is stopped after it has taken a port, so the address exists but refuses
		// requests.
		server.stop();
		System.setProperty("rank.server", server.address());
		GameRun game = new GameRun();
		game.run(() -> GameSettings.getInstance().setPlayerName("Ann"));
		// A life left: it is used at once and play goes on.
		game.drop(new MovingEnemy(game.screen()), 27, 150);
		// A fresh run starts with 3 lives, so 2 shows that exactly one was used.
		game.waitFor(() -> GameSettings.getInstance().getRelive() == 2 && !game.screen().isPaused());
		assertNotNull(game.find(game.screen().uiStage, ToastGroup.class));

		// A failure reported on another thread uses the life on the game's thread, once it runs again.
		CountDownLatch frameHeld = new CountDownLatch(1);
		CountDownLatch release = new CountDownLatch(1);
		// This task holds the game thread until released, and frameHeld signals once it has
		// started.
		Gdx.app.postRunnable(() -> {
			frameHeld.countDown();
			try {
				release.await();
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		});
		frameHeld.await();
		new RankHttpListener(game.screen()).failed(new IOException());
		// The failure was reported on the test thread while the game thread was held, so the count
		// cannot have changed yet.
		assertEquals(2, GameSettings.getInstance().getRelive());
		release.countDown();
		game.waitFor(() -> GameSettings.getInstance().getRelive() == 1);

		// No lives: the revive offer. Confirm, unpaid: the round ends.
		noLivesOfferShown(game);
		game.confirm();
		game.closeAndReset(GameEndGroup.class);

		// Confirm, paid: three lives and play on.
		EgamePay.setPaid(true);
		noLivesOfferShown(game);
		game.confirm();
		game.waitFor(() -> !game.screen().isPaused());
		assertEquals(3, GameSettings.getInstance().getRelive());

		// Cancel: the round ends.
		noLivesOfferShown(game);
		game.cancel();
		game.closeAndReset(GameEndGroup.class);
	}
}
