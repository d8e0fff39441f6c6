/*
 * Player car for the right pair of lanes, built like the left car but with a blue image, a wider
 * tilt and different targets. It draws rotated about its centre with a particle trail kept at y
 * 150 under its middle. switchLane picks x 272 or 390 from the left flag, which is set through
 * setLeft.
 */
package com.ixvitro.car.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.ixvitro.car.asset.GameAssets;

public final class RightCar extends BaseCar {


	TextureRegion carRegion;
	private ParticleEffect particles;
	
	private float duration = 0.2f;
	
	private boolean left;

	public RightCar() {

		TextureAtlas textureAtlas = GameAssets.getInstance().getTextureAtlas("game.pack");
		carRegion = new TextureRegion(textureAtlas.findRegion("carBlue"));
		setWidth(carRegion.getRegionWidth());
		setHeight(carRegion.getRegionHeight());
		
		particles = new ParticleEffect(GameAssets.getInstance().getParticleEffect("particle/color/white"));
		particles.setPosition(getX(), 150);
		particles.start();
	}
	
	public void switchLane() {
		if (left) {
			// Tilts 45 degrees over 0.1 s, slides for duration (0.2 s), then straightens over 0.1
			// s; y stays at 150 throughout.
			addAction(Actions.sequence(Actions.rotateTo(45, 0.1f), 
					Actions.moveTo(272, 150, duration), Actions.rotateTo(0, 0.1f)));
		} else {
			addAction(Actions.sequence(Actions.rotateTo(-45, 0.1f), 
					Actions.moveTo(390, 150, duration), Actions.rotateTo(0, 0.1f)));
		}
	}
	
	public void moveToX(int x) {
		// Unlike switchLane, this moves straight to x with no tilt, over 0.1 seconds.
		addAction(Actions.moveTo(x, 150, 0.1f));
	}

	public void setLeft(boolean left) {
		this.left = left;
	}

	public boolean isLeft() {
		return left;
	}

	@Override
	public void dispose() {
		particles.dispose();
		Gdx.app.debug("left car remove", "LeftCar");
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		batch.draw(carRegion,
		        getX(), getY(),
		        getWidth()/2, getHeight()/2,
		        getWidth(), getHeight(),
		        1, 1,
		        getRotation()); 
		
		particles.setPosition(getX() + getWidth() / 2, 150);
		particles.update(Gdx.graphics.getDeltaTime());
		particles.draw(batch);
		 
		 // Restarting a finished effect keeps the trail running for as long as the car is drawn.
		 if (particles.isComplete()) {
			 particles.start();
		 }
	}

	@Override
	public boolean remove() {
		particles.dispose();
		Gdx.app.debug("right car remove", "LeftCar");
		return super.remove();
	}

}
