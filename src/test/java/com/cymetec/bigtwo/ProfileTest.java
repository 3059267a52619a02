/*
 * Robolectric tests that drive the Profile screen the way DashBoard opens it: showing the stored
 * name, chips, game counts and picture, editing the name, and the picture dialog through storage
 * permissions, gallery or camera and the crop screen, and finally leaving the screen. The tests
 * share state through PreferenceManager's stored values and Profile's static permission index,
 * which is reset before each test. The helpers chain together: click moves the clock past the tap
 * guard, openFromDashBoard taps DashBoard's picture and builds Profile from the captured Intent,
 * and answerCrop runs CropImage and feeds its result back to Profile.
 */
package com.cymetec.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.utils.PreferenceManager;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test runs on a landscape 640x360dp screen configuration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class ProfileTest {

    @Before
    public void resetPermissionStep() throws Exception {
        // Profile walks its two storage permissions with a static index that outlives a test.
        Field index = Profile.class.getDeclaredField("permissionRequestIndex");
        // The field is private static, so it must be made accessible and is set with a null
        // target.
        index.setAccessible(true);
        // Zero makes every test start at the first permission; the permission test expects
        // WRITE_EXTERNAL_STORAGE before READ_EXTERNAL_STORAGE.
        index.setInt(null, 0);
    }

    private static void click(View view) {
        // Profile and DashBoard ignore taps within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // performClick returns true only when a click listener is attached, so a view that lost
        // its listener fails here.
        assertTrue(view.performClick());
        // Runs work the click posted, such as a started activity or a shown dialog, before the
        // caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** DashBoard as the app opens it, and the Profile its profile picture starts. */
    private static Profile openFromDashBoard(ActivityController<DashBoard> board) {
        // Drops starts queued during DashBoard's setup, so the next started Intent is the one this
        // click produces.
        shadowOf(board.get()).clearNextStartedActivities();
        click(board.get().findViewById(R.id.profile_image));
        Intent intent = shadowOf(board.get()).getNextStartedActivity();
        assertEquals(Profile.class.getName(), intent.getComponent().getClassName());
        // DashBoard goes to the background as it would behind Profile, and the controller stays
        // usable, so a caller can start and resume it again.
        board.pause().stop();
        return Robolectric.buildActivity(Profile.class, intent).setup().get();
    }

    private static Profile openFromDashBoard() {
        return openFromDashBoard(Robolectric.buildActivity(DashBoard.class).setup());
    }

    private static File image(File file, int width, int height) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // The pixels are left blank because only the size matters: the crop keeps the shorter
            // side, so 40x20 yields 20 and 24x36 yields 24. PNG is lossless, so the quality value
            // of 100 has no effect.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Grants the storage permissions and opens the picture dialog with its three choices. */
    private static Dialog openPictureDialog(Profile profile) {
        // With both permissions granted beforehand, the click opens the dialog directly instead of
        // requesting permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.change_profile));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Follows the crop screen Profile started, and hands its result back. */
    private static void answerCrop(Profile profile) {
        ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        // Only create() runs; the result code and Intent read next are whatever CropImage has set
        // by that point.
        Activity cropImage = Robolectric.buildActivity(CropImage.class, crop.intent).create().get();
        // Passing the original request Intent lets Robolectric match the request code that Profile
        // used.
        shadowOf(profile).receiveResult(crop.intent, shadowOf(cropImage).getResultCode(), shadowOf(cropImage).getResultIntent());
    }

    /** The stored picture is the square crop of the chosen image, and Profile shows it. */
    private static void assertCroppedPictureShown(Profile profile, int side) {
        // The stored picture path must be Profile's crop output file, not the picked or captured
        // source.
        assertEquals(profile.cropPhotoFile.getPath(), PreferenceManager.getUserPicture());
        Bitmap stored = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
        assertEquals(side, stored.getWidth());
        assertEquals(side, stored.getHeight());
        assertTrue(profile.userImage.getDrawable() instanceof BitmapDrawable);
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a shown dialog button. */
    private static String text(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        // A hidden button fails here instead of returning its text.
        assertEquals(View.VISIBLE, view.getVisibility());
        return ((TextView) view).getText().toString();
    }

    @Test
    public void showsNamePhotoCoinsAndStatisticsOrAvatarViewOnly() throws Exception {
        // All values are stored before Profile is built, so its creation reads them.
        PreferenceManager.setUserName("Ann");
        PreferenceManager.setChips(12345);
        PreferenceManager.setGamePlayCount(10);
        PreferenceManager.setGameWonCount(4);
        File photo = image(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png"), 30, 30);
        PreferenceManager.setUserPicture(photo.getPath());

        Profile profile = openFromDashBoard();
        assertEquals("Ann", text(profile, R.id.user_name));
        // Uses the app's own formatter, so the test does not depend on the chip number format.
        assertEquals(PreferenceManager.formatChips(12345), text(profile, R.id.total_coins));
        assertEquals("10", text(profile, R.id.game_played));
        assertEquals("4", text(profile, R.id.game_won));
        // 4 wins out of 10 games is shown as 40%.
        assertEquals("40%", text(profile, R.id.success_rate));
        assertTrue(profile.userImage.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.change_profile).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.change_name).getVisibility());

        // Without a photo the avatar shows; the game's bottom avatar opens Profile view-only.
        PreferenceManager.setUserPicture("");
        Intent fromGame = new Intent(RuntimeEnvironment.getApplication(), Profile.class)
                .putExtra("MyProfile", true).putExtra("FromWhere", true).putExtra("user", 0);
        Profile viewOnly = Robolectric.buildActivity(Profile.class, fromGame).setup().get();
        // getCreatedFromResId shows that the drawable was loaded from the menew resource.
        assertEquals(R.drawable.menew, shadowOf(viewOnly.userImage.getDrawable()).getCreatedFromResId());
        // The edit controls are INVISIBLE rather than GONE, so the layout keeps their space.
        assertEquals(View.INVISIBLE, viewOnly.findViewById(R.id.change_profile).getVisibility());
        assertEquals(View.INVISIBLE, viewOnly.findViewById(R.id.change_name).getVisibility());

        // Watching another player's profile is view-only as well.
        Intent watch = new Intent(RuntimeEnvironment.getApplication(), Profile.class)
                .putExtra("MyProfile", false).putExtra("watchMode", true);
        Profile watching = Robolectric.buildActivity(Profile.class, watch).setup().get();
        assertEquals(View.INVISIBLE, watching.findViewById(R.id.change_profile).getVisibility());
        assertEquals(View.INVISIBLE, watching.findViewById(R.id.change_name).getVisibility());
    }

    @Test
    public void changeNameStoresTrimmedNameOnSetAndDoneAndDashBoardShowsIt() {
        // The controller is kept so DashBoard can be resumed after Profile closes.
        ActivityController<DashBoard> board = Robolectric.buildActivity(DashBoard.class).setup();
        Profile profile = openFromDashBoard(board);
        EditText editor = profile.editName;

        click(profile.changeNameView);
        assertEquals(View.VISIBLE, editor.getVisibility());
        // The editor opens prefilled with the current stored name.
        assertEquals(PreferenceManager.getUserName(), editor.getText().toString());
        editor.setText("  Big    Two ");
        click(profile.setNameView);
        // "  Big    Two " is trimmed at both ends, and its run of four inner spaces becomes one.
        assertEquals("Big Two", PreferenceManager.getUserName());
        assertEquals("Big Two", text(profile, R.id.user_name));
        assertEquals(View.INVISIBLE, editor.getVisibility());

        click(profile.changeNameView);
        editor.setText("Ann ");
        // There is no click helper for an editor action, so the clock is moved past the tap guard
        // by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The Done action stores the name just as the set button does: "Ann " becomes "Ann".
        editor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Ann", PreferenceManager.getUserName());
        assertEquals("Ann", text(profile, R.id.user_name));

        click(profile.findViewById(R.id.img_close));
        board.start().resume();
        // DashBoard shows the name stored while it was stopped, once it resumes.
        assertEquals("Ann", text(board.get(), R.id.profile_name));
    }

    @Test
    public void blankNameShowsErrorWhoseOkDismissesAndNameStays() {
        PreferenceManager.setUserName("Ann");
        Profile profile = openFromDashBoard();
        click(profile.changeNameView);
        // Whitespace only, which becomes empty after trimming.
        profile.editName.setText("   ");
        click(profile.setNameView);

        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertEquals("Please Enter Valid Name!", ((TextView) error.findViewById(R.id.txt_message)).getText().toString());
        // button1 is the error dialog's OK.
        click(error.findViewById(R.id.button1));
        assertFalse(error.isShowing());
        assertEquals("Ann", PreferenceManager.getUserName());
    }

    @Test
    public void changePictureAsksStoragePermissionsThenOffersAvatarGalleryCameraAndClose() {
        Profile profile = openFromDashBoard();
        // The permissions are not granted yet, so this click requests them instead of opening the
        // dialog.
        click(profile.findViewById(R.id.change_profile));
        // Each request holds a single permission. Granting it and returning the result moves
        // Profile to the next permission, and the dialog follows the second grant.
        for (String permission : new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}) {
            ShadowActivity.PermissionsRequest request = shadowOf(profile).getLastRequestedPermission();
            assertEquals(permission, request.requestedPermissions[0]);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            profile.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Avatar", text(dialog, R.id.button1));
        assertEquals("Gallery", text(dialog, R.id.button2));
        assertEquals("Camera", text(dialog, R.id.button3));
        click(dialog.findViewById(R.id.img_close));
        assertFalse(dialog.isShowing());
    }

    /** Under the native graphics of the start command, which read files through a file descriptor. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryImageIsCroppedStoredAndShown() throws Exception {
        Profile profile = openFromDashBoard();
        // button2 is Gallery.
        click(openPictureDialog(profile).findViewById(R.id.button2));

        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 40x20 image in the cache directory, which the crop should turn into a 20x20 picture.
        File picked = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"), 40, 20);
        // The pick result carries a file Uri as its data.
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        answerCrop(profile);
        assertCroppedPictureShown(profile, 20);
    }

    @Test
    public void cameraPhotoIsCroppedStoredAndShown() throws Exception {
        Profile profile = openFromDashBoard();
        // button3 is Camera.
        click(openPictureDialog(profile).findViewById(R.id.button3));

        ShadowActivity.IntentForResult capture = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera writes to the file the app shares through its FileProvider, the one the crop reads.
        assertEquals(FileProvider.getUriForFile(profile, "com.cymetec.bigtwo.fileprovider", profile.tempPhotoFile),
                capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Writes the photo where the camera would have written it, before the result arrives.
        image(profile.tempPhotoFile, 24, 36);
        // The data Intent is null because the photo went to EXTRA_OUTPUT.
        shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null);

        answerCrop(profile);
        assertCroppedPictureShown(profile, 24);
    }

    @Test
    public void avatarReplacesStoredPhoto() throws Exception {
        // A real stored photo first, so the avatar's replacement of it can be seen.
        PreferenceManager.setUserPicture(image(new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png"), 30, 30).getPath());
        Profile profile = openFromDashBoard();
        Dialog dialog = openPictureDialog(profile);
        // button1 is Avatar.
        click(dialog.findViewById(R.id.button1));

        assertFalse(dialog.isShowing());
        assertEquals("", PreferenceManager.getUserPicture());
        assertEquals(R.drawable.menew, shadowOf(profile.userImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void closeBackAndGameMessageLeaveProfile() {
        Profile closed = openFromDashBoard();
        click(closed.findViewById(R.id.img_close));
        assertTrue(closed.isFinishing());

        // Each new instance reuses the first Profile's Intent, so all three open the same way.
        Profile backed = Robolectric.buildActivity(Profile.class, closed.getIntent()).setup().get();
        backed.onBackPressed();
        assertTrue(backed.isFinishing());

        Profile called = Robolectric.buildActivity(Profile.class, closed.getIntent()).setup().get();
        // The handler is static, so the message reaches the Profile built just above without a
        // reference to it. idle() delivers the message before the check.
        Profile.messageHandler.sendEmptyMessage(2009);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(called.isFinishing());
    }
}
