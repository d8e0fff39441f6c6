/*
 * Pauses and resumes the activity and checks that the EgameAgent log tag records each call in
 * order. It then finishes the activity and pauses it, and idles until the graphics log reports
 * "destroyed". After that the texture atlas can no longer be looked up.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;


import com.badlogic.gdx.utils.GdxRuntimeException;
import com.ixvitro.car.asset.GameAssets;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	private static String agentCalls() {
		// The messages are joined with commas in logging order, so the expected strings check the
		// order as well as the count.
		return ShadowLog.getLogsForTag("EgameAgent").stream().map(item -> item.msg).collect(Collectors.joining(","));
	}

	@Test
	public void pauseAndResumeReachTheAgentAndAFinishFreesTheAssets() {
		GameRun game = new GameRun();
		game.activity.pause();
		assertEquals("onResume,onPause", agentCalls());
		game.activity.resume();
		assertEquals("onResume,onPause,onResume", agentCalls());
		game.activity.get().finish();
		game.activity.pause();
		// The frame after the pause disposes the game.
		for (int i = 0; i < 2000 && !ShadowLog.getLogsForTag("AndroidGraphics").stream()
				.anyMatch(item -> item.msg.equals("destroyed")); i++) {
			game.idle();
		}
		assertThrows(GdxRuntimeException.class, () -> GameAssets.getInstance().getTextureAtlas("game.pack"));
	}
}
