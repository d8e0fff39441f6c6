/*
 * Lets a caller act on the answer after the dialog has removed itself.
 */
package com.ixvitro.car.screen;

/**
 * Told which of a MessageDialog's buttons was pressed.
 */
public interface DialogCallback {
	void onConfirm();

	void onCancel();
}
