/*
 * Plays game audio from GameAssets, gated by the sound and music switches in GameSettings.
 * backgroundMusic keeps the looping track so that it can be stopped later.
 */
package com.ixvitro.car.asset;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.game.car.GameSettings;

public final class SoundPlayer {

	private static Music backgroundMusic;
	
	public static void stopBackgroundMusic(){
		if(backgroundMusic!=null&&backgroundMusic.isPlaying()){
			backgroundMusic.stop();
		}
	}
	
	private static void playSound(String path) {
		if (GameSettings.getInstance().isSoundOn()) {
			Sound sound = GameAssets.getInstance().getSound(path);
			sound.play();
		}
	}
	
	public static void playBackgroundMusic() {
		Music music;
		// Music needs both switches on. The tracked track is stopped first, so calling this again
		// while it plays starts the loop over from the beginning.
		if (GameSettings.getInstance().isMusicOn() && GameSettings.getInstance().isSoundOn()) {
			if(backgroundMusic!=null&&backgroundMusic.isPlaying()){
				backgroundMusic.stop();
			}
			music = GameAssets.getInstance().getMusic("sound/back2.mp3");
			if(!music.isPlaying()){
				music.setLooping(true);
				music.play();
			}else {
				music = null;
			}
		} else {
			music = null;
		}
		backgroundMusic = music;
		
	}

	public static void playCheckSound() {
		playSound("sound/check.ogg");
	}
	
	public static void playScoreSound() {
		playSound("sound/score.mp3");
	}
}
