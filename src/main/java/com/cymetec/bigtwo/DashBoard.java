/*
 * Runs the game's main menu screen. onCreate builds the views, binds the in-app billing service
 * and starts the billing helper, decides whether to open the daily bonus, and reschedules the
 * 13:00 and 21:00 reminder alarms. Taps reach onClick, which drops repeats within a second and
 * sends each button to another screen, a purchase flow, a share chooser or one of the alert
 * dialogs. The chip balance and profile shown are read from PreferenceManager and redrawn in
 * onResume and refreshDashBoard, while other screens post message 1053 through the static
 * uiHandler. Daily-bonus claims are kept as date records in RecordStore, loaded into savedRecords
 * before hasClaimedToday reads them and extended by loadData.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import com.utils.AppFont;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.iab.util.BillingHelper;
import com.iab.util.InventoryQueryCallback;
import com.iab.util.PurchaseFinishedCallback;
import com.google.android.gms.ads.MobileAds;
import com.utils.CircularImageView;
import com.utils.GameSettings;
import com.utils.NotifyUser;
import com.utils.PrefKeys;
import com.utils.PreferenceManager;
import com.utils.RecordStore;
import com.utils.RobotCardFinder;
import com.utils.SessionSync;
import com.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves every tappable view, because onCreate registers this activity as the listener
 * of each of them.
 */
public class DashBoard extends BaseScreen implements View.OnClickListener {

    private boolean ready;
    /**
     * Static and rebuilt on every onCreate with this activity and a new ScreenMessageCallback, so
     * it refers to the most recently created DashBoard.
     */
    public static ChipsManager chipsManager;
    private CircularImageView profileImage;
    private ImageView profileFrame;
    private TextView profileName, chipAmountText, chipAmountValue;
    Button chipStoreButton;
    private ImageView settingButton, removeAdsButton, rateUsButton, shareButton;
    private HorizontalScrollView modeScroll;
    private ImageView playNormalButton, playOnTableButton, howToPlayButton;
    TextView tooltipText;
    private TextView videoChipsText, versionText;
    /**
     * Null until the first onCreate; while it is null, buildProfileJson returns an empty string.
     */
    private static SessionSync sessionSync;
    /**
     * shareApp compares each share app's label against these names, ignoring case, and offers only
     * the apps that match one of them; an app whose label is spelled differently is left out.
     */
    private static String[] shareTargetNames = new String[]{"Messaging", "Gmail", "WhatsApp",
            "Hangouts", "Messenger", "Snapchat", "Instagram", "hike messenger", "Facebook"};
    /**
     * onCreate replaces this with a handler backed by DashBoardMessageHandler, and onDestroy sets
     * it to null so refresh() stops posting to a closed screen.
     */
    public static Handler uiHandler = new Handler();
    RecordStore recordStore;
    private AlarmManager alarmManager;
    private Point pointX,pointY,pointZ,pointA, pointB;
    private Animation fadeInAnimation;

    IInAppBillingService billingService;
    BillingHelper billingHelper;
    private ServiceConnection serviceConnection;
    String pendingMessage;

    /**
     * Each row of the matrix keeps its own channel and adds 20, and alpha is unchanged; a pixel of
     * (100, 150, 250) comes out as (120, 170, 255), since the filter clamps channels at 255.
     */
    private static ColorMatrixColorFilter createTintFilter(final int color) {
        // Brightens every colour channel by a fixed offset; the argument is not used
        final ColorMatrix colorMatrix = new ColorMatrix();
        final int r = 20;
        final int g = 20;
        final int b = 20;
        colorMatrix.set(new float[]{1f, 0f, 0f, 0f, r, 0f, 1f, 0f, 0f, g, 0f, 0f, 1f, 0f, b, 0f, 0f, 0f, 1f, 0f});
        ColorMatrix colorMatrix2 = new ColorMatrix();
        colorMatrix2.set(colorMatrix);
        return new ColorMatrixColorFilter(colorMatrix2);
    }

    /**
     * Does nothing until onCreate has created sessionSync, because before that buildProfileJson
     * returns an empty string.
     */
    public static void logSessionState() {
        if (!buildProfileJson().equals("")) {
            byte[] bytes = buildProfileJson().getBytes();
        }
    }

    /**
     * Walks a view tree depth first and clears the image and background of every leaf view; a
     * child group is handled by recursion before its siblings, and a failure on one child is
     * printed and the walk goes on.
     */
    private void releaseViewImages(ViewGroup viewGroup) {
        if (SystemClock.elapsedRealtime() > 8000) {
            RobotCardFinder.logVerbose("_RELEASING_MEMORY : returning");
            return;
        }

        if (viewGroup == null) {
            return;
        }

        int count = viewGroup.getChildCount();
        // Children are visited from the last index down to 0.
        for (int i = count - 1; i >= 0; i--) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                releaseViewImages((ViewGroup) child);
            }
            else {
                //only View has no child
                if(child == null) {
                    continue;
                }

                try
                {
                    // Both calls clear the drawable: setImageResource(0) drops a resource image
                    // and setImageBitmap(null) drops a bitmap image.
                    if (child instanceof ImageView) {
                        try
                        {
                            ((ImageView) child).setImageResource(0);
                            ((ImageView) child).setImageBitmap(null);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            //ignore if exception
                        }
                    }
                    // Runs for every leaf view, image or not, removing its background drawable.
                    child.setBackgroundResource(0);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Mode 1 passes the stored pending chips to DailyBonus; mode 0 or any other mode passes 0.
     */
    private void openDailyBonus(int mode)
    {
        int pendingChips = 0;
        if (mode != 0) {
            if (mode == 1) {
                pendingChips = PreferenceManager.getPendingChips();
            }
        }

        Intent intent = new Intent(DashBoard.this,
                DailyBonus.class);
        intent.putExtra("PendingChips", pendingChips);
        startActivity(intent);
    }

    /**
     * Builds a JSON text of the player's name, chips, games played and won, biggest win and
     * highest chip level from PreferenceManager; it returns an empty string when sessionSync is
     * null or when a JSONException is thrown.
     */
    private static String buildProfileJson() {
        JSONObject json = new JSONObject();
        String profileJson = "";
        if (sessionSync != null)
        {
            sessionSync.open(PreferenceManager.getUniqueId());
            try
            {
                sessionSync.open(PreferenceManager.getUniqueId());
                json.put(PrefKeys.prefUserName, PreferenceManager.getUserName());
                json.put(PrefKeys.prefChips, PreferenceManager.getChips());
                json.put(PrefKeys.prefUserPlayed, PreferenceManager.getGamePlayCount());
                json.put(PrefKeys.prefUserWon, PreferenceManager.getGameWonCount());
                json.put(PrefKeys.prefUserBigWin, PreferenceManager.getBiggestWin());
                json.put(PrefKeys.prefHighestChip, PreferenceManager.getHighestChipLevel());
                // String.valueOf calls JSONObject.toString, which gives the compact JSON text.
                profileJson = String.valueOf(json);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            return profileJson;
        }
        return profileJson;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashboard);

        // The ad SDK is started with the application id held in the app_id1 string resource.
        MobileAds.initialize(this, getResources().getString(R.string.app_id1));

        ScreenMessageCallback screenCallback = new ScreenMessageCallback(this);
        chipsManager = new ChipsManager(this, screenCallback);

        // A negative stored balance is reset to 0 before anything shows it; onResume repeats the
        // same reset.
        if (PreferenceManager.getChips() < 0) {
            PreferenceManager.setChips(0);
        }

        ready = true;

        // From here on buildProfileJson can return data, as it depends on this static field.
        sessionSync = new SessionSync(getApplicationContext());

        displayHelper.fullscreen = false;

        GameSettings.debugMode = false;

        RobotCardFinder.logVerbose(">>>> PreferenceManager.GetId()" + PreferenceManager.getId());

        // Keeps the display on while this activity's window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        displayHelper.typeface = AppFont.typeface;
        audioPlayer = SoundPlayer.getInstance(getApplicationContext());

        displayHelper.isReady = false;

        // One try covers binding and helper setup; an exception at any step is printed and leaves
        // billingHelper null, which the remove-ads branch of onClick checks before launching a
        // purchase.
        try {

            serviceConnection = new BillingServiceConnection(this);
            Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            serviceIntent.setPackage("com.android.vending");
            // BIND_AUTO_CREATE starts the billing service if needed; onDestroy unbinds it.
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);

            String base64EncodedPublicKey = getResources().getString(R.string.inapp_key);

            billingHelper = new BillingHelper(this, base64EncodedPublicKey);

            billingHelper.enableDebugLogging(true);

            RobotCardFinder.logVerbose(">>>>>>> Starting setup.");

            billingHelper.startSetup(new BillingSetupListener(this));

        } catch (Exception e) {
            RobotCardFinder.logVerbose(">>>>   exception at catch in initapp  ,,,error ==" + e);
            e.printStackTrace();
        }

        // Every id looked up here must exist in the dashboard layout; if one is missing,
        // findViewById returns null and the setOnClickListener or setTypeface call that follows
        // throws.
        chipAmountText = (TextView) findViewById(R.id.txtAmount);
        chipAmountValue = (TextView) findViewById(R.id.txtAmountValue);
        videoChipsText = (TextView) findViewById(R.id.txt_video_chips);
        videoChipsText.setOnClickListener(this);
        chipAmountText.setOnClickListener(this);
        tooltipText = (TextView) findViewById(R.id.text_tooltip);
        tooltipText.setVisibility(View.GONE);
        tooltipText.setTypeface(AppFont.typeface, Typeface.BOLD);
        // PreferenceManager.getValue() is the entry amount that startPlayNormal looks up in
        // jewelBoot and copies into bootValue.
        chipAmountValue.setText(PreferenceManager.getValue() + "");
        shareButton = (ImageView) findViewById(R.id.Shareimg);
        removeAdsButton = (ImageView) findViewById(R.id.removeAdsImg);
        rateUsButton = (ImageView) findViewById(R.id.rateUsImg);
        profileName = (TextView) findViewById(R.id.profile_name);
        profileImage = (CircularImageView) findViewById(R.id.profile_image);
        profileFrame = (ImageView) findViewById(R.id.profile_frame);
        chipStoreButton = (Button) findViewById(R.id.chip_btn);
        settingButton = (ImageView) findViewById(R.id.setting_btn);
        modeScroll = (HorizontalScrollView) findViewById(R.id.hsl_view);
        playNormalButton = (ImageView) findViewById(R.id.play_normal);
        playOnTableButton = (ImageView) findViewById(R.id.play_on_table);
        howToPlayButton = (ImageView) findViewById(R.id.howtoplay);
        howToPlayButton.setVisibility(View.VISIBLE);
        versionText = (TextView) findViewById(R.id.version);
        versionText.setText(displayHelper.appVersion);

        chipAmountText.setTypeface(AppFont.typeface, Typeface.BOLD);
        profileName.setTypeface(AppFont.typeface, Typeface.BOLD);
        chipStoreButton.setTypeface(AppFont.typeface, Typeface.BOLD);
        versionText.setTypeface(AppFont.typeface, Typeface.BOLD);
        videoChipsText.setTypeface(AppFont.typeface, Typeface.BOLD);

        profileImage.setOnClickListener(this);
        profileFrame.setOnClickListener(this);
        profileName.setOnClickListener(this);
        removeAdsButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        chipStoreButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        playNormalButton.setOnClickListener(this);
        howToPlayButton.setOnClickListener(this);
        playOnTableButton.setOnClickListener(this);

        // Must run after profileName and profileImage are looked up above, as it writes to both.
        refreshProfileImage();

        chipStoreButton.setText(PreferenceManager.formatChips(PreferenceManager.getChips()) + "");

        // From here, message 1053 sent by refresh() and other messages are handled by
        // DashBoardMessageHandler.
        uiHandler = new Handler(new DashBoardMessageHandler(this));

        fadeInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);

        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            displayHelper.appVersion = version;
            versionText.setText(version + "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        pointX =  new Point(300,1000);
        pointY =  new Point(300,1000);
        pointZ =  new Point(300,1000);
        pointA =  new Point(300,1000);
        pointB =  new Point(300,1000);
        recordStore = new RecordStore(getApplicationContext());
        // Loaded here because hasClaimedToday, called a few lines below, reads savedRecords.
        savedRecords = recordStore.getRecords();

        displayHelper.dailyBonusCount = PreferenceManager.getDbCount();

        Calendar calendar = Calendar.getInstance();

        displayHelper.day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12, the same range saveDailyRecord
        // stores.
        displayHelper.month = calendar.get(Calendar.MONTH) + 1;
        displayHelper.year = calendar.get(Calendar.YEAR);
        displayHelper.dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        // One number per calendar date, unlike the day of month, which comes back every month.
        int today = DailyBonus.epochDay(calendar);

        // An install day of 0 means none has been stored yet; the first launch records today's day
        // of year and year, which hasClaimedToday compares against.
        if (PreferenceManager.getInstallDay() == 0)
        {
            PreferenceManager.setInstallDay(displayHelper.dayOfYear);
            PreferenceManager.setInstallYear(displayHelper.year);
        }

        // Computed before any new record is saved today; it is also true when the device clock
        // reads a date earlier than the stored install date.
        boolean claimedToday = hasClaimedToday();
        // Notifications are rescheduled at most once per calendar day.
        if (today != PreferenceManager.getDate()) {
            PreferenceManager.setDate(today);
            scheduleDailyNotifications();
        }


        // If today is the stored collect day or a record exists for today, the bonus screen opens
        // only when the bonus is not yet collected and pending chips remain (mode 1); otherwise
        // nothing opens. On any other day the bonus screen opens with mode 0 and the alarms are
        // set again.
        if (today == PreferenceManager.getDbCollectDay() || claimedToday)
            if (PreferenceManager.isDbCollected() || PreferenceManager.getPendingChips() == 0) {

            } else {
                openDailyBonus(1);
            }
        else {
            openDailyBonus(0);
            scheduleDailyNotifications();
        }

        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            displayHelper.appVersion = version;
            versionText.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }

        // The same brightening filter goes on the three play buttons; the argument 20 is ignored
        // by createTintFilter.
        playNormalButton.setColorFilter(createTintFilter(20));
        howToPlayButton.setColorFilter(createTintFilter(20));
        playOnTableButton.setColorFilter(createTintFilter(20));

        boolean flg = false;
        // flg can only be true when the restore button was clicked, so the test below reduces to
        // animated and restore not clicked.
        if (PreferenceManager.isRemoveAdPurchased() && PreferenceManager.isRestoreBtnClicked())
            flg = true;

        // For example, animated true and restore not clicked gives true; animated true with
        // restore clicked gives false whether or not the remove-ads pack was bought.
        if (displayHelper.animated && !flg && !PreferenceManager.isRestoreBtnClicked()) {
            adEligible = true;
        } else {
            adEligible = false;
        }

        // A first-time player is offered the tutorial; the flag is cleared by "No, I Am Expert"
        // (message 23395) or when the tutorial is closed or played through.
        if (PreferenceManager.isFirstRun()) {
            showAlertDialog(false, "Would you like to learn how to play Big Two?", "Tutorial");
        }
    }

    /**
     * One shared animation object is started on whichever view is tapped.
     */
    AlphaAnimation clickAnimation = new AlphaAnimation(1.0f, 0.5f);
    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; onResume may push it ahead to
     * block taps for a while.
     */
    private long lastClickTime =0;

    @Override
    public void onClick(View view) {

        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        // Stored before the branches run, so a tap that ends in an error dialog still starts the
        // one-second block.
        lastClickTime = SystemClock.elapsedRealtime();

        audioPlayer.playClick();
        view.startAnimation(clickAnimation);

        // Tapping the picture, the frame or the name all open the player's own profile.
        if (view == profileImage || view == profileName || view == profileFrame) {

            view.startAnimation(clickAnimation);
            GameSettings.initBundle();
            RobotCardFinder.logVerbose(">>>>>>   profile screen clicked");
            audioPlayer.playClick();
            Intent intent = new Intent(getApplicationContext(), Profile.class);
            intent.putExtra("MyProfile", true);
            intent.putExtra("FromWhere", false);
            startActivity(intent);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

        }else if (view == shareButton) {

            System.out.println("sharing.........clicked");
            audioPlayer.playClick();
            // The share chooser is shown only while some network is connected; otherwise a
            // no-internet alert appears.
            if (isNetworkConnected()) {
                shareApp();
            } else
                showAlertDialog(false, "Please check your Internet Connection.", "No Internet");

        } else if (view == removeAdsButton) {

            removeAdsButton.startAnimation(clickAnimation);
            GameSettings.initBundle();
            RobotCardFinder.logVerbose(">>>>>>   guide btn clicked");
            audioPlayer.playClick();

            // Checks run in order: network first, then whether the remove-ads pack is already
            // owned, then whether the billing helper exists.
            if (!isNetworkConnected()) {
                showAlertDialog(false, "No Network is Available. Please Check Your Network Connections.", "No Internet Available");
            }else if(PreferenceManager.isRemoveAdPackPurchased()){

                showAlertDialog(false, "You Have Already Purchase This Package\nPlease Press Restore Button", "Already Purchase");

            }else {
                GameSettings.initBundle();
                try {
                    if (billingHelper == null) {
                        RobotCardFinder.logVerbose(">>>>>   purchased clicked...but helper is null");
                        return;
                    }
                    RobotCardFinder.logVerbose(">>>>>   purchased clicked...helper not null ");
                    // The request code 10001 is what onActivityResult passes to
                    // billingHelper.handleActivityResult, and the result then reaches
                    // mPurchaseFinishedListener.
                    billingHelper.launchPurchaseFlow(DashBoard.this, "bigtworemoveads", 10001, mPurchaseFinishedListener);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (view == chipStoreButton) {

            // Opens the chip store with a right-to-left slide; the chip balance itself is shown on
            // this button's text.
            chipStoreButton.startAnimation(clickAnimation);
            GameSettings.initBundle();
            RobotCardFinder.logVerbose(">>>>>>   chipstore screen clicked");
            audioPlayer.playClick();
            startActivity(new Intent(getApplicationContext(), Store.class));
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);


        } else if (view == settingButton) {


            settingButton.startAnimation(clickAnimation);
            GameSettings.initBundle();
            RobotCardFinder.logVerbose(">>>>>>   setting screen clicked");

            audioPlayer.playClick();

            startActivity(new Intent(getApplicationContext(), Setting.class));
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);


        }  else if (view == rateUsButton) {

            rateUsButton.startAnimation(clickAnimation);
            GameSettings.initBundle();
            RobotCardFinder.logVerbose(">>>>>>   setting screen clicked");

            audioPlayer.playClick();

            // The rate dialog's Rate button opens the store listing (DashBoardMessageClickListener).
            showAlertDialog(true, "If you love our app, please take a moment to rate it in the Play Store", "Rate our App");

        } else if (view == playNormalButton) {

            GameSettings.initBundle();
            RobotCardFinder.logVerbose(">>>>>>   play normal screen clicked");
            audioPlayer.playClick();
            playNormalButton.startAnimation(clickAnimation);
            // Whether a game starts depends on the balance; see startPlayNormal.
            startPlayNormal();

        } else if (view==chipAmountText) {

            // Tapping the amount label opens the same PlayOnTable screen as the table button.
            chipAmountText.startAnimation(clickAnimation);
            GameSettings.initBundle();
            audioPlayer.playClick();
            startActivity(new Intent(getApplicationContext(), PlayOnTable.class));
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            
        }else if (view == playOnTableButton) {

            playOnTableButton.startAnimation(clickAnimation);
            GameSettings.initBundle();
            audioPlayer.playClick();
            startActivity(new Intent(getApplicationContext(), PlayOnTable.class));
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

        } else if (view == howToPlayButton) {

            howToPlayButton.startAnimation(clickAnimation);
            audioPlayer.playClick();
            Intent intent = new Intent(getApplicationContext(), HowToPlay.class);
            // HowToPlay is started with DATA set to false from this menu.
            intent.putExtra("DATA", false);
            startActivity(intent);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

        } else if (view == videoChipsText) {

            // This branch shows the no-network alert without checking the connection.
            audioPlayer.playClick();
            showAlertDialog(false, "No network is available. Please check your network connections..", "No Internet Available");
        }
    }

    /**
     * A field initializer, so it is set when the activity object is constructed and is ready
     * before onCreate uses it.
     */
    GameSettings displayHelper = GameSettings.getInstance();
    /**
     * Null until onCreate assigns it; onClick calls it on every accepted tap.
     */
    SoundPlayer audioPlayer;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Unbound whether or not billingService has been set yet, and before dispose, so an
            // exception from dispose cannot skip it; one from either still skips the assignment
            // below, as all three are in one try block.
            if (serviceConnection != null)
                unbindService(serviceConnection);
            if (billingHelper != null)
                billingHelper.dispose();
            billingHelper = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (sessionTimer != null) {
                sessionTimer.cancel();
                sessionTimer = new Timer();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {

            // Each dialog is dismissed only if it is showing.
            if (exitDialog != null && exitDialog.isShowing()) {

                PreferenceManager.dismissDialog(exitDialog);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            if ((outOfChipsDialog != null) && outOfChipsDialog.isShowing()) {

                PreferenceManager.dismissDialog(outOfChipsDialog);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            SoundPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clears the debug flag stored in preferences when the menu is destroyed.
        PreferenceManager.setDebugMode(false);
        RobotCardFinder.logVerbose("_isAppisRunning : Class : " + this.getClass().getName() + " : destroy : " + PreferenceManager.isDebugMode());

        if (sessionTimer != null) {
            sessionTimer.cancel();
            sessionTimer = null;
        }

        try {
            //Clear all images from menu layout
            FrameLayout parent = (FrameLayout) findViewById(R.id.main_frame);
            // Clears images and backgrounds from the whole menu tree under main_frame.
            releaseViewImages(parent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After this, refresh() finds no handler and sends nothing.
        uiHandler = null;

    }

    private static HashMap<String, String> trialMap = new HashMap<String, String>();
    static String adScreenTag = "";

    /**
     * Builds a one-off alert each time it is called; nothing is reused between calls. The title
     * text also picks the button setup here and the action in the click listeners.
     */
    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    final void showAlertDialog(final boolean showCancel, String message, final String title)
    {
        final android.app.Dialog dialog = new android.app.Dialog(DashBoard.this, R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        // Not cancelable, so the back key does not close it; only its buttons or the close image
        // do.
        dialog.setCancelable(false);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView tvTitle = (TextView) dialog.findViewById(R.id.txt_title);
        TextView tvMessage = (TextView) dialog.findViewById(R.id.txt_message);
        Button btOK = (Button) dialog.findViewById(R.id.button1);
        Button btCancel = (Button) dialog.findViewById(R.id.button2);
        Button btFeedBack = (Button) dialog.findViewById(R.id.button3);
        ImageView imgCloseBtn = (ImageView) dialog.findViewById(R.id.img_close);

        // Text sizes are in pixels scaled to screen height, so they keep the same share of the
        // screen on every device.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(40.0F));
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(28.0F));
        btOK.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(30.0F));
        btCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(32.0F));
        btFeedBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(32.0F));

        tvTitle.setTypeface(AppFont.typeface, Typeface.BOLD);
        tvMessage.setTypeface(AppFont.typeface, Typeface.BOLD);
        btOK.setTypeface(AppFont.typeface, Typeface.BOLD);
        btCancel.setTypeface(AppFont.typeface, Typeface.BOLD);
        btFeedBack.setTypeface(AppFont.typeface, Typeface.BOLD);

        // The third button is always hidden in this dialog.
        btFeedBack.setVisibility(View.GONE);

        tvTitle.setText("" + title);
        tvMessage.setText("" + message);
        btOK.setText("Ok");
        btCancel.setText("Buy Chips");

        // Sizes are given for a reference layout and scaled by GameSettings to the current screen,
        // keeping a 900 by 520 box in proportion.
        int dialogWidth = GameSettings.screenScaleWidth(900);
        int dialogHeight = GameSettings.screenScaleHeight(520);

        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_back).getLayoutParams();
        constraintLayoutParams.width = dialogWidth;
        constraintLayoutParams.height = dialogHeight;

        ConstraintLayout.LayoutParams tvTitleParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
        tvTitleParams.topMargin = GameSettings.screenScaleHeight(10);

        ConstraintLayout.LayoutParams tvMessageParams = (ConstraintLayout.LayoutParams) tvMessage.getLayoutParams();
        int messageWidth = GameSettings.screenScaleWidth(800);
        tvMessageParams.width = messageWidth;

        ConstraintLayout.LayoutParams btnLayoutParams = (ConstraintLayout.LayoutParams) dialog.findViewById(R.id.const_buttons).getLayoutParams();
        btnLayoutParams.topMargin = GameSettings.screenScaleHeight(60);

        int buttonWidth = GameSettings.screenScaleWidth(225);
        // Height is scaled by screen width, like the width, so the button keeps its shape on tall
        // or wide screens.
        int buttonHeight = GameSettings.screenScaleWidth(77);

        ConstraintLayout.LayoutParams cancelLayoutParams = (ConstraintLayout.LayoutParams) btCancel.getLayoutParams();
        cancelLayoutParams.width = buttonWidth;
        cancelLayoutParams.height = buttonHeight;
        cancelLayoutParams.leftMargin = GameSettings.screenScaleWidth(30);

        ConstraintLayout.LayoutParams okLayoutParams = (ConstraintLayout.LayoutParams) btOK.getLayoutParams();
        okLayoutParams.width = buttonWidth;
        okLayoutParams.height = buttonHeight;

        int closeWidth = GameSettings.screenScaleWidth(80);
        int closeHeight = GameSettings.screenScaleWidth(89);

        ConstraintLayout.LayoutParams closeLayoutParams = (ConstraintLayout.LayoutParams) imgCloseBtn.getLayoutParams();
        closeLayoutParams.width = closeWidth;
        closeLayoutParams.height = closeHeight;
        closeLayoutParams.topMargin = GameSettings.screenScaleHeight(30);


        // showCancel decides whether the second button and the close image are shown; when false,
        // the close image keeps the visibility set in the layout.
        if (showCancel) {

            btCancel.setVisibility(View.VISIBLE);
            btCancel.setText("Not Now");
            imgCloseBtn.setVisibility(View.VISIBLE);

        } else {

            btCancel.setVisibility(View.GONE);
        }

        // The title checks run after the showCancel step and override it: the rate dialog hides
        // the second button even when showCancel is true, and the tutorial shows it even when
        // false. The rate title is matched exactly, the tutorial title ignoring case.
        if (title.equals("Rate our App")) {

            btCancel.setText("Feedback");
            btCancel.setVisibility(View.GONE);
            btOK.setText("Rate");
            btFeedBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(26.0f));
            btCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(26.0f));
            btOK.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(26.0f));
        }else if(title.equalsIgnoreCase("Tutorial")){

            btCancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(24.0f));
            btOK.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(25.0f));
            btCancel.setText("No,I Am Expert");
            btCancel.setVisibility(View.VISIBLE);
            imgCloseBtn.setVisibility(View.GONE);
            btOK.setText("Yes, Sure!");

        }


        // Both button listeners get the title so they can pick the action for this dialog.
        btOK.setOnClickListener(new DashBoardMessageClickListener(this, dialog, title));

        btCancel.setOnClickListener(new RateDialogClickListener(this, dialog, title));

        imgCloseBtn.setOnClickListener(new DashBoardDialogCancelListener(this, dialog));

        // No dialog is shown once the activity is finishing, since showing one then can fail.
        if (!isFinishing()) {
            // Show the dialog unfocusable so it takes over the activity's system UI flags
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            dialog.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility());
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Stores whether the player has already rated, counts one more showing of the rate prompt,
     * then opens the rate dialog with the close image visible.
     */
    void showRateDialog() {
        alreadyRated = PreferenceManager.isRated();
        // The stored count is cast to int before adding one.
        PreferenceManager.setRateCount((int) PreferenceManager.getRateCount() + 1);
        showAlertDialog(true, "If you love our app, please take a moment to rate it in the Play Store", "Rate our App");
    }

    /**
     * Returns true when today's date is earlier than the stored install date, or when a saved
     * record matches today's date; otherwise false, including when there are no records.
     */
    private boolean hasClaimedToday()
    {

        // A year before the install year means the device clock was set back; that counts as
        // already claimed.
        if (displayHelper.year < PreferenceManager.getInstallYear()) {

            return true;

        } else if (displayHelper.year == PreferenceManager.getInstallYear() && displayHelper.dayOfYear < PreferenceManager.getInstallDay()) {

            return true;

        } else if (savedRecords.size() > 0) {

            for (int i = 0; i < savedRecords.size(); i++) {

                // Each field was saved as a string and is parsed back; a record missing a key or
                // holding non-numeric text makes Integer.valueOf throw, and nothing here catches
                // it.
                int recordDate = Integer.valueOf((String) ((HashMap) savedRecords.get(i)).get(displayHelper.strDate)).intValue();
                int recordMonth = Integer.valueOf((String) ((HashMap) savedRecords.get(i)).get(displayHelper.strMonth)).intValue();
                int recordYear = Integer.valueOf((String) ((HashMap) savedRecords.get(i)).get(displayHelper.strYear)).intValue();
                int recordDay = Integer.valueOf((String) ((HashMap) savedRecords.get(i)).get(displayHelper.strDay)).intValue();

                // A record matches only when day of month, month, year and day of year all equal
                // today's values.
                if (displayHelper.day == recordDate) {

                    if (displayHelper.month == recordMonth) {

                        if (displayHelper.year == recordYear) {
                            if (displayHelper.dayOfYear == recordDay) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Saves today's date as four strings under the GameSettings keys that hasClaimedToday reads
     * back; a failure is printed and no record is added.
     */
    void saveDailyRecord() {
        try {
            HashMap record = new HashMap();
            record.put(displayHelper.strDate, "" + displayHelper.day);
            record.put(displayHelper.strMonth, "" + displayHelper.month);
            record.put(displayHelper.strYear, "" + displayHelper.year);
            record.put(displayHelper.strDay, "" + displayHelper.dayOfYear);
            recordStore.addRecord(record);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs off the main thread after a daily bonus is collected: today's record is saved and the
     * list that hasClaimedToday reads is loaded again.
     */
    void loadData() {
        saveDailyRecord();
        savedRecords = recordStore.getRecords();
    }

    /**
     * Shows the current balance, entry value and profile again, as onResume does.
     */
    void refreshDashBoard() {
        chipAmountValue.setText(PreferenceManager.getValue() + "");
        chipStoreButton.setText(PreferenceManager.formatChips(PreferenceManager.getChips()) + "");
        refreshProfileImage();
    }

    /**
     * Lets other screens update the chip button; message 1053 is sent only while a DashBoard is
     * alive.
     */
    static void refresh() {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessage(1053);
        }
    }

    /**
     * Sets a daily repeating wake-up alarm that broadcasts to NotifyUser at 13:00.
     */
    private void scheduleNotificationAt13(){

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());
        // If 13:00 has already passed today, the first trigger moves to tomorrow, as a repeating
        // alarm in the past fires soon after it is set.
        calendar.set(Calendar.HOUR_OF_DAY, 13);
        // Seconds and milliseconds are left as they were; at 12:59:40 the first trigger is
        // 13:00:40 today, at 14:30 it is 13:00 tomorrow.
        calendar.set(Calendar.MINUTE, 00);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        Intent intent = new Intent(this, NotifyUser.class);
        // Request code 13 keeps this PendingIntent apart from the 21:00 one, which has the same
        // intent but code 21.
        PendingIntent cancelIntent = PendingIntent.getBroadcast(this, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // FLAG_NO_CREATE returns null unless a matching PendingIntent already exists; when one
        // does, its old alarm is cancelled before the new one is set.
        if (PendingIntent.getBroadcast(this, 13, intent, PendingIntent.FLAG_NO_CREATE) != null) {
            alarmManager.cancel(cancelIntent);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 13, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day between triggers.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1000 * 60 * 60 * 24, pendingIntent);
    }
    /**
     * Same steps as the 13:00 alarm, for 21:00 with request code 21.
     */
    private void scheduleNotificationAt21(){

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 00);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        Intent intent = new Intent(this, NotifyUser.class);
        PendingIntent cancelIntent = PendingIntent.getBroadcast(this, 21, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (PendingIntent.getBroadcast(this, 21, intent, PendingIntent.FLAG_NO_CREATE) != null) {
            alarmManager.cancel(cancelIntent);
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 21, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1000 * 60 * 60 * 24, pendingIntent);
    }

    /**
     * Sets both daily alarms; each call replaces any alarm it set before.
     */
    private void scheduleDailyNotifications(){

        scheduleNotificationAt13();
        scheduleNotificationAt21();
    }

    /**
     * Shows the shortened user name and either the user's own picture, scaled to 256 by 256, or
     * the built-in profile picture chosen in preferences.
     */
    private void refreshProfileImage() {

        Bitmap bitmap;
        profileName.setText(PreferenceManager.abbreviateName(PreferenceManager.getUserName()));

        try {

            if (!PreferenceManager.getUserPicture().equals("")) {

                // decodeFile returns null for a missing or unreadable file; createScaledBitmap
                // then throws, the catch prints it, and the previous image stays.
                bitmap = BitmapFactory.decodeFile(PreferenceManager.getUserPicture());
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 256, 256, false);
                profileImage.setImageBitmap(scaledBitmap);
                // The scaled bitmap is also handed to GameSettings as the user's avatar.
                displayHelper.setUserAvatar(scaledBitmap);

            } else {

                profileImage.setImageResource(PreferenceManager.getProfilePic());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Builds a plain-text share intent with the store link and lists only installed apps whose
     * labels match shareTargetNames.
     */
    private void shareApp() {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, "Join me on World's First Classic card game https://play.google.com/store/apps/details?id=" + getPackageName());
        PackageManager packageManager = getPackageManager();
        // Returns every activity that can handle the text share intent.
        List<ResolveInfo> activityList = packageManager.queryIntentActivities(intent, 0);
        List<ResolveInfo> targets = new ArrayList<ResolveInfo>();
        for (ResolveInfo info : activityList) {
            String label = info.loadLabel(getPackageManager()).toString();

            for (int i = 0; i < shareTargetNames.length; i++)
                if (shareTargetNames[i].equalsIgnoreCase(label)) {
                    targets.add(info);
                    // Stops at the first matching name so an app is added at most once.
                    break;
                }
        }

        AlertDialog.Builder sharingIntentDialog = new AlertDialog.Builder(this);
        sharingIntentDialog.setTitle("Share Via...");
        // If no installed app matches, the dialog opens with an empty list.
        AppChooserAdapter adapter = new AppChooserAdapter(this, R.layout.share, targets.toArray());

        // The listener receives the adapter and the intent, so a chosen entry can be sent that
        // share text.
        sharingIntentDialog.setAdapter(adapter, new ResolveActivityClickListener(this, adapter, intent));
        AlertDialog shareDialog = sharingIntentDialog.create();
        shareDialog.show();
    }

    /**
     * Looks up the current entry value in the 11 rows of jewelBoot and, where found, starts a game
     * if the balance covers five times the matching jewelValues entry, or shows the out-of-chips
     * dialog if not; nothing happens when the value is in no row.
     */
    private void startPlayNormal() {

        long chips = PreferenceManager.getChips();

        for (int i = 0; i < 11; i++) {

            // Each row is scanned from its last entry back to its first.
            int j = displayHelper.jewelBoot[i].length - 1;

            while (j >= 0) {
                if (displayHelper.jewelBoot[i][j] == PreferenceManager.getValue()) {

                    // For example, a matching jewelValues entry of 1000 needs at least 5000 chips;
                    // 4999 opens the out-of-chips dialog. The 5L keeps the product in long
                    // arithmetic.
                    if (chips >= displayHelper.jewelValues[i][j] * 5L) {

                        displayHelper.bootValue = PreferenceManager.getValue();
                        startActivity(new Intent(DashBoard.this, PlayingScreen.class));
                        overridePendingTransition(R.anim.from_righttoleft, R.anim.none);

                    } else {
                        try {

                            showOutOfChipsDialog();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Leaves only the scan of this row; the outer loop goes on through the
                    // remaining rows.
                    break;
                }
                j--;
            }
        }
        RobotCardFinder.logVerbose(">>>>>>  a = " + chips + " tempBootValue " + displayHelper.bootValue);

    }

    /**
     * Opens the store app's page for this package; if starting that fails, for instance when no
     * app handles market links, the web page for the same listing is opened instead.
     */
    final void openPlayStoreListing() {

        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);

        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * ACTION_SENDTO with a mailto address limits the chooser to mail apps; the subject carries the
     * app version.
     */
    void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "feedback@studio.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Big Two Feedback(Android V" + displayHelper.appVersion + " )");
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    /**
     * Matches the request code passed to launchPurchaseFlow in onClick.
     */
    private int billingRequestCode = 10001;
    public boolean adsEnabled = false;
    private ImageView[] slotImages = new ImageView[10];
    private boolean resumeRefresh = false;
    private boolean animationRunning = false;
    private int lowChipThreshold = 100;
    private boolean tutorialShown = false;


    /**
     * Shows a plain dialog with the message after "Error: " and one OK button; nothing is shown
     * once the activity is finishing.
     */
    final void showErrorDialog(String errorMessage) {
        AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(this);
        errorDialogBuilder.setMessage("Error: " + errorMessage);
        errorDialogBuilder.setNeutralButton("OK", new DashBoardDismissListener(this));
        if (!isFinishing())
            errorDialogBuilder.create().show();
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state; a null manager or null list gives false.
     */
    public final boolean isNetworkConnected() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);

        if (null != connectivityManager) {

            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();

            if (null != info) {

                for (int i = 0; i < info.length; i++) {

                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {

                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Adds nothing to the platform behaviour.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The remove-ads purchase (request 10001) answers through the billing helper.
        if (billingHelper == null || !billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Overwritten in onCreate from the animation and restore flags.
     */
    private boolean adEligible = true;

    private boolean rewardGranted = false;
    private boolean firstResume = true;
    private boolean videoRequested = false;
    private boolean dataLoaded = false;
    private Bundle eventBundle = new Bundle();
    boolean alreadyRated = false;
    private int animationDelay = 150;
    private Handler delayHandler = new Handler();

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();

        if (displayHelper.fullscreen) {
            RobotCardFinder.logWarning(">>> Google SignIn Pop Up DashBoard 111 >>> ");
            if (GameSettings.debugMode) {
                RobotCardFinder.logWarning(">>> Google SignIn Pop Up DashBoard >>> ");
                GameSettings.debugMode = false;
            }
            displayHelper.fullscreen = false;
        }

        chipAmountValue.setText(PreferenceManager.getValue() + "");

        RobotCardFinder.logWarning(">>> Boot Amount OnResume >>> " + PreferenceManager.getValue());

        if (PreferenceManager.getChips() < 0) {

            PreferenceManager.setChips(0);

        }
        if (displayHelper.boolSound) {
            displayHelper.boolSound = false;
            // Moves the last-tap time 500 ms into the future, so taps are ignored for the next 1.5
            // s: now minus (now + 500) stays under 1000 until 1500 ms have passed.
            lastClickTime = SystemClock.elapsedRealtime() + 500;
        }

        chipStoreButton.setText(PreferenceManager.formatChips(PreferenceManager.getChips()) + "");

        refreshProfileImage();

        try {

            Bitmap bitmap = null;
            Drawable drawable = null;

            if (PreferenceManager.getUserPicture().length() > 0) {

                drawable = Drawable.createFromPath(PreferenceManager.getUserPicture());

                if (drawable == null) {

                    bitmap = BitmapFactory.decodeResource(getResources(), PreferenceManager.getProfilePic());

                    return;

                } else
                    bitmap = ((BitmapDrawable) drawable).getBitmap();

            } else {

                bitmap = BitmapFactory.decodeResource(getResources(), PreferenceManager.getProfilePic());
            }

        } catch (Exception e) {

            e.printStackTrace();
            BitmapFactory.decodeResource(getResources(), PreferenceManager.getProfilePic());
        }
    }

    /**
     * Calls the platform stop, then asks this activity to trim memory as if its UI were hidden.
     */
    @Override
    protected void onStop() {

        try {

            super.onStop();

        } catch (Exception e) {

            e.printStackTrace();
            super.onStop();
        }

        try {

            onTrimMemory(TRIM_MEMORY_UI_HIDDEN);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Timer sessionTimer = null;

    private int transparentColor = Color.argb(0, 0, 0, 0);

    private Random random = new Random();

    /**
     * A raw list of the HashMaps RecordStore returns, one per saved daily claim; read by
     * hasClaimedToday and reloaded by loadData.
     */
    private ArrayList savedRecords = new ArrayList();

    /**
     * Created on the first back press and reused after that; each press styles and shows it again.
     */
    Dialog exitDialog = null;
    boolean exitDialogShown = false;
    Dialog outOfChipsDialog;

    /**
     * Builds the exit dialog once, then on each back press sets its texts, sizes and listeners and
     * shows it, unless the activity is finishing or destroyed or the dialog is already showing.
     */
    @Override
    public void onBackPressed() {

        boolean dialogCheck = false;

        try {

            if (exitDialog == null) {

                exitDialog = new Dialog(DashBoard.this, R.style.Theme_Transparent);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                exitDialog.setContentView(R.layout.alert);
                exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                // A new dialog is always shown; an exception while building it leaves dialogCheck
                // false and nothing is shown.
                dialogCheck = true;

            } else {

                // A reused dialog is shown again only when the activity is still alive and the
                // dialog is not already on screen, so repeated back presses do not stack it.
                if (!isFinishing() && !isDestroyed() && !exitDialog.isShowing()) {

                    dialogCheck = true;

                } else {

                    dialogCheck = false;
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        try {

            if (dialogCheck) {

                TextView title = (TextView) exitDialog.findViewById(R.id.txt_title);
                TextView text = (TextView) exitDialog.findViewById(R.id.txt_message);
                Button yesBtn = (Button) exitDialog.findViewById(R.id.button1);
                Button noBtn = (Button) exitDialog.findViewById(R.id.button2);

                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(40.0F));
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(30.0F));
                yesBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(30.0F));
                noBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(30.0F));

                title.setTypeface(AppFont.typeface, Typeface.BOLD);
                text.setTypeface(AppFont.typeface, Typeface.BOLD);
                yesBtn.setTypeface(AppFont.typeface, Typeface.BOLD);
                noBtn.setTypeface(AppFont.typeface, Typeface.BOLD);

                title.setText("Exit Game");
                noBtn.setVisibility(View.VISIBLE);
                text.setText("Are You Sure You Want To Quit?");
                yesBtn.setText("Yes");
                noBtn.setText("No");

                int dialogWidth = GameSettings.screenScaleWidth(900);
                int dialogHeight = GameSettings.screenScaleHeight(520);

                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) exitDialog.findViewById(R.id.const_back).getLayoutParams();
                constraintLayoutParams.width = dialogWidth;
                constraintLayoutParams.height = dialogHeight;

                ConstraintLayout.LayoutParams tvTitleParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
                tvTitleParams.topMargin = GameSettings.screenScaleHeight(10);

                ConstraintLayout.LayoutParams tvMessageParams = (ConstraintLayout.LayoutParams) text.getLayoutParams();
                tvMessageParams.leftMargin = GameSettings.screenScaleWidth(20);
                tvMessageParams.rightMargin = GameSettings.screenScaleWidth(20);

                ConstraintLayout.LayoutParams btnLayoutParams = (ConstraintLayout.LayoutParams) exitDialog.findViewById(R.id.const_buttons).getLayoutParams();
                btnLayoutParams.topMargin = GameSettings.screenScaleHeight(60);

                // Exit buttons are 185 wide, narrower than the 225 used in showAlertDialog.
                int buttonWidth = GameSettings.screenScaleWidth(185);
                int buttonHeight = GameSettings.screenScaleWidth(77);

                ConstraintLayout.LayoutParams noLayoutParams = (ConstraintLayout.LayoutParams) noBtn.getLayoutParams();
                noLayoutParams.width = buttonWidth;
                noLayoutParams.height = buttonHeight;
                noLayoutParams.leftMargin = GameSettings.screenScaleWidth(30);

                ConstraintLayout.LayoutParams okLayoutParams = (ConstraintLayout.LayoutParams) yesBtn.getLayoutParams();
                okLayoutParams.width = buttonWidth;
                okLayoutParams.height = buttonHeight;

                // Yes goes to ExitButtonListener and No to DismissDialogListener.
                yesBtn.setOnClickListener(new ExitButtonListener(this));
                noBtn.setOnClickListener(new DismissDialogListener(this));

                // Shown unfocusable first and then made focusable, copying the activity's system
                // UI flags, the same way as in showAlertDialog.
                if (!isFinishing()) {
                    exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    exitDialog.show();
                    exitDialog.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility());
                    exitDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private Random secondRandom = new Random();
    private int pendingOffset = 0;
    private int lastSelectedIndex = -1;

    /**
     * Product ids used with the billing helper; the last one is the remove-ads id that onClick
     * launches.
     */
    String[] purchaseSkus = new String[]{"bigtwopack4", "bigtwopack3", "bigtworemoveads"};

    /**
     * Passed to launchPurchaseFlow and called when a purchase finishes.
     */
    private PurchaseFinishedCallback mPurchaseFinishedListener = new PurchaseFinishedListener(this);

    InventoryQueryCallback mConsumeFinishedListener = new InventoryQueryListener(this);

    /**
     * Shows one reusable, non-cancelable out-of-chips dialog; it returns at once when the dialog
     * is already showing, when the activity is finishing or destroyed, or when building the dialog
     * throws.
     */
    @SuppressLint({"SetTextI18n", "RtlHardcoded"})
    final void showOutOfChipsDialog() {

        boolean dialogCheck;

        try {

            if (outOfChipsDialog != null) {

                if (isFinishing() || isDestroyed() || outOfChipsDialog.isShowing()) {

                    dialogCheck = false;

                } else {

                    dialogCheck = true;
                }

            } else {

                outOfChipsDialog = new Dialog(DashBoard.this, R.style.Theme_Transparent);
                outOfChipsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                outOfChipsDialog.setContentView(R.layout.alert);
                // Not cancelable, so only the buy button or the close image ends it.
                outOfChipsDialog.setCancelable(false);
                outOfChipsDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                dialogCheck = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            dialogCheck = false;
        }

        // All later steps assume outOfChipsDialog exists and is not on screen.
        if (!dialogCheck) {
            return;
        }

        TextView title = (TextView) outOfChipsDialog.findViewById(R.id.txt_title);
        TextView text = (TextView) outOfChipsDialog.findViewById(R.id.txt_message);
        ImageView imgCloseBtn = (ImageView) outOfChipsDialog.findViewById(R.id.img_close);
        Button buyBtn = (Button) outOfChipsDialog.findViewById(R.id.button1);

        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(40.0F));
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(30.0F));
        buyBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, displayHelper.scaleHeight(30.0F));

        title.setTypeface(AppFont.typeface, Typeface.BOLD);
        text.setTypeface(AppFont.typeface, Typeface.BOLD);
        buyBtn.setTypeface(AppFont.typeface, Typeface.BOLD);

        title.setText("Out of Chips");
        text.setText("You don't have enough chips! Buy Now..!");
        buyBtn.setText("Buy Chips");
        imgCloseBtn.setVisibility(View.VISIBLE);

        int dialogWidth = GameSettings.screenScaleWidth(900);
        int dialogHeight = GameSettings.screenScaleHeight(520);

        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) outOfChipsDialog.findViewById(R.id.const_back).getLayoutParams();
        constraintLayoutParams.width = dialogWidth;
        constraintLayoutParams.height = dialogHeight;

        ConstraintLayout.LayoutParams tvTitleParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
        tvTitleParams.topMargin = GameSettings.screenScaleHeight(10);

        ConstraintLayout.LayoutParams tvMessageParams = (ConstraintLayout.LayoutParams) text.getLayoutParams();
        tvMessageParams.leftMargin = tvMessageParams.rightMargin = GameSettings.screenScaleWidth(20);

        ConstraintLayout.LayoutParams btnLayoutParams = (ConstraintLayout.LayoutParams) outOfChipsDialog.findViewById(R.id.const_buttons).getLayoutParams();
        // Buttons sit 40 below the message here, against 60 in the other dialogs.
        btnLayoutParams.topMargin = GameSettings.screenScaleHeight(40);

        int closeWidth = GameSettings.screenScaleWidth(80);
        int closeHeight = GameSettings.screenScaleWidth(89);

        ConstraintLayout.LayoutParams closeLayoutParams = (ConstraintLayout.LayoutParams) imgCloseBtn.getLayoutParams();
        closeLayoutParams.width = closeWidth;
        closeLayoutParams.height = closeHeight;
        closeLayoutParams.topMargin = GameSettings.screenScaleHeight(30);

        int buttonWidth = GameSettings.screenScaleWidth(200);
        int buttonHeight = GameSettings.screenScaleWidth(77);

        ConstraintLayout.LayoutParams buyLayoutParams = (ConstraintLayout.LayoutParams) buyBtn.getLayoutParams();
        buyLayoutParams.width = buttonWidth;
        buyLayoutParams.height = buttonHeight;

        // Buy goes to OpenStoreClickListener and the close image to SaveProfileClickListener.
        buyBtn.setOnClickListener(new OpenStoreClickListener(this));
        imgCloseBtn.setOnClickListener(new SaveProfileClickListener(this));

        // Shown through PreferenceManager.showDialog, which onDestroy pairs with
        // PreferenceManager.dismissDialog.
        PreferenceManager.showDialog(outOfChipsDialog);
        RobotCardFinder.logVerbose("WWWWWWWWWWWWW DIALOG OPEN");
    }

}
