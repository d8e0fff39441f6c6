/*
 * Gives the phone a distinct value for every identifier, then starts the game. The device id must
 * be kept on MainActivity, and none of the five values may appear in the "info" log. It also
 * checks the first-run settings, the background music, both cars, a UI image, and a lives label
 * showing 3.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.car.GameSettings;
import com.game.car.MainActivity;
import com.ixvitro.car.asset.GameAssets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startReachesTheRoundWithFirstRunSettingsAndMusic() {
		// Each identifier has its own recognisable prefix, so the log check can tell which value
		// leaked.
		ShadowTelephonyManager phone = shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class));
		phone.setDeviceId("IMEI-1");
		phone.setSubscriberId("IMSI-2");
		phone.setLine1Number("NUMBER-3");
		phone.setSimSerialNumber("SIM-4");
		phone.setVoiceMailNumber("MAILBOX-5");
		GameRun game = new GameRun();
		// The device id is kept, but no phone identifier reaches the log.
		assertEquals("IMEI-1", MainActivity.instance.deviceId);
		// The (?s) flag lets .* cross newlines, so an identifier in the middle of a multi-line
		// message is still caught.
		assertFalse(ShadowLog.getLogsForTag("info").stream().anyMatch(item -> item.msg.matches("(?s).*(IMEI|IMSI|NUMBER|SIM|MAILBOX)-.*")));
		assertTrue(GameSettings.getInstance().isMusicOn());
		assertTrue(GameSettings.getInstance().isSoundOn());
		assertTrue(GameSettings.getInstance().isGuide());
		assertEquals(3, GameSettings.getInstance().getRelive());
		// The music is queried on the game thread, where the asset manager is used.
		assertTrue(game.onGame(() -> GameAssets.getInstance().getMusic("sound/back2.mp3").isPlaying()));
		assertNotNull(game.find(game.gameStage(), LeftCar.class));
		assertNotNull(game.find(game.gameStage(), RightCar.class));
		assertNotNull(game.find(game.screen().uiStage, Image.class));
		// The lives label, the last of the labels, shows the three lives after a frame.
		assertEquals("3", game.onGame(() -> ((Label) game.screen().uiStage.getActors().peek()).getText().toString()));
	}
}
