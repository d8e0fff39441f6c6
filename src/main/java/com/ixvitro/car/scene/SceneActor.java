package com.ixvitro.car.scene;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

/**
 * 游戏场景角色, 带有移动速度和碰撞区域
 */
public abstract class SceneActor extends Actor implements Disposable {
	public float speed = 7;
	public Rectangle bounds;
	public boolean active;
	public SceneActor() {
		bounds = new Rectangle();
		active = true;
	}
	public final void setSpeed(float f) {
		speed = f;
	}
	public final void setCollisionBounds(float f, float f1, float f2, float f3) {
		bounds.set(f, f1, f2, f3);
	}
	public  abstract boolean collidesWithLeftCar(BaseCar basecar);
	public final boolean overlapsBounds(float f, float f1, float f2, float f3) {
		boolean flag = false;
		float bx = bounds.x + bounds.width;
		float by = bounds.y + bounds.height;
		float x2 = f + f2;
		float y2 = f1 + f3;
		if (f < bx && x2 > bounds.x && f1 < by && y2 > bounds.y)
			flag = true;
		return flag;
	}
	public abstract boolean collidesWithRightCar(BaseCar basecar);
}
