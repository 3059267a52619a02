package com.cymetec.bigtwo;

import android.view.View;

import com.utils.PreferenceManager;

/**
 * Close icon of the picture dialog: dismisses it and plays the click.
 */
final class CloseDialogListener implements View.OnClickListener {

    private Profile profile;

    CloseDialogListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        PreferenceManager.dismissDialog(profile.avatarDialog);
        profile.soundManager.playClick();
    }
}
