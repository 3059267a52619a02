package com.cymetec.bigtwo;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.utils.PreferenceManager;

/**
 * "Gallery" in the picture dialog: lets the player pick an image; Profile.onActivityResult copies
 * it and sends it on to the crop.
 */
final class GalleryOptionListener implements View.OnClickListener {

    private Profile profile;

    GalleryOptionListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        profile.soundManager.playClick();
        PreferenceManager.dismissDialog(profile.avatarDialog);
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            profile.startActivityForResult(intent, Profile.REQUEST_CODE_OPEN_GALLERY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
