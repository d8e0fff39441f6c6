/*
 * Wraps a single libGDX AssetManager. Subclasses queue files through load, and callers poll update
 * until it returns true. Only then can they fetch typed assets by the same path they were queued
 * under. dispose unloads everything and releases the manager itself.
 */
package com.ixvitro.car.asset;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public abstract class AssetHolder {
	private AssetManager manager = new AssetManager();

	public final TextureAtlas getTextureAtlas(String name) {
		return manager.get(name, TextureAtlas.class);
	}

	@SuppressWarnings("unchecked")
	protected final void load(String name, @SuppressWarnings("rawtypes") Class type) {
		manager.load(name, type);
	}

	public final Sound getSound(String name) {
		return manager.get(name, Sound.class);
	}

	public final Music getMusic(String name) {
		return manager.get(name, Music.class);
	}

	public final ParticleEffect getParticleEffect(String name) {
		return manager.get(name, ParticleEffect.class);
	}

	public final boolean update() {
		return manager.update();
	}

	public final void dispose() {
		// clear unloads every queued and loaded asset before the manager is disposed.
		manager.clear();
		manager.dispose();
	}
}
