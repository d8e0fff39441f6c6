/*
 * Drives the car game through GameRun's touch, tap and wait helpers to show that steering changes
 * mode with GameCore.instance.ready, checking each car's x only once it has settled.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.game.car.GameCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SteerTest {

	@Test
	public void dragMovesACarBeforeReadyAndTapSwitchesItsLaneAfter() {
		GameRun game = new GameRun();
		LeftCar leftCar = game.find(game.gameStage(), LeftCar.class);
		RightCar rightCar = game.find(game.gameStage(), RightCar.class);
		// Not ready: a tap does nothing, a drag on the left half moves the left car under the finger.
		game.tap(60, 400);
		game.touch(MotionEvent.ACTION_DOWN, 60, 400);
		game.touch(MotionEvent.ACTION_MOVE, 200, 400);
		game.touch(MotionEvent.ACTION_UP, 200, 400);
		// The drag that ends at x 200 must leave the left car at 145, while the right car stays at
		// 390.
		game.waitFor(() -> leftCar.getX() == 145);
		assertEquals(390, rightCar.getX(), 0);

		// Ready: a drag does nothing, a tap on the right half switches the right car's lane.
		game.onGame(() -> GameCore.instance.ready = true);
		game.touch(MotionEvent.ACTION_DOWN, 460, 400);
		game.touch(MotionEvent.ACTION_MOVE, 400, 400);
		game.touch(MotionEvent.ACTION_UP, 400, 400);
		// Waiting for no running actions as well as x 272 lets the tap below start from a car that
		// has settled.
		game.waitFor(() -> rightCar.getX() == 272 && rightCar.getActions().isEmpty());
		game.tap(300, 400);
		// That tap takes the right car from 272 back to 390.
		game.waitFor(() -> rightCar.getX() == 390 && rightCar.getActions().isEmpty());
		assertEquals(145, leftCar.getX(), 0);
	}
}
