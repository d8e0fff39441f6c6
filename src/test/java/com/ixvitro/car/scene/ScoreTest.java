/*
 * Drops items onto the cars and watches the score, the sound count, the stored best score and the
 * falling speed. A right-lane catch gives one point, one sound and a saved best of 1. Reaching 30
 * brings the next pair, a toast and speed 8. Setting the score directly to 60 and 90 changes the
 * speed of an item already falling to 9 and 11.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.media.SoundPool;

import com.badlogic.gdx.Gdx;
import com.game.car.GameSettings;
import com.ixvitro.car.ui.ToastGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {

	/** How many sounds the device has played; the score sound is the only one the round plays. */
	private static int soundsPlayed() {
		// The private fields of the audio backend and of the SoundPool shadow are read through
		// reflection to get the list of played sounds.
		SoundPool pool = ReflectionHelpers.getField(Gdx.audio, "soundPool");
		List<?> played = ReflectionHelpers.getField(Shadow.extract(pool), "playedSounds");
		return played.size();
	}

	@Test
	public void catchingScoresSavesTheBestAndSpeedsUpAtThirty() {
		GameRun game = new GameRun();
		// The right car catches its item: one point, the score sound, and the best score saved.
		game.drop(new AnimatedEnemy(game.screen()), 390, 150);
		game.waitFor(() -> GameSettings.getInstance().getScore() == 1);
		assertEquals(1, soundsPlayed());
		assertEquals(1, game.prefs().getInt("topScore", 0));

		// At 30 the next pair falls faster, with the speed-up toast.
		game.run(() -> {
			GameSettings.getInstance().setScore(29);
			GameSettings.getInstance().disableGuide();
		});
		// The red item is caught by the left car at (27, 150), taking the score from 29 to 30.
		game.drop(new RedAnimatedEnemy(game.screen()), 27, 150);
		// Two obstacles mean a new pair has been spawned after the catch.
		game.waitFor(() -> game.screen().obstacles.size() == 2);
		assertEquals(30, GameSettings.getInstance().getScore());
		assertNotNull(game.find(game.gameStage(), ToastGroup.class));
		SceneActor falling = game.onGame(() -> (SceneActor) game.screen().obstacles.get(0));
		float y = falling.getY();
		// The test waits until the first obstacle has moved down at speed 8, so the speed comes
		// from the running round and not only from a stored value.
		game.waitFor(() -> falling.getY() < y && falling.speed == 8);

		game.run(() -> GameSettings.getInstance().setScore(60));
		game.waitFor(() -> falling.speed == 9);
		game.run(() -> GameSettings.getInstance().setScore(90));
		game.waitFor(() -> falling.speed == 11);
	}
}
