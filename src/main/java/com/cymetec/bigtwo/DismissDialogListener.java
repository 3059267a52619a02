/*
 * Closes the exit dialog on click after playing the click animation and sound.
 */
package com.cymetec.bigtwo;

import android.view.View;

final class DismissDialogListener implements View.OnClickListener {

	private DashBoard board;

	DismissDialogListener(DashBoard dashBoard) {
		board=dashBoard;
	}

	@Override
	public final void onClick(final View view) {
		view.startAnimation(board.clickAnimation);
		board.audioPlayer.playClick();
		// The flag is cleared before the dialog is dismissed, so the dashboard no longer treats it
		// as shown.
		board.exitDialogShown = false;
		board.exitDialog.dismiss();

	}

}
