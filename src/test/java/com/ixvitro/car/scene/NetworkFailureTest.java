package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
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
public class NetworkFailureTest {

	private static void noLivesOfferShown(GameRun game) {
		game.onGame(() -> {
			GameSettings.getInstance().setRelive(0);
			return null;
		});
		game.crash();
		game.waitForActor(game.screen().uiStage, MessageDialog.class);
	}

	private static void assertGameEnd(GameRun game) {
		GameEndGroup end = game.waitForActor(game.screen().uiStage, GameEndGroup.class);
		game.onGame(() -> {
			end.remove();
			game.screen().reset();
			return null;
		});
	}

	@Test
	public void aFailedUploadUsesALifeOrOffersARevive() throws Exception {
		// A server that has stopped: the request fails.
		RankServer server = new RankServer(0);
		server.stop();
		System.setProperty("rank.server", server.address());
		GameRun game = new GameRun();
		game.onGame(() -> {
			GameSettings.getInstance().setPlayerName("Ann");
			return null;
		});
		game.crash();
		assertNotNull(game.waitForActor(game.screen().uiStage, ToastGroup.class));
		game.waitFor(() -> !game.screen().isPaused());
		assertEquals(2, GameSettings.getInstance().getRelive());

		// No lives: the revive offer. Confirm, unpaid: the round ends.
		noLivesOfferShown(game);
		game.confirm();
		assertGameEnd(game);

		// Confirm, paid: three lives and play on.
		EgamePay.setPaid(true);
		noLivesOfferShown(game);
		game.confirm();
		game.waitFor(() -> !game.screen().isPaused());
		assertEquals(3, GameSettings.getInstance().getRelive());

		// Cancel: the round ends.
		noLivesOfferShown(game);
		game.cancel();
		assertGameEnd(game);
	}
}
