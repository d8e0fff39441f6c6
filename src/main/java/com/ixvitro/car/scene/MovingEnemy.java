/*
 * Non-animated falling enemy placed in one of two lanes, x 28 or 150, at a random height from 810
 * to 910. It never counts as passed, so only collidesWith matters for it. draw renders it, lowers
 * it by the inherited speed on each call unless the screen is paused, and removes it once y drops
 * below -30.
 */
package com.ixvitro.car.scene;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.ixvitro.car.asset.GameAssets;

public final class MovingEnemy extends SceneActor {
	
	private GameScreen gameState;
	private TextureRegion frame;
	
	
	public MovingEnemy(GameScreen gameState) {
		super();
		this.gameState = gameState;
		
		TextureAtlas textureAtlas = GameAssets.getInstance().getTextureAtlas("game.pack");
		frame = new TextureRegion(textureAtlas.findRegion("enemy3"));
		
		int lane = MathUtils.random(0, 1);
		int positionsX[] = new int[] {28, 150};
		setPosition(positionsX[lane], MathUtils.random(810, 910));
		setWidth(frame.getRegionWidth());
		setHeight(frame.getRegionHeight());
	}

	@Override
	public void dispose() {
		removeAction(new MoveByAction());
	}

	@Override
	public boolean collidesWith(final BaseCar car) {
		// The car's rectangle becomes the collision bounds that this enemy's own rectangle is then
		// checked against.
		setCollisionBounds(car.getX(), car.getY(), car.getWidth(), car.getHeight());
		return overlapsBounds(this.getX(), this.getY(), this.getWidth(), this.getHeight());
	}

	@Override
	public boolean hasPassed(final BaseCar car) {
		return false;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		batch.draw(frame, getX(), getY());
		
		if (!gameState.isPaused()) {
			setY(getY() - speed);
		}

		if (getY() < -30) {
			remove();
		}
	}

}
