/*
 * Holds the game's one shared asset set. loadAll queues the texture atlas, particle effects,
 * background music and sound effects on the inherited manager, and builds the bitmap font
 * directly. Queued assets can be fetched only after update has reported completion, while the font
 * is ready as soon as loadAll returns.
 */
package com.ixvitro.car.asset;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class GameAssets extends AssetHolder {

	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static GameAssets instance = new GameAssets();

	private BitmapFont font;

	private GameAssets() {

	}

	public static GameAssets getInstance() {
		return instance;
	}

	public void loadAll() {
		load("game.pack", TextureAtlas.class);

		Texture texture = new Texture(Gdx.files.internal("font/font.png"));
		// Linear filtering smooths the glyphs when the font is drawn scaled.
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font = new BitmapFont(Gdx.files.internal("font/font.fnt"),
				new TextureRegion(texture), false);


		// 颜色区效果
		load("particle/color/blue", ParticleEffect.class);
		load("particle/color/red", ParticleEffect.class);
		load("particle/color/white", ParticleEffect.class);

		// 其它效果
		load("particle/guide/guide", ParticleEffect.class);
		load("particle/guide/right", ParticleEffect.class);
		load("particle/guide/left", ParticleEffect.class);
		load("particle/speed/effect", ParticleEffect.class);
		
		
		load("sound/back1.ogg",Music.class);
		load("sound/back2.mp3",Music.class);
		load("sound/check.ogg",Sound.class);
		load("sound/score.mp3",Sound.class);
	}

	/**
	 * Returns null until loadAll has run.
	 */
	public BitmapFont getFont() {
		return font;
	}

}
