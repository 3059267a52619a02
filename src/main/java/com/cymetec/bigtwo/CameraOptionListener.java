package com.cymetec.bigtwo;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.utils.PreferenceManager;

/**
 * "Camera" in the picture dialog: the photo is written to tempPhotoFile, the file the crop reads
 * (Profile.onActivityResult starts the crop). The file is handed over through the app's
 * FileProvider, as a file:// Uri may not leave the app.
 */
final class CameraOptionListener implements View.OnClickListener {

    private Profile profile;

    CameraOptionListener(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void onClick(View view) {
        profile.soundManager.playClick();
        PreferenceManager.dismissDialog(profile.avatarDialog);
        try {
            Uri output = FileProvider.getUriForFile(profile, profile.getPackageName() + ".fileprovider", profile.tempPhotoFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            profile.startActivityForResult(intent, Profile.REQUEST_CODE_TAKE_PICTURE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
