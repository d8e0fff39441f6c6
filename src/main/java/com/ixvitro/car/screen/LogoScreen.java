/*
 * Clears the frame, draws the logo centred and then gives GameAssets one update step per frame.
 * When that step reports the queue done, GameCore switches to a new GameScreen. Hiding frees this
 * screen's batch and texture, so an instance is shown only once.
 */
package com.ixvitro.car.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.game.car.GameCore;
import com.ixvitro.car.asset.GameAssets;
import com.ixvitro.car.scene.GameScreen;

/**
 * Shows the logo while GameAssets loads its queue, then hands over to the game.
 */
public final class LogoScreen implements Screen {
	private SpriteBatch batch = new SpriteBatch();
	private Texture logo = new Texture(Gdx.files.internal("logo.png"));

	public final void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Integer centring: a 200-wide logo on a 480-wide screen is drawn at x = (480 - 200) / 2 =
		// 140.
		batch.draw(logo, (Gdx.graphics.getWidth() - logo.getWidth()) / 2,
				(Gdx.graphics.getHeight() - logo.getHeight()) / 2);
		batch.end();
		// The logo is drawn before the loading step, so it is on screen for every frame of the
		// load, including the last one.
		if (GameAssets.getInstance().update()) {
			GameCore.instance.setScreen(new GameScreen());
		}
	}

	/**
	 * Disposing on hide means a hidden LogoScreen cannot be shown again, so a new one would have
	 * to be built.
	 */
	public final void hide() {
		dispose();
	}

	public final void dispose() {
		batch.dispose();
		logo.dispose();
	}

	public final void show() {
	}

	public final void resize(int width, int height) {
	}

	public final void pause() {
	}

	public final void resume() {
	}
}
