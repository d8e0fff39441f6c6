/*
 * Acts as the libGDX game root: it publishes itself as a static instance, loads assets and
 * settings, opens the logo screen, and forwards payment, exit, device id and more-games requests
 * to its Platform. Lifecycle calls go to the libGDX Game base class, and dispose also releases
 * assets.
 */
package com.game.car;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.ixvitro.car.asset.GameAssets;
import com.ixvitro.car.screen.LogoScreen;

public final class GameCore extends Game {

    public static GameCore instance;
	public Platform platform;
	public boolean ready;

    public GameCore(Platform platform) {
    	this.platform = platform;
		this.ready = false;
    }
	
	public final void showMoreGames() {
		this.platform.showMoreGames();
	}

	public final void pay(PayCallback callback) {
		this.platform.pay(callback);
	}

	public final void exit() {
		this.platform.exit();
	}
	
	public final String getDeviceId() {
		return this.platform.getDeviceId();
	}
    
	@Override
	public final void create() {
		instance = this;
        Gdx.app.setLogLevel(Application.LOG_DEBUG);
		GameAssets.getInstance().loadAll();
		GameSettings.getInstance().load();
        setScreen(new LogoScreen());
        // Catching the back key keeps Android from closing the activity on a back press, so the
        // screens can handle it.
        Gdx.input.setCatchBackKey(true);
		// Music and sound are turned back on at every start, replacing the values load() just
		// read.
		GameSettings.getInstance().setMusicOn(true);
		GameSettings.getInstance().setSoundOn(true);
	}

	@Override
	public final void dispose() {
		super.dispose();
		GameAssets.getInstance().dispose();
	}

	@Override
	public final void pause() {
		super.pause();
	}

	@Override
	public final void render() {
		super.render();
	}

	@Override
	public final void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public final void resume() {
		super.resume();
	}

}
