/*
 * Robolectric tests that drive the DashBoard menu. Each test opens the board with a setup helper,
 * taps buttons after waiting past the one-second tap guard, and then checks which screens start,
 * which dialogs show and what ends up in the stored preferences. Some state is static and survives
 * from test to test: PreferenceManager values, the billing stub's flags and handlers such as
 * DashBoard.uiHandler. For that reason returningPlayer resets the preferences and the billing stub
 * before each test, and the ad test puts back the handlers it swaps. Time moves on the main
 * looper's fake clock, except where work runs outside it; there the tests poll in real time.
 */
package com.cymetec.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import com.utils.AppFont;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;
import com.utils.PrefKeys;
import com.utils.PreferenceManager;
import com.utils.RecordStore;
import com.utils.SoundPlayer;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class DashBoardTest {

    /**
     * The application context, used for system services and for building intents.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Today as an epoch day, the unit that the collect-day and streak-date preferences hold.
     */
    private int today;

    @Before
    public void returningPlayer() {
        // Today's bonus is collected and the tutorial answered, so the menu opens quietly
        today = DailyBonus.epochDay(Calendar.getInstance());
        PreferenceManager.setDbCollectDay(today);
        PreferenceManager.setDbCollected(true);
        PreferenceManager.setFirstRun(false);
        PreferenceManager.setDebugMode(false);
        // The billing stub keeps static flags. Resetting them here makes a purchase end unpaid, as
        // removeAdsStartsThePurchaseWhichEndsUnpaid expects.
        InAppBillingService.paid = false;
        InAppBillingService.owned.clear();
    }

    // DashBoard as DelayedStarter opens it
    private DashBoard open() {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // layout and click listeners are ready.
        return Robolectric.buildActivity(DashBoard.class, new Intent(app, DashBoard.class)).setup().get();
    }

    private static void idle(long millis) {
        // Moves the main looper's fake clock forward by millis and runs every task due by then; 0
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // DashBoard ignores a tap within 1 s of the one before
    private static void click(View view) {
        idle(1000);
        view.performClick();
        // Runs the tasks the click posted, without moving the clock.
        idle(0);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String startedClass(Activity activity) {
        // Takes the next recorded started intent off the queue, so each call uses up one start; if
        // nothing was started, getComponent throws on null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void offline() {
        // Marks every network the connectivity service reports as disconnected, so the board's
        // later online checks give the offline dialogs.
        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    @Test
    public void showsNameAvatarChipsBootInTheAppFont() {
        // Cleared, so the non-null check below proves that opening the board loads the font.
        AppFont.typeface = null;
        PreferenceManager.setUserName("Ann Marie Lee");
        PreferenceManager.setProfilePic(R.drawable.u3);
        PreferenceManager.setChips(12345);
        PreferenceManager.setValue(10);
        DashBoard board = open();

        // Worked example: "Ann Marie Lee" shows as "Ann M.", the first word plus the initial of
        // the second, with the third word dropped.
        assertEquals("Ann M.", ((TextView) board.findViewById(R.id.profile_name)).getText().toString());
        // Compares the resource id the avatar drawable was created from.
        assertEquals(R.drawable.u3, shadowOf(((ImageView) board.findViewById(R.id.profile_image)).getDrawable()).getCreatedFromResId());
        assertEquals(PreferenceManager.formatChips(12345), ((TextView) board.findViewById(R.id.chip_btn)).getText().toString());
        assertEquals("10", ((TextView) board.findViewById(R.id.txtAmountValue)).getText().toString());
        assertNotNull(AppFont.typeface);
        // The chip count uses the bold style of the shared app typeface.
        assertEquals(Typeface.create(AppFont.typeface, Typeface.BOLD), ((TextView) board.findViewById(R.id.chip_btn)).getTypeface());
    }

    @Test
    public void buttonsOpenTheirScreensAndPlayNormalNeedsChips() {
        DashBoard board = open();
        // The two arrays pair up by index; both play_on_table and txtAmount lead to PlayOnTable.
        int[] ids = {R.id.profile_image, R.id.chip_btn, R.id.setting_btn, R.id.play_on_table, R.id.txtAmount, R.id.howtoplay, R.id.play_normal};
        Class<?>[] screens = {Profile.class, Store.class, Setting.class, PlayOnTable.class, PlayOnTable.class, HowToPlay.class, PlayingScreen.class};
        for (int i = 0; i < ids.length; i++) {
            click(board.findViewById(ids[i]));
            // startedClass takes the intent off the queue, so each click is checked against its
            // own start only.
            assertEquals(screens[i].getName(), startedClass(board));
        }

        // With 0 chips, Play Normal must show a dialog and start nothing.
        PreferenceManager.setChips(0);
        click(board.findViewById(R.id.play_normal));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Out of Chips", text(dialog, R.id.txt_title));
        assertNull(shadowOf(board).getNextStartedActivity());
        // button1 starts Store and dismisses the dialog.
        dialog.findViewById(R.id.button1).performClick();
        assertEquals(Store.class.getName(), startedClass(board));
        assertFalse(dialog.isShowing());
        click(board.findViewById(R.id.play_normal));
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void playNormalNeedsFiveTimesTheTierOfTheSavedBoot() {
        // Boot 10 is the tier of 1300 chips: 6500 chips are enough, 6499 are not
        PreferenceManager.setValue(10);
        PreferenceManager.setChips(6500);
        DashBoard board = open();
        click(board.findViewById(R.id.play_normal));
        assertEquals(PlayingScreen.class.getName(), startedClass(board));
        // The board's display helper still holds the saved boot of 10 after the game starts.
        assertEquals(10, board.displayHelper.bootValue);

        // One chip short of 6500: no game starts and the out-of-chips dialog shows.
        PreferenceManager.setChips(6499);
        click(board.findViewById(R.id.play_normal));
        assertNull(shadowOf(board).getNextStartedActivity());
        assertEquals("Out of Chips", text(ShadowDialog.getLatestDialog(), R.id.txt_title));
    }

    @Test
    public void dailyBonusOnTheFirstOpenOfTheDay() throws Exception {
        // A collect day of yesterday makes today's bonus due when the board opens.
        PreferenceManager.setDbCollectDay(today - 1);
        PreferenceManager.setSound(true);
        // The running task reports DailyBonus as its top activity, with sound on; PlayOnTableTest
        // sets the task the same way before it expects a click sound.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, DailyBonus.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // 1000 chips plus the first day's 500 gives the 1500 checked below.
        PreferenceManager.setChips(1000);
        DashBoard board = open();

        Intent bonusIntent = shadowOf(board).getNextStartedActivity();
        assertEquals(DailyBonus.class.getName(), bonusIntent.getComponent().getClassName());
        // The intent the board started is replayed into a real DailyBonus activity.
        ActivityController<DailyBonus> controller = Robolectric.buildActivity(DailyBonus.class, bonusIntent).setup();
        DailyBonus bonus = controller.get();
        TextView firstDay = (TextView) bonus.rewardSlots[0];
        // Index 0 is the first slot of a new streak.
        assertEquals(0, bonus.rewardIndex);
        assertTrue(firstDay.getText().toString().startsWith("Day 1"));
        TextView countdown = (TextView) bonus.findViewById(R.id.txt_countdown);
        // The countdown text does not appear on the fake clock alone. Each step therefore moves
        // fake time by 100 ms and real time by 25 ms, for up to 400 steps, which is about 10 s of
        // real time.
        for (int i = 0; i < 400 && countdown.getText().length() == 0; i++) {
            idle(100);
            Thread.sleep(25);
        }
        assertTrue(countdown.getText().toString().startsWith("Next Bonus In "));

        ViewGroup content = (ViewGroup) bonus.findViewById(android.R.id.content);
        bonus.findViewById(R.id.btn_collect).performClick();
        // The coins fly for a second; a full idle would play them out
        for (int i = 0; i < 9 && content.getChildCount() == 1; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Content began with one child, the activity's layout, so a second child shows that the
        // coins were added.
        assertTrue(content.getChildCount() > 1);
        // SoundPlayer keeps its pool in a private static field. Reflection reads it so the test
        // can ask which resource was played.
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        assertTrue(shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(R.raw.magic_collect));
        // After collecting: 1000 + 500 = 1500 chips, today stored as both the collect day and the
        // streak date, a streak count of 1, and nothing left pending.
        assertEquals(1500, PreferenceManager.getChips());
        assertTrue(PreferenceManager.isDbCollected());
        assertEquals(today, PreferenceManager.getDbCollectDay());
        assertEquals(today, PreferenceManager.getDbDate());
        assertEquals(1, PreferenceManager.getDbCount());
        assertEquals(0, PreferenceManager.getPendingChips());

        // 1.5 s of fake time lets the bonus screen finish itself.
        idle(1500);
        assertTrue(bonus.isFinishing());
        // The bonus activity is torn down before the board's reward dialog and chip label are
        // checked.
        controller.pause().stop().destroy();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("Daily Reward", text(reward, R.id.txt_title));
        assertTrue(text(reward, R.id.txt_message).startsWith("You Have Collect 500 Chips"));
        assertEquals(PreferenceManager.formatChips(1500), ((TextView) board.findViewById(R.id.chip_btn)).getText().toString());
        // The claim record may arrive after the dialog, so this polls real time for up to 400 × 25
        // ms until the first entry shows.
        for (int i = 0; i < 400 && new RecordStore(app).getRecords().isEmpty(); i++) {
            Thread.sleep(25);
        }
        assertEquals(1, new RecordStore(app).getRecords().size());

        // A second open the same day opens no bonus
        assertNull(shadowOf(open()).getNextStartedActivity());
    }

    @Test
    public void bonusDayIsTheDateAndTheStreakGoesOnFromYesterdayOnly() {
        // Collected on this day of the month, but in an earlier month: today's bonus is due
        PreferenceManager.setDbCollectDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // Worked example: on the 15th the stored value is 15, which as an epoch day lies long
        // before today, so the bonus opens.
        assertEquals(DailyBonus.class.getName(), startedClass(open()));

        // Third day in a row: the third slot and its reward
        PreferenceManager.setDbDate(today - 1);
        PreferenceManager.setDbCount(2);
        // Built without an intent, DailyBonus works out the slot and the pending reward from the
        // stored streak date and count alone.
        DailyBonus bonus = Robolectric.buildActivity(DailyBonus.class).setup().get();
        assertEquals(2, bonus.rewardIndex);
        // The third slot pays 1500, against 500 for the first.
        assertEquals(1500, PreferenceManager.getPendingChips());

        // A day missed: the streak starts again
        PreferenceManager.setDbDate(today - 2);
        // Today − 2 leaves a gap day, so the index falls to 0 and the pending reward to the first
        // slot's 500.
        bonus = Robolectric.buildActivity(DailyBonus.class).setup().get();
        assertEquals(0, bonus.rewardIndex);
        assertEquals(500, PreferenceManager.getPendingChips());
    }

    @Test
    public void shareOpensTheChooserOfSendAppsOrSaysOffline() {
        // One fake app is registered as the only handler of a plain-text send, so the chooser must
        // list exactly one row.
        ResolveInfo whatsApp = new ResolveInfo();
        whatsApp.nonLocalizedLabel = "WhatsApp";
        whatsApp.activityInfo = new ActivityInfo();
        whatsApp.activityInfo.packageName = "com.whatsapp";
        whatsApp.activityInfo.name = "com.whatsapp.ShareActivity";
        whatsApp.activityInfo.applicationInfo = new ApplicationInfo();
        whatsApp.activityInfo.applicationInfo.packageName = "com.whatsapp";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsApp);
        DashBoard board = open();

        click(board.findViewById(R.id.Shareimg));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter rows = chooser.getListView().getAdapter();
        assertEquals(1, rows.getCount());
        // The row's label comes from the resolve info's non-localized label.
        assertEquals("WhatsApp", ((TextView) rows.getView(0, null, chooser.getListView()).findViewById(R.id.share_name)).getText().toString());
        // Choosing the row starts the send for a result, aimed at that app's package.
        shadowOf(chooser).clickOnItem(0);
        ShadowActivity.IntentForResult sent = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, sent.intent.getAction());
        assertEquals("com.whatsapp", sent.intent.getPackage());
        // The shared text ends with this app's package id as a query parameter.
        assertTrue(sent.intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.cymetec.bigtwo"));

        offline();
        // Offline, the share button shows a dialog instead of the chooser.
        click(board.findViewById(R.id.Shareimg));
        assertEquals("No Internet", text(ShadowDialog.getLatestDialog(), R.id.txt_title));
    }

    @Test
    public void rateAsksFirstThenOpensTheListingOrFeedbackMail() {
        DashBoard board = open();
        // Every fourth game left early, a player who has not rated is asked
        PreferenceManager.setRateUsExit(4);
        // Message 6018 to the board's static handler runs the rate check: the prompt shows and the
        // exit counter goes back to 0.
        DashBoard.uiHandler.sendEmptyMessage(6018);
        idle(0);
        assertEquals("Rate our App", text(ShadowDialog.getLatestDialog(), R.id.txt_title));
        assertEquals(0, PreferenceManager.getRateUsExit());

        click(board.findViewById(R.id.rateUsImg));
        // The rate button only shows the prompt; nothing starts until a choice is made.
        assertNull(shadowOf(board).getNextStartedActivity());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Rate our App", text(rate, R.id.txt_title));
        // button1 marks the app as rated and opens its market listing URI.
        rate.findViewById(R.id.button1).performClick();
        assertTrue(PreferenceManager.isRateUs());
        assertEquals("market://details?id=com.cymetec.bigtwo", shadowOf(board).getNextStartedActivity().getDataString());

        click(board.findViewById(R.id.rateUsImg));
        // button2 starts a chooser whose EXTRA_INTENT is a mailto SENDTO for feedback.
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        Intent mail = shadowOf(board).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void removeAdsStartsThePurchaseWhichEndsUnpaid() {
        DashBoard board = open();
        click(board.findViewById(R.id.removeAdsImg));
        // The purchase is started for a result, with 10001 as the request code the test expects.
        ShadowActivity.IntentForResult flow = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(10001, flow.requestCode);
        assertEquals(PurchaseActivity.class.getName(), flow.intent.getComponent().getClassName());

        // Only create() runs; whatever result the stub has set by then is handed back to the board
        // as its activity result.
        Activity store = Robolectric.buildActivity(PurchaseActivity.class, flow.intent).create().get();
        shadowOf(board).receiveResult(flow.intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        // With the stub unpaid, neither remove-ads flag is set.
        assertFalse(PreferenceManager.isRemoveAdPurchased());
        assertFalse(PreferenceManager.isRemoveAdPackPurchased());

        offline();
        click(board.findViewById(R.id.removeAdsImg));
        // Offline, remove-ads shows a differently titled dialog from share's.
        assertEquals("No Internet Available", text(ShadowDialog.getLatestDialog(), R.id.txt_title));
    }

    @Test
    public void backAsksBeforeLeaving() {
        DashBoard board = open();
        board.onBackPressed();
        // Back opens a confirmation dialog instead of finishing.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Exit Game", text(exit, R.id.txt_title));
        // button2 cancels: the dialog hides and the board stays open.
        exit.findViewById(R.id.button2).performClick();
        assertFalse(exit.isShowing());
        assertFalse(board.isFinishing());

        board.onBackPressed();
        // The same dialog object shows again on the next back press.
        assertTrue(exit.isShowing());
        SecurityManager none = System.getSecurityManager();
        // This security manager allows every permission but throws on exit. The board's
        // System.exit call becomes a catchable exception, and the JVM running the tests keeps
        // going.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exited = null;
        try {
            exit.findViewById(R.id.button1).performClick();
        } catch (SecurityException e) {
            exited = e.getMessage();
        } finally {
            // Restored in finally, so later tests run without the throwing manager.
            System.setSecurityManager(none);
        }
        // The exception ends the click at the exit call. The finish and the process kill checked
        // below must therefore happen before System.exit(0).
        assertEquals("exit 0", exited);
        assertTrue(board.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tooltipBobsAfterTheTutorialIsDeclinedOrClosed() {
        // A first run makes the board open with the tutorial dialog.
        PreferenceManager.setFirstRun(true);
        DashBoard board = open();
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertEquals("Tutorial", text(tutorial, R.id.txt_title));
        // button2 declines the tutorial.
        tutorial.findViewById(R.id.button2).performClick();
        // After 250 ms the tooltip is visible and carries its bobbing animation.
        idle(250);
        assertEquals(View.VISIBLE, board.tooltipText.getVisibility());
        assertNotNull(board.tooltipText.getAnimation());
        assertFalse(PreferenceManager.isFirstRun());
        // Five more seconds hide the tooltip again.
        idle(5000);
        assertEquals(View.GONE, board.tooltipText.getVisibility());

        // First run again: the tutorial is taken and closed
        PreferenceManager.setFirstRun(true);
        // HowToPlay is built from the board's context, as when the board starts it.
        HowToPlay help = Robolectric.buildActivity(HowToPlay.class, new Intent(board, HowToPlay.class)).setup().get();
        help.findViewById(R.id.close).performClick();
        idle(250);
        assertTrue(help.isFinishing());
        // Closing the tutorial screen on a first run shows the tooltip on the board still open
        // below it.
        assertEquals(View.VISIBLE, board.tooltipText.getVisibility());
    }

    @Test
    public void remindersAt13And21NotifyWhenTheAppWasNotOpenedToday() {
        // With the stored date at 0, opening the board is expected to leave exactly two daily
        // reminders.
        PreferenceManager.setDate(0);
        DashBoard board = open();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<Integer> hours = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Each trigger time is turned into a local hour, and both alarms must repeat once a
            // day.
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            hours.add(at.get(Calendar.HOUR_OF_DAY));
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }
        // Sorted, so the check does not depend on the order of scheduling.
        Collections.sort(hours);
        assertEquals(Arrays.asList(13, 21), hours);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        PreferenceManager.setPushNotifications(true);
        // Last opened just now: firing a reminder posts nothing.
        PreferenceManager.setLastDate(System.currentTimeMillis());
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        idle(0);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // Last opened a day ago: the reminder posts a notification, and tapping it opens Splash.
        PreferenceManager.setLastDate(System.currentTimeMillis() - AlarmManager.INTERVAL_DAY);
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        idle(0);
        Notification reminder = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(Splash.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cleared, so the next empty check counts only new posts.
        notifications.cancelAll();
        // With push notifications off, nothing is posted even though the last open is still a day
        // old.
        PreferenceManager.setPushNotifications(false);
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        idle(0);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void theScreenWaitingForAnAdGoesOnWhenItCloses() {
        open();
        // The board's own handler is saved so the finally block can put it back.
        Handler board = DashBoard.uiHandler;
        // Idling lets the ad load; each showAd below needs a loaded ad, checked first every time.
        idle(0);
        assertTrue(DashBoard.chipsManager.isAdLoaded());
        List<Integer> received = new ArrayList<>();
        // A recording handler on the main looper stands in for each screen in turn and collects
        // the message codes it receives.
        Handler screen = new Handler(Looper.getMainLooper(), (Message msg) -> received.add(msg.what));
        Handler winner = Winner.handler;
        Handler playing = PlayingScreen.handler;
        try {
            Winner.handler = screen;
            // Showing the ad for "playing" is expected to post 3055 to Winner.handler.
            DashBoard.chipsManager.showAd("playing");
            idle(0);
            assertEquals(Collections.singletonList(3055), received);

            Winner.handler = winner;
            PlayingScreen.handler = screen;
            assertTrue(DashBoard.chipsManager.isAdLoaded());
            // "startwinner" posts 3055 to PlayingScreen.handler; the check above shows the ad
            // loaded again after the first show.
            DashBoard.chipsManager.showAd("startwinner");
            idle(0);
            assertEquals(Arrays.asList(3055, 3055), received);

            PlayingScreen.handler = playing;
            DashBoard.uiHandler = screen;
            assertTrue(DashBoard.chipsManager.isAdLoaded());
            // "DashBoard_Screen" sends the screen-update message to the board's handler.
            DashBoard.chipsManager.showAd("DashBoard_Screen");
            idle(0);
            assertEquals(Arrays.asList(3055, 3055, PrefKeys.screenUpdateMessage), received);
        } finally {
            // The static handlers go back, so later tests see the real screens.
            Winner.handler = winner;
            PlayingScreen.handler = playing;
            DashBoard.uiHandler = board;
        }
    }
}
