/*
 * Application class that also gives the whole app static access to the private SharedPreferences
 * file "MindiPreference". onCreate assigns the static prefs field and sets up crash reporting,
 * image loading and activity lifecycle callbacks. The static getters and setters all dereference
 * prefs, so they can run only after onCreate. Beside the key-value accessors, the class holds
 * chip-amount and player-name formatting helpers, plus helpers that show or dismiss a Dialog only
 * while its host activity is alive. A getter and setter for one setting share a literal key
 * string, and getters return a fixed default when the key is absent.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.WindowManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.cymetec.bigtwo.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import io.fabric.sdk.android.Fabric;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class PreferenceManager extends android.support.multidex.MultiDexApplication {
    /**
     * Held only in memory. It starts false and changes through setDebugMode until the process
     * ends, and it is never written to prefs.
     */
    private static boolean debugMode;
    /**
     * Process-wide handle that stays null until onCreate assigns it. Lint's static-field-leak
     * warning is suppressed for it.
     */
    @SuppressLint("StaticFieldLeak")
    private static SharedPreferences prefs;

    static {
        // Runs once when the class is first initialized, which happens before the instance's
        // onCreate.
        GameSettings.getInstance();
        debugMode = false;
    }

    public static long getGameWonCount() {
        // Won and lost counts default to 0 until their setters store a value.
        return prefs.getLong("GameWonCount", 0);
    }

    public static long getGameLostCount() {
        // The key is spelled "GameLosCount" here and in setGameLostCount. Both strings must stay
        // identical, or stored losses read back as 0.
        return prefs.getLong("GameLosCount", 0);
    }

    public static int getDate() {
        // DATE and DB_DATE are plain ints that read 0 when unset. Their setters store whatever int
        // the caller passes.
        return prefs.getInt("DATE", 0);
    }

    public static int getDbDate() {
        return prefs.getInt("DB_DATE", 0);
    }

    public static long getLastDate() {
        // Epoch milliseconds. A value of 0 means nothing was stored, which NotifyUser reads as a
        // date in 1970.
        return prefs.getLong("ldate", 0);
    }

    public static int getPendingChips() {
        return prefs.getInt("PendingChips", 0);
    }

    public static Boolean isFirstRun() {
        // This key is shared with setFirstRun, whatever PrefKeys.prefFirstTime holds.
        return prefs.getBoolean(PrefKeys.prefFirstTime, true);
    }

    public static Boolean getUseAvatarPic() {
        // The avatar picture flag defaults to true until setAvatarPic stores false.
        return prefs.getBoolean("avatarPic", true);
    }

    public static int getPick() {
        return prefs.getInt("pick", 0);
    }

    public static boolean isRateUs() {
        // RateUs defaults to false, and its setter can only ever store true.
        return prefs.getBoolean("RateUs", false);
    }

    public static int getRateUsExit() {
        return prefs.getInt("RateUsExit", 0);
    }

    public static boolean isStraight() {
        // The hand flags (Straight, StraightFlush, Flush, four of a kind, FullHouse) all default
        // to false.
        return prefs.getBoolean("Straight", false);
    }

    public static boolean isStraightFlush() {
        return prefs.getBoolean("StraightFlush", false);
    }

    public static boolean isFlush() {
        return prefs.getBoolean("Flush", false);
    }

    public static boolean isFourOfAKind() {
        // Stored under "ForAKind", the same key setFourOfAKind writes.
        return prefs.getBoolean("ForAKind", false);
    }

    public static boolean isFullHouse() {
        return prefs.getBoolean("FullHouse", false);
    }

    public static long getValue() {
        // Defaults to 2 when nothing was stored.
        return prefs.getLong("Value", 2);
    }

    private static Double formatDecimal(double value) {
        // The pattern keeps at most two decimals, rounding with DecimalFormat's default HALF_EVEN
        // mode and dropping trailing zeros: 2.346 formats as "2.35" and 2.0 as "2".
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        // Parsing back into a Double means the caller's string concatenation prints it again, so
        // "2" becomes "2.0".
        return Double.valueOf(decimalFormat.format(value));
    }

    public static void setInstallDay(int installDay) {
        // apply() updates the in-memory map immediately and writes to disk in the background, so a
        // getter called right after already sees the new value.
        prefs.edit().putInt("INSTALL_DAY", installDay).apply();
    }

    public static void setValue(long value) {
        prefs.edit().putLong("Value", value).apply();
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void dismissDialog(Dialog dialog) {
        try {
            // If the dialog's context is not a ContextWrapper, the cast throws ClassCastException.
            // The outer catch prints it and the dialog is left as it was.
            Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (baseContext instanceof Activity) {

                // Activity.isDestroyed exists only from API 17, so older devices check isFinishing
                // alone.
                if (Build.VERSION.SDK_INT >= 17) {
                    // Dismisses only a showing dialog whose activity is neither finishing nor
                    // destroyed. Otherwise the call does nothing.
                    if (!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed() && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    if (!((Activity) baseContext).isFinishing() && dialog.isShowing()) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }


            } else {
                // With no Activity behind the context, there is no lifecycle to check, only
                // whether the dialog is showing.
                try {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFirstRun(Boolean firstRun) {
        // commit() writes synchronously and returns once the value is stored, unlike the apply()
        // calls used by the other setters.
        prefs.edit().putBoolean(PrefKeys.prefFirstTime, firstRun).commit();
    }

    public static void setUserId(String value) {
        // Same "ID" key that getId reads back, defaulting to "".
        prefs.edit().putString("ID", value).apply();
    }

    public static void setDebugMode(boolean mode) {
        debugMode = mode;
    }

    public static int getFirstTime() {
        // Returns 0 while "FIRST_TIME" is absent. No setter in this class writes that key.
        return prefs.getInt("FIRST_TIME", 0);
    }

    public static void setInstallYear(int year) {
        prefs.edit().putInt("INSTALL_YEAR", year).apply();
    }

    public static void setGameLaunchCount(long value) {
        prefs.edit().putLong("GameLaunchCount", value).apply();
    }

    // Shows the dialog while not focusable, copies the activity's system UI flags, then makes it focusable again
    @SuppressLint("ObsoleteSdkInt")
    public static void showDialog(Dialog dialog) {
        try {
            // Same ContextWrapper cast as dismissDialog. A failed cast is printed and nothing is
            // shown.
            Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
            RobotCardFinder.logVerbose("_ERROR_DIALOG 11 : ");
            if (baseContext instanceof Activity) {
                if (Build.VERSION.SDK_INT >= 17) {
                    // Shows the dialog only if it is not already showing and its activity is
                    // neither finishing nor destroyed, so repeated calls do not reopen it.
                    if (!((Activity) baseContext).isFinishing() && !((Activity) baseContext).isDestroyed() && !dialog.isShowing()) {
                        try {
                            // The window stays unfocusable while the activity's system UI flags are
                            // copied, then FLAG_NOT_FOCUSABLE is cleared.
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            // show() runs while the window is still unfocusable, so the dialog
                            // does not take window focus before the activity's system UI flags are
                            // copied onto it.
                            dialog.show();
                            dialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) baseContext).getWindow().getDecorView().getSystemUiVisibility());
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Before API 17 the same steps run, without the isDestroyed check.
                    if (!((Activity) baseContext).isFinishing() && !dialog.isShowing()) {
                        try {
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog.show();
                            dialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) baseContext).getWindow().getDecorView().getSystemUiVisibility());
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                try {
                    // An already showing dialog is left untouched.
                    if (dialog.isShowing()) {
                        RobotCardFinder.logVerbose("_ERROR_DIALOG 24 : ");
                        return;
                    }
                    RobotCardFinder.logVerbose("_ERROR_DIALOG 14 : ");
                    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.show();
                    // Here baseContext is not an Activity, so the window is made focusable first:
                    // the cast below throws and the dialog stays shown without the copied flags.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    dialog.getWindow().getDecorView().setSystemUiVisibility(((Activity) baseContext).getWindow().getDecorView().getSystemUiVisibility());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAvatarPic(Boolean pic) {
        prefs.edit().putBoolean("avatarPic", pic).apply();
    }

    public static void setUserName(String value) {
        prefs.edit().putString("USER_NAME", value).apply();
    }

    public static void setVibrate(boolean value) {
        prefs.edit().putBoolean("VIBRATE", value).apply();
    }

    public static int getInstallDay() {
        return prefs.getInt("INSTALL_DAY", 0);
    }

    public static void setDbCollectDay(int day) {
        prefs.edit().putInt("DB_COLLECT_DAY", day).apply();
    }

    public static void setChips(long chips) {
        // getChips reads this key with a default of 20000, so a fresh install reports 20000 chips
        // until the first setChips.
        prefs.edit().putLong("CHIPS", chips).apply();
    }

    public static void setUserPicture(String value) {
        prefs.edit().putString("USER_PICTURE", value).apply();
    }

    public static void setSound(boolean value) {
        prefs.edit().putBoolean("SOUND", value).apply();
    }

    public static int getInstallYear() {
        return prefs.getInt("INSTALL_YEAR", 0);
    }

    public static void setDbCount(int count) {
        prefs.edit().putInt("DB_COUNT", count).apply();
    }

    public static void setBiggestWin(long value) {
        prefs.edit().putLong("BiggestWin", value).apply();
    }

    public static void setDeviceId(String value) {
        prefs.edit().putString("DEVICE_ID", value).apply();
    }

    public static void setDbCollected(boolean collected) {
        // The setters below that put a literal true ignore their argument.
        prefs.edit().putBoolean("SetDBcollected", collected).apply();
    }

    public static int getDbCount() {
        return prefs.getInt("DB_COUNT", 0);
    }

    // First word plus the initial of the second word, e.g. "First L."
    public static String abbreviateName(String name) {
        String firstName;
        String lastName = "";
        String fullname = "";
        // For "Ann Marie Lee" this gives "Ann M.". Leading spaces are trimmed first, as they would
        // make names[0] empty.
        String names[] = name.trim().split("\\s+");
        // Splitting a trimmed string never returns an empty array: "" gives [""], so an empty or
        // all-space name returns "". A null name throws NullPointerException.
        if (names.length > 0) {
            firstName = names[0];
            fullname = firstName;
            if (names.length >= 2) {
                // After trim, splitting on whitespace yields only non-empty tokens, so charAt(0)
                // always has a character. Words after the second are ignored.
                lastName = names[1].charAt(0) + ".";
                fullname = firstName + " " + lastName;
            }
        }
        return fullname;
    }

    public static void setProfilePic(int value) {
        prefs.edit().putInt("profilepic", value).apply();
    }

    public static void setHighestChipLevel(long highestChip) {
        // Stores the value unchanged. getHighestChipLevel reads it back with a default of 0.
        prefs.edit().putLong("highestChipLevel", highestChip).apply();
    }

    public static void setRemoveAdPurchased(boolean b) {
        prefs.edit().putBoolean("removeAdPurchased", true).apply();
    }

    public static int getDbCollectDay() {
        return prefs.getInt("DB_COLLECT_DAY", 0);
    }

    public static String getFirstName(String name) {
        String firstName = "";
        // Returns the first whitespace-separated word: "  Ann Lee " gives "Ann". An empty or
        // all-space name gives "", and null throws NullPointerException.
        String names[] = name.trim().split("\\s+");
        if (names.length > 0) {
            firstName = names[0];
            if (names.length >= 2) {
                firstName = names[0];
            }
        }
        return firstName;
    }

    public static void setDate(int date) {
        prefs.edit().putInt("DATE", date).apply();
    }

    public static void setGamePlayCount(long value) {
        prefs.edit().putLong("GamePlayCount", value).apply();
    }

    public static void setRemoveAdPackPurchased(boolean b) {
        prefs.edit().putBoolean("removeAdPackPurchased", true).apply();
    }

    public static String formatChipString(String value) {
        String result;
        // Long.valueOf throws NumberFormatException for text that is not a plain whole number,
        // such as "1,000" or "1.5", and the exception is not caught here.
        long chipValue = Long.valueOf(value);
        // formatChips turns negatives into "0", so it gets the amount without its sign, which is
        // put back below.
        result = formatChips(Math.abs(chipValue));
        // Example: "-2500000" formats 2500000 as "2.5 M" and becomes "-2.5 M". Because
        // Math.abs(Long.MIN_VALUE) stays negative, that input (like "-0") ends up as "-0".
        if (value.contains("-") && !result.contains("-")) {
            result = "-" + result;
        }
        return result;
    }

    public static void setDbDate(int date) {
        prefs.edit().putInt("DB_DATE", date).apply();
    }

    public static void setGameWonCount(long value) {
        prefs.edit().putLong("GameWonCount", value).apply();
    }

    public static void setRestored(boolean b) {
        prefs.edit().putBoolean("restored", true).apply();
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static String getId() {
        // Defaults to "" when no id was stored.
        return prefs.getString("ID", "");
    }

    public static void setPendingChips(int chips) {
        prefs.edit().putInt("PendingChips", chips).apply();
    }

    public static void setGameLostCount(long value) {
        prefs.edit().putLong("GameLosCount", value).apply();
    }

    public static void setRestoreBtnClicked(boolean b) {
        prefs.edit().putBoolean("GetRestoreBtnClicked", true).apply();
    }

    public static String getAccountKey() {
        // Reads the key named by PrefKeys.prefUserId, defaulting to "". setUserId and getId use
        // the literal "ID", and no setter here writes through PrefKeys.prefUserId.
        return prefs.getString(PrefKeys.prefUserId, "");
    }

    public static void setPick(int value) {
        prefs.edit().putInt("pick", value).apply();
    }

    public static void setLastDate(long date) {
        // Stores epoch milliseconds, which NotifyUser reads through getLastDate to count days
        // since that moment.
        prefs.edit().putLong("ldate", date).apply();
    }

    public static void setPushNotifications(boolean value) {
        prefs.edit().putBoolean("PUSH_NOTI", value).apply();
    }

    public static boolean isPushNotifications() {
        // Defaults to true, so reminders stay on until setPushNotifications(false) is stored.
        return prefs.getBoolean("PUSH_NOTI", true);
    }

    public static String getUserName() {
        // Defaults to "Guest" when no name was saved.
        return prefs.getString("USER_NAME", "Guest");
    }

    // Formats a chip amount with T, B or M suffix and at most two decimals; negative amounts count as zero
    public static String formatChips(long chips) {
        RobotCardFinder.logVerbose("_JUST_CHECKaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa : args : " + chips);
        // val holds the untouched input text until a branch replaces it. The outer catch returns
        // whatever val holds at that moment.
        String val = chips + "";
        boolean negative = false;
        if (chips < 0) {
            negative = true;
            // Negative input is clamped to 0 and falls into the under-a-million branch, which
            // returns "0".
            chips = 0;
        }
        try {

            // Thresholds are tested from largest down: at least 10^12 gets T, at least 10^9 gets
            // B, at least 10^6 gets M, and anything smaller is printed in full.
            if (chips >= 1000000000000l) {
                double amt = chips / 1E12;
                RobotCardFinder.logVerbose("_TOTAL_CHIPS 11 : " + amt);
                RobotCardFinder.logVerbose("_TOTAL_CHIPS 12 : " + String.valueOf(amt));
                String amount = String.valueOf(amt);
                // For amounts in this range the double's text has one '.', so parts holds the
                // whole digits and the fraction digits.
                String[] parts = amount.split("\\.");
                RobotCardFinder.logVerbose("_TOTAL_CHIPS 1 : " + parts.length);
                if (parts.length > 1) {
                    try {
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS 2 : " + 2);
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS 3 : " + parts[1].length());
                        int length = 2;
                        // The fraction is cut, not rounded, to at most two digits.
                        // 1,239,900,000,000 chips give 1.2399, hence "1.23T", and exactly
                        // 2,000,000,000,000 gives "2.0T".
                        if (parts[1].length() < 2) {
                            length = parts[1].length();
                            RobotCardFinder.logVerbose("_TOTAL_CHIPS 4 : " + length);
                        }
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS : 5 " + parts[0]);
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS : 6 " + parts[1].substring(0, length));

                        // T is appended with no space, while the B and M branches insert one:
                        // "1.5T" versus "1.5 B".
                        val = parts[0] + "." + parts[1].substring(0, length) + "T";
                    } catch (Exception e) {
                        e.printStackTrace();
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS 7 : exception");
                        // This fallback rounds through formatDecimal instead of cutting digits.
                        val = formatDecimal(amt) + "T";
                    }
                } else {
                    val = formatDecimal(amt) + "T";
                }
            } else if (chips >= 1000000000) {
                // Worked: 1,234,567,890 chips give 1.23456789, parts "1" and "23456789", and the
                // result is "1.23 B".
                double amt = chips / 1E9;
                RobotCardFinder.logVerbose("_TOTAL_CHIPS 11 : " + amt);
                RobotCardFinder.logVerbose("_TOTAL_CHIPS 12 : " + String.valueOf(amt));
                String amount = String.valueOf(amt);
                String[] parts = amount.split("\\.");
                RobotCardFinder.logVerbose("_TOTAL_CHIPS 1 : " + parts.length);
                if (parts.length > 1) {
                    try {

                        RobotCardFinder.logVerbose("_TOTAL_CHIPS 2 : " + 2);
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS 3 : " + parts[1].length());
                        int length = 2;
                        if (parts[1].length() < 2) {
                            length = parts[1].length();
                            RobotCardFinder.logVerbose("_TOTAL_CHIPS 4 : " + length);
                        }
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS : 5 " + parts[0]);
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS : 6 " + parts[1].substring(0, length));

                        val = parts[0] + "." + parts[1].substring(0, length) + " B";


                    } catch (Exception e) {
                        e.printStackTrace();
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS 7 : exception");
                        val = formatDecimal(amt) + " B";
                    }
                } else {
                    val = formatDecimal(amt) + " B";
                }

            } else if (chips >= 1000000) {

                // Worked: 1,500,000 chips give 1.5. The fraction "5" is shorter than two digits,
                // so length becomes 1 and the result is "1.5 M".
                double amt = chips / 1E6;
                RobotCardFinder.logVerbose("_TOTAL_CHIPS 11 : " + amt);
                RobotCardFinder.logVerbose("_TOTAL_CHIPS 12 : " + String.valueOf(amt));
                String amount = String.valueOf(amt);
                String[] parts = amount.split("\\.");
                RobotCardFinder.logVerbose("_TOTAL_CHIPS 1 : " + parts.length);
                if (parts.length > 1) {
                    try {

                        RobotCardFinder.logVerbose("_TOTAL_CHIPS 2 : " + 2);
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS 3 : " + parts[1].length());
                        int length = 2;
                        if (parts[1].length() < 2) {
                            length = parts[1].length();
                            RobotCardFinder.logVerbose("_TOTAL_CHIPS 4 : " + length);
                        }
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS : 5 " + parts[0]);
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS : 6 " + parts[1].substring(0, length));

                        val = parts[0] + "." + parts[1].substring(0, length) + " M";
                    } catch (Exception e) {
                        e.printStackTrace();
                        RobotCardFinder.logVerbose("_TOTAL_CHIPS 7 : exception");
                        val = formatDecimal(amt) + " M";
                    }
                } else {
                    val = formatDecimal(amt) + " M";
                }


            } else {
                val = String.valueOf(chips);
                Long number = Long.valueOf(val);
                // Locale.US always groups with commas regardless of device locale: 987654 becomes
                // "987,654".
                val = NumberFormat.getNumberInstance(Locale.US).format(number);

                if (negative) {
                    return "0";
                } else {
                    return val;
                }
            }

            boolean condition = false;

            RobotCardFinder.logVerbose("_JUST_CHECK : conditional boolean : " + condition + " , val : " + val);

            // Only the T, B and M branches reach this line, because the smaller branch has already
            // returned.
            return val;
        } catch (Exception e) {
            e.printStackTrace();
            RobotCardFinder.logVerbose("_JUST_CHECK : exception val : " + val);
            return val;
        }

    }

    public static boolean isVibrate() {
        // Vibration defaults to false. Sound, read by isSound below, defaults to true.
        return prefs.getBoolean("VIBRATE", false);
    }

    public static void setFourOfAKind(boolean value) {
        prefs.edit().putBoolean("ForAKind", value).apply();
    }

    public static boolean isSound() {
        return prefs.getBoolean("SOUND", true);
    }

    public static void setRateUsExit(int prefKeyCountRateUsNo) {
        prefs.edit().putInt("RateUsExit", prefKeyCountRateUsNo).apply();
    }

    public static void setRateUs(boolean b) {
        prefs.edit().putBoolean("RateUs", true).apply();
    }

    public static String getUserPicture() {
        return prefs.getString("USER_PICTURE", "");
    }

    public static void setStraight(boolean value) {
        prefs.edit().putBoolean("Straight", value).apply();
    }

    public static int getProfilePic() {
        // The stored value is a drawable resource id, defaulting to R.drawable.menew.
        return prefs.getInt("profilepic", R.drawable.menew);
    }

    public static String getUniqueId() {
        // Reads "DEVICE_ID", the key setDeviceId writes. Returns "" when unset.
        return prefs.getString("DEVICE_ID", "");
    }

    public static void setStraightFlush(boolean value) {
        prefs.edit().putBoolean("StraightFlush", value).apply();
    }

    public static void setFlush(boolean value) {
        prefs.edit().putBoolean("Flush", value).apply();
    }

    public static void setFullHouse(boolean value) {
        prefs.edit().putBoolean("FullHouse", value).apply();
    }

    public static boolean isDbCollected() {
        // Reads "SetDBcollected", the key setDbCollected writes. Defaults to false.
        return prefs.getBoolean("SetDBcollected", false);
    }

    public static boolean isRemoveAdPurchased() {
        return prefs.getBoolean("removeAdPurchased", false);
    }

    public static boolean isRemoveAdPackPurchased() {
        return prefs.getBoolean("removeAdPackPurchased", false);
    }

    public static boolean isRestored() {
        return prefs.getBoolean("restored", false);
    }

    public static boolean isRestoreBtnClicked() {
        return prefs.getBoolean("GetRestoreBtnClicked", false);
    }

    public static long getGameLaunchCount() {
        return prefs.getLong("GameLaunchCount", 0);
    }

    public static boolean isRated() {
        // Reads "IsRated", which no setter in this class writes. setRateUs writes "RateUs"
        // instead.
        return prefs.getBoolean("IsRated", false);
    }

    public static long getChips() {
        // New installs start with 20000 chips until setChips stores a value.
        return prefs.getLong("CHIPS", 20000);
    }

    public static long getBiggestWin() {
        return prefs.getLong("BiggestWin", 0);
    }

    public static long getHighestChipLevel() {
        return prefs.getLong("highestChipLevel", 0);
    }

    public static long getGamePlayCount() {
        return prefs.getLong("GamePlayCount", 0);
    }

    public static long getRateCount() {
        return prefs.getLong("RateCount", 0);
    }

    public static void setRateCount(long value) {
        prefs.edit().putLong("RateCount", value).apply();
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs right after the base context is attached and before onCreate, so classes in
        // secondary dex files can be loaded by the time onCreate runs.
        android.support.multidex.MultiDex.install(this);
    }

    @Override
    @SuppressLint({"CommitPrefEdits"})
    public void onCreate() {
        super.onCreate();

        // prefs is assigned here, so any static accessor that runs before this line dereferences
        // null. MODE_PRIVATE limits the file to this app.
        prefs = PreferenceManager.this.getSharedPreferences("MindiPreference", MODE_PRIVATE);
        // Starts Answers and Crashlytics through Fabric, with this Application as the context.
        Fabric.with(this, new Answers(), new Crashlytics());
        // Selects the legacy merge sort for object arrays, which does not throw when a comparator
        // breaks its contract. The property takes effect only if set before Arrays first reads it.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        // Images decode as RGB_565, two bytes per pixel against four for ARGB_8888, and are cached
        // both in memory and on disk.
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE_SAFE).cacheOnDisk(true).build();
        // WeakMemoryCache holds bitmaps by weak reference, so the garbage collector can reclaim
        // them. denyCacheImageMultipleSizesInMemory keeps one size per image URI in memory.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(this.getApplicationContext()).defaultDisplayImageOptions(displayOptions).memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache()).denyCacheImageMultipleSizesInMemory().build();
        // Universal Image Loader must be initialized before any image is displayed through it.
        ImageLoader.getInstance().init(configuration);

        try {
            // If registering fails, the error is printed and the app keeps running without these
            // callbacks.
            registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
