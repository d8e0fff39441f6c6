/*
 * Adds a text field below the prompt on the shared panel. Its style uses the game font in black,
 * the atlas region "field" as background, and no cursor or selection drawable. The ok button
 * stores the field's text as the player name, saves the settings, removes the panel and only then
 * signals the NameCallback.
 */
package com.ixvitro.car.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.car.GameSettings;
import com.ixvitro.car.asset.GameAssets;

/**
 * Asks the player for a name before the score is uploaded.
 */
public final class NameInputGroup extends PanelGroup {

	public NameInputGroup(final NameCallback callback) {
		addLabel("请输入您的名字", 500);
		TextFieldStyle style = new TextFieldStyle(GameAssets.getInstance().getFont(), Color.BLACK, null, null,
				new TextureRegionDrawable(atlas.findRegion("field")));
		final TextField nameField = new TextField("", style);
		// The field sits inside the panel, which starts at (40, 240), just under the prompt label
		// at y 500.
		nameField.setBounds(90, 400, 300, 40);
		addActor(nameField);
		addButton("ok", 160, 280, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// The text is stored without any check and saved at once, so it survives a restart
				// before the callback does anything.
				GameSettings.getInstance().setPlayerName(nameField.getText());
				GameSettings.getInstance().save();
				remove();
				callback.onNameSubmitted();
			}
		});
	}
}
