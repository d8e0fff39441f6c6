/*
 * Shows a yellow, non-interactive text message in a Group that removes itself from its parent
 * three seconds after a stage starts acting on it.
 */
package com.ixvitro.car.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.ixvitro.car.asset.GameAssets;

public final class ToastGroup extends Group {

	public ToastGroup(String msg) {
		this(msg, 100);
	}

	/**
	 * y is the top edge of the text box: with the default 100 and a box height of 100, the box
	 * spans y 0 to 100.
	 */
	public ToastGroup(String msg, int y) {
		for (int i = 0; i < getChildren().items.length; i++) {
			if (getChildren().items[i] != null) {
				getChildren().items[i].remove();
			}
		}

		TextFieldStyle style = new TextFieldStyle();
		style.font = GameAssets.getInstance().getFont();
		// Copied so the shared Color.YELLOW constant is not altered through the style.
		style.fontColor = new Color(Color.YELLOW);

		TextArea text = new TextArea(msg, style);
		text.setSize(250, 100);

		// Centres the 250-wide box on x = 240, giving a left edge of 240 - 125 = 115.
		float x = 240 - text.getWidth() / 2;
		text.setPosition(x, y - text.getHeight());
		text.setTouchable(Touchable.disabled);
		addActor(text);

		// Removes itself from the stage after three seconds
		addAction(Actions.sequence(Actions.delay(3), Actions.removeActor(this)));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

}
