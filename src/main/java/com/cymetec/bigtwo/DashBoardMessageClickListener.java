/*
 * Handles the button of a dashboard message dialog, choosing the follow-up by the dialog's title
 * after the click feedback and dismissal that every title gets.
 */
package com.cymetec.bigtwo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

final class DashBoardMessageClickListener implements View.OnClickListener {

    private String title;
    private DashBoard board;
    private Dialog dialog;

    DashBoardMessageClickListener(DashBoard board, Dialog dialog, String title) {
        this.board = board;
        this.dialog = dialog;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        board.audioPlayer.playClick();
        view.startAnimation(board.clickAnimation);
        dialog.dismiss();

        // Titles are matched exactly except Tutorial, which ignores case; Reward and No Internet
        // only log, and an unknown title does nothing more.
        if (title.equals("Reward")) {
            RobotCardFinder.logVerbose(">>>>>>>   t =" + title);
        } else if (title.equals("No Internet")) {
            RobotCardFinder.logVerbose(">>>>>>>   t....else no internet =" + title);
        } else if (title.equals("Rate our App")) {
            RobotCardFinder.logVerbose(">>>>>>>   t....else =" + title);
            // With a connection the rate flag is stored before the store listing opens; without
            // one a No Internet alert is shown and the flag stays unset.
            if (board.isNetworkConnected()) {
                PreferenceManager.setRateUs(true);
                board.openPlayStoreListing();
            } else {
                board.showAlertDialog(false, "No network is available. Please check your network connections..", "No Internet Available");
            }
        } else if (title.equalsIgnoreCase("Tutorial")) {
            Intent intent = new Intent(board, HowToPlay.class);
            board.startActivity(intent);
            board.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        }

    }
}
