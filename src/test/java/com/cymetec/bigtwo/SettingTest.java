/*
 * Robolectric tests for the Setting screen opened from DashBoard. They check that the sound,
 * vibrate and push switches show and store their PreferenceManager values, that switching sound
 * and notifications off is honoured by SoundPlayer and NotifyUser, and that help, feedback, close
 * and back behave as expected. setUp clears the SoundPlayer singleton and GameSettings' sound
 * flag, then builds a fresh DashBoard. openSetting taps its settings button and builds Setting
 * from the Intent that started() finds.
 */
package com.cymetec.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.utils.GameSettings;
import com.utils.NotifyUser;
import com.utils.PreferenceManager;
import com.utils.SoundPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class SettingTest {

    /**
     * A new DashBoard is built by setUp for each test.
     */
    private DashBoard board;

    @Before
    public void setUp() throws Exception {
        // The SoundPlayer singleton keeps the previous test's context and pool.
        Field instance = SoundPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulling the static field drops the instance left by the previous test.
        instance.set(null, null);
        // Left set by an earlier game, it would make DashBoard ignore the first tap.
        GameSettings.getInstance().boolSound = false;
        // DashBoard is built only after both resets, so its creation sees the cleared state.
        board = Robolectric.buildActivity(DashBoard.class).setup().get();
    }

    /** The next Intent that {@code from} started for {@code screen} (DashBoard also opens DailyBonus). */
    static Intent started(Activity from, Class<?> screen) {
        // Drains started Intents in order until one targets screen. Non-matching Intents are
        // consumed, and a null ends the search with the AssertionError.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (screen.getName().equals(i.getComponent().getClassName()))
                return i;
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Lets the screens' one-second tap guard pass. */
    static void wait1s() {
        // Advances the main looper clock by one second and runs anything that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Setting openSetting() {
        wait1s();
        // The click's return value is not checked here; started() fails instead if Setting was not
        // opened.
        board.findViewById(R.id.setting_btn).performClick();
        return Robolectric.buildActivity(Setting.class, started(board, Setting.class)).setup().get();
    }

    private static void assertSwitch(Activity a, int check, int label, boolean on, String text, int drawable) {
        CheckBox box = a.findViewById(check);
        assertEquals(on, box.isChecked());
        assertEquals(text, ((TextView) a.findViewById(label)).getText().toString());
        // getDrawable returns a new Drawable on each call, so the backgrounds are compared by
        // their shared ConstantState rather than by identity.
        assertEquals(a.getDrawable(drawable).getConstantState(), box.getBackground().getConstantState());
    }

    @Test
    public void switchesShowStoredStateAndStoreEachTap() {
        // Each stored state differs from the layout's default look.
        PreferenceManager.setSound(false);
        PreferenceManager.setVibrate(false);
        PreferenceManager.setPushNotifications(true);
        Setting s = openSetting();
        assertSwitch(s, R.id.sound_check, R.id.sound_text, false, "Sound Off", R.drawable.sound_off);
        assertSwitch(s, R.id.vibrate_check, R.id.vibrate_text, false, "Vibrate Off", R.drawable.vibrate_off);
        assertSwitch(s, R.id.push_check, R.id.push_text, true, "Notification On", R.drawable.notification_on);

        // Each tap flips its switch: sound false to true, vibrate false to true, push true to
        // false.
        s.findViewById(R.id.sound_check).performClick();
        s.findViewById(R.id.vibrate_check).performClick();
        s.findViewById(R.id.push_check).performClick();
        assertTrue(PreferenceManager.isSound());
        assertTrue(PreferenceManager.isVibrate());
        assertFalse(PreferenceManager.isPushNotifications());
        assertSwitch(s, R.id.sound_check, R.id.sound_text, true, "Sound On", R.drawable.sound_on);
        assertSwitch(s, R.id.vibrate_check, R.id.vibrate_text, true, "Vibrate On", R.drawable.vibrate_on);
        assertSwitch(s, R.id.push_check, R.id.push_text, false, "Notification Off", R.drawable.notification_off);
        // The push switch is not the first-run flag that shows DashBoard's tooltip.
        assertTrue(PreferenceManager.isFirstRun());
    }

    @Test
    public void soundAndNotificationsSwitchedOffAreObeyed() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's ActivityManager is given a single task whose top activity is Setting, and
        // that is what code asking for running tasks will see.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, Setting.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
        Setting s = openSetting();
        // SoundPlayer keeps its pool in a static field, read reflectively so its shadow can record
        // plays.
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(null));

        // The sound switch's own tap plays the click; the check after the push tap shows that
        // sound is off from then on.
        s.findViewById(R.id.sound_check).performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.button_click));
        // Clears recorded plays, so the next check sees only plays after this point.
        sounds.clearPlayed();
        s.findViewById(R.id.push_check).performClick();
        assertFalse(sounds.wasResourcePlayed(R.raw.button_click));

        // The reminder would be due: the app was last opened two days ago.
        PreferenceManager.setLastDate(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        // Calls the receiver directly, as a delivered broadcast would.
        new NotifyUser().onReceive(app, new Intent(app, NotifyUser.class));
        NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // No notification is posted while push notifications are switched off.
        assertTrue(shadowOf(notes).getAllNotifications().isEmpty());
    }

    @Test
    public void helpOpensHowToPlayFeedbackMailsTheVersionCloseAndBackLeave() {
        Setting s = openSetting();
        wait1s();
        s.findViewById(R.id.feedback_img).performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail Intent in EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("Big Two Feedback(Android V1.0 )", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        wait1s();
        s.findViewById(R.id.help_img).performClick();
        Intent help = started(s, HowToPlay.class);
        // The default is true, so false proves the extra was set explicitly to false.
        assertFalse(help.getBooleanExtra("DATA", true));
        // Opening help also finishes Setting.
        assertTrue(s.isFinishing());

        // Each exit finishes the screen, so a new Setting is opened for the next case.
        s = openSetting();
        wait1s();
        s.findViewById(R.id.close).performClick();
        assertTrue(s.isFinishing());

        s = openSetting();
        // Back is pressed without waiting out the tap guard.
        s.onBackPressed();
        assertTrue(s.isFinishing());
    }
}
