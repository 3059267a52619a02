package com.cymetec.bigtwo;

import android.os.Handler;
import android.os.Message;

/**
 * Closes the profile when message 2009 arrives (the game needs the player); onDestroy dismisses
 * its dialogs.
 */
final class ProfileMessageCallback implements Handler.Callback {

    private Profile profile;

    ProfileMessageCallback(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        if (msg.what == 2009 && !profile.isFinishing()) {
            profile.finish();
            profile.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
        }
        return false;
    }
}
