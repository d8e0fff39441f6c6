/*
 * Falling enemy for the lanes near the left car that shows a still image until hasPassed reports
 * it far enough below a car, then loops a two-frame animation. draw renders the current image,
 * lowers the actor by the inherited speed on each call unless the screen is paused, and removes it
 * below y -30.
 */
package com.ixvitro.car.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.ixvitro.car.asset.GameAssets;

public final class RedAnimatedEnemy extends SceneActor {
	
	private GameScreen gameState;
	
	private TextureRegion firstFrame;
	private TextureRegion secondFrame;

	private float stateTime;
	private boolean triggered;
	
	private Animation animation;
	
	
	public RedAnimatedEnemy(GameScreen gameState) {
		super();
		this.gameState = gameState;

		TextureAtlas textureAtlas = GameAssets.getInstance().getTextureAtlas("game.pack");

		TextureRegion[] frames = new TextureRegion[2];

		firstFrame = new TextureRegion(textureAtlas.findRegion("enemy2"));
		secondFrame = new TextureRegion(textureAtlas.findRegion("red2"));
		
		frames[0] = firstFrame;
		frames[1] = secondFrame;
		// Frames switch every 0.1 seconds, so a full cycle of both frames takes 0.2 seconds.
		animation = new Animation(0.1f, frames);

		animation.setPlayMode(PlayMode.NORMAL);
		int lane = MathUtils.random(0, 1);
		int positionsX[] = new int[] {29, 151};
		// x is one of two lanes (29 or 151), close to the left car's lane
		// positions 27 and 145. y starts between 810 and 910 inclusive.
		setPosition(positionsX[lane], MathUtils.random(810, 910));
		// Width and height come from the first frame only, and they form the rectangle that
		// collidesWith tests.
		setWidth(firstFrame.getRegionWidth());
		setHeight(firstFrame.getRegionHeight());
		
		triggered = false;
	}

	@Override
	public void dispose() {
		removeAction(new MoveByAction());
	}

	@Override
	public boolean collidesWith(final BaseCar car) {
		setCollisionBounds(car.getX(), car.getY(), car.getWidth(), car.getHeight());
		return overlapsBounds(this.getX(), this.getY(), this.getWidth(), this.getHeight());
	}

	@Override
	public boolean hasPassed(final BaseCar car) {
		// With the car at 150, an enemy at y 60 gives 130 < 150 and 60 > 0, so it passes and
		// starts the animation. Once y falls to 0 or below this returns false again, though
		// triggered stays set.
		if (getY() + 70 < car.getY() && getY() > 0) {
			triggered = true;
		} else {
			return false;
		}

		return true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		
		if (triggered) {
			stateTime += Gdx.graphics.getDeltaTime();
			// With looping true the index wraps: a stateTime of 0.25 gives index 2, which is shown
			// as the first frame.
			TextureRegion frame = (TextureRegion) animation.getKeyFrame(stateTime, true);
			batch.draw(frame.getTexture(), getX(), getY(), frame.getRegionWidth() / 2, frame.getRegionHeight() / 2, frame.getRegionWidth(), frame.getRegionHeight(), getScaleX(),
					getScaleY(), getRotation(), frame.getRegionX(), frame.getRegionY(), frame.getRegionWidth(), frame.getRegionHeight(), false, false);
		} else {
			batch.draw(firstFrame, getX(), getY());
		}

		if (!gameState.isPaused()) {
			setY(getY() - speed);
		}

		if (getY() < -30) {
			remove();
		}
	}

}
