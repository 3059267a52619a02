/*
 * Runs the profile screen: it fills in coins, games played, games won and the success rate from
 * PreferenceManager, and lets the player's own profile change its name inline and its picture
 * through a dialog. On API 23 and up, a tap on the change-picture button goes through
 * requestStoragePermissions and onRequestPermissionsResult, which ask for write and then read
 * storage one at a time before showAvatarDialog opens. Picture results come back to
 * onActivityResult: a gallery image is first copied into tempPhotoFile, a camera result goes on as
 * is, and both are handed to the crop screen, whose output path is stored as the user picture and
 * shown at 256 by 256. onClick drops taps that come within one second of the last accepted one.
 * After the avatar dialog has been shown, it also drops taps for three seconds after the next
 * onResume.
 */
package com.cymetec.bigtwo;

import android.Manifest;
import com.utils.AppFont;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.GameSettings;
import com.utils.PreferenceManager;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Profile Activity shows the user's total coins and game statistics.
 * It also allows the user to change the profile picture and the user name.
 */
public class Profile extends BaseScreen implements View.OnClickListener {
    /**
     * Static so that code outside this activity can post to it; each onCreate replaces it with a
     * handler bound to the newest instance through ProfileMessageCallback.
     */
    public static Handler messageHandler;
    /**
     * Request codes for startActivityForResult, which onActivityResult switches on; the crop
     * screen is started with REQUEST_CODE_CROP_IMAGE and answers under it.
     */
    protected static final int REQUEST_CODE_OPEN_GALLERY = 1;
    protected static final int REQUEST_CODE_TAKE_PICTURE = 2;
    protected static final int REQUEST_CODE_CROP_IMAGE   = 3;
    /**
     * Runtime permission request codes; requests go out with them, but onRequestPermissionsResult
     * looks only at the grant result, not at the code.
     */
    private static final int REQUEST_CODE_FOR_READ_STORAGE = 3010;
    private static final int REQUEST_CODE_FOR_WRITE_STORAGE = 3005;
    /**
     * Parallel to permissions: index 0 pairs WRITE_EXTERNAL_STORAGE with 3005, and index 1 pairs
     * READ_EXTERNAL_STORAGE with 3010.
     */
    private static int[] permissionRequestCodes = new int[]{REQUEST_CODE_FOR_WRITE_STORAGE, REQUEST_CODE_FOR_READ_STORAGE};
    /**
     * Position of the next permission to check. It is static, so it outlives this activity
     * instance; once it has passed the last entry, later taps go straight to the avatar dialog.
     */
    private static int permissionRequestIndex = 0;
    File cropPhotoFile;
    CircleImageView userImage;
    com.utils.SoundPlayer soundManager;
    TextView userNameView;
    EditText editName;
    ImageView changeNameView;
    ImageView setNameView;
    TextView totalCoinsView;
    Dialog avatarDialog;
    Dialog errorDialog;
    private TextView labelTotalCoins;
    private View verticalSeparator;
    private View horizontalSeparator;
    private TextView labelGamePlayed;
    private TextView gamePlayedView;
    private TextView labelGameWon;
    private TextView gameWonView;
    private TextView labelSuccessRate;
    private TextView successRateView;
    private ImageView closeButton;
    private Button changeProfileButton;
    private boolean fromWhere = true;
    private boolean watchMode = false;
    /**
     * Taken from the MyProfile extra; when false, the change controls are hidden, no picture or
     * name is loaded in onCreate, and onClick ignores the change-picture button.
     */
    private boolean myProfile = true;
    /**
     * Crop source: the gallery copy is written here, and a camera result is read from here.
     */
    File tempPhotoFile;
    private com.utils.GameSettings screenSizer = com.utils.GameSettings.getInstance();
    /**
     * Clicks are ignored until the clock reaches this value. It starts at construction time, so
     * the first taps pass; onResume moves it 3000 ms ahead after the avatar dialog has been shown.
     */
    private long resumeTime = SystemClock.elapsedRealtime();
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Fades a tapped view to half opacity; one instance is shared by every clicked view.
     */
    AlphaAnimation clickAnimation = new AlphaAnimation(1f, 0.5f);
    private long lastClickTime = 0;
    /**
     * Set when the avatar dialog opens and cleared by the next onResume, which then starts the
     * three-second click lock.
     */
    private boolean dialogShown = false;

    // Requests the storage permissions one after another, then shows the avatar dialog.
    private void requestStoragePermissions() {
        // An index past the last entry (2 with two permissions) means every permission has been
        // handled, so the dialog opens.
        if (permissionRequestIndex > permissions.length - 1) {
            com.utils.RobotCardFinder.logVerbose(">>>>> ChoosePhotoSelect After Permission");
            showAvatarDialog();
            return;
        }
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, permissions[permissionRequestIndex]) != PackageManager.PERMISSION_GRANTED) {
            // A missing permission is requested alone, and the index moves on before the answer
            // arrives. Trace with neither granted: index 0 asks for write (3005) and becomes 1; on
            // a grant, onRequestPermissionsResult calls back here, which asks for read (3010) and
            // makes the index 2; the next grant reaches the dialog.
            ActivityCompat.requestPermissions(this, new String[]{permissions[permissionRequestIndex]}, permissionRequestCodes[permissionRequestIndex]);
            permissionRequestIndex++;
        } else {
            permissionRequestIndex++;
            // An already granted permission is skipped at once by recursing to the next index.
            requestStoragePermissions();
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read; it
     * closes neither stream, so the caller owns both.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    @SuppressLint({"ObsoleteSdkInt", "SetTextI18n", "RtlHardcoded"})
    private void showAvatarDialog() {
        // The dialog is built once and then reused. A reused dialog shows only when the activity
        // is not finishing or destroyed and the dialog is not already up, so repeated calls cannot
        // stack it.
        boolean isShowDialog = true;
        try {
            if (avatarDialog != null) {
                // isDestroyed needs API 17, so older devices check only isFinishing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isShowDialog = !isFinishing() && !isDestroyed() && !avatarDialog.isShowing();
                } else {
                    isShowDialog = !isFinishing() && !avatarDialog.isShowing();
                }
            } else {
                avatarDialog = new Dialog(this, R.style.Theme_Transparent);
                avatarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                avatarDialog.setContentView(R.layout.alert);
                avatarDialog.setCancelable(false);
                Window window = avatarDialog.getWindow();
                //noinspection ConstantConditions
                window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            }
        } catch (Exception e) {
            // Any failure while building or checking the dialog means it is not shown, and
            // dialogShown stays unchanged.
            e.printStackTrace();
            isShowDialog = false;
        }
        if (!isShowDialog) {
            return;
        }
        // Makes the next onResume lock clicks for three seconds after returning to this screen.
        dialogShown = true;
        TextView titleText = (TextView) avatarDialog.findViewById(R.id.txt_title);
        TextView messageText = (TextView) avatarDialog.findViewById(R.id.txt_message);
        Button avatarButton = (Button) avatarDialog.findViewById(R.id.button1);
        Button galleryButton = (Button) avatarDialog.findViewById(R.id.button2);
        Button cameraButton = (Button) avatarDialog.findViewById(R.id.button3);
        ImageView closeImage = (ImageView) avatarDialog.findViewById(R.id.img_close);
        // Sizes are in raw pixels from screenSizer.scaleHeight, so the text follows the screen
        // height rather than the system font scale.
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenSizer.scaleHeight(40F));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenSizer.scaleHeight(35F));
        avatarButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenSizer.scaleHeight(30F));
        galleryButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenSizer.scaleHeight(30F));
        cameraButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenSizer.scaleHeight(30F));
        titleText.setTypeface(AppFont.typeface, Typeface.BOLD);
        messageText.setTypeface(AppFont.typeface, Typeface.BOLD);
        avatarButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        galleryButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        cameraButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        avatarButton.setText("Avatar");
        galleryButton.setText("Gallery");
        cameraButton.setText("Camera");
        titleText.setText("Profile Pic!");
        messageText.setText("Select Your Avatar");
        avatarButton.setVisibility(View.VISIBLE);
        galleryButton.setVisibility(View.VISIBLE);
        cameraButton.setVisibility(View.VISIBLE);
        closeImage.setVisibility(View.VISIBLE);
        // The box and its children are sized from fixed reference values through GameSettings
        // scaling; the casts hold only while these views sit directly in a ConstraintLayout.
        int dialogWidth = GameSettings.screenScaleWidth(900);
        int dialogHeight = GameSettings.screenScaleHeight(520);
        android.support.constraint.ConstraintLayout.LayoutParams layoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) avatarDialog.findViewById(R.id.const_back).getLayoutParams();
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        android.support.constraint.ConstraintLayout.LayoutParams titleLayoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        titleLayoutParams.topMargin = GameSettings.screenScaleHeight(10);
        android.support.constraint.ConstraintLayout.LayoutParams messageLayoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) messageText.getLayoutParams();
        messageLayoutParams.leftMargin = messageLayoutParams.rightMargin = GameSettings.screenScaleWidth(20);
        android.support.constraint.ConstraintLayout.LayoutParams buttonLayoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) avatarDialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonLayoutParams.topMargin = GameSettings.screenScaleHeight(60);
        int buttonWidth = GameSettings.screenScaleWidth(210);
        int buttonHeight = GameSettings.screenScaleWidth(77);
        android.support.constraint.ConstraintLayout.LayoutParams galleryButtonParams = (android.support.constraint.ConstraintLayout.LayoutParams) galleryButton.getLayoutParams();
        galleryButtonParams.width = buttonWidth;
        galleryButtonParams.height = buttonHeight;
        galleryButtonParams.leftMargin = GameSettings.screenScaleWidth(30);
        android.support.constraint.ConstraintLayout.LayoutParams avatarButtonParams = (android.support.constraint.ConstraintLayout.LayoutParams) avatarButton.getLayoutParams();
        avatarButtonParams.width = buttonWidth;
        avatarButtonParams.height = buttonHeight;
        android.support.constraint.ConstraintLayout.LayoutParams cameraButtonParams = (android.support.constraint.ConstraintLayout.LayoutParams) cameraButton.getLayoutParams();
        cameraButtonParams.width = buttonWidth;
        cameraButtonParams.height = buttonHeight;
        cameraButtonParams.topMargin = GameSettings.screenScaleHeight(20);
        int closeWidth = GameSettings.screenScaleWidth(80);
        int closeHeight = GameSettings.screenScaleWidth(89);
        android.support.constraint.ConstraintLayout.LayoutParams imageCloseLayoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
        imageCloseLayoutParams.width = closeWidth;
        imageCloseLayoutParams.height = closeHeight;
        imageCloseLayoutParams.topMargin = GameSettings.screenScaleHeight(30);
        // Each option listener receives this activity; what the options do is defined in those
        // listener classes.
        avatarButton.setOnClickListener(new AvatarOptionListener(this));
        galleryButton.setOnClickListener(new GalleryOptionListener(this));
        cameraButton.setOnClickListener(new CameraOptionListener(this));
        closeImage.setOnClickListener(new CloseDialogListener(this));
        // Opened through PreferenceManager.showDialog; onDestroy dismisses it through
        // PreferenceManager.dismissDialog if it is still showing.
        PreferenceManager.showDialog(avatarDialog);
    }

    private void startCrop() {
        try {
            // The crop screen reads tempPhotoFile and writes to cropPhotoFile. An aspect of 6 by 6
            // asks for a square, and the result returns to onActivityResult under
            // REQUEST_CODE_CROP_IMAGE.
            Intent intent = new Intent(getApplicationContext(), CropImage.class);
            intent.putExtra("image-path", tempPhotoFile.getPath());
            intent.putExtra("image-path1", cropPhotoFile.getPath());
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 6);
            intent.putExtra("aspectY", 6);

            startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
            overridePendingTransition(R.anim.from_righttoleft, 0);
        } catch (Exception e) {
            // A failed launch is only printed, and the current picture stays.
            e.printStackTrace();
        }
    }

    @SuppressLint({"ObsoleteSdkInt", "SetTextI18n"})
    final void showErrorDialog() {
        // Uses the same build-once, show-only-if-possible pattern as showAvatarDialog, but it
        // leaves dialogShown alone, so no click lock follows.
        boolean isShowDialog = true;
        try {
            if (errorDialog != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    isShowDialog = !isFinishing() && !isDestroyed() && !errorDialog.isShowing();
                } else {
                    isShowDialog = !isFinishing() && !errorDialog.isShowing();
                }
            } else {
                errorDialog = new Dialog(this, R.style.Theme_Transparent);
                errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                errorDialog.setContentView(R.layout.alert);
                errorDialog.setCancelable(false);
                Window window = errorDialog.getWindow();
                //noinspection ConstantConditions
                window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isShowDialog = false;
        }
        if (!isShowDialog) {
            return;
        }
        TextView titleText = (TextView) errorDialog.findViewById(R.id.txt_title);
        TextView messageText = (TextView) errorDialog.findViewById(R.id.txt_message);
        Button okButton = (Button) errorDialog.findViewById(R.id.button1);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenSizer.scaleHeight(40F));
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenSizer.scaleHeight(30F));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenSizer.scaleHeight(30F));
        titleText.setTypeface(AppFont.typeface, Typeface.BOLD);
        messageText.setTypeface(AppFont.typeface, Typeface.BOLD);
        okButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        titleText.setText("Error!");
        // Shown by onClick when the entered name is blank after trimming.
        messageText.setText("Please Enter Valid Name!");
        okButton.setText("OK");
        int dialogWidth = GameSettings.screenScaleWidth(900);
        int dialogHeight = GameSettings.screenScaleHeight(520);
        android.support.constraint.ConstraintLayout.LayoutParams layoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) errorDialog.findViewById(R.id.const_back).getLayoutParams();
        layoutParams.width = dialogWidth;
        layoutParams.height = dialogHeight;
        android.support.constraint.ConstraintLayout.LayoutParams titleLayoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) titleText.getLayoutParams();
        titleLayoutParams.topMargin = GameSettings.screenScaleHeight(10);
        android.support.constraint.ConstraintLayout.LayoutParams messageLayoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) messageText.getLayoutParams();
        messageLayoutParams.leftMargin = messageLayoutParams.rightMargin = GameSettings.screenScaleWidth(20);
        android.support.constraint.ConstraintLayout.LayoutParams buttonLayoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) errorDialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonLayoutParams.topMargin = GameSettings.screenScaleHeight(60);
        int buttonWidth = GameSettings.screenScaleWidth(210);
        int buttonHeight = GameSettings.screenScaleWidth(77);
        android.support.constraint.ConstraintLayout.LayoutParams okLayoutParams = (android.support.constraint.ConstraintLayout.LayoutParams) okButton.getLayoutParams();
        okLayoutParams.width = buttonWidth;
        okLayoutParams.height = buttonHeight;
        // ErrorOkListener gets this activity so it can act on the OK tap.
        okButton.setOnClickListener(new ErrorOkListener(this));
        PreferenceManager.showDialog(errorDialog);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results for all three requests are dropped, and nothing changes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GALLERY:
                try {
                    // The gallery image is copied into tempPhotoFile, the source path startCrop
                    // passes (as the camera writes it). Both streams close even when the copy
                    // fails.
                    try (@SuppressWarnings("ConstantConditions")
                         InputStream galleryInput = getContentResolver().openInputStream(intent.getData());
                         FileOutputStream photoOutput = (new FileOutputStream(tempPhotoFile))) {
                        assert galleryInput != null;
                        copyStream(galleryInput, photoOutput);
                    }
                    // Cropping starts only after the copy has finished; a failed open or copy
                    // lands in the catch and skips it.
                    startCrop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_TAKE_PICTURE:
                // The camera result is taken to be in tempPhotoFile already, so it goes straight
                // to cropping.
                startCrop();
                break;
            case REQUEST_CODE_CROP_IMAGE:
                // The crop screen returns the cropped file's path under image-path; without it the
                // picture stays as it was.
                String path = intent.getStringExtra("image-path");
                if (path == null) {
                    return;
                }
                com.utils.RobotCardFinder.logVerbose("WWWWWWWWWWWWWWWWWWWWWWW:: onActivityResult:: REQUEST_CODE_CROP_IMAGE11111111111111111111");
                Log.d("DEBUG", "Choose: " + path);
                // The path is saved before decoding, so a file that then fails to decode is still
                // stored as the user picture.
                PreferenceManager.setUserPicture(path);
                try {
                    // Scaled to 256 by 256 without filtering; a decode failure is swallowed, and
                    // the old image stays on screen.
                    Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(PreferenceManager.getUserPicture()), 256, 256, false);
                    userImage.setImageBitmap(bitmap);
                } catch (Exception ignored) {
                }
                // Stores false for the avatar-picture setting once a cropped photo has been taken.
                PreferenceManager.setAvatarPic(Boolean.FALSE);
                com.utils.RobotCardFinder.logVerbose("WWWWWWWWWWWWWWWWWWWWWWW:: onActivityResult:: REQUEST_CODE_CROP_IMAGE11111111111111111111");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves with the same slide-out transition as the close button.
        finish();
        overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        // Taps less than 1000 ms after the last accepted one are ignored: after an accepted tap at
        // 5000 ms, a tap at 5600 is dropped and a tap at 6000 passes.
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;
        // Taps are also ignored before resumeTime; lastClickTime moves only when a tap is
        // accepted, so rejected taps do not extend the wait.
        if (resumeTime <= SystemClock.elapsedRealtime()) {
            lastClickTime = SystemClock.elapsedRealtime();
        } else return;
        view.startAnimation(clickAnimation);
        switch (view.getId()) {
            case R.id.change_profile:
                soundManager.playClick();
                // Only the own profile may change its picture; API 23 and up must pass the runtime
                // storage permission chain first.
                if (myProfile) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        com.utils.RobotCardFinder.logVerbose(">>>>> PERMISSION_CHECK FIRST TIME:: ");
                        requestStoragePermissions();
                    } else {
                        com.utils.RobotCardFinder.logVerbose(">>>>> WITHOUT PERMISSION_CHECK :: ");
                        showAvatarDialog();
                    }
                }
                break;
            case R.id.img_close:
                view.startAnimation(clickAnimation);
                soundManager.playClick();
                finish();
                overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
                break;
            case R.id.change_name:
                soundManager.playClick();
                // Enters edit mode by swapping the name label and change icon for the edit field
                // and confirm icon, then prefills the field with the stored name.
                changeNameView.setVisibility(View.INVISIBLE);
                setNameView.setVisibility(View.VISIBLE);
                userNameView.setVisibility(View.INVISIBLE);
                editName.setVisibility(View.VISIBLE);
                editName.setText(PreferenceManager.getUserName() + "");
                break;
            case R.id.set_name:
                soundManager.playClick();
                // Each run of spaces collapses to one before comparing, so "  Ann   Lee " becomes
                // " Ann Lee ", and the trim below makes it "Ann Lee". Tabs and other whitespace
                // are not collapsed.
                String name = editName.getText().toString().replaceAll("( )+", " ");
                // A name equal to the stored one just leaves edit mode without saving.
                if (name.trim().equals(PreferenceManager.getUserName())) {
                    changeNameView.setVisibility(View.VISIBLE);
                    setNameView.setVisibility(View.INVISIBLE);
                    userNameView.setVisibility(View.VISIBLE);
                    editName.setVisibility(View.INVISIBLE);
                    return;
                } else if (name.trim().equals(PreferenceManager.getUserName())) {
                    changeNameView.setVisibility(View.VISIBLE);
                    setNameView.setVisibility(View.INVISIBLE);
                    userNameView.setVisibility(View.VISIBLE);
                    editName.setVisibility(View.INVISIBLE);
                    return;
                } else if (!name.trim().equals("")) {
                    PreferenceManager.setUserName(name.trim());
                    DashBoard.logSessionState();
                    userNameView.setText(PreferenceManager.getUserName() + "");
                    changeNameView.setVisibility(View.VISIBLE);
                    setNameView.setVisibility(View.INVISIBLE);
                    userNameView.setVisibility(View.VISIBLE);
                    editName.setVisibility(View.INVISIBLE);
                    return;
                }
                // Only a blank name reaches this point; the error dialog opens, and the edit field
                // stays visible.
                showErrorDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        soundManager = com.utils.SoundPlayer.getInstance(this.getApplicationContext());
        Bundle bundle = null;
        // Extras are optional, and a missing key keeps the field's default.
        try {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey("MyProfile")) {
                    myProfile = bundle.getBoolean("MyProfile");
                }
                if (bundle.containsKey("watchMode")) {
                    watchMode = bundle.getBoolean("watchMode");
                }
                bundle.containsKey("user");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView title = (TextView) findViewById(R.id.txt_title);
        userNameView = (TextView) findViewById(R.id.user_name);
        editName = (EditText) findViewById(R.id.edit_name);
        changeNameView = (ImageView) findViewById(R.id.change_name);
        setNameView = (ImageView) findViewById(R.id.set_name);
        verticalSeparator = findViewById(R.id.vertical_saperator1);
        userImage = (CircleImageView) findViewById(R.id.user_image);
        changeProfileButton = (Button) findViewById(R.id.change_profile);
        labelTotalCoins = (TextView) findViewById(R.id.label_total_coins);
        totalCoinsView = (TextView) findViewById(R.id.total_coins);
        horizontalSeparator = findViewById(R.id.horizontal_saperator);
        TextView labelSolo = (TextView) findViewById(R.id.lable_solo);
        labelGamePlayed = (TextView) findViewById(R.id.label_game_played);
        gamePlayedView = (TextView) findViewById(R.id.game_played);
        labelGameWon = (TextView) findViewById(R.id.label_game_won);
        gameWonView = (TextView) findViewById(R.id.game_won);
        labelSuccessRate = (TextView) findViewById(R.id.label_success_rate);
        successRateView = (TextView) findViewById(R.id.success_rate);
        closeButton = (ImageView) findViewById(R.id.img_close);
        // For another player's profile, the picture button is hidden instead of wired.
        if (myProfile) {
            changeProfileButton.setOnClickListener(this);
        } else {
            changeProfileButton.setVisibility(View.INVISIBLE);
        }
        // This layout has no send-gift button, so watch mode has nothing to hide here.
        Button btnSendGift = null;
        if (watchMode && btnSendGift != null) {
            btnSendGift.setVisibility(View.INVISIBLE);
        }
        editName.setOnEditorActionListener(new NameEditorActionListener(this));
        closeButton.setOnClickListener(this);
        // The picture button gets this listener in both cases; onClick checks myProfile itself.
        changeProfileButton.setOnClickListener(this);
        changeNameView.setOnClickListener(this);
        setNameView.setOnClickListener(this);
        if (!myProfile) {
            changeNameView.setVisibility(View.INVISIBLE);
            setNameView.setVisibility(View.INVISIBLE);
        }
        labelTotalCoins.setTypeface(AppFont.typeface, Typeface.BOLD);
        totalCoinsView.setTypeface(AppFont.typeface, Typeface.BOLD);
        labelSolo.setTypeface(AppFont.typeface, Typeface.BOLD);
        labelGamePlayed.setTypeface(AppFont.typeface, Typeface.BOLD);
        gamePlayedView.setTypeface(AppFont.typeface, Typeface.BOLD);
        labelGameWon.setTypeface(AppFont.typeface, Typeface.BOLD);
        gameWonView.setTypeface(AppFont.typeface, Typeface.BOLD);
        labelSuccessRate.setTypeface(AppFont.typeface, Typeface.BOLD);
        successRateView.setTypeface(AppFont.typeface, Typeface.BOLD);
        userNameView.setTypeface(AppFont.typeface, Typeface.BOLD);
        editName.setTypeface(AppFont.typeface, Typeface.BOLD);
        title.setTypeface(AppFont.typeface, Typeface.BOLD);
        // FromWhere is read only for the own profile. Its default of true hides the change-picture
        // and change-name controls, so they show only when the extra is false.
        if (myProfile) {
            try {
                if (bundle != null && bundle.containsKey("FromWhere")) {
                    fromWhere = bundle.getBoolean("FromWhere");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (fromWhere) {
                changeProfileButton.setVisibility(View.INVISIBLE);
                changeNameView.setVisibility(View.INVISIBLE);
            }
        } else {
            changeProfileButton.setVisibility(View.INVISIBLE);
        }
        // With external storage mounted, both temp files go there; otherwise they go to the app's
        // private files directory.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            tempPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
            cropPhotoFile = new File(Environment.getExternalStorageDirectory(), "temp_photo1.jpg");
        } else {
            tempPhotoFile = new File(this.getFilesDir(), "temp_photo.jpg");
            cropPhotoFile = new File(this.getFilesDir(), "temp_photo1.jpg");
        }
        messageHandler = new Handler(new ProfileMessageCallback(this));
        try {
            if (myProfile) {
                // An empty stored path means no photo has been chosen, so the avatar resource from
                // getProfilePic is shown instead.
                if (PreferenceManager.getUserPicture().equals("")) {
                    userImage.setImageResource(PreferenceManager.getProfilePic());
                } else {
                    // A photo that is gone or can't be decoded leaves the layout's picture; the
                    // coins below still update.
                    try {
                        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(PreferenceManager.getUserPicture()), 256, 256, false);
                        userImage.setImageBitmap(bitmap);
                    } catch (Exception ignored) {
                    }
                }
                totalCoinsView.setText(PreferenceManager.formatChips(com.utils.PreferenceManager.getChips()) + "");
                long currentChips = PreferenceManager.getChips();
                long highestChips = PreferenceManager.getHighestChipLevel();
                // Raises the stored highest chip level when the current chips exceed it, so that
                // level never drops.
                if (currentChips > highestChips) {
                    PreferenceManager.setHighestChipLevel(currentChips);
                }
                com.utils.RobotCardFinder.logVerbose(">>> getchip = " + PreferenceManager.getChips() + " gethighestchiplevel = " + PreferenceManager.getHighestChipLevel());
            }
        } catch (Exception ignored) {
        }
        screenSizer.isReady = false;
        // Played, won and the success rate (won * 100 / played); with nothing played the division
        // throws and the rate keeps its layout text.
        gamePlayedView.setText(PreferenceManager.getGamePlayCount() + "");
        // Lost games are logged as played minus won.
        com.utils.RobotCardFinder.logVerbose(">>>>>>>>  total game won by user = " + PreferenceManager.getGameWonCount());
        gameWonView.setText(PreferenceManager.getGameWonCount() + "");
        com.utils.RobotCardFinder.logVerbose(">>>>>>>>  total game Lost by user = " + (PreferenceManager.getGamePlayCount() - PreferenceManager.getGameWonCount()));
        try {
            // Example: 3 won of 8 played gives 300 / 8 = 37 with whole-number counts, shown as
            // "37%".
            successRateView.setText(PreferenceManager.getGameWonCount() * 100 / PreferenceManager.getGamePlayCount() + "%");
        } catch (ArithmeticException ignored) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            long startTime;
            startTime = SystemClock.elapsedRealtime();
            com.utils.RobotCardFinder.logVerbose("_RELEASING_MEMORY : start " + startTime);
            com.utils.RobotCardFinder.logVerbose("_RELEASING_MEMORY : time taken " + (SystemClock.elapsedRealtime() - startTime));
        } catch (Exception e) {
            com.utils.RobotCardFinder.logVerbose("_RELEASING_MEMORY : start exception occured");
            e.printStackTrace();
        }
        try {
            // Dialogs still showing are dismissed here, because a dialog left up when its activity
            // is destroyed leaks its window; failures while dismissing are ignored.
            if (errorDialog != null) {
                if (errorDialog.isShowing()) {
                    PreferenceManager.dismissDialog(errorDialog);
                }
            }
        } catch (Exception ignored) {
        }
        try {
            if (avatarDialog != null) {
                if (avatarDialog.isShowing()) {
                    PreferenceManager.dismissDialog(avatarDialog);
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first grant result is checked, since each request asks for a single permission;
        // a grant resumes the chain at the current index.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            com.utils.RobotCardFinder.logVerbose(">>>>> onRequestPermissionsResult PERMISSION_GRANTED");
            requestStoragePermissions();
        } else {
            // A denial steps the index back to the refused permission, so the next change-picture
            // tap asks for it again; the dialog does not open.
            permissionRequestIndex--;
            com.utils.RobotCardFinder.logVerbose(">>>>> onRequestPermissionsResult PERMISSION_DENIED");
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onResume() {
        // After the avatar dialog, clicks stay locked for 3000 ms from this resume: a resume at
        // 10000 ms blocks taps until 13000.
        if (dialogShown) {
            dialogShown = false;
            resumeTime = SystemClock.elapsedRealtime() + 3000;
        }
        com.utils.RobotCardFinder.logVerbose("_PROFILE onResume() : " + resumeTime);
        super.onResume();
        // The name is reread only for the own profile, but coins are refreshed on every resume for
        // any profile, since they may change while another screen is on top.
        if (myProfile) {
            userNameView.setText(PreferenceManager.getUserName() + "");
        }
        totalCoinsView.setText("" + PreferenceManager.formatChips(com.utils.PreferenceManager.getChips()));
    }

}
