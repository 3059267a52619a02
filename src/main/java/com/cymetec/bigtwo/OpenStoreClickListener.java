/*
 * Takes the player from the out-of-chips dialog to the Store screen with a click sound and a
 * slide-in transition.
 */
package com.cymetec.bigtwo;

import android.content.Intent;
import android.view.View;

import com.utils.PreferenceManager;

final class OpenStoreClickListener implements View.OnClickListener {

    private DashBoard board;

    OpenStoreClickListener(DashBoard board) {
        this.board = board;
    }

    @Override
    public final void onClick(View view) {
        // The dismissal is wrapped so that a failure there is printed and the store still opens.
        try {
            PreferenceManager.dismissDialog(board.outOfChipsDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
        board.audioPlayer.playClick();
        Intent intent = new Intent(board.getApplicationContext(), Store.class);
        board.startActivity(intent);
        board.overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
    }
}
