/*
 * Shared scene2d Actor base for the cars, which also need disposing.
 */
package com.ixvitro.car.scene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Disposable;

public abstract class BaseCar extends Actor implements Disposable {

}
