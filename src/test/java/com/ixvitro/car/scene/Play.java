/*
 * Runs a rank server on a free port and keeps the main looper turning in steps of one second. At
 * each step it prints the class of the current screen. At the end it stops the frame thread and
 * the server.
 */
package com.ixvitro.car.scene;

import com.game.car.GameCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.RankServer;

/**
 * The README's start, not a test: runs the game with the stand-ins for play.seconds seconds
 * (10 unless set), printing the game's log and, each second, the screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		ShadowLog.stream = System.out;
		RankServer rankServer = new RankServer(0);
		System.setProperty("rank.server", rankServer.address());
		// Long.getLong reads the system property and falls back to 10 seconds when it is unset.
		long end = System.currentTimeMillis() + 1000 * Long.getLong("play.seconds", 10);
		GameRun game = new GameRun();
		while (System.currentTimeMillis() < end) {
			System.out.println("screen: " + game.onGame(() -> GameCore.instance.getScreen().getClass().getName()));
			// This inner loop idles repeatedly until one second has passed, so screens are
			// reported once per second.
			for (long second = System.currentTimeMillis() + 1000; System.currentTimeMillis() < second;) {
				game.idle();
			}
		}
		game.frames.end();
		rankServer.stop();
	}
}
