/*
 * Keeps the player's settings and progress in one shared object backed by the libGDX Preferences
 * named car.prefs. load() copies stored values into the fields, setters change only the fields,
 * and save() writes them all back and flushes, so changes reach storage only after save().
 */
package com.game.car;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class GameSettings {

	private static final GameSettings instance = new GameSettings();
	private int gold;
	private boolean guide;
	private boolean musicOn;
	private String playerName;
	private Preferences prefs;
	private int relive;
	private boolean soundOn;
	private int topScore;
	/**
	 * The score is never loaded or saved, so it lasts only for the running process.
	 */
	private int score;

	/**
	 * Runs during class initialization, so Gdx.app must already exist when GameSettings is first
	 * used.
	 */
	private GameSettings() {
		this.prefs = Gdx.app.getPreferences("car.prefs");
	}

	public static GameSettings getInstance() {
		return instance;
	}
	
	public final void setScore(int score){
		this.score = score;
	}
	
	public final void setPlayerName(String name){
		this.playerName = name;
	}
	
	public final void setSoundOn(boolean soundOn){
		this.soundOn = soundOn;
	}
	
	public final void load() {
		// Defaults apply when a key is absent, as on first launch: an empty name, sound, music and
		// guide on, zero top score and gold, and three relives.
		this.playerName = this.prefs.getString("name", "");
		this.soundOn = this.prefs.getBoolean("sound", true);
		this.musicOn = this.prefs.getBoolean("music", true);
		this.topScore = this.prefs.getInteger("topScore", 0);
		this.gold = this.prefs.getInteger("gold", 0);
		this.guide = this.prefs.getBoolean("guide", true);
		this.relive = this.prefs.getInteger("relive", 3);
	}

	public final void setTopScore(int topScore) {
		this.topScore = topScore;
	}

	public final void setMusicOn(boolean musicOn) {
		this.musicOn = musicOn;
	}

	public final void save() {
		this.prefs.putString("name", this.playerName);
		this.prefs.putBoolean("sound", this.soundOn);
		this.prefs.putBoolean("music", this.musicOn);
		this.prefs.putInteger("topScore", this.topScore);
		this.prefs.putInteger("gold", this.gold);
		this.prefs.putBoolean("guide", this.guide);
		this.prefs.putInteger("relive", this.relive);
		// Without flush the put calls are not guaranteed to reach storage.
		this.prefs.flush();
	}

	public final void setRelive(int relive) {
		this.relive = relive;
	}

	public final boolean isSoundOn() {
		return this.soundOn;
	}

	public final boolean isMusicOn() {
		return this.musicOn;
	}

	public final int getScore() {
		return this.score;
	}

	public final int getTopScore() {
		return this.topScore;
	}

	public final String getPlayerName() {
		return this.playerName;
	}

	public final int getGold() {
		return this.gold;
	}

	public final boolean isGuide() {
		return this.guide;
	}

	/**
	 * The cleared guide flag is kept across launches only once save() runs.
	 */
	public final void disableGuide() {
		this.guide = false;
	}

	public final int getRelive() {
		return this.relive;
	}
}
