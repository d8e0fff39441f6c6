/*
 * Lays out three wrapped labels from top to bottom, then confirm and cancel buttons side by side.
 * Each button takes the dialog off the stage first and only then calls the matching DialogCallback
 * method.
 */
package com.ixvitro.car.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A title, a subtitle and a message with a confirm and a cancel button.
 */
public final class MessageDialog extends PanelGroup {

	public MessageDialog(String title, String subtitle, String message, final DialogCallback callback) {
		addLabel(title, 520);
		addLabel(subtitle, 490);
		addLabel(message, 400);
		addButton("ok", 60, 260, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Removing first means whatever the callback puts on the stage is never covered by
				// this dialog.
				remove();
				callback.onConfirm();
			}
		});
		addButton("cancel", 260, 260, new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				remove();
				callback.onCancel();
			}
		});
	}
}
