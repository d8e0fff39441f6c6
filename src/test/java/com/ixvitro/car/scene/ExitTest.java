/*
 * Drives the exit button of the start panel through the Android confirmation dialog. It checks
 * that cancelling keeps the activity and assets alive. It then checks that confirming finishes the
 * activity, stores a changed top score, frees the assets and calls System.exit(0), which the test
 * turns into an exception.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.game.car.GameSettings;
import com.ixvitro.car.asset.GameAssets;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/**
	 * The tap at (240, 308) falls on the start panel's exit button at (160, 280). The shadow is
	 * reset first, so an older dialog cannot satisfy the wait.
	 */
	private static AlertDialog exitAsked(GameRun game) {
		ShadowAlertDialog.reset();
		game.tap(240, 308);
		game.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void exitAsksThenSavesFreesAndEnds() {
		GameRun game = new GameRun();
		game.openStartPanel();
		// No: the game goes on.
		exitAsked(game).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		game.idle();
		assertFalse(game.activity.get().isFinishing());
		// The atlas lookup still succeeds, so declining did not dispose the assets.
		assertNotNull(game.onGame(() -> GameAssets.getInstance().getTextureAtlas("game.pack")));

		// Yes: the activity finishes, the settings are saved, the assets freed and the process ended.
		game.run(() -> GameSettings.getInstance().setTopScore(7));
		AlertDialog dialog = exitAsked(game);
		// Allowing every other permission but throwing on exit turns System.exit into a catchable
		// SecurityException that carries the status, instead of ending the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The exit runs while the main looper handles the posted work, so it is that idle call
		// that throws.
		SecurityException exit = assertThrows(SecurityException.class, () -> shadowOf(Looper.getMainLooper()).idle());
		System.setSecurityManager(null);
		assertEquals("exit 0", exit.getMessage());
		assertTrue(game.activity.get().isFinishing());
		// The top score of 7 was set only in memory, so finding it in the device preferences
		// proves the exit path saved the settings.
		assertEquals(7, game.prefs().getInt("topScore", 0));
		assertThrows(GdxRuntimeException.class, () -> GameAssets.getInstance().getTextureAtlas("game.pack"));
	}
}
