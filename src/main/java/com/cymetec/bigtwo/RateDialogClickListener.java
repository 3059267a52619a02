/*
 * Button handler for the dashboard's rating dialog: the Rate our App title sends a feedback email,
 * and any other title posts message 23395.
 */
package com.cymetec.bigtwo;

import android.app.Dialog;
import android.os.Message;
import android.view.View;

import com.utils.RobotCardFinder;

final class RateDialogClickListener implements View.OnClickListener {

    private String title;

    private DashBoard board;
    private Dialog dialog;

    RateDialogClickListener(DashBoard board, Dialog dialog, String title) {
        this.board = board;
        this.dialog = dialog;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        view.startAnimation(board.clickAnimation);
        dialog.dismiss();
        board.audioPlayer.playClick();
        if (title.equals("Rate our App")) {
            RobotCardFinder.logVerbose(">>>>>>>   t....else =" + title);
            board.sendFeedbackEmail();
        } else {
            // DashBoardMessageHandler answers 23395 by clearing the first-run flag and starting
            // the tooltip hint; if uiHandler does not exist yet, no message is sent.
            Message msg = new Message();
            msg.what = 23395;
            if (DashBoard.uiHandler != null) {
                DashBoard.uiHandler.sendMessage(msg);
            }
        }
    }
}
