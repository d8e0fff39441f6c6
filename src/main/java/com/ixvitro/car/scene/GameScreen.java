/*
 * Runs one play session of a two-car game on a fixed 480x800 world. Each frame, render spawns
 * obstacle pairs on a timer, checks every obstacle against both cars, raises speed with the score,
 * and draws particle effects over the UI. Obstacles to drop are gathered in removedObstacles
 * during iteration and removed from obstacles later in the frame; the revive callbacks use the
 * same lists. A crash or miss pauses the run and calls showGameOverDialog, which uploads the
 * score. The rank reply and revive dialogs then either resume the run with setPaused(false) or end
 * it.
 */
package com.ixvitro.car.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.game.car.GameCore;
import com.game.car.GameSettings;
import com.ixvitro.car.asset.GameAssets;
import com.ixvitro.car.asset.SoundPlayer;
import com.ixvitro.car.screen.NameInputGroup;
import com.ixvitro.car.ui.ToastGroup;

import java.util.ArrayList;
import java.util.Iterator;

/** 
 * 游戏的场景, 包括游戏主逻辑和渲染逻辑 
 */  
public final class GameScreen implements InputProcessor, Screen {
	/**
	 * Both stages share the 480x800 world, so every position here is in these units, including the
	 * 240 split between the two cars' halves.
	 */
	private Stage gameStage = new Stage(new FillViewport(480, 800));
	Stage uiStage = new Stage(new FillViewport(480, 800));
	private InputMultiplexer inputMultiplexer;
    private TextureAtlas atlas = GameAssets.getInstance().getTextureAtlas("game.pack");
    private Image roadImage;
    private BaseCar leftCar;
	private BaseCar rightCar;
	/**
	 * Grows by ten times the frame delta while spawning is allowed. At 60 frames per second it
	 * gains about 0.167 per frame, so an interval of 8 takes about 0.8 seconds.
	 */
	private float spawnTimer;
	/**
	 * Removing from an ArrayList while its iterator is in use makes the next call to next() throw
	 * ConcurrentModificationException. For that reason obstacles to drop are first collected in
	 * removedObstacles.
	 */
	ArrayList obstacles;
	ArrayList removedObstacles;
	/**
	 * Completed effects wait here so they can be taken out of effects and disposed after the
	 * drawing loop.
	 */
	private ArrayList finishedEffects;
	private ArrayList effects;
	private int spawnInterval = 8;
	private LabelStyle labelStyle;
	private Label scoreLabel;
	private Label bestScoreLabel;
	private Label coinLabel;
	private Label livesLabel;
	private Image heardImage;
	private Image stopImage;
    /**
     * While true, render neither spawns nor checks collisions and touches are ignored, but both
     * stages still draw and act.
     */
    private boolean paused;

	public GameScreen() {
		// Linear filtering smooths the atlas textures when FillViewport scales the world to the
		// screen.
		Iterator it = atlas.getTextures().iterator();
		while (it.hasNext()) {
			Texture texture = (Texture) it.next();
			texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		inputMultiplexer = new InputMultiplexer();
		// The multiplexer tries processors in the order added and stops at the first that returns
		// true. The UI stage, with the stop button, therefore sees touches before the game stage
		// and the lane switching.
		inputMultiplexer.addProcessor(uiStage);
		inputMultiplexer.addProcessor(gameStage);
		// 两个舞台和本屏幕都要接收输入, 所以注册InputMultiplexer
		inputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(inputMultiplexer);
		spawnInterval = 8;
		// The casts in reset and the touch handlers rely on these fields holding a LeftCar and a
		// RightCar.
		leftCar = new LeftCar();
		rightCar = new RightCar();
		obstacles = new ArrayList();
		removedObstacles = new ArrayList();
		finishedEffects = new ArrayList();
		effects = new ArrayList();
		labelStyle = new LabelStyle();
		labelStyle.font = GameAssets.getInstance().getFont();
		scoreLabel = new Label("", labelStyle);
		scoreLabel.setPosition(20, 700);
		bestScoreLabel = new Label("", labelStyle);
		bestScoreLabel.setPosition(20, 650);
		coinLabel = new Label("", labelStyle);
		coinLabel.setPosition(20, 600);
		livesLabel = new Label("", labelStyle);
		livesLabel.setPosition(420, 730);
		// The lives label sits at the same spot and is added after this image, so its count is
		// drawn on top of it.
		heardImage = new Image(atlas.findRegion("heard"));
		heardImage.setPosition(420, 730);
		stopImage = new Image(atlas.findRegion("stop"));
		stopImage.setPosition(20, 720);
		uiStage.addActor(stopImage);
		uiStage.addActor(scoreLabel);
		uiStage.addActor(bestScoreLabel);
		uiStage.addActor(heardImage);
		uiStage.addActor(livesLabel);
		stopImage.addListener(new StopButtonListener(this));
		 reset();
	}
	/**
	 * Copies the named effect so each instance keeps its own particle state. allowCompletion lets
	 * it finish, so render can see isComplete and dispose it.
	 */
	private void spawnEffect(float x, float y, String name) {
		ParticleEffect effect = new ParticleEffect(GameAssets.getInstance()
				.getParticleEffect(name));
		effect.setPosition(x, y);
		effect.allowCompletion();
		effect.start();
		effects.add(effect);
	}
	/**
	 * At scores of exactly 30, 60 and 90 it shows a speed-up toast and an effect at the bottom
	 * centre. This fires on every spawn made while the score holds that value.
	 */
	private void addObstacle(SceneActor obstacle) {
		if (GameSettings.getInstance().getScore() == 30) {
			gameStage.addActor(new ToastGroup("速度开始提升,请注意!",700));
			spawnEffect(240, 0, "particle/speed/effect");
		} else if (GameSettings.getInstance().getScore() == 60) {
			gameStage.addActor(new ToastGroup("速度开始提升,请注意!",700));
			spawnEffect(240, 0, "particle/speed/effect");
		} else if (GameSettings.getInstance().getScore() == 90) {
			gameStage.addActor(new ToastGroup("速度开始提升,请注意!",700));
			spawnEffect(240, 0, "particle/speed/effect");
		}
		obstacles.add(obstacle);
		gameStage.addActor(obstacle);
	}

	/**
	 * Adds the field whose type matches the argument, not the argument itself.
	 */
	private void addCar(Object car) {
		if (car instanceof LeftCar)
			gameStage.addActor(leftCar);
		else
			gameStage.addActor(rightCar);
	}

	/**
	 * A player whose saved name is empty is asked for one first, and UploadScoreCallback then
	 * uploads. Every game over therefore leads to an upload attempt.
	 */
	private void showGameOverDialog() {
    	if(GameSettings.getInstance().getPlayerName().equals("")) {
    		uiStage.addActor(new NameInputGroup(new UploadScoreCallback(this)));
    	}else {
    		 uploadScore();
    	}
	}
	/**
	 * Sends the device id and current score as a GET query. The rank.server system property
	 * overrides the base address, and RankHttpListener receives every outcome.
	 */
	final void uploadScore() {
		StringBuffer sb = new StringBuffer();
		sb.append("gameid=YOUR_GAME_ID");
		sb.append("&gameaccount=" + GameCore.instance.getDeviceId());
		sb.append("&param=1");
		sb.append("&score=" + GameSettings.getInstance().getScore());
		HttpRequest request = new HttpRequest("GET");
		request.setTimeOut(0);
		request.setUrl(System.getProperty("rank.server", "http://203.0.113.10:8080") + "/showData/getranknum2.do?"
				+ sb.toString());
		Gdx.net.sendHttpRequest(request, new RankHttpListener(this));
	}
	/**
	 * Starts a new run. It disposes all effects, empties the lists, restarts the music and clears
	 * the game stage. It then adds the road first so it is drawn beneath the cars, puts the cars
	 * back at x 27 and 390, and sets the score to 0.
	 */
	public final void reset() {
		for (int i = 0; i < effects.size(); i++) {
			ParticleEffect effect = (ParticleEffect) effects.get(i);
			effect.dispose();
		}
		effects.clear();
		finishedEffects.clear();
		obstacles.clear();
		removedObstacles.clear();
		SoundPlayer.stopBackgroundMusic();
		SoundPlayer.playBackgroundMusic();
		gameStage.clear();
		obstacles.clear();
		finishedEffects.clear();
		paused = false;
		roadImage = new Image(atlas.findRegion("road"));		
		gameStage.addActor(roadImage);
		leftCar.setPosition(27, 150);
		((LeftCar) leftCar).setLeft(true);
		rightCar.setPosition(390, 150);
		((RightCar) rightCar).setLeft(false);
		 addCar(leftCar);
		 addCar(rightCar);
		 GameSettings.getInstance().setScore(0);
	}
	/**
	 * Zeroing the timer means that after a resume the next pair comes a full interval later.
	 */
	public final void setPaused(boolean paused) {
		this.paused = paused;
		if (paused) {
			spawnTimer = 0;
		}
	}
	public final boolean isPaused() {
		return paused;
	}
	/**
	 * After freeing stages, cars and effects, emptying the multiplexer stops input from reaching
	 * the disposed stages.
	 */
	public final void dispose() {
		 gameStage.dispose();
		 uiStage.dispose();
		 leftCar.dispose();
		 rightCar.dispose();
		for (int i = 0; i < effects.size(); i++) {
			ParticleEffect effect = (ParticleEffect) effects.get(i);
			effect.dispose();
		}
		effects.clear();
		obstacles.clear();
		finishedEffects.clear();
		removedObstacles.clear();
		inputMultiplexer.clear();
		Gdx.app.debug("dispose", "Scene");
	}

	public final void hide() {
		dispose();
	}

	public final boolean keyDown(int keycode) {
		return false;
	}

	public final boolean keyTyped(char character) {
		return false;
	}

	public final boolean keyUp(int keycode) {
		return false;
	}

	public final boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	public final void pause() {
	}

	/**
	 * The frame runs in a fixed order: spawn, draw and act, collision and miss checks, speed
	 * tiers, removal, labels and best score, then the effects.
	 */
	public final void render(float delta) {
		Gdx.gl.glClearColor(0.14509805f, 0.2f, 0.47843137f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// 新手指引显示时或暂停时不生成障碍物
		if (!GameSettings.getInstance().isGuide() && !paused) {
			spawnTimer += Gdx.graphics.getDeltaTime() * 10;
			// Each spawn adds two obstacles. One is a MovingEnemy or RedAnimatedEnemy, judged
			// against the left car; the other is a SimpleEnemy or AnimatedEnemy, judged against
			// the right car.
			if (spawnTimer >= spawnInterval) {
				spawnTimer = 0;
				if(MathUtils.randomBoolean()){
					addObstacle(new MovingEnemy(this));
				}else{
					addObstacle(new RedAnimatedEnemy(this));
				}
				if(MathUtils.randomBoolean()){
					addObstacle(new SimpleEnemy(this));
				}else{
					addObstacle(new AnimatedEnemy(this));
				}
				
				
			}
		}
		// Each stage draws before it acts, so a frame shows positions from the previous act.
		gameStage.draw();
		gameStage.act();
		uiStage.draw();
		uiStage.act();
		if (!paused) {
			Iterator it = obstacles.iterator();
			while (it.hasNext()) {
				SceneActor obstacle = (SceneActor) it.next();
				// If a MovingEnemy touches the left car, the run ends; any other obstacle touching
				// it scores one point. In both cases the obstacle leaves the stage and is marked
				// for removal.
				if (obstacle.collidesWith(leftCar)){
					if(obstacle instanceof MovingEnemy){
						setPaused(true);
						spawnEffect(obstacle.getX(), obstacle.getY(), "particle/color/red");
						removedObstacles.add(obstacle);
						obstacle.remove();
						showGameOverDialog();
					}else{
						SoundPlayer.playScoreSound();
						int i = GameSettings.getInstance().getScore();
						i++;
						GameSettings.getInstance().setScore(i);
						removedObstacles.add(obstacle);
						obstacle.remove();
					}
					
				}
					
				// The right car follows the same rule, with SimpleEnemy as the obstacle that ends
				// the run. An obstacle handled above is still in the list, so it is tested here
				// too.
				if (obstacle.collidesWith(rightCar)) {
					if(obstacle instanceof SimpleEnemy){
						setPaused(true);
						spawnEffect(obstacle.getX(), obstacle.getY(), "particle/color/red");
						removedObstacles.add(obstacle);
						obstacle.remove();
						showGameOverDialog();
					}else{
						SoundPlayer.playScoreSound();
						int i = GameSettings.getInstance().getScore();
						i++;
						GameSettings.getInstance().setScore(i);
						removedObstacles.add(obstacle);
						obstacle.remove();
					}
				}
			}
			it = obstacles.iterator();
			// 分别处理左侧的车和右侧的车撞到动画障碍物的情况
			while (it.hasNext()) {
				SceneActor obstacle = (SceneActor) it.next();
				// A RedAnimatedEnemy whose hasPassed is true for the left car, or an AnimatedEnemy
				// for the right car, also opens the game-over flow.
				if (obstacle instanceof RedAnimatedEnemy) {
					if (obstacle.hasPassed(leftCar)) {
						setPaused(true);
						removedObstacles.add(obstacle);
						showGameOverDialog();
					}
				}
				if (obstacle instanceof AnimatedEnemy) {
					if (obstacle.hasPassed(rightCar)) {
						setPaused(true);
						removedObstacles.add(obstacle);
						showGameOverDialog();
					}
				}
			}
		}
		// 加快速度,减少间隔
		for (Iterator iterator = obstacles.iterator();iterator.hasNext();) {
			SceneActor obstacle = (SceneActor) iterator.next();
			// The tiers are: below 30, speed 7 and interval 8; 30 to 59, speed 8 and interval 8;
			// 60 to 89, speed 9 and interval 6; 90 and above, speed 11 and interval 5. For
			// example, a score of 75 gives about 0.6 seconds between pairs. spawnInterval changes
			// only inside this loop.
			if (GameSettings.getInstance().getScore() < 30) {
				obstacle.setSpeed(7f);
				spawnInterval = 8;
			} else if (GameSettings.getInstance().getScore() >= 30
					&& GameSettings.getInstance().getScore() < 60) {
				obstacle.setSpeed(8);
				spawnInterval = 8;
			} else if (GameSettings.getInstance().getScore() >= 60
					&& GameSettings.getInstance().getScore() < 90) {
				obstacle.setSpeed(9);
				spawnInterval = 6;
			} else if (GameSettings.getInstance().getScore() >= 90) {
				obstacle.setSpeed(11);
				spawnInterval = 5;
			}
		}

		// 将标记为移除的障碍物从列表中删除
		SceneActor obstacle;
		// The update clause removes each marked obstacle after next(). This also drops obstacles
		// that the revive callbacks marked between frames.
		for (Iterator iterator = removedObstacles.iterator();iterator
				.hasNext(); obstacles.remove(obstacle))
			obstacle = (SceneActor) iterator.next();

		removedObstacles.clear();

		scoreLabel.setText("积分:"+String.valueOf(GameSettings.getInstance().getScore()));
		bestScoreLabel.setText("最高分:"+String.valueOf(GameSettings.getInstance().getTopScore()));
		coinLabel.setText("金币:"+String.valueOf(GameSettings.getInstance().getGold()));
		livesLabel.setText("" + GameSettings.getInstance().getRelive());
		// The best score is saved only when the score strictly exceeds it. With a best of 12,
		// reaching 13 saves once, and later frames at 13 do not save again.
		if (GameSettings.getInstance().getScore() > GameSettings.getInstance().getTopScore()) {
			GameSettings.getInstance().setTopScore(GameSettings.getInstance().getScore());	
			GameSettings.getInstance().save();
		}
		
		// The effects use the UI batch, so they appear above both stages; begin and end must wrap
		// the draw calls.
		Batch batch = uiStage.getBatch();
		batch.begin();
		ParticleEffect effect;
		// The update clause draws each effect after the body updates it, so an effect that has
		// just completed is still drawn once.
		for (Iterator iterator = effects.iterator();iterator.hasNext(); effect
				.draw(batch)) {
			effect = (ParticleEffect) iterator.next();
			effect.update(Gdx.graphics.getDeltaTime());
			if (effect.isComplete())
				finishedEffects.add(effect);
		}
		batch.end();
		// The body removes each finished effect from effects, then the update clause disposes it.
		for (Iterator iterator = finishedEffects.iterator();iterator
				.hasNext(); effect.dispose()) {
			effect = (ParticleEffect) iterator.next();
			effects.remove(effect);
		}
		finishedEffects.clear();
	}
	public final void resize(int width, int height) {
	}
	public final void resume() {
	}
	public final boolean scrolled(float amountX, float amountY) {
		return false;
	}
	public final void show() {
	 
	}
	/**
	 * Converts the touch to stage x and toggles the lane of the car on the touched half: 0 to 239
	 * for the left car, 240 to 479 for the right. It runs only when ready and unpaused.
	 */
	public final boolean touchDown(int screenX, int screenY, int pointer,
			int button) {
		int i;
		if (GameCore.instance.ready && !paused) {
			Vector2 vec = new Vector2(screenX, screenX);
			vec = gameStage.screenToStageCoordinates(vec);
			i = (int) vec.x;
			if (i >= 0 && i < 240)
				if (((LeftCar) leftCar).isLeft()) {
					((LeftCar) leftCar).setLeft(false);
					((LeftCar) leftCar).switchLane();
				} else {
					((LeftCar) leftCar).setLeft(true);
					((LeftCar) leftCar).switchLane();
				}
			if (i >= 240 && i < 480)
				if (((RightCar) rightCar).isLeft()) {
					((RightCar) rightCar).setLeft(false);
					((RightCar) rightCar).switchLane();
				} else {
					((RightCar) rightCar).setLeft(true);
					((RightCar) rightCar).switchLane();
				}
		}
		return false;
	}
	/**
	 * Sends a car straight to a lane. In the left half, x below 120 goes to 27 and otherwise to
	 * 145; in the right half, below 360 goes to 272 and otherwise to 390. For example, x 300 sends
	 * the right car to 272. It runs only while ready is false and the run is unpaused.
	 */
	public final boolean touchDragged(int screenX, int screenY, int pointer) {
		int i;
		if (!GameCore.instance.ready && !paused) {
			Vector2 vec = new Vector2(screenX, screenX);
			vec = gameStage.screenToStageCoordinates(vec);
			i = (int) vec.x;
			if (i >= 0 && i < 240) {
				if (120 > i)
					((LeftCar) leftCar).moveToX(27);
				else
					((LeftCar) leftCar).moveToX(145);
			}
			if (i >= 240 && i < 480) {
				if (360 > i)
					((RightCar) rightCar).moveToX(272);
				else
					((RightCar) rightCar).moveToX(390);
			}
		}
		return false;
	}
	public final boolean touchUp(int screenX, int screenY, int pointer,
			int button) {
		return false;
	}
}
