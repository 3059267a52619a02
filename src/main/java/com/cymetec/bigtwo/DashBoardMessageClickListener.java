package com.cymetec.bigtwo;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

final class DashBoardMessageClickListener implements View.OnClickListener {

    private String message;
    private DashBoard board;
    private Dialog dialog;

    DashBoardMessageClickListener(DashBoard board, Dialog dialog, String m) {
        this.board = board;
        this.dialog = dialog;
        this.message = m;
    }

    @Override
    public final void onClick(View view) {
        board.audioPlayer.playClick();
        view.startAnimation(board.clickAnimation);
        dialog.dismiss();

        // The tag string picks the action; "Reward" and "No Internet" only log, and only
        // "Tutorial" is matched without case.
        if (message.equals("Reward")) {
            RobotCardFinder.logVerbose(">>>>>>>   t =" + message);
        } else if (message.equals("No Internet")) {
            RobotCardFinder.logVerbose(">>>>>>>   t....else no internet =" + message);
        } else if (message.equals("Rate our App")) {
            RobotCardFinder.logVerbose(">>>>>>>   t....else =" + message);
            // The rating counts as done only when a network is up; offline, a no-internet alert
            // shows instead.
            if (board.isNetworkConnected()) {
                PreferenceManager.setRateUs(true);
                board.openPlayStoreListing();
            } else {
                board.showAlertDialog(false, "No network is available. Please check your network connections..", "No Internet Available");
            }
        } else if (message.equalsIgnoreCase("Tutorial")) {
            Intent i = new Intent(board, HowToPlay.class);
            board.startActivity(i);
            board.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        }

    }
}
