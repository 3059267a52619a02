/*
 * Runs the chip store screen, which shows six tiles: four chip packs, one remove-ads pack and a
 * Restore tile. onCreate looks up the views, sizes them through layoutViews, binds the Play
 * billing service and starts BillingHelper setup. Tapping a tile or its buy button goes to
 * onClick, which stores the pack's chip count in selectedChips and starts a purchase flow for that
 * index's sku. For the Restore tile it only rewrites remove-ads flags in PreferenceManager.
 * creditPurchase later reads selectedChips to add chips and show the result dialog. finish and
 * onBackPressed unbind the service and null the billing references, so no purchase can start after
 * either of them runs.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import com.utils.AppFont;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.iab.util.BillingHelper;
import com.iab.util.ConsumeCallback;
import com.iab.util.InventoryQueryCallback;
import com.iab.util.PurchaseFinishedCallback;
import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;
import com.utils.SoundPlayer;

/**
 * Several collaborators are built with this Store: the billing listeners, SkuServiceConnection,
 * the dialog click listeners and StoreMessageHandler. Package-private fields and the static
 * methods that take a Store argument are reachable from those classes in the same package.
 */
public class Store extends BaseScreen implements View.OnClickListener {
    // Closes the store on 2009 (StoreMessageHandler), like Profile.messageHandler.
    public static Handler messageHandler;
    /**
     * Pack titles and chip and remove-ads icons are found by id in onCreate and sized in
     * layoutViews, so they are null until onCreate has run.
     */
    private TextView packTitle5;
    private TextView packTitle6;
    private ImageView chipsIcon1;
    private ImageView chipsIcon2;
    private ImageView chipsIcon3;
    private ImageView chipsIcon4;
    private ImageView chipsIcon5;
    private ImageView chipsIcon6;
    private ImageView removeAdIcon1;
    private ImageView removeAdIcon2;
    /**
     * Created in onCreate only when billingHelper is still null, then passed to bindService.
     * finish and onBackPressed unbind it only while serviceBound is true.
     */
    private ServiceConnection billingConnection;
    // Purchase dialog
    Dialog purchaseDialog;
    // Billing service
    IInAppBillingService billingService;
    // IAB  object
    BillingHelper billingHelper;
    /**
     * Taken from the application context in onCreate; onClick plays the click sound through it
     * before checking the network.
     */
    SoundPlayer soundPlayer;
    private TextView titleText;
    private ImageView closeButton;
    private ConstraintLayout headerLayout;
    private ConstraintLayout bottomLayout;
    private ConstraintLayout secondPacksLayout;
    private TextView packTitle1;
    private TextView packTitle2;
    private TextView packTitle3;
    private TextView packTitle4;
    // Purchase Item Request Code
    private int purchaseRequestCode = 10001;
    // Log Tag
    private String logTag = "TrivialDrive";
    // Chips granted by each pack
    long[] priceMicros = new long[]{750000L, 250000L, 100000L, 25000L, 50000L, 0L};
    // Labels for buttons
    String[] priceLabels = new String[]{"$9.99", "$4.99", "$2.99", "$0.99", "$2.99", "Restore"};
    // Pack prices
    private double[] priceValues = new double[]{9.99D, 4.99D, 2.99D, 0.99D, 2.99D, 0.0D};
    // Sku Ids
    String[] skuIds = new String[]{"bigtwopack4", "bigtwopack3", "bigtwopack2", "bigtwopack1", "bigtworemoveads", ""};
    private int[] chipAmounts = new int[]{72, 65, 56, 44, 30, 16, 0};
    // Chips of the selected pack
    long selectedChips = 100L;
    // Scaling object
    GameSettings screenScaler = GameSettings.getInstance();
    /**
     * Index i holds the tile with resource id const_packs(i+1). The same index selects the entries
     * of skuIds, priceMicros, priceLabels and buyTextIds, so all of these arrays must stay in the
     * same order. Index 5 is the Restore tile.
     */
    private ConstraintLayout[] packLayouts = new ConstraintLayout[6];
    /**
     * Buy buttons that line up with packLayouts by index. onClick accepts either the tile or its
     * button for the same pack.
     */
    TextView[] packButtons = new TextView[6];
    // Remove Ads Purchased
    boolean adsRemoved = false;
    Bundle skuBundle = new Bundle();

    // Buy button text ids
    private int[] buyTextIds = new int[]{R.id.txt_btn_buy1, R.id.txt_btn_buy2, R.id.txt_btn_buy3, R.id.txt_btn_buy4, R.id.txt_btn_buy5, R.id.txt_btn_buy6};
    // Inventory listener
    InventoryQueryCallback inventoryListener = new InventoryListener(this);
    // Consume listener
    ConsumeCallback consumeFinishedListener = new ConsumeListener(this);
    // Purchase listener
    private PurchaseFinishedCallback purchaseFinishedListener = new PurchaseListener(this);
    // Last clicked time
    private long lastClickTime = 0L;

    /**
     * Holds the boolean returned by bindService. It guards unbindService, because Android throws
     * IllegalArgumentException when a connection that was never bound is unbound.
     */
    private boolean serviceBound = false;

    // Credits a finished purchase and updates the ad state
    static void creditPurchase(Store store, int purchaseType) {
        // Any failure below is caught and printed. Preference writes made before the failure are
        // not rolled back.
        try {
            // Only types 2 and 3 leave the remove-ads state alone. Every other value, type 4
            // included, sets the remove-ads flag and adsRemoved; type 4 also sets the pack flag.
            if (purchaseType != 2 && purchaseType != 3) {
                PreferenceManager.setRemoveAdPurchased(true);
                if (purchaseType == 4) {
                    PreferenceManager.setRemoveAdPackPurchased(true);
                }
                RobotCardFinder.logVerbose(">>>>>    remove ads true");
                store.adsRemoved = true;
            }
            // priceMicros[4] (50000) is the remove-ads tile's value, and none of the chip tiles
            // (750000, 250000, 100000, 25000) shares it. That is why this test tells an ads-only
            // purchase apart: ads-only adds no chips. For example, picking index 1 with 1000 chips
            // stored saves 251000.
            if (store.selectedChips != store.priceMicros[4]) {
                // The sum goes through an int cast before it is stored as a long.
                PreferenceManager.setChips((long) (int) (PreferenceManager.getChips() + store.selectedChips));
            }
            // An empty string makes the dialog keep its default "credited" message; a remove-ads
            // purchase gets its own text.
            store.showPurchaseChipsDialog(store.selectedChips == store.priceMicros[4] ? "Ads removed successfully" : "");
            RobotCardFinder.logVerbose(">>>>> my chips ...after addded.." + PreferenceManager.getChips());
            // A type-4 purchase also sets the restore-clicked flag, after the dialog has been
            // requested.
            if (purchaseType == 4) {
                PreferenceManager.setRemoveAdPurchased(true);
                PreferenceManager.setRestoreBtnClicked(true);
            }
            DashBoard.refresh();
            GameSettings.initBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Loads the sku details on a background thread
    static void requestSkuDetails(Store store, Bundle bundle) {
        // Returns at once; the sku details are loaded by SkuDetailsThread, which keeps the store
        // and bundle it was given.
        RobotCardFinder.logVerbose("WWWWWWWWWWWWWWWWWW:: getSkuDetails");
        new SkuDetailsThread(store, bundle).start();
    }

    @SuppressLint("SetTextI18n")
    private void showAlertDialog(String message, String title) {
        Dialog alertDialog = new Dialog(this, R.style.Theme_Transparent);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.alert);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView dialogTitle = (TextView) alertDialog.findViewById(R.id.txt_title);
        TextView dialogMessage = (TextView) alertDialog.findViewById(R.id.txt_message);
        Button okButton = (Button) alertDialog.findViewById(R.id.button1);

        // Text sizes are given in raw pixels from the screen scaler, so they follow the device's
        // scaling and not the user's font-size setting.
        dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(40.0F));
        dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(30.0F));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(30.0F));
        dialogTitle.setTypeface(AppFont.typeface);
        dialogMessage.setTypeface(AppFont.typeface);
        okButton.setTypeface(AppFont.typeface);

        // Concatenating with "" turns a null title or message into the text "null" instead of
        // throwing.
        dialogTitle.setText("" + title);
        dialogMessage.setText("" + message);
        okButton.setText("Ok");
        int dialogWidth = GameSettings.screenScaleWidth(900);
        int dialogHeight = GameSettings.screenScaleHeight(520);

        ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) alertDialog.findViewById(R.id.const_back).getLayoutParams();
        backParams.width = dialogWidth;
        backParams.height = dialogHeight;
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) dialogTitle.getLayoutParams();
        titleParams.topMargin = GameSettings.screenScaleHeight(10);

        ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) alertDialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonsParams.topMargin = GameSettings.screenScaleHeight(60);
        int buttonWidth = GameSettings.screenScaleWidth(185);
        int buttonHeight = GameSettings.screenScaleWidth(77);

        ConstraintLayout.LayoutParams okParams = (ConstraintLayout.LayoutParams) okButton.getLayoutParams();
        okParams.width = buttonWidth;
        okParams.height = buttonHeight;
        okButton.setOnClickListener(new DialogDismissClickListener(this, alertDialog));

        // The dialog is not shown while the activity is finishing; showing a window for a leaving
        // activity can fail.
        if (!this.isFinishing()) {
            // While the dialog is not focusable it is shown and given the activity's system UI
            // visibility, and only then made focusable. This keeps system bars that the activity
            // has hidden from coming back when the dialog appears.
            alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            alertDialog.show();
            alertDialog.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility());
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

    }

    @SuppressLint({"RtlHardcoded", "SetTextI18n"})
    private void layoutViews() {
        this.headerLayout.getLayoutParams();

        ConstraintLayout.LayoutParams closeLayoutParams = (ConstraintLayout.LayoutParams) this.closeButton.getLayoutParams();
        closeLayoutParams.width = closeLayoutParams.height = GameSettings.screenScaleWidth(84);

        closeLayoutParams.rightMargin = GameSettings.screenScaleWidth(20);
        closeLayoutParams.topMargin = GameSettings.screenScaleHeight(7);
        ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) this.bottomLayout.getLayoutParams();
        bottomParams.topMargin = GameSettings.screenScaleHeight(15);
        ConstraintLayout.LayoutParams secondPacksParams = (ConstraintLayout.LayoutParams) this.secondPacksLayout.getLayoutParams();
        secondPacksParams.topMargin = GameSettings.screenScaleHeight(25);

        // Gives each button its label from priceLabels, so the sixth one reads "Restore". It also
        // makes this Store the click listener for each button.
        for (int index = 0; index < this.packLayouts.length; ++index) {
            ConstraintLayout.LayoutParams packParams = (ConstraintLayout.LayoutParams) this.packLayouts[index].getLayoutParams();
            packParams.width = GameSettings.screenScaleWidth(230);
            packParams.height = GameSettings.screenScaleHeight(240);
            ConstraintLayout.LayoutParams buttonParams = (ConstraintLayout.LayoutParams) this.packButtons[index].getLayoutParams();
            buttonParams.width = GameSettings.screenScaleWidth(160);
            buttonParams.height = GameSettings.screenScaleHeight(55);
            // A top margin of 215 places each button near the bottom of its tile, which is 240
            // tall.
            buttonParams.topMargin = GameSettings.screenScaleHeight(215);
            this.packButtons[index].setText("" + this.priceLabels[index]);
            this.packButtons[index].setOnClickListener(this);
            this.packButtons[index].setTypeface(AppFont.typeface, Typeface.BOLD);
            this.packButtons[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(25.0F));
        }

        ConstraintLayout.LayoutParams title1LayoutParams = (ConstraintLayout.LayoutParams) this.packTitle1.getLayoutParams();
        title1LayoutParams.topMargin = GameSettings.screenScaleHeight(25);
        ConstraintLayout.LayoutParams title2LayoutParams = (ConstraintLayout.LayoutParams) this.packTitle2.getLayoutParams();
        title2LayoutParams.topMargin = GameSettings.screenScaleHeight(25);
        ConstraintLayout.LayoutParams title3LayoutParams = (ConstraintLayout.LayoutParams) this.packTitle3.getLayoutParams();
        title3LayoutParams.topMargin = GameSettings.screenScaleHeight(25);
        ConstraintLayout.LayoutParams title4LayoutParams = (ConstraintLayout.LayoutParams) this.packTitle4.getLayoutParams();
        title4LayoutParams.topMargin = GameSettings.screenScaleHeight(25);
        ConstraintLayout.LayoutParams title5LayoutParams = (ConstraintLayout.LayoutParams) this.packTitle5.getLayoutParams();
        title5LayoutParams.topMargin = GameSettings.screenScaleHeight(25);
        ConstraintLayout.LayoutParams title6LayoutParams = (ConstraintLayout.LayoutParams) this.packTitle6.getLayoutParams();
        title6LayoutParams.topMargin = GameSettings.screenScaleHeight(25);


        ConstraintLayout.LayoutParams chips1LayoutParams = (ConstraintLayout.LayoutParams) this.chipsIcon1.getLayoutParams();
        chips1LayoutParams.width = GameSettings.screenScaleWidth(150);
        chips1LayoutParams.height = GameSettings.screenScaleHeight(70);
        ConstraintLayout.LayoutParams chips2LayoutParams = (ConstraintLayout.LayoutParams) this.chipsIcon2.getLayoutParams();
        chips2LayoutParams.width = GameSettings.screenScaleWidth(150);
        chips2LayoutParams.height = GameSettings.screenScaleHeight(70);
        ConstraintLayout.LayoutParams chips3LayoutParams = (ConstraintLayout.LayoutParams) this.chipsIcon3.getLayoutParams();
        chips3LayoutParams.width = GameSettings.screenScaleWidth(150);
        chips3LayoutParams.height = GameSettings.screenScaleHeight(70);
        ConstraintLayout.LayoutParams chips4LayoutParams = (ConstraintLayout.LayoutParams) this.chipsIcon4.getLayoutParams();
        chips4LayoutParams.width = GameSettings.screenScaleWidth(150);
        chips4LayoutParams.height = GameSettings.screenScaleHeight(70);
        ConstraintLayout.LayoutParams chips5LayoutParams = (ConstraintLayout.LayoutParams) this.chipsIcon5.getLayoutParams();
        // Icons 5 and 6 take both width and height from screenScaleWidth, so they stay square on
        // any screen aspect ratio.
        chips5LayoutParams.width = chips5LayoutParams.height = GameSettings.screenScaleWidth(90);
        ConstraintLayout.LayoutParams chips6LayoutParams = (ConstraintLayout.LayoutParams) this.chipsIcon6.getLayoutParams();
        chips6LayoutParams.width = chips6LayoutParams.height = GameSettings.screenScaleWidth(90);
        ConstraintLayout.LayoutParams removeAd1LayoutParams = (ConstraintLayout.LayoutParams) this.removeAdIcon1.getLayoutParams();
        removeAd1LayoutParams.width = GameSettings.screenScaleWidth(198);
        removeAd1LayoutParams.height = GameSettings.screenScaleHeight(62);
        removeAd1LayoutParams.leftMargin = GameSettings.screenScaleWidth(130);
        ConstraintLayout.LayoutParams removeAd2LayoutParams = (ConstraintLayout.LayoutParams) this.removeAdIcon2.getLayoutParams();
        removeAd2LayoutParams.width = GameSettings.screenScaleWidth(198);
        removeAd2LayoutParams.height = GameSettings.screenScaleHeight(62);
        removeAd2LayoutParams.rightMargin = GameSettings.screenScaleWidth(90);
    }

    // Shows the chips purchase result dialog
    @SuppressLint("SetTextI18n")
    final void showPurchaseChipsDialog(String chipsMessage) {
        boolean showDialog;
        try {
            if (this.purchaseDialog != null) {
                if (!this.isFinishing() && !this.isDestroyed() && !this.purchaseDialog.isShowing()) {
                    showDialog = true;
                } else {
                    showDialog = false;
                }
            } else {
                // On the first call the dialog is created and marked to show without checking
                // whether the activity is finishing. The final isShowing test is the only check
                // left before it is shown.
                this.purchaseDialog = new Dialog(this, R.style.Theme_Transparent);
                this.purchaseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                this.purchaseDialog.setContentView(R.layout.alert);
                this.purchaseDialog.setCancelable(false);
                Window window = this.purchaseDialog.getWindow();
                window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
                showDialog = true;
            }
        } catch (Exception e) {
            // If any step fails, such as isDestroyed or building the dialog, nothing is shown.
            e.printStackTrace();
            showDialog = false;
        }

        if (!showDialog) {
            return;
        }

        TextView dialogTitle = (TextView) this.purchaseDialog.findViewById(R.id.txt_title);
        TextView dialogMessage = (TextView) this.purchaseDialog.findViewById(R.id.txt_message);
        Button okButton = (Button) this.purchaseDialog.findViewById(R.id.button1);

        dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(35.0F));
        dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(30.0F));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(30.0F));
        dialogTitle.setTypeface(AppFont.typeface, Typeface.BOLD);
        dialogMessage.setTypeface(AppFont.typeface);
        okButton.setTypeface(AppFont.typeface);

        // The title is set twice, and "Purchase Chips" set further down is the text that ends up
        // on screen.
        dialogTitle.setText("Purchased Failed");
        okButton.setText("Ok");
        dialogMessage.setText("Purchase Chips Credited in your account.");

        // Get the chips message
        if (!chipsMessage.equals("")) {
            // A non-empty message replaces the default credited text; an empty one keeps the
            // default.
            dialogMessage.setText("" + chipsMessage);
        }

        dialogTitle.setText("Purchase Chips");
        int dialogWidth = GameSettings.screenScaleWidth(900);
        int dialogHeight = GameSettings.screenScaleHeight(520);

        ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) this.purchaseDialog.findViewById(R.id.const_back).getLayoutParams();
        backParams.width = dialogWidth;
        backParams.height = dialogHeight;
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) dialogTitle.getLayoutParams();
        titleParams.topMargin = GameSettings.screenScaleHeight(10);
        ConstraintLayout.LayoutParams messageParams = (ConstraintLayout.LayoutParams) dialogMessage.getLayoutParams();
        // The message gets equal 20-unit side margins so that long text stays off the dialog
        // edges.
        messageParams.leftMargin = (messageParams.rightMargin = GameSettings.screenScaleWidth(20));

        ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) this.purchaseDialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonsParams.topMargin = GameSettings.screenScaleHeight(60);
        int buttonWidth = GameSettings.screenScaleWidth(185);
        int buttonHeight = GameSettings.screenScaleWidth(77);

        ConstraintLayout.LayoutParams okParams = (ConstraintLayout.LayoutParams) okButton.getLayoutParams();
        okParams.width = buttonWidth;
        okParams.height = buttonHeight;
        // Registered on every call, so a reused dialog is dismissed through a listener bound to
        // the current dialog object.
        okButton.setOnClickListener(new DialogDismissClickListener(this, this.purchaseDialog));

        if (this.purchaseDialog != null && !this.purchaseDialog.isShowing()) {
            // Shown through PreferenceManager.showDialog rather than Dialog.show, unlike the other
            // dialogs here.
            PreferenceManager.showDialog(this.purchaseDialog);
        }

    }

    // Show all type of Error
    final void showErrorDialog(String error) {
        // Uses the platform AlertDialog instead of the scaled custom layout. The given error is
        // shown after an "Error: " prefix, and the neutral button goes to
        // StoreDialogDismissListener.
        String message = "Error: " + error;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Purchased Failed");
        builder.setMessage(message);
        builder.setNeutralButton("OK", new StoreDialogDismissListener(this));
        if (!this.isFinishing()) {
            builder.create().show();
        }

    }

    public final boolean isNetworkAvailable() {
        // Returns true as soon as any network reports CONNECTED. A null ConnectivityManager, a
        // null network list or an empty list all give false.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int index = 0; index < networkInfos.length; ++index) {
                    if (networkInfos[index].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The reason is only written to the verbose log; the user always sees the same fixed failure
     * text.
     */
    final void showPurchaseFailedDialog(String reason) {
        Dialog failDialog = new Dialog(this, R.style.Theme_Transparent);
        failDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        failDialog.setContentView(R.layout.alert);
        failDialog.setCancelable(false);
        Window window = failDialog.getWindow();
        window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;

        TextView dialogTitle = (TextView) failDialog.findViewById(R.id.txt_title);
        TextView dialogMessage = (TextView) failDialog.findViewById(R.id.txt_message);
        Button okButton = (Button) failDialog.findViewById(R.id.button1);
        Button freeChipsButton = (Button) failDialog.findViewById(R.id.button2);

        dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(40.0F));
        dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(30.0F));
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(30.0F));
        dialogTitle.setTypeface(AppFont.typeface);
        dialogMessage.setTypeface(AppFont.typeface);
        okButton.setTypeface(AppFont.typeface);

        dialogTitle.setText("Purchase Chips");
        okButton.setText("Ok");
        freeChipsButton.setText("Free Chips");
        // The second button is hidden, so only Ok is visible; both buttons would dismiss the same
        // dialog.
        freeChipsButton.setVisibility(View.GONE);
        dialogTitle.setText("Purchase Failed");
        dialogMessage.setText("There is Some Problem Purchasing This Pack");
        freeChipsButton.setOnClickListener(new DialogDismissClickListener(this, failDialog));
        int dialogWidth = GameSettings.screenScaleWidth(900);
        int dialogHeight = GameSettings.screenScaleHeight(520);

        ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) failDialog.findViewById(R.id.const_back).getLayoutParams();
        backParams.width = dialogWidth;
        backParams.height = dialogHeight;
        ConstraintLayout.LayoutParams titleParams = (ConstraintLayout.LayoutParams) dialogTitle.getLayoutParams();
        titleParams.topMargin = GameSettings.screenScaleHeight(10);
        ConstraintLayout.LayoutParams messageParams = (ConstraintLayout.LayoutParams) dialogMessage.getLayoutParams();
        messageParams.leftMargin = (messageParams.rightMargin = GameSettings.screenScaleWidth(20));

        ConstraintLayout.LayoutParams buttonsParams = (ConstraintLayout.LayoutParams) failDialog.findViewById(R.id.const_buttons).getLayoutParams();
        buttonsParams.topMargin = GameSettings.screenScaleHeight(60);
        // Buttons here are 210 units wide, compared with 185 in the single-button dialogs, leaving
        // room for the longer "Free Chips" label.
        int buttonWidth = GameSettings.screenScaleWidth(210);
        int buttonHeight = GameSettings.screenScaleWidth(77);

        ConstraintLayout.LayoutParams freeChipsParams = (ConstraintLayout.LayoutParams) freeChipsButton.getLayoutParams();
        freeChipsParams.width = buttonWidth;
        freeChipsParams.height = buttonHeight;
        freeChipsParams.leftMargin = GameSettings.screenScaleWidth(30);

        ConstraintLayout.LayoutParams okParams = (ConstraintLayout.LayoutParams) okButton.getLayoutParams();
        okParams.width = buttonWidth;
        okParams.height = buttonHeight;
        okButton.setOnClickListener(new DialogDismissClickListener(this, failDialog));
        // Shown with the same focus and system-UI steps as showAlertDialog, and likewise skipped
        // while the activity is finishing.
        if (!this.isFinishing()) {
            failDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            failDialog.show();
            failDialog.getWindow().getDecorView().setSystemUiVisibility(this.getWindow().getDecorView().getSystemUiVisibility());
            failDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }

        RobotCardFinder.logVerbose("Purchase Cancel:: " + reason);
    }

    @Override
    public void finish() {
        // The service is unbound after super.finish(). Nulling billingHelper afterwards makes
        // onClick take its "helper is null" path from then on.
        super.finish();
        if (this.billingConnection != null && this.serviceBound) {
            this.unbindService(this.billingConnection);
        }
        this.billingHelper = null;
        this.billingConnection = null;
        this.billingService = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to BillingHelper first; only when it reports false, meaning it did not
        // handle the result, does the default activity handling run.
        if (!this.billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // Unbinding and nulling billingConnection here means the finish() called below sees a
            // null connection and does not unbind a second time.
            if (this.billingConnection != null && serviceBound) {
                this.unbindService(this.billingConnection);
            }

            this.billingHelper = null;
            this.billingConnection = null;
            this.billingService = null;
        } catch (Exception e) {
            // A failure during unbinding is printed, and finish() still runs.
            e.printStackTrace();
        }
        this.finish();
        // Animate back
        this.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
    }

    // Click listener
    @Override
    public void onClick(View view) {
        // Ignore clicks within a second of the last one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        // The timestamp is updated for any view that reaches here, even one that matches no pack.
        // Any click within a second of it is therefore ignored too.
        lastClickTime = SystemClock.elapsedRealtime();
        // The loop does not break, but a view can match at most one index, so at most one pack is
        // handled per click.
        for (int index = 0; index < packButtons.length; ++index) {
            if (view == this.packButtons[index] || view == this.packLayouts[index]) {
                // Play sound
                soundPlayer.playClick();
                // Save the sku id
                String skuId = this.skuIds[index];
                // Non-restore
                if (index <= 4) {
                    // Get the chip amount
                    selectedChips = this.priceMicros[index];
                }

                // Every action except the click sound needs a network; offline, even the local
                // Restore action only shows the no-internet alert.
                if (this.isNetworkAvailable()) {
                    // The remove-ads tile is refused once its pack flag is set, sending the user
                    // to Restore instead of billing again.
                    if (index == 4 && PreferenceManager.isRemoveAdPackPurchased()) {
                        this.showAlertDialog("You Have Already Purchase This Package\nPlease Press Restore Button", "Already Purchase");
                        return;
                    }
                    // Restore button
                    if (index == 5) {
                        // Restore does not query billing. It only reads the isRestored flag from
                        // preferences, and selectedChips keeps its value from an earlier click.
                        RobotCardFinder.logVerbose(">>>>> removeAdPurchased = " + this.adsRemoved + " GetremoveAdPurchased = " + PreferenceManager.isRemoveAdPurchased());
                        String msg;
                        // Purchased
                        if (PreferenceManager.isRestored()) {

                            // A stored restore sets the pack, remove-ads and restore-clicked flags
                            // together.
                            PreferenceManager.setRemoveAdPackPurchased(true);
                            PreferenceManager.setRemoveAdPurchased(true);
                            PreferenceManager.setRestoreBtnClicked(true);
                            this.showAlertDialog("Remove Ads Successfully", "Restore");
                            msg = ">>>>>>>  u already purchased this";
                        }
                        // Not purchased
                        else {
                            this.showAlertDialog("You Have Not Purchased Any Pack", "Restore");
                            msg = ">>>>>>>  u have not purchased any item";
                        }
                        RobotCardFinder.logVerbose(msg);
                    }
                    // For Packs Purchase
                    else {
                        // For indices 0 to 4 the chosen sku is sent to the billing flow.
                        GameSettings.initBundle();
                        RobotCardFinder.logWarning(">>>  SkuId >> " + skuId);

                        try {
                            // billingHelper is null after finish() or onBackPressed, or when setup
                            // in onCreate failed early; then the click is only logged.
                            if (this.billingHelper != null) {
                                RobotCardFinder.logVerbose(">>>>>   purchased clicked...helper not null ");
                                // The purchase result comes back through onActivityResult with
                                // request code 10001, which hands it to this helper, and the
                                // helper reports to purchaseFinishedListener.
                                this.billingHelper.launchPurchaseFlow(this, skuId, purchaseRequestCode, this.purchaseFinishedListener);
                            } else {
                                RobotCardFinder.logVerbose(">>>>>   purchased clicked...but helper is null");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // No network
                else {
                    // Shown for any tile tapped without a connected network, the Restore tile
                    // included.
                    this.showAlertDialog("No Network is Available. Please Check Your Network Connections.", "No Internet Available");
                }
            }
        }
    }

    @Override
    @SuppressLint("ObsoleteSdkInt")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.store);

        try {
            GameSettings.initBundle();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // adsRemoved starts from the stored flag, and creditPurchase later updates it.
        this.adsRemoved = PreferenceManager.isRemoveAdPurchased();
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The memory-trim callback is called directly on this activity; it is guarded by
                // an API-level check and a try block.
                this.onTrimMemory(TRIM_MEMORY_RUNNING_LOW);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.soundPlayer = SoundPlayer.getInstance(this.getApplicationContext());
        this.titleText = (TextView) this.findViewById(R.id.txt_title);
        this.closeButton = (ImageView) this.findViewById(R.id.img_close);
        this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(45.0F));
        this.titleText.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.packTitle1 = (TextView) this.findViewById(R.id.txt_title1);
        this.chipsIcon1 = (ImageView) this.findViewById(R.id.imgchips1);
        this.removeAdIcon1 = (ImageView) this.findViewById(R.id.imgRemovead1);
        this.secondPacksLayout = (ConstraintLayout) this.findViewById(R.id.const_packs_second);
        this.bottomLayout = (ConstraintLayout) this.findViewById(R.id.const_bottom);
        this.headerLayout = (ConstraintLayout) this.findViewById(R.id.const_header);
        this.packTitle2 = (TextView) this.findViewById(R.id.txt_title2);
        this.chipsIcon2 = (ImageView) this.findViewById(R.id.imgchips2);
        this.removeAdIcon2 = (ImageView) this.findViewById(R.id.imgRemovead2);
        this.packTitle3 = (TextView) this.findViewById(R.id.txt_title3);
        this.chipsIcon3 = (ImageView) this.findViewById(R.id.imgchips3);
        this.packTitle4 = (TextView) this.findViewById(R.id.txt_title4);
        this.chipsIcon4 = (ImageView) this.findViewById(R.id.imgchips4);
        this.packTitle5 = (TextView) this.findViewById(R.id.txt_title5);
        this.chipsIcon5 = (ImageView) this.findViewById(R.id.imgchips5);
        this.packTitle6 = (TextView) this.findViewById(R.id.txt_title6);
        this.chipsIcon6 = (ImageView) this.findViewById(R.id.imgchips6);
        this.packTitle1.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(27.0F));
        this.packTitle1.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.packTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(27.0F));
        this.packTitle2.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.packTitle3.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(27.0F));
        this.packTitle3.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.packTitle4.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(27.0F));
        this.packTitle4.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.packTitle5.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(27.0F));
        this.packTitle5.setTypeface(AppFont.typeface, Typeface.BOLD);
        this.packTitle6.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.screenScaler.scaleHeight(27.0F));
        this.packTitle6.setTypeface(AppFont.typeface, Typeface.BOLD);


        for (int i = 0; i < this.packLayouts.length; ++i) {
            // Tiles are looked up by resource name, const_packs1 to const_packs6, so the layout
            // must define all six, or the setOnClickListener call below fails on null.
            int viewId = this.getResources().getIdentifier("const_packs" + (i + 1), "id", this.getPackageName());
            this.packLayouts[i] = (ConstraintLayout) this.findViewById(viewId);
            // Buttons come from buyTextIds in the same index order as the tiles.
            this.packButtons[i] = (TextView) this.findViewById(this.buyTextIds[i]);
            this.packLayouts[i].setOnClickListener(this);
        }

        // Runs only after both pack arrays are filled, because layoutViews reads every entry.
        this.layoutViews();
        this.closeButton.setOnClickListener(new StoreBackClickListener(this));
        // The static handler is replaced on each create and refers to this Store instance.
        messageHandler = new Handler(new StoreMessageHandler(this));

        try {
            // billingHelper is always null on a fresh create, so the binding and setup below run
            // once per activity instance.
            if (this.billingHelper == null) {
                this.billingConnection = new SkuServiceConnection(this);
                Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                serviceIntent.setPackage("com.android.vending");
                // serviceBound records whether binding succeeded, so that later unbinding happens
                // only when it did.
                this.serviceBound = this.bindService(serviceIntent, this.billingConnection, Context.BIND_AUTO_CREATE);
                Log.d("TrivialDrive", "Creating IAB helper");
                String inappKey = this.getResources().getString(R.string.inapp_key);

                // The helper is built from the key stored in string resources, and setup runs
                // asynchronously, reporting to BillingSetupListener2. Until setup completes, a
                // purchase click reaches a helper that may not be ready.
                this.billingHelper = new BillingHelper(this, inappKey);
                this.billingHelper.enableDebugLogging(true);
                Log.d("TrivialDrive", "Starting setup.");
                this.billingHelper.startSetup(new BillingSetupListener2(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears the close button's drawable after destruction, and a separate try block keeps
            // any failure from stopping the trim call.
            this.closeButton.setImageResource(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.onTrimMemory(TRIM_MEMORY_COMPLETE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
        } catch (Exception e) {
            e.printStackTrace();
            super.onStop();
        }

        try {
            this.onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
    }

}
