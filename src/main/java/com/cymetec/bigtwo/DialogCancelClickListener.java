/*
 * Cancel button for a dialog on the Winner screen: the dialog is dismissed first, then the click
 * sound plays and the fade animation runs on the tapped view.
 */
package com.cymetec.bigtwo;

import android.app.Dialog;
import android.view.View;

final class DialogCancelClickListener implements View.OnClickListener {

    private Winner winner;
    private Dialog dialog;

    DialogCancelClickListener(Winner winner, Dialog dialog) {
        this.winner = winner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        winner.soundPlayer.playClick();
        view.startAnimation(winner.fadeAnimation);
    }
}
