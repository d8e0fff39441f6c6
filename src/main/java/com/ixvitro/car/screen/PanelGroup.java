/*
 * Base of the game's dialogs. Each instance places the atlas region "panel" at (40, 240), and
 * subclasses then add wrapped labels and image buttons at fixed stage coordinates. Subclass
 * constructors run after this one, so the background and the atlas are ready when they add their
 * children.
 */
package com.ixvitro.car.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixvitro.car.asset.GameAssets;

/**
 * A panel in the middle of the screen with the texts and buttons of one of the game's dialogs.
 */
abstract class PanelGroup extends Group {
	/**
	 * The field initialiser runs before the constructor body, so both the panel image and subclass
	 * constructors can use the atlas.
	 */
	final TextureAtlas atlas = GameAssets.getInstance().getTextureAtlas("game.pack");

	PanelGroup() {
		// The panel is the first child, and a Group draws its children in order, so every label
		// and button appears on top of it.
		Image panel = new Image(atlas.findRegion("panel"));
		panel.setPosition(40, 240);
		addActor(panel);
	}

	final void addLabel(String text, float y) {
		Label label = new Label(text, new LabelStyle(GameAssets.getInstance().getFont(), Color.WHITE));
		// With wrap on and a width of 360, a label starting at x 60 spans 60 to 420, and a longer
		// text flows onto further lines instead of running past the panel.
		label.setWrap(true);
		label.setWidth(360);
		label.setPosition(60, y);
		addActor(label);
	}

	/** The button is the atlas region of that name, with its word on it. */
	final void addButton(String region, float x, float y, ClickListener listener) {
		// The region name alone picks the picture. Nothing else tells the buttons apart except the
		// listener and the position.
		Image button = new Image(atlas.findRegion(region));
		button.setPosition(x, y);
		button.addListener(listener);
		addActor(button);
	}
}
