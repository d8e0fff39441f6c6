/*
 * With no name stored, a crash first asks for a name. The test fills the text field on the game
 * thread and presses ok, then expects the name in preferences and first place from an empty rank
 * server. After a reset, a second crash goes straight to the rank dialog.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.ixvitro.car.screen.MessageDialog;
import com.ixvitro.car.screen.NameInputGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RankServer;

@RunWith(RobolectricTestRunner.class)
public class NameEntryTest {

	@Test
	public void aNameIsAskedOnceThenTheScoreIsUploaded() throws Exception {
		System.setProperty("rank.server", new RankServer(0).address());
		GameRun game = new GameRun();
		game.crash();
		NameInputGroup nameInput = game.waitForActor(game.screen().uiStage, NameInputGroup.class);
		// The text is set on the game thread because the field belongs to the libGDX stage.
		game.run(() -> {
			for (Actor actor : nameInput.getChildren()) {
				if (actor instanceof TextField) {
					((TextField) actor).setText("Ann");
				}
			}
		});
		// The tap at (240, 308) lands on the prompt's ok button at (160, 280).
		game.tap(240, 308);
		MessageDialog rank = game.waitForActor(game.screen().uiStage, MessageDialog.class);
		assertEquals("Ann", game.prefs().getString("name", ""));
		// The server has no other scores, so the first upload ranks first.
		assertTrue(game.texts(rank).startsWith("您的当前成绩:  1名\n"));

		// With the name kept, the next game over goes straight to the upload.
		game.closeAndReset(MessageDialog.class);
		game.crash();
		game.waitForActor(game.screen().uiStage, MessageDialog.class);
		assertNull(game.find(game.screen().uiStage, NameInputGroup.class));
	}
}
