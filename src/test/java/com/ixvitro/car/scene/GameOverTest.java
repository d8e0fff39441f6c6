/*
 * Ends a round in each of the ways that stop play: a crash, a SimpleEnemy landing on the right
 * car, and an item of either colour falling past a car. After each one it clears the name prompt
 * and resets. It also counts the batch draws made by one SimpleEnemy frame.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.ixvitro.car.screen.NameInputGroup;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	/**
	 * With no player name set, every game over asks for one, so the NameInputGroup marks the end
	 * of the round.
	 */
	private static void assertGameOver(GameRun game) {
		game.waitFor(() -> game.screen().isPaused());
		game.closeAndReset(NameInputGroup.class);
	}

	@Test
	public void crashesAndAMissedItemEndTheRound() {
		GameRun game = new GameRun();
		game.crash();
		assertGameOver(game);
		// A falling SimpleEnemy shows its frame once per drawn frame.
		int[] draws = {0};
		// The proxy answers every Batch method with null, except draw, which bumps the counter.
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] {Batch.class},
				(proxy, method, args) -> method.getName().equals("draw") ? draws[0]++ : null);
		game.run(() -> new SimpleEnemy(game.screen()).draw(batch, 1));
		assertEquals(1, draws[0]);
		// The SimpleEnemy is dropped onto the right car at (390, 150), and that ends the round.
		game.drop(new SimpleEnemy(game.screen()), 390, 150);
		assertGameOver(game);
		// The right car's item passes below it.
		game.drop(new AnimatedEnemy(game.screen()), 392, 60);
		assertGameOver(game);
		// The red item at x 29 is in the left car's lane, below the car.
		game.drop(new RedAnimatedEnemy(game.screen()), 29, 60);
		assertGameOver(game);
	}
}
