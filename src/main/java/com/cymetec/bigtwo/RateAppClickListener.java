/*
 * Rate button on the Winner screen: after click feedback it dismisses the dialog, records that the
 * player rated and opens the Play Store.
 */
package com.cymetec.bigtwo;

import android.app.Dialog;
import android.view.View;

import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

final class RateAppClickListener implements View.OnClickListener {

    private Winner winner;
    private Dialog dialog;

    RateAppClickListener(Winner winner, Dialog dialog) {
        this.winner = winner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        winner.soundPlayer.playClick();
        view.startAnimation(winner.fadeAnimation);
        dialog.dismiss();
        RobotCardFinder.logVerbose(">>>>>>>   t....else =Rate our App");
        PreferenceManager.setRateUs(true);
        // Both the saved preference and the in-memory showRatePrompt are updated before the store
        // opens.
        winner.gameState.showRatePrompt = false;
        Winner.openPlayStore(winner);
    }
}
