/*
 * Keeps app-wide settings and scaling helpers in one lazily created singleton. Static screen
 * sizes, set by setScreenSize, feed the static screenScaleWidth and screenScaleHeight, which scale
 * from a 1280 by 720 landscape reference. The instance fields designWidth and designHeight, 720 by
 * 1280 by default, feed scale, scaleVertical, scaleWidth, scaleHeight and applyLayout.
 * setUserAvatar turns a bitmap into a Base64 PNG string of at most 100 by 100 pixels, and
 * getInstance relaxes the StrictMode thread policy of each thread that calls it.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StrictMode;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.cymetec.bigtwo.R;

import java.io.ByteArrayOutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;

public final class GameSettings {
    private static GameSettings instance = null;
    /**
     * Both sizes stay 0 until setScreenSize runs, so the static screenScale methods return 0
     * before then.
     */
    private static int screenHeight, screenWidth;
    public static boolean debugMode = false;
    public static String[] playerNames = new String[]{"Olivia", "Gloria", "Marie", "Teresa", "Sara", "Janice", "Shirley", "Laura", "Rebecca",
            "Sharon", "Cynthia", "Kathleen", "Angela", "Brenda", "Pamela", "Nicole", "Debra", "Janet", "rachel", "Carolyn", "Emma", "Maria", "Heather",
            "Daine", "Julie", "Joyce", "Evelen", "Frances", "Kelly", "Timothy", "James", "Sara", "John", "Robert", "William", "David", "Richard", "Joseph",
            "Thomas", "Edward", "Ronald", "Daniel", "Mathew", "Anthony", "Donald", "Mark", "Paul", "Steven", "Andrew", "Arthur", "Gerald", "Kevin",
            "Harold", "Kyle", "Carl", "Nathan", "Walter", "Jason", "Jeffrey", "Ryan"};
    public static int[] avatarIds = new int[]{R.drawable.u1, R.drawable.u2, R.drawable.u3, R.drawable.u4, R.drawable.u5, R.drawable.u6, R.drawable.u7
            , R.drawable.u8, R.drawable.u9, R.drawable.u10, R.drawable.u11, R.drawable.u12, R.drawable.u13, R.drawable.u14, R.drawable.u15, R.drawable.u16
            , R.drawable.u17, R.drawable.u18, R.drawable.u19, R.drawable.u20, R.drawable.u21, R.drawable.u22, R.drawable.u23, R.drawable.u24, R.drawable.u25
            , R.drawable.u26, R.drawable.u27, R.drawable.u28, R.drawable.u29, R.drawable.u30, R.drawable.u31, R.drawable.u32, R.drawable.u33, R.drawable.u34
            , R.drawable.u35, R.drawable.u36, R.drawable.u37, R.drawable.u38, R.drawable.u39, R.drawable.u40, R.drawable.u41, R.drawable.u42, R.drawable.u43
            , R.drawable.u44, R.drawable.u45, R.drawable.u46, R.drawable.u47, R.drawable.u48, R.drawable.u49, R.drawable.u50, R.drawable.u51, R.drawable.u52
            , R.drawable.u53, R.drawable.u54, R.drawable.u55, R.drawable.u56, R.drawable.u57, R.drawable.u58, R.drawable.u59, R.drawable.u60};

    /**
     * Multiplying before dividing keeps precision: screenWidth 1920 and x 100 give 192000 / 1280 =
     * 150. A product past Integer.MAX_VALUE overflows.
     */
    public static int screenScaleWidth(int x) {
        return (screenWidth * x) / 1280;
    }

    public int dailyBonusCount;
    public long lastTime;
    public Typeface typeface;
    public String fontName;
    public long chipsAtStart;
    public String tableName;
    public int vtrValue;
    public boolean animated;
    public int winStreak;
    public long pendingChipDelta;
    public String seatInfo1, seatInfo2, seatInfo3, seatInfo4;

    /**
     * Each jewelValues entry is 130 times the jewelBoot entry at the same index, e.g. 650 = 5 ×
     * 130. jewelValues1 and jewelBoot1 repeat the same rows without the first one.
     */
    public final long jewelValues[][] = {
            {260L}, {650L}, {1300L}, {1950L}, {2600L}, {3250L}, {3900L}, {4550L}, {5200L}, {5850L}, {6500L}
    };
    public final long jewelBoot[][] = {
            {2L}, {5L}, {10L}, {15L}, {20L}, {25L}, {30L}, {35L}, {40L}, {45L}, {50L}
    };

    public final long jewelValues1[][] = {
            {650L}, {1300L}, {1950L}, {2600L}, {3250L}, {3900L}, {4550L}, {5200L}, {5850L}, {6500L}
    };
    public final long jewelBoot1[][] = {
            {5L}, {10L}, {15L}, {20L}, {25L}, {30L}, {35L}, {40L}, {45L}, {50L}
    };

    /**
     * These are the same numbers as jewelBoot1, in the same order, held as strings.
     */
    public final String[] boot_label = {"5", "10", "15", "20", "25", "30", "35", "40", "45", "50"};

    private String idKey = "_id";
    private String imageKey = "image";
    private String nameKey = "name";
    private String chipsKey = "chips";
    private String msgKey = "msg";
    private String bootValueKey = "boot_value";
    private String countKey = "count";
    private String maxChipKey = "max_chip";

    public String strDate = "_date";
    public String strMonth = "_month";
    public String strYear = "_year";
    public String strDay = "_day";

    private int index = 0;
    private String[] arr = new String[]{"Messaging", "Gmail", "WhatsApp", "Hangouts", "Messenger", "Snapchat", "Instagram", "hike messenger", "Facebook"};

    private boolean flagNotification = false;
    public boolean boolSound = false;
    public boolean boolVibration = false;
    private int defaultJoker = 2;
    private String defaultJokerSuit = "H";

    private String avatarBase64 = "";

    public boolean fullscreen = false;

    public long bootValue = 2;

    public int currentPage = 0;
    public String strFishPartName = "Fish";

    public int designWidth = 720;
    public int designHeight = 1280;
    private String imageName = "";

    public boolean isDestroy = false;

    public String name = "";
    public String email = "";
    public String token = "";
    public String language = "";

    public long launchTime = 0;

    public String appVersion = "1.0";
    public int keepAliveTimeOut = 300;

    public boolean isReady = false;

    private long serverTime = 0;

    public long chips = 0;

    private boolean first = true;

    private boolean is3D = false;

    public boolean isMoved = true;
    /**
     * Groups digits in threes with the default locale's grouping symbol, so 1234567 becomes
     * 1,234,567 in an English locale.
     */
    private NumberFormat formatter = new DecimalFormat("###,###,###,###,###,###,###,###,###,###,###,###,###");

    public String strAnalyticPlay = "played";
    public String strAnalyticWin = "win";
    public String strAnalyticBigWin = "big_won";

    public boolean showRatePrompt = false;

    private boolean isLogin = false;

    public boolean isReadyToResolve = false;
    /**
     * These fields are read once, when the instance is built, so they keep that date for the life
     * of the singleton. Calendar.MONTH counts January as 0, hence the +1.
     */
    private Calendar calendar = Calendar.getInstance();
    public int day = calendar.get(Calendar.DATE);
    public int month = calendar.get(Calendar.MONTH) + 1;
    public int year = calendar.get(Calendar.YEAR);
    public int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);

    /**
     * StrictMode thread policies apply per thread, so each thread that calls this, the main thread
     * included, afterwards raises no violation for disk or network work.
     */
    @SuppressLint("ObsoleteSdkInt")
    public static GameSettings getInstance() {
        if (GameSettings.instance == null) {
            GameSettings.instance = new GameSettings();
        }

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        return GameSettings.instance;
    }

    /**
     * Takes the longer display side as the width, then discards the real height and sets it to
     * width × 9/16. A 1080 × 2340 portrait display gives width 2340 and height (int) 1316.25 =
     * 1316.
     */
    public static void setScreenSize(Context context) {
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        if (screenHeight > screenWidth) {
            screenWidth = context.getResources().getDisplayMetrics().heightPixels;
            screenHeight = context.getResources().getDisplayMetrics().widthPixels;
        }
        double ratio = (9.0 / 16);
        screenHeight = (int) (screenWidth * ratio);
    }

    /**
     * Follows the same pattern against a 720 reference: screenHeight 1080 and y 100 give 150.
     */
    public static int screenScaleHeight(int y) {
        return (screenHeight * y) / 720;
    }

    public static void initBundle() {
    }

    /**
     * A designHeight of 0 is reset to 1280 first, so the result is never forced to 0. With the
     * default of 1280 it returns y unchanged.
     */
    public final float scaleHeight(float y) {
        if (designHeight == 0)
            designHeight = 1280;
        float multiple = designHeight * y;
        return multiple / 1280;
    }

    /**
     * PNG is lossless, so the quality arguments do not change the output. The Base64 round trip
     * only rebuilds a bitmap so its size can be read. An image over 100 pixels on either side is
     * stretched to exactly 100 × 100, without keeping its aspect ratio, and stored without line
     * breaks. A smaller image keeps the first encoding, which uses DEFAULT and so wraps lines. A
     * null bitmap throws.
     */
    public final void setUserAvatar(Bitmap bitmap) {
        String imageString = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, baos);
        byte[] bytes = baos.toByteArray();

        System.out.println("byte array:" + Arrays.toString(bytes));

        String encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT);

        byte[] decodedBytes = Base64.decode(encodedImage.getBytes(), Base64.DEFAULT);

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;

        Bitmap image = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length, options);

        if (image.getHeight() > 100 || image.getWidth() > 100) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(image, 100, 100, false);

            baos = new ByteArrayOutputStream();
            scaledBitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
            bytes = baos.toByteArray();
            System.gc();

            imageString = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } else
            imageString = encodedImage;

        avatarBase64 = imageString;
    }

    /**
     * Fixed sizes are scaled by designHeight / 1280, and a fixed height follows the width's ratio:
     * designHeight 1920, width 200 and height 100 give width 300 and height 100 × 300 / 200 = 150.
     * When the width is WRAP_CONTENT or MATCH_PARENT, a fixed height goes through scaleWidth
     * instead. marginX becomes the top margin on the designWidth / 720 scale, marginY becomes the
     * right margin on the designHeight / 1280 scale, and left and bottom are set to 0. The view's
     * layout params must already exist and be MarginLayoutParams, or this throws.
     */
    public final void applyLayout(View view, int height, int width, float fixedSize,
                                  float marginX, float marginY, float marginZ) {
        // WRAP_CONTENT and MATCH_PARENT are left unscaled
        if (width != ViewGroup.LayoutParams.WRAP_CONTENT && width != ViewGroup.LayoutParams.MATCH_PARENT) {
            int scaledWidth = getInstance().designHeight * width / 1280;

            if (height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
                // A width of 0 makes this divide by zero and throw ArithmeticException.
                height = height * scaledWidth / width;
            }
            width = scaledWidth;
        } else if (height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
            height = (int) scaleWidth(height);
        }

        android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;

        float marginTop = marginX == 0 ? 0 : getInstance().designWidth * marginX / 720;
        float marginRight = marginY == 0 ? 0 : getInstance().designHeight * marginY / 1280;

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.leftMargin = 0;
        marginParams.topMargin = (int) marginTop;
        marginParams.rightMargin = (int) marginRight;
        marginParams.bottomMargin = 0;
    }

    public final float scaleWidth(float y) {
        if (designWidth == 0)
            designWidth = 720;
        float multiple = designWidth * y;
        return multiple / 720;
    }

    /**
     * Integer division truncates: designWidth 1080 and y 5 give 5400 / 720 = 7.
     */
    public final int scale(int y) {
        return (designWidth * y) / 720;
    }

    public final int scaleVertical(int y) {
        return (designHeight * y) / 1280;
    }

    /**
     * Uses the system display metrics rather than a context's, and truncates the result, so 10 dp
     * at density 2.75 gives 27 px.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
