package com.ixvitro.car.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.ixvitro.car.asset.GameAssets;

/**
 * Non-animated falling enemy that only the right car can hit.
 */
public final class SimpleEnemy extends SceneActor {
	
	private GameScreen gameState;
	private TextureRegion frame;
	
	
	public SimpleEnemy(GameScreen gameState) {
		super();
		this.gameState = gameState;
		
		TextureAtlas textureAtlas = GameAssets.getInstance().getTextureAtlas("game.pack");
		frame = new TextureRegion(textureAtlas.findRegion("enemy4"));
		
		int lane = MathUtils.random(0, 1);
		int positionsX[] = new int[] {271, 390};
		// x is one of two lanes (271 or 390). y starts between 810 and 910
		// inclusive.
		setPosition(positionsX[lane], MathUtils.random(810, 910));
		setWidth(frame.getRegionWidth());
		setHeight(frame.getRegionHeight());
	}

	@Override
	public void dispose() {

	}

	@Override
	public boolean collidesWith(final BaseCar car) {
		setCollisionBounds(car.getX(), car.getY(), car.getWidth(), car.getHeight());
		return overlapsBounds(this.getX(), this.getY(), this.getWidth(), this.getHeight());
	}

	@Override
	public boolean hasPassed(final BaseCar car) {
		// Letting this enemy pass never ends the game.
		return false;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		batch.draw(frame, getX(), getY());
		
		// Falls by speed per drawn frame and stops while the game is paused.
		if (!gameState.isPaused()) {
			setY(getY() - speed);
		}

		if (getY() < -30) {
			remove();
		}
	}

}
