/*
 * Checks the values of a first run, then that save followed by load brings back the saved values.
 * The load overwrites changes made after the save.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;

import com.game.car.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * The fields are joined with commas in a fixed order: name, sound, music, top score, gold,
	 * guide, lives.
	 */
	private static String all(GameSettings settings) {
		return settings.getPlayerName() + "," + settings.isSoundOn() + "," + settings.isMusicOn() + ","
				+ settings.getTopScore() + "," + settings.getGold() + "," + settings.isGuide() + ","
				+ settings.getRelive();
	}

	@Test
	public void firstRunDefaultsAndSavedValuesComeBack() {
		GameRun game = new GameRun();
		GameSettings settings = GameSettings.getInstance();
		// First run: empty name, sound and music on, best 0, gold 0, guide on, 3 lives.
		assertEquals(",true,true,0,0,true,3", all(settings));
		assertEquals("Ann,false,false,12,0,false,1", game.onGame(() -> {
			settings.setPlayerName("Ann");
			settings.setSoundOn(false);
			settings.setMusicOn(false);
			settings.setTopScore(12);
			settings.disableGuide();
			settings.setRelive(1);
			settings.save();
			// These changes come after the save, so the load that follows must replace them with
			// the saved values.
			settings.setPlayerName("Bob");
			settings.setSoundOn(true);
			settings.setTopScore(0);
			settings.setRelive(3);
			settings.load();
			return all(settings);
		}));
	}
}
