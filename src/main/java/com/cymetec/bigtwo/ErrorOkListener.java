package com.cymetec.bigtwo;

import android.view.View;

import com.utils.PreferenceManager;

/**
 * OK of the "Please Enter Valid Name!" dialog: dismisses it and plays the click.
 */
final class ErrorOkListener implements View.OnClickListener {

    private Profile profile;

    ErrorOkListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        PreferenceManager.dismissDialog(profile.errorDialog);
        profile.soundManager.playClick();
    }
}
