/*
 * Fills the rank server with 100 other accounts, then crashes a named player's round. The rank
 * dialog's first line must read as beyond the hundredth place, followed by the revive price line.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertTrue;

import com.game.car.GameSettings;
import com.ixvitro.car.screen.MessageDialog;

import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RankServer;

@RunWith(RobolectricTestRunner.class)
public class RankTest {

	@Test
	public void aRankBeyondTheHundredthShowsAsSuch() throws Exception {
		RankServer server = new RankServer(0);
		// The requests go straight to the server before the game starts, each from a distinct
		// account with score 5.
		for (int i = 0; i < 100; i++) {
			new URL(server.address() + "/showData/getranknum2.do?gameid=YOUR_GAME_ID&gameaccount=other" + i
					+ "&param=1&score=5").openStream().close();
		}
		System.setProperty("rank.server", server.address());
		GameRun game = new GameRun();
		game.run(() -> GameSettings.getInstance().setPlayerName("Ann"));
		game.crash();
		MessageDialog rank = game.waitForActor(game.screen().uiStage, MessageDialog.class);
		assertTrue(game.texts(rank).startsWith("您的当前成绩:100名以后\n花费1元购买复活\n"));
	}
}
