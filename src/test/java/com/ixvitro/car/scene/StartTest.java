package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.car.GameSettings;
import com.ixvitro.car.asset.GameAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startReachesTheRoundWithFirstRunSettingsAndMusic() {
		GameRun game = new GameRun();
		assertTrue(GameSettings.getInstance().isMusicOn());
		assertTrue(GameSettings.getInstance().isSoundOn());
		assertTrue(GameSettings.getInstance().isGuide());
		assertEquals(3, GameSettings.getInstance().getRelive());
		assertTrue(game.onGame(() -> GameAssets.getInstance().getMusic("sound/back2.mp3").isPlaying()));
		assertNotNull(game.find(game.gameStage(), LeftCar.class));
		assertNotNull(game.find(game.gameStage(), RightCar.class));
		assertNotNull(game.find(game.screen().uiStage, Image.class));
		// The lives label, the last of the labels, shows the three lives after a frame.
		assertEquals("3", game.onGame(() -> ((Label) game.screen().uiStage.getActors().peek()).getText().toString()));
	}
}
