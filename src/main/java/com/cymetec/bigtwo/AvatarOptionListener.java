package com.cymetec.bigtwo;

import android.view.View;

import com.utils.PreferenceManager;

/**
 * "Avatar" in the picture dialog: drops the stored photo and shows the avatar picture again.
 */
final class AvatarOptionListener implements View.OnClickListener {

    private Profile profile;

    AvatarOptionListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        profile.soundManager.playClick();
        PreferenceManager.dismissDialog(profile.avatarDialog);
        PreferenceManager.setUserPicture("");
        PreferenceManager.setAvatarPic(Boolean.TRUE);
        profile.userImage.setImageResource(PreferenceManager.getProfilePic());
    }
}
