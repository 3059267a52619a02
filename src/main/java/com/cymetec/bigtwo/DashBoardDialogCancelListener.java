/*
 * Cancel button handler for dashboard dialogs: it closes the dialog, plays the click sound and
 * runs the board's click animation on the tapped view.
 */
package com.cymetec.bigtwo;

import android.app.Dialog;
import android.view.View;

final class DashBoardDialogCancelListener implements View.OnClickListener {

    private DashBoard board;
    private Dialog dialog;

    DashBoardDialogCancelListener(DashBoard board, Dialog dialog) {
        this.board = board;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        board.audioPlayer.playClick();
        view.startAnimation(board.clickAnimation);
    }
}
