/*
 * Checks, on a landscape 640x360 screen under Robolectric, that a launcher start of Splash shows
 * its image and stores the device's secure ANDROID_ID and a last date no earlier than the launch.
 * It also checks that Splash starts DashBoard and finishes only once the main looper passes three
 * seconds. The @Before turns PreferenceManager's debug mode off before the test. The single test
 * then depends on what the first launch left in memory, because a second Splash in the same
 * process must finish at once and start nothing.
 */
package com.cymetec.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import com.utils.PreferenceManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class SplashTest {

    @Before
    public void newProcess() {
        // The "session started" flag lives in memory for the whole process
        PreferenceManager.setDebugMode(false);
    }

    @Test
    public void handsOnToDashBoardAfterThreeSeconds() {
        // Written before the activity is built, so Splash finds "a1b2c3" when it copies the id
        // during setup.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // Read before setup, so the stored last date can be checked as not earlier than the
        // launch.
        long before = System.currentTimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();

        assertNotNull(((ImageView) splash.findViewById(R.id.splash)).getDrawable());
        assertEquals("a1b2c3", PreferenceManager.getUniqueId());
        assertTrue(PreferenceManager.getLastDate() >= before);

        // 2900 ms stays just under the hand-over, so nothing may have started yet; the next 200 ms
        // brings the total to 3100 and crosses it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(DashBoard.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The previous call took DashBoard off Robolectric's queue, so null here shows it was
        // started only once.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A second launch in the same process closes at once and starts nothing
        Splash second = Robolectric.buildActivity(Splash.class).setup().get();
        assertTrue(second.isFinishing());
        // Four seconds is past the delay, so any hand-over the second instance scheduled would
        // have fired by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(second).getNextStartedActivity());
    }
}
