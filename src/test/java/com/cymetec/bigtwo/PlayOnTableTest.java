/*
 * Robolectric tests of the table list that starts games at a chosen boot. startApp runs Splash
 * into DashBoard after resetting the in-memory game state, and tableList opens PlayOnTable from
 * the board's button. The tests then click rows and check which screen starts, which dialog shows
 * and which boot is stored. The rows tried show boots from 5 to 50 and need 650 chips per unit of
 * boot. The last two tests cover the click sound after the board is destroyed and the focus of a
 * dialog shown through PreferenceManager.
 */
package com.cymetec.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.SoundPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PlayOnTableTest {

    /**
     * Moves the main looper's fake clock forward by ms and runs the tasks due by then.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next Intent {@code from} started for {@code screen}, or null. */
    static Intent started(Activity from, Class<?> screen) {
        // Intents for other screens are used up during the search and can't be read again later.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; )
            if (screen.getName().equals(i.getComponent().getClassName()))
                return i;
        return null;
    }

    /** The app from Splash (which measures the screen) to DashBoard, with the in-memory state of a fresh process. */
    static DashBoard startApp() {
        // GameSettings fields and PlayingScreen.handler are static and outlive a test. They are
        // set here to the values the tests treat as a new process's.
        PreferenceManager.setDebugMode(false);
        GameSettings.getInstance().bootValue = 2;
        GameSettings.getInstance().winStreak = 0;
        GameSettings.getInstance().showRatePrompt = false;
        GameSettings.getInstance().boolSound = false;
        PlayingScreen.handler = null;
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // 3.1 s of fake time lets Splash start DashBoard.
        idle(3100);
        return Robolectric.buildActivity(DashBoard.class, started(splash, DashBoard.class)).setup().get();
    }

    static ActivityController<PlayOnTable> tableList(DashBoard board) {
        // 1.1 s gets past the board's one-second tap guard before the click.
        idle(1100);
        board.findViewById(R.id.play_on_table).performClick();
        return Robolectric.buildActivity(PlayOnTable.class, started(board, PlayOnTable.class)).setup();
    }

    static PlayOnTable openTables(DashBoard board) {
        return tableList(board).get();
    }

    static GridView grid(PlayOnTable tables) {
        return tables.findViewById(R.id.table_list);
    }

    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.txt_title)).getText().toString();
    }

    @Test
    public void tableListShowsBootsAndChecksChips() {
        DashBoard board = startApp();
        PreferenceManager.setChips(20000);
        PlayOnTable tables = openTables(board);
        GridView grid = grid(tables);
        assertTrue(tables.titleText.isShown());
        // Ten rows; row i shows boot 5 × (i + 1), from 5 up to 50.
        assertEquals(10, grid.getChildCount());
        for (int i = 0; i < 10; i++)
            assertEquals("" + 5 * (i + 1), ((TextView) grid.getChildAt(i).findViewById(R.id.initialBootValue)).getText().toString());

        // Table 35 needs 22 750 chips: the alert; its close dismisses it, its button opens Store.
        grid.getChildAt(6).findViewById(R.id.select).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Out Of Chips", title(alert));
        alert.findViewById(R.id.img_close).performClick();
        assertFalse(alert.isShowing());
        idle(1100);
        // Clicking the row itself, not only its select button, gives the same alert.
        grid.getChildAt(6).performClick();
        alert = ShadowDialog.getLatestDialog();
        // button1 dismisses the alert and starts Store.
        alert.findViewById(R.id.button1).performClick();
        assertFalse(alert.isShowing());
        assertTrue(started(tables, Store.class) != null);

        // Table 30 needs 19 500: its boot is stored and the game starts; the list closes.
        idle(1100);
        // Row index 5 has boot 30, and 650 × 30 = 19500 fits within 20000.
        grid.getChildAt(5).findViewById(R.id.select).performClick();
        assertTrue(started(tables, PlayingScreen.class) != null);
        assertEquals(30, PreferenceManager.getValue());
        assertTrue(tables.isFinishing());

        // Close and back leave the list for DashBoard, which stays open below it.
        PlayOnTable closed = openTables(board);
        idle(1100);
        closed.findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());
        PlayOnTable back = openTables(board);
        back.onBackPressed();
        assertTrue(back.isFinishing());
        // The board below stays alive through both ways of leaving.
        assertFalse(board.isFinishing());
    }

    @Test
    public void firstAndLastTablesOpenAtFiveTimesTheirChips() {
        DashBoard board = startApp();
        // The first and the last table: each needs 650 chips per unit of its boot.
        for (int i : new int[] {0, 9}) {
            // Worked example: boot 5 needs 3250 chips and fails at 3249; boot 50 needs 32500 and
            // fails at 32499.
            long boot = 5 * (i + 1);
            ActivityController<PlayOnTable> list = tableList(board);
            PlayOnTable tables = list.get();
            PreferenceManager.setChips(650 * boot - 1);
            grid(tables).getChildAt(i).performClick();
            assertNull("boot " + boot, started(tables, PlayingScreen.class));
            // The wait gets past the tap guard so the retry with enough chips counts.
            idle(1100);
            PreferenceManager.setChips(650 * boot);
            grid(tables).getChildAt(i).performClick();
            assertTrue("boot " + boot, started(tables, PlayingScreen.class) != null);
            assertEquals(boot, PreferenceManager.getValue());
            // The list is torn down so the next round opens a fresh one.
            list.pause().stop().destroy();
        }
    }

    @Test
    public void chosenBootIsTheGamesBetAndPlayNormalsBoot() {
        DashBoard board = startApp();
        // 40000 chips cover boot 50's 32500.
        PreferenceManager.setChips(40000);
        PlayOnTable tables = openTables(board);
        grid(tables).getChildAt(9).performClick();
        ActivityController<PlayingScreen> game = Robolectric.buildActivity(PlayingScreen.class, started(tables, PlayingScreen.class)).setup();
        assertEquals("50", game.get().bootValueText.getText().toString());

        // After a new start of the app, DashBoard shows the stored boot and Play Normal plays it.
        game.pause().stop().destroy();
        // startApp puts GameSettings.bootValue back to 2, so the "50" seen next has to come from
        // the stored preference.
        board = startApp();
        assertEquals("50", ((TextView) board.findViewById(R.id.txtAmountValue)).getText().toString());
        idle(1100);
        board.findViewById(R.id.play_normal).performClick();
        game = Robolectric.buildActivity(PlayingScreen.class, started(board, PlayingScreen.class)).setup();
        assertEquals("50", game.get().bootValueText.getText().toString());
        game.pause().stop().destroy();
    }

    @Test
    public void tablesOpenedAfterDashBoardClosesStillPlayTheClick() throws Exception {
        ActivityController<DashBoard> board = Robolectric.buildActivity(DashBoard.class).setup();
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        // The pool is read while the board is alive; after destroy, the test expects the click on
        // whatever pool the field holds, not on this one.
        SoundPool released = (SoundPool) pool.get(null);
        board.pause().stop().destroy();

        PreferenceManager.setSound(true);
        // The running task reports PlayOnTable as its top activity, with sound on.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(board.get(), PlayOnTable.class);
        shadowOf((ActivityManager) board.get().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        PlayOnTable tables = Robolectric.buildActivity(PlayOnTable.class).setup().get();
        idle(1100);
        tables.findViewById(R.id.close).performClick();
        // The close click plays on the pool the field holds now, and not on the one read before
        // destroy.
        assertFalse(shadowOf(released).wasResourcePlayed(R.raw.button_click));
        assertTrue(shadowOf((SoundPool) pool.get(null)).wasResourcePlayed(R.raw.button_click));
    }

    @Test
    public void aDialogOnAWrappedContextIsShownFocusable() {
        PlayOnTable tables = Robolectric.buildActivity(PlayOnTable.class).setup().get();
        // The dialog's context is a themed wrapper around the activity, not the activity itself.
        Dialog dialog = new Dialog(new ContextThemeWrapper(tables, R.style.Theme_Transparent));
        PreferenceManager.showDialog(dialog);
        assertTrue(dialog.isShowing());
        // FLAG_NOT_FOCUSABLE must be clear: the bitwise AND of the window flags with it is 0.
        assertEquals(0, dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}
