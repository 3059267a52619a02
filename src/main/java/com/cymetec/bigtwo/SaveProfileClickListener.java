/*
 * Button handler that only dismisses the board's out-of-chips dialog; a failure in the dismissal
 * is printed and otherwise ignored.
 */
package com.cymetec.bigtwo;

import android.view.View;

import com.utils.PreferenceManager;

final class SaveProfileClickListener implements View.OnClickListener {

    private DashBoard board;

    SaveProfileClickListener(DashBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View view) {
        try {
            PreferenceManager.dismissDialog(board.outOfChipsDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
