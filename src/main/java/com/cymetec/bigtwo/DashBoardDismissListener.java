/*
 * Closes a dashboard alert dialog whichever button was pressed, since the which argument is not
 * checked.
 */
package com.cymetec.bigtwo;

import android.content.DialogInterface;

final class DashBoardDismissListener implements DialogInterface.OnClickListener {

    private DashBoard board;

    DashBoardDismissListener(DashBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

}
