/*
 * Takes games through to the Winner results screen and checks what it shows and where its buttons
 * lead. startGame opens the app, sets 20,000 chips and reaches a PlayingScreen either through Play
 * Normal or through a table in the PlayOnTable grid. It keeps the ActivityController so closeGame
 * can take the game down after each test or before the next game. winHand ends the hand with
 * finishGame, idles the main looper and builds Winner from the intent the game started. The tests
 * tap Start New or Leave, then idle the looper so the work those taps post reaches the game and
 * DashBoard.
 */
package com.cymetec.bigtwo;

import static com.cymetec.bigtwo.PlayOnTableTest.grid;
import static com.cymetec.bigtwo.PlayOnTableTest.idle;
import static com.cymetec.bigtwo.PlayOnTableTest.openTables;
import static com.cymetec.bigtwo.PlayOnTableTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.GameSettings;
import com.utils.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class WinnerTest {

    private DashBoard board;
    private PlayingScreen game;
    /**
     * null means no game is open; otherwise closeGame uses it to pause, stop and destroy the game.
     */
    private ActivityController<PlayingScreen> table;

    /** The game screen goes the way Android takes it (its timers stop in onDestroy). */
    @After
    public void closeGame() {
        if (table != null)
            table.pause().stop().destroy();
        // Cleared so a second call, as startGame makes, does nothing.
        table = null;
    }

    /** From the app's start to a game at table {@code tableNo} of the list, or by Play Normal when it is -1. */
    private void startGame(int tableNo) {
        // Several tests start more than one game, so any earlier one is destroyed first.
        closeGame();
        board = PlayOnTableTest.startApp();
        // Set after startApp, so every game starts from the same balance whatever earlier games
        // left.
        PreferenceManager.setChips(20000);
        Activity from = board;
        if (tableNo < 0) {
            // Advances the main looper 1.1 s before tapping Play Normal.
            idle(1100);
            board.findViewById(R.id.play_normal).performClick();
        } else {
            from = openTables(board);
            // tableNo indexes the grid's children; index 5 is the table whose boot the results
            // screen shows as 30.
            grid((PlayOnTable) from).getChildAt(tableNo).performClick();
        }
        Intent play = started(from, PlayingScreen.class);
        assertNotNull(play);
        table = Robolectric.buildActivity(PlayingScreen.class, play).setup();
        game = table.get();
    }

    /**
     * Ends the hand as the game does once the player's hand is empty (before the deal it is): the
     * results wait for the ad stand-in, whose close (3055) opens Winner.
     */
    private Winner winHand() {
        PlayingScreen.finishGame(game);
        shadowOf(Looper.getMainLooper()).idle();
        // Winner is built from the intent the game started, so it sees the results the game put
        // there.
        return Robolectric.buildActivity(Winner.class, started(game, Winner.class)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Chips are set to points × 30, so Marie's 5 points carry 150 chips.
     */
    private static JSONObject seat(String name, int seat, int pic, int points, String... cards) throws Exception {
        return new JSONObject().put("un", name).put("si", seat).put("pp", pic).put("point", points)
                .put("chips", points * 30L).put("cards", new JSONArray(cards)).put("cardsequence", new JSONArray());
    }

    @Test
    public void resultsShowWinnerLosersCardsAndBoot() throws Exception {
        startGame(5);
        // The right seat went out; the order and keys are those finishGame puts.
        JSONArray results = new JSONArray()
                .put(seat("Gloria", 3, 1, 0).put("totalP", 23).put("totalC", 690))
                .put(seat("Marie", 2, 2, 5, "S-3"))
                .put(seat("Olivia", 1, 0, 10, "F-5", "K-9"))
                .put(seat("Guest", 0, 0, 8, "L-2", "S-14", "K-13"));
        // Called directly with fixed results instead of via finishGame, so every row's content is
        // known.
        game.showWinnerScreen(results);
        Winner w = Robolectric.buildActivity(Winner.class, started(game, Winner.class)).setup().get();

        // The winner's figures come from totalP and totalC with a plus sign; the others' come from
        // point and chips with a minus sign, so 5 and 150 show as -5 -150.
        assertEquals("Gloria +23 +690", text(w, R.id.user4_name) + " " + text(w, R.id.user4_point) + " " + text(w, R.id.user4_chips));
        assertEquals("Marie -5 -150", text(w, R.id.user3_name) + " " + text(w, R.id.user3_point) + " " + text(w, R.id.user3_chips));
        assertEquals("Olivia -10 -300", text(w, R.id.user2_name) + " " + text(w, R.id.user2_point) + " " + text(w, R.id.user2_chips));
        assertEquals("Guest -8 -240", text(w, R.id.user1_name) + " " + text(w, R.id.user1_point) + " " + text(w, R.id.user1_chips));
        // pp picks the index into GameSettings.avatarIds for these rows' backgrounds, while
        // user1's image is checked as R.drawable.menew.
        assertEquals(GameSettings.avatarIds[1], shadowOf(w.findViewById(R.id.user4_pic).getBackground()).getCreatedFromResId());
        assertEquals(GameSettings.avatarIds[2], shadowOf(w.findViewById(R.id.user3_pic).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.menew, shadowOf(((android.widget.ImageView) w.findViewById(R.id.user1_pic)).getDrawable()).getCreatedFromResId());
        // One view per entry in the seat's cards array.
        assertEquals(1, ((LinearLayout) w.findViewById(R.id.user3_cards)).getChildCount());
        assertEquals(2, ((LinearLayout) w.findViewById(R.id.user2_cards)).getChildCount());
        assertEquals(3, ((LinearLayout) w.findViewById(R.id.user1_cards)).getChildCount());
        // The label L-2 is shown with card_l_2.
        assertEquals(R.drawable.card_l_2, shadowOf(((LinearLayout) w.findViewById(R.id.user1_cards)).getChildAt(0).getBackground()).getCreatedFromResId());
        assertEquals("Boot Amount :- 30", text(w, R.id.txt_bootValue));
    }

    @Test
    public void startNewPlaysOnWithEnoughChipsElseBackToDashBoardOutOfChips() {
        startGame(5);
        Winner w = winHand();
        w.findViewById(R.id.button_start_new).performClick();
        // Start New first waits for the ad, so Winner stays open until the looper is idled.
        assertFalse("waits for the ad", w.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(w.isFinishing());
        assertFalse(game.isFinishing());
        // Enough chips keep the game screen open and put it into a new round.
        assertFalse("3001 started the next round", game.gameOver);

        w = winHand();
        // 650 × 30 − 1 = 19,499, one short of the 19,500 table 5 needs, so the game closes and
        // DashBoard shows its out-of-chips dialog.
        PreferenceManager.setChips(650 * 30 - 1);
        w.findViewById(R.id.button_start_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(w.isFinishing());
        assertTrue(game.isFinishing());
        assertTrue(board.outOfChipsDialog.isShowing());
    }

    @Test
    public void leaveClosesTheTable() {
        startGame(5);
        Winner w = winHand();
        w.findViewById(R.id.button_leave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(w.isFinishing());
        assertTrue(game.isFinishing());
        assertFalse(board.isFinishing());
        // The dialog may never have been made, so null counts as not showing.
        assertTrue(board.outOfChipsDialog == null || !board.outOfChipsDialog.isShowing());
    }

    @Test
    public void startNewNeedsFiveTimesTheTablesChips() {
        // Play Normal's boot 2 needs 1 300 chips; table 30 needs 19 500.
        int[][] cases = {{-1, 1300}, {5, 19500}};
        for (int[] c : cases) {
            // First one chip short, which must close the game, then exactly the minimum, which
            // must keep it.
            for (int less = 1; less >= 0; less--) {
                startGame(c[0]);
                Winner w = winHand();
                PreferenceManager.setChips(c[1] - less);
                w.findViewById(R.id.button_start_new).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The message names the boot in force, so a failure shows which table misjudged
                // the balance.
                assertEquals("boot " + GameSettings.getInstance().bootValue + " chips " + (c[1] - less), less == 1, game.isFinishing());
            }
        }
    }

    @Test
    public void twoWinsInARowAskForARating() {
        // The whole scenario runs once per way of leaving the rating dialog.
        for (int tap : new int[] {R.id.img_close, R.id.button1}) {
            startGame(5);
            // Kept to check by identity that one win adds no dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            Winner w = winHand();
            assertEquals("no prompt after one win", before, ShadowDialog.getLatestDialog());
            w.findViewById(R.id.button_start_new).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // A second win in a row in the same game.
            w = winHand();
            Dialog rate = ShadowDialog.getLatestDialog();
            assertNotEquals(before, rate);
            assertEquals("Rate our App", ((TextView) rate.findViewById(R.id.txt_title)).getText().toString());
            rate.findViewById(tap).performClick();
            assertFalse(rate.isShowing());
            Intent listing = null;
            // Drains everything the Winner started and keeps the last ACTION_VIEW intent.
            for (Intent i; (i = shadowOf(w).getNextStartedActivity()) != null; )
                if (Intent.ACTION_VIEW.equals(i.getAction()))
                    listing = i;
            // Closing leaves the rate flag off and opens nothing; button1 sets the flag and opens
            // the package's store listing.
            if (tap == R.id.img_close) {
                assertFalse(PreferenceManager.isRateUs());
                assertEquals(null, listing);
            } else {
                assertTrue(PreferenceManager.isRateUs());
                assertEquals("market://details?id=com.cymetec.bigtwo", listing.getDataString());
            }
        }
    }
}
