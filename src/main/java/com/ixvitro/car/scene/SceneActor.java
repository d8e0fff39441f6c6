/*
 * Base for scene2d actors that carry a speed set by GameScreen's score tiers and a rectangle for
 * overlap tests. Subclasses decide, through collidesWith and hasPassed, when a car touches them or
 * has gone past them.
 */
package com.ixvitro.car.scene;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

/**
 * 游戏场景角色, 带有移动速度和碰撞区域
 */
public abstract class SceneActor extends Actor implements Disposable {
	/**
	 * Starts at 7, the speed GameScreen uses below a score of 30.
	 */
	public float speed = 7;
	public Rectangle bounds;
	public boolean active;
	public SceneActor() {
		bounds = new Rectangle();
		active = true;
	}
	public final void setSpeed(float speed) {
		this.speed = speed;
	}
	public final void setCollisionBounds(float x, float y, float width, float height) {
		bounds.set(x, y, width, height);
	}
	public  abstract boolean collidesWith(BaseCar car);
	/**
	 * Edges that only touch do not count. With bounds (0, 0, 10, 10), a query at x 10 gives 10 <
	 * 10, which is false, so there is no overlap.
	 */
	public final boolean overlapsBounds(float x, float y, float width, float height) {
		float bx = bounds.x + bounds.width;
		float by = bounds.y + bounds.height;
		float x2 = x + width;
		float y2 = y + height;
		return x < bx && x2 > bounds.x && y < by && y2 > bounds.y;
	}
	public abstract boolean hasPassed(BaseCar car);
}
