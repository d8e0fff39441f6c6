/*
 * Starts MainActivity under Robolectric with a RenderThread producing frames, then drives the game
 * from the test thread. Game-side reads and writes go through onGame, which posts to the game
 * thread and pumps the main looper until the task finishes. Touches are dispatched to the libGDX
 * view in Android coordinates and followed by two frames. Every wait gives up after 20 seconds and
 * fails the test, and each idle step first rethrows any failure the render thread recorded.
 */
package com.ixvitro.car.scene;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.car.GameCore;
import com.game.car.MainActivity;
import com.ixvitro.car.screen.StartPanel;

import gpu.RenderThread;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts MainActivity as the device would, with the GPU stand-in's frames, and drives it.
 */
public final class GameRun {
	/**
	 * The controller is kept so tests can pause, resume and finish the activity and reach its
	 * preferences.
	 */
	public final ActivityController<MainActivity> activity;
	public final RenderThread frames;

	public GameRun() {
		// Every media source reports a length of 1000 ms and no preparation delay, so the game's
		// music and sounds can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup();
		frames = new RenderThread(activity.get());
		frames.start();
		// Construction returns only once the logo screen has handed over to GameScreen, which
		// happens when the assets have loaded.
		waitFor(() -> GameCore.instance != null && GameCore.instance.getScreen() instanceof GameScreen);
	}

	public GameScreen screen() {
		return (GameScreen) GameCore.instance.getScreen();
	}

	/** The stage of the road, the cars and the obstacles. */
	public Stage gameStage() {
		// This takes the second processor of the input multiplexer, so it depends on the game
		// registering the game stage at index 1.
		return (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().get(1);
	}

	/** Runs code on the game's thread at its next frame, running the UI thread meanwhile. */
	public <T> T onGame(Callable<T> code) {
		// A FutureTask lets the result, or the exception thrown by the code, come back to the test
		// thread.
		FutureTask<T> task = new FutureTask<>(code);
		Gdx.app.postRunnable(task);
		long end = System.currentTimeMillis() + 20000;
		try {
			while (!task.isDone() && System.currentTimeMillis() < end) {
				idle();
			}
			// A zero wait makes an unfinished task throw a TimeoutException. That, and any
			// exception from the code itself, is rethrown as an AssertionError.
			return task.get(0, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Runs code on the game's thread at its next frame. */
	public void run(Runnable code) {
		onGame(Executors.callable(code));
	}

	public void idle() {
		// A failure stored by the render thread is raised here, so a crash in a frame fails the
		// test instead of looking like a timeout.
		assertNull(frames.failure);
		shadowOf(Looper.getMainLooper()).idle();
		// A real pause: the device's clock stays still, so the music never ends.
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits up to 20 seconds for the condition, checked on the game's thread. */
	public void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		// The instance check comes first because there is no game thread to post to until GameCore
		// exists. Each check of the condition costs one frame.
		while (!(GameCore.instance != null && onGame(condition))) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			idle();
		}
	}

	/** The first actor of that type on the stage, or null. */
	public <T extends Actor> T find(Stage stage, Class<T> type) {
		return onGame(() -> first(stage, type));
	}

	/**
	 * Only top-level actors are searched, so an actor nested inside a group is not found.
	 */
	private static <T extends Actor> T first(Stage stage, Class<T> type) {
		for (Actor actor : stage.getActors()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
		}
		return null;
	}

	/** Waits for an actor of that type on the stage and returns it. */
	public <T extends Actor> T waitForActor(Stage stage, Class<T> type) {
		waitFor(() -> first(stage, type) != null);
		return find(stage, type);
	}

	/** Waits for a dialog of that type on the UI, then takes it away and starts a new round. */
	public void closeAndReset(Class<? extends Actor> type) {
		Actor dialog = waitForActor(screen().uiStage, type);
		// Removal and reset run in one task, so no frame runs with the dialog gone but the old
		// round still in place.
		run(() -> {
			dialog.remove();
			screen().reset();
		});
	}

	/** The texts of a group's labels, one a line. */
	public String texts(Group group) {
		// Only direct Label children count, each followed by a newline. The end panel for score 3
		// gives "积分:3\n最高分:3\n".
		return onGame(() -> {
			StringBuilder texts = new StringBuilder();
			for (Actor actor : group.getChildren()) {
				if (actor instanceof Label) {
					texts.append(((Label) actor).getText()).append('\n');
				}
			}
			return texts.toString();
		});
	}

	/** Drops an obstacle on the left car and waits for the round to stop. */
	public void crash() {
		// The MovingEnemy is placed in the left car's lane at (27, 150).
		drop(new MovingEnemy(screen()), 27, 150);
		waitFor(() -> screen().isPaused());
	}

	/** Presses the stop button and waits for the StartPanel it opens. */
	public StartPanel openStartPanel() {
		// The point (50, 750) in stage coordinates is where the stop button is tapped.
		tap(50, 750);
		return waitForActor(screen().uiStage, StartPanel.class);
	}

	/** The game's settings as the device stores them. */
	public SharedPreferences prefs() {
		return activity.get().getSharedPreferences("car.prefs", Context.MODE_PRIVATE);
	}

	/** Presses a MessageDialog's confirm button. */
	public void confirm() {
		// The tap at (140, 288) lands on the dialog's ok button at (60, 260).
		tap(140, 288);
	}

	/** Presses a MessageDialog's cancel button. */
	public void cancel() {
		tap(340, 288);
	}

	/** A touch on the libGDX view at a point of the 480x800 screen (y down). */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		((AndroidGraphics) activity.get().getGraphics()).getView().dispatchTouchEvent(event);
		event.recycle();
		// Two round trips to the game thread give the queued event a full frame to be handled
		// before touch returns.
		onGame(() -> null);
		onGame(() -> null);
	}

	/** A tap at a point of the stage (y up). */
	public void tap(float x, float y) {
		// The y axis is flipped for the view: stage y 308 becomes 800 - 308 = 492.
		touch(MotionEvent.ACTION_DOWN, x, 800 - y);
		touch(MotionEvent.ACTION_UP, x, 800 - y);
	}

	/** Puts an obstacle on the road at that point, as the game's spawn does. */
	public <T extends SceneActor> T drop(T obstacle, float x, float y) {
		return onGame(() -> {
			// The obstacle joins both the screen's list and the game stage, and the test relies on
			// both.
			obstacle.setPosition(x, y);
			screen().obstacles.add(obstacle);
			gameStage().addActor(obstacle);
			return obstacle;
		});
	}
}
