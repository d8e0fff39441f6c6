package com.ixvitro.car.scene;

import com.ixvitro.car.screen.NameInputGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {

	private static void assertGameOver(GameRun game) {
		game.waitFor(() -> game.screen().isPaused());
		game.closeAndReset(NameInputGroup.class);
	}

	@Test
	public void crashesAndAMissedItemEndTheRound() {
		GameRun game = new GameRun();
		game.crash();
		assertGameOver(game);
		game.drop(new SimpleEnemy(game.screen()), 390, 150);
		assertGameOver(game);
		// The right car's item passes below it.
		game.drop(new AnimatedEnemy(game.screen()), 392, 60);
		assertGameOver(game);
		game.drop(new RedAnimatedEnemy(game.screen()), 29, 60);
		assertGameOver(game);
	}
}
