/*
 * Robolectric tests that drive the game screen through the player's own turn: the turn glow and
 * vibration, raising cards by tap or swipe, the Play, Pass, Reset, Tips and combination buttons,
 * the scores sent to Winner when a hand ends, the handler messages for the next hand and for
 * leaving, and the back dialog. Each test calls open() or play(), which fill the shared fields
 * game and s. turn() then rewrites the player's hand and the table and gives the turn back to seat
 * 1, so the screen weighs the new cards. Looper time moves through idle and until from
 * PlayingScreenDealTest, and @Before and @After reset the static handlers and settings that
 * outlive a test.
 */
package com.cymetec.bigtwo;

import static com.cymetec.bigtwo.PlayingScreenDealTest.idle;
import static com.cymetec.bigtwo.PlayingScreenDealTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.Card;
import com.utils.GameSettings;
import com.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: the player's turn, hints, the end of a hand, the next hand and leaving. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PlayingScreenTurnTest {

    /**
     * The application context, used to build the ChipsManager in the handler test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<PlayingScreen> game;
    /**
     * The activity under test; play() and open() replace it, so a second play() in one test points
     * every helper at the new screen.
     */
    private PlayingScreen s;

    /**
     * Sets a known starting balance so each test can compare chips before and after, and turns
     * vibration on so the turn's 400 ms buzz is recorded.
     */
    @Before
    public void freshTable() {
        // The static handlers outlive a test.
        PlayingScreen.handler = null;
        // Cleared so no earlier test's message recorder catches this test's messages; tests that
        // check messages install their own.
        DashBoard.uiHandler = null;
        // Only the handler test installs a ChipsManager; every other test runs with this null.
        DashBoard.chipsManager = null;
        PreferenceManager.setChips(100000);
        PreferenceManager.setVibrate(true);
    }

    @After
    public void leaveTable() {
        // Skips teardown when no screen was opened or the test already destroyed it, as the Yes,
        // 2020 and destroy steps do.
        if (game != null && !s.isDestroyed()) {
            // Destroying the screen also clears PlayingScreen.handler, as the handler test checks.
            game.pause().stop().destroy();
        }
        // What the game screen leaves in the settings for the menu (its click guard, the win streak).
        GameSettings.getInstance().boolSound = false;
        GameSettings.getInstance().winStreak = 0;
        // Reset so the next test starts from the defaults, whatever a finished hand here may have
        // set.
        GameSettings.getInstance().showRatePrompt = false;
    }

    /** Picks the first table on PlayOnTable and opens the game screen with the Intent it starts. */
    private void open() {
        PlayOnTable tables = Robolectric.buildActivity(PlayOnTable.class).setup().get();
        // A second of looper time before the first row of the table list is clicked.
        idle(1000);
        ((ViewGroup) tables.findViewById(R.id.table_list)).getChildAt(0).findViewById(R.id.select).performClick();
        // Builds the game screen from the exact Intent PlayOnTable started, so it gets the extras
        // a real table choice gives; setup() runs it through create, start and resume.
        game = Robolectric.buildActivity(PlayingScreen.class, shadowOf(tables).getNextStartedActivity()).setup();
        s = game.get();
    }

    /** From the table list to the player's first turn (seat 4 deals, so the player leads). */
    private void play() {
        open();
        // The countdown's last second; it ticks on a Timer thread.
        s.secondsLeft = 1;
        // Both must hold: cards can be picked and the controls show, which together mark the
        // player's turn.
        until(() -> s.canSelectCards && s.controlsLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * The player's turn again, holding hand, with table on the table as the seat before left it
     * (kind: its five-card category, set as a computer seat sets it).
     */
    private void turn(String hand, String table, String kind) {
        // The hand is sorted by rig, as the real hand is, so view i keeps showing handCards i.
        rig(s.handCards, hand);
        s.tableCards.clear();
        // Unlike the hand, the table keeps the given order, so a five-card table stays high to low
        // as the seat before laid it; an empty string leaves the table empty.
        s.tableCards.addAll(inOrder(table));
        // Each flag is true only for its own kind, so "" clears them all and the table is judged
        // as a single, pair or triple by its size.
        s.isStraight = kind.equals("straight");
        s.isFlush = kind.equals("flush");
        s.isFullHouse = kind.equals("full house");
        s.isFourOfAKind = kind.equals("four");
        s.isStraightFlush = kind.equals("straight flush");
        // The same category goes into the preferences as well as the fields, so both hold one
        // value when the turn is weighed again.
        PreferenceManager.setStraight(s.isStraight);
        PreferenceManager.setFlush(s.isFlush);
        PreferenceManager.setFullHouse(s.isFullHouse);
        PreferenceManager.setFourOfAKind(s.isFourOfAKind);
        PreferenceManager.setStraightFlush(s.isStraightFlush);
        // Seat 1 is the bottom; handing it the turn makes the screen grey the cards and set the
        // buttons for the new hand and table, and idle(0) runs what that posted before the test
        // checks.
        s.passTurnTo(1);
        idle(0);
    }

    /**
     * Sorted by Card's own ordering, the order the screen keeps its hands in.
     */
    private static ArrayList<Card> cards(String labels) {
        ArrayList<Card> list = inOrder(labels);
        Collections.sort(list);
        return list;
    }

    private static ArrayList<Card> inOrder(String labels) {
        ArrayList<Card> list = new ArrayList<>();
        for (String label : labels.split(" ")) {
            // Splitting an empty string on spaces gives one empty label, so this skip is what
            // turns "" into an empty list.
            if (label.isEmpty()) {
                continue;
            }
            Card c = new Card();
            // A label is suit, a dash, then value, so "K-9" gives suit "K" and value 9.
            c.setSuit(label.split("-")[0]);
            c.setValue(Integer.parseInt(label.split("-")[1]));
            list.add(c);
        }
        return list;
    }

    /**
     * Refills the list in place so the screen's own reference stays live.
     */
    private static void rig(List<Card> list, String labels) {
        list.clear();
        list.addAll(cards(labels));
    }

    /**
     * Sorting a copy compares cards regardless of the order they were laid, and the original list
     * is left as it is.
     */
    private static String sorted(List<?> list) {
        ArrayList<Card> copy = new ArrayList<>();
        for (Object o : list) {
            copy.add((Card) o);
        }
        Collections.sort(copy);
        return copy.toString();
    }

    /**
     * Relies on view i showing handCards i; a label not in the hand fails the test with that label
     * as the message.
     */
    private ImageView card(String label) {
        for (int i = 0; i < s.handCards.size(); i++) {
            if (((Card) s.handCards.get(i)).getLabel().equals(label)) {
                return s.handCardViews[i];
            }
        }
        throw new AssertionError(label);
    }

    /** Taps the cards (a card ignores a tap within 100 ms of the one before). */
    private void tap(String labels) {
        for (String label : labels.split(" ")) {
            // 200 ms between taps clears the card's 100 ms guard.
            idle(200);
            card(label).performClick();
        }
    }

    /** The raised cards, in hand order. */
    private String raised() {
        ArrayList<Card> up = new ArrayList<>();
        for (int i = 0; i < s.handCards.size(); i++) {
            // cardSelected runs parallel to handCards, one flag per position.
            if (s.cardSelected[i]) {
                up.add((Card) s.handCards.get(i));
            }
        }
        return up.toString();
    }

    /** The screen's buttons ignore a tap within 1 s of the one before. */
    private static void click(View view) {
        // A second of looper time before the click clears the button guard; idle(0) afterwards
        // runs what the click posted.
        idle(1000);
        view.performClick();
        idle(0);
    }

    /**
     * The resource id the view's background was made from, used to tell the glow and the
     * combination logos apart.
     */
    private static int drawable(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void theTurnGlowsVibratesAndGreysTheCardsThatCannotBeat() {
        play();
        assertEquals(View.VISIBLE, s.bottomGlowView.getVisibility());
        assertEquals(R.drawable.user_glow_animation, drawable(s.bottomGlowView));
        // The player's turn buzzes for 400 ms.
        assertEquals(400, shadowOf((Vibrator) s.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Against a single L-9, K-9 of the same value beats it on suit and F-2 beats it as a 2,
        // while S-3 and F-5 are greyed.
        turn("S-3 F-5 K-9 F-2", "L-9", "");
        assertEquals("[false, false, true, true]", "[" + card("S-3").isEnabled() + ", " + card("F-5").isEnabled()
                + ", " + card("K-9").isEnabled() + ", " + card("F-2").isEnabled() + "]");
        // Greyed cards carry a different colour filter from playable ones.
        assertNotEquals(card("K-9").getColorFilter(), card("S-3").getColorFilter());
        assertEquals(View.GONE, s.findViewById(R.id.text_no_playable).getVisibility());
        assertTrue(s.tipsButton.isEnabled());

        // Nothing beats a single K-2 here, so every card greys, the no-playable label shows and
        // Tips turns off.
        turn("S-3 F-5 K-9", "K-2", "");
        assertFalse(card("K-9").isEnabled());
        assertEquals(View.VISIBLE, s.findViewById(R.id.text_no_playable).getVisibility());
        assertFalse(s.tipsButton.isEnabled());
    }

    @Test
    public void aTapOrSwipeUpRaisesACardAndPlayWaitsForCardsThatBeatTheTable() {
        play();
        turn("S-3 K-9 F-2", "L-9", "");
        // The lowered height, to check a raised card grows and a lowered one returns to it.
        int low = card("K-9").getLayoutParams().height;
        tap("K-9");
        assertEquals("[K-9]", raised());
        assertTrue(card("K-9").getLayoutParams().height > low);
        assertTrue(s.playButton.isEnabled());
        // A greyed card ignores the tap.
        tap("S-3");
        assertEquals("a greyed card stays down", "[K-9]", raised());
        // Two raised cards cannot answer a single, so Play turns off, while Tips stays on because
        // K-9 and F-2 can still answer.
        tap("F-2");
        assertFalse("two cards against one", s.playButton.isEnabled());
        assertTrue(s.tipsButton.isEnabled());
        // Tapping a raised card lowers it again.
        tap("F-2 K-9");
        assertEquals("[]", raised());
        assertEquals(low, card("K-9").getLayoutParams().height);

        // Screen y grows downward, so 100 to 150 is a swipe down and 150 to 100 a swipe up.
        swipe(card("F-2"), 100, 150);
        assertEquals("a swipe down does nothing", "[]", raised());
        swipe(card("F-2"), 150, 100);
        assertEquals("[F-2]", raised());
        assertTrue(s.playButton.isEnabled());
    }

    @Test
    public void playPutsTheRaisedCardsAloneOnTheTableWithTheirLogoAndTheRightSeatGoesNext() {
        play();
        // A flush against a straight: the five clubs go down and the hand keeps K-11 and S-12 in
        // sorted order.
        turn("F-3 F-6 F-8 F-10 K-11 S-12 F-13", "S-8 K-7 L-6 F-5 S-4", "straight");
        tap("F-3 F-6 F-8 F-10 F-13");
        assertTrue(s.playButton.isEnabled());
        click(s.playButton);
        assertEquals("[F-3, F-6, F-8, F-10, F-13]", sorted(s.tableCards));
        assertEquals("[K-11, S-12]", s.handCards.toString());
        assertEquals(View.VISIBLE, s.bottomComboLogo.getVisibility());
        assertEquals(R.drawable.flushlogo, drawable(s.bottomComboLogo));
        assertEquals(View.GONE, s.controlsLayout.getVisibility());
        // The row has pulsed (animators end at once here) and spread small; the right seat is next.
        assertEquals(5, s.bottomThrowLayout.getChildCount());
        assertEquals(View.VISIBLE, s.bottomThrowLayout.getVisibility());
        assertFalse(card("K-11").isEnabled());
        assertEquals(View.VISIBLE, s.rightGlowView.getVisibility());
        assertEquals(View.INVISIBLE, s.bottomGlowView.getVisibility());
        // After 300 ms more the pulsing new row and the logo are hidden.
        idle(300);
        assertEquals(View.GONE, s.bottomNewThrowLayout.getVisibility());
        assertEquals(View.GONE, s.bottomComboLogo.getVisibility());
    }

    @Test
    public void passShowsTheLabelHidesTheControlsAndTheRightSeatGoesNext() {
        play();
        turn("S-3 K-9 F-2", "L-9", "");
        // Passing hides the controls and greys the hand until the turn returns.
        click(s.passButton);
        assertEquals(View.VISIBLE, s.bottomPassText.getVisibility());
        assertEquals(View.GONE, s.controlsLayout.getVisibility());
        assertFalse(card("K-9").isEnabled());
        click(s.tipsButton);
        assertEquals("Tips acts on the player's turn only", "[]", raised());
        assertEquals(View.VISIBLE, s.rightGlowView.getVisibility());
        assertEquals(1, s.lastTurnSeat);
        // The pass label goes again within 1.5 s.
        idle(1500);
        assertEquals(View.GONE, s.bottomPassText.getVisibility());
    }

    @Test
    public void resetLowersTheCardsAndTipsAndCombinationButtonsOfferEachHandOnce() {
        play();
        // Against a straight only the straight button shows; the hand's pair of 3s is not offered
        // because the table holds five cards.
        turn("S-3 F-3 L-5 K-6 S-7 F-8 L-9 K-10 S-11 F-12", "S-8 K-7 L-6 F-5 S-4", "straight");
        View[] others = {s.pairButton, s.tripleButton, s.fourButton, s.flushButton, s.fullHouseButton, s.straightFlushButton};
        for (View b : others) {
            assertEquals(View.GONE, b.getVisibility());
        }
        assertEquals(View.VISIBLE, s.straightButton.getVisibility());
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // The hand runs 5 to 12, so there are four straights of five, starting at 5, 6, 7 and
            // 8; the fifth click wraps to the first. S-3 and F-3 start none, as there is no 4.
            click(s.straightButton);
            offered.add(raised());
        }
        assertEquals("[[L-5, K-6, S-7, F-8, L-9], [K-6, S-7, F-8, L-9, K-10], [S-7, F-8, L-9, K-10, S-11], "
                + "[F-8, L-9, K-10, S-11, F-12], [L-5, K-6, S-7, F-8, L-9]]", offered.toString());
        assertTrue(s.playButton.isEnabled());
        click(s.resetButton);
        assertEquals("[]", raised());
        assertFalse(s.playButton.isEnabled());

        // On an open table the same button cycles through the pairs: the 3s, the 5s, then back to
        // the 3s, and Tips here raises the 3s.
        turn("S-3 F-3 L-5 K-5 S-7", "", "");
        assertEquals(View.VISIBLE, s.pairButton.getVisibility());
        assertEquals(View.GONE, s.straightButton.getVisibility());
        offered.clear();
        for (View b : new View[] {s.pairButton, s.pairButton, s.pairButton, s.tipsButton}) {
            click(b);
            offered.add(raised());
        }
        assertEquals("[[S-3, F-3], [L-5, K-5], [S-3, F-3], [S-3, F-3]]", offered.toString());

        // Tips cycles through each single that beats L-9, K-9 then F-2, and wraps; F-9 is skipped,
        // as the first cases of the Play test agree it does not beat L-9.
        turn("S-3 F-9 K-9 F-2", "L-9", "");
        offered.clear();
        for (int i = 0; i < 3; i++) {
            click(s.tipsButton);
            offered.add(raised());
        }
        assertEquals("[[K-9], [F-2], [K-9]]", offered.toString());
        assertTrue(s.playButton.isEnabled());
    }

    @Test
    public void anEmptyHandEndsItScoringEverySeatAndWinnerShowsTheResults() throws Exception {
        play();
        long boot = GameSettings.getInstance().bootValue;
        long chips = PreferenceManager.getChips();
        long won = PreferenceManager.getGameWonCount();
        // The player holds only K-2 and leads, so playing it empties the hand and ends it with a
        // big two.
        turn("K-2", "", "");
        seats("S-3 F-5", "F-3 S-2 L-8 K-9", "S-14");
        tap("K-2");
        click(s.playButton);
        idle(1000);
        Intent winner = shadowOf(s).getNextStartedActivity();
        assertEquals(Winner.class.getName(), winner.getComponent().getClassName());
        // Winner gets the results as a JSON string in the usernew extra, the winner first.
        JSONArray results = new JSONArray(winner.getStringExtra("usernew"));
        // The big two that ended the hand doubles: left 2 cards 20, top 4 cards 40 x2 (a 2) x3
        // (F-3), right 1 card 10.
        assertEquals("Guest 0 | right 20 | top 480 | left 40", points(results));
        // Results list the winner, then right, top and left, so index 1 is the right seat.
        assertEquals(text(R.id.right_user_name), results.getJSONObject(1).getString("un"));
        assertEquals(s.avatarIndex3, results.getJSONObject(1).getInt("pp"));
        assertEquals(text(R.id.top_user_name), results.getJSONObject(2).getString("un"));
        assertEquals(text(R.id.left_user_name), results.getJSONObject(3).getString("un"));
        // 540 is 20 + 480 + 40, the sum of the other seats' points, and the winner is paid it
        // times the table's boot value.
        assertEquals(540, results.getJSONObject(0).getInt("totalP"));
        assertEquals(540 * boot, results.getJSONObject(0).getLong("totalC"));
        assertEquals(chips + 540 * boot, PreferenceManager.getChips());
        assertEquals(won + 1, PreferenceManager.getGameWonCount());
        assertEquals(0, PreferenceManager.getGameLostCount());
        // The hand is over, so no animation counts as running.
        assertFalse("the hand is over", s.animationRunning);
    }

    /**
     * The score of the cards a seat holds when another goes out: 10 a card, x2 from 7 cards, x2
     * for each 2, x3 for F-3, x4 for each group after the first.
     */
    @Test
    public void theHandsScoreAsFinishGameCountsThem() throws Exception {
        play();
        long boot = GameSettings.getInstance().bootValue;
        long chips = PreferenceManager.getChips();
        long lost = PreferenceManager.getGameLostCount();
        // Eight cards: 8 × 10 = 80, doubled for holding 7 or more, doubled again for each of S-2
        // and L-2, then tripled for F-3, giving 80 × 24 = 1920.
        turn("F-3 S-5 L-7 K-9 S-11 F-13 S-2 L-2", "", "");
        seats("S-3 S-6 S-8 S-10 S-12 F-4", "K-4", "");
        // bottom: 80 x2 x2 x2 x3; top: 10; left: 60 and a flush beside one card, x4
        assertEquals("right 0 | top 10 | left 240 | Guest 1920", endOfHand(8));
        // A loss costs the same points times the boot value.
        assertEquals(chips - 1920 * boot, PreferenceManager.getChips());
        assertEquals(lost + 1, PreferenceManager.getGameLostCount());
    }

    /** Six cards of a suit, hinted on the turn before, still make a flush beside one card at the end. */
    @Test
    public void aLongSuitStillScoresAsAFlushAfterTheTurnsHints() throws Exception {
        play();
        // Six spades are one group, a five-card flush beside one leftover card, so 60 × 4 = 240.
        // The right seat holds nothing and scores 0 as the winner.
        turn("S-4 S-6 S-8 S-10 S-12 S-14", "", "");
        seats("K-3", "K-4", "");
        assertEquals("right 0 | top 10 | left 10 | Guest 240", endOfHand(6));
    }

    /** Ends the hand with the bottom's count as its last play wrote it; the points Winner gets. */
    private String endOfHand(int bottomCount) throws Exception {
        // Set by hand because the test skips the play that would write the count, then the
        // round-end task runs at once on this thread rather than being posted.
        s.bottomCardsLeft = bottomCount;
        new PlayingScreenRoundEndTask(s).run();
        idle(1000);
        // The points Winner received, as points() lays them out.
        return points(new JSONArray(shadowOf(s).getNextStartedActivity().getStringExtra("usernew")));
    }

    /** The hands as the seats' last plays left them, with the counts their spreads wrote. */
    private void seats(String left, String top, String right) {
        rig(s.leftHand, left);
        rig(s.topHand, top);
        rig(s.rightHand, right);
        // The counts are set to match the hands, as a seat's spread would leave them.
        s.leftCardsLeft = s.leftHand.size();
        s.topCardsLeft = s.topHand.size();
        s.rightCardsLeft = s.rightHand.size();
    }

    private String text(int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    private static String points(JSONArray results) throws Exception {
        // si 0 is the player, 1 left, 2 top, 3 right; the output keeps the order of the results,
        // not of the seats.
        String[] seat = {"Guest", "left", "top", "right"};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < results.length(); i++) {
            JSONObject r = results.getJSONObject(i);
            out.append(i == 0 ? "" : " | ").append(seat[r.getInt("si")]).append(" ").append(r.getInt("point"));
        }
        return out.toString();
    }

    @Test
    public void theHandlerOpensParkedResultsDealsTheNextHandAndLeaves() throws Exception {
        // The ad stand-in is loaded: the results wait for it to close (3055).
        DashBoard.chipsManager = new ChipsManager(app, new ScreenMessageCallback(null));
        play();
        turn("K-2", "", "");
        seats("S-3", "S-4", "S-5");
        tap("K-2");
        click(s.playButton);
        idle(1000);
        assertEquals("Ad showing", ShadowToast.getTextOfLatestToast());
        Intent winner = shadowOf(s).getNextStartedActivity();
        assertEquals(Winner.class.getName(), winner.getComponent().getClassName());
        // The extra is the screen's cardsJson, word for word.
        assertEquals(s.cardsJson.toString(), winner.getStringExtra("usernew"));
        // Set because the hand ended on a big two, K-2.
        assertTrue(s.doubledFlag);

        // 3001 (Winner's Start New): the countdown again, then the next deal.
        PlayingScreen.handler.sendEmptyMessage(3001);
        idle(0);
        // At least 4 allows for a tick already taken on the Timer thread.
        assertTrue("the countdown starts again from 5 s", s.secondsLeft >= 4 && s.exitTimer != null);
        s.secondsLeft = 1;
        until(() -> s.canSelectCards && s.handCards.size() == 13);
        assertFalse("a big two doubles its own hand only", s.doubledFlag);

        // The screen releases the handler when it goes; the next screen gets its own.
        game.pause().stop().destroy();
        // Destroying the screen nulls the static handler; the next play() builds a new screen and
        // handler and points s at it.
        assertEquals(null, PlayingScreen.handler);
        play();
        // 3055 opens Winner on the new screen at once.
        PlayingScreen.handler.sendEmptyMessage(3055);
        idle(0);
        assertEquals(Winner.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

        // 2020 (Winner's Leave, or short of chips with arg1 1001: DashBoard's out-of-chips dialog,
        // 3051) closes the table.
        List<Integer> told = new ArrayList<>();
        // Records the code of each message sent to DashBoard.
        DashBoard.uiHandler = new Handler(Looper.getMainLooper(), m -> told.add(m.what));
        // what 2020 with arg1 1001, the short-of-chips case.
        PlayingScreen.handler.sendMessage(Message.obtain(null, 2020, 1001, 0));
        idle(0);
        assertTrue(s.isFinishing());
        assertEquals(null, PlayingScreen.handler);
        // Exactly one message reaches DashBoard, the out-of-chips dialog code.
        assertEquals(Collections.singletonList(3051), told);
    }

    @Test
    public void backAsksFirstNoResumesYesLeavesPayingThePenaltyDuringAHandAndTheAvatarOpensTheProfile() {
        List<Integer> told = new ArrayList<>();
        DashBoard.uiHandler = new Handler(Looper.getMainLooper(), m -> told.add(m.what));
        open();
        // 1.3 s lets the avatars scale in and the countdown begin, as the deal tests time it.
        idle(1300);
        // Before the deal: a plain question, and No goes on with the countdown.
        click(s.findViewById(R.id.back_btn));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Confirmation", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        // button2 is No; button1, used later, is Yes.
        click(dialog.findViewById(R.id.button2));
        assertFalse(dialog.isShowing());
        s.secondsLeft = 1;
        until(() -> s.canSelectCards && s.controlsLayout.getVisibility() == View.VISIBLE);

        // The bottom avatar opens the player's profile.
        click(s.bottomUserImage);
        Intent profile = shadowOf(s).getNextStartedActivity();
        assertEquals(Profile.class.getName(), profile.getComponent().getClassName());
        assertTrue(profile.getBooleanExtra("MyProfile", false));

        // During the hand: the penalty is shown, No gives the turn back, Yes pays it and leaves.
        long chips = PreferenceManager.getChips();
        // During a hand the same dialog returns with the title Exit and a message naming the
        // penalty.
        click(s.findViewById(R.id.back_btn));
        String message = ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString();
        assertEquals("Exit", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        // The penalty is every digit left after stripping the message of anything else.
        long penalty = Long.parseLong(message.replaceAll("[^0-9]", ""));
        assertTrue(penalty > 0);
        click(dialog.findViewById(R.id.button2));
        assertFalse(dialog.isShowing());
        // No gives the turn back: the cards are live again and no chips were taken.
        assertTrue(s.handCardViews[0].isEnabled());
        assertEquals(chips, PreferenceManager.getChips());
        click(s.findViewById(R.id.back_btn));
        click(dialog.findViewById(R.id.button1));
        assertEquals(chips - penalty, PreferenceManager.getChips());
        // Leaving pays the penalty, tells DashBoard with message 6018 once, stops the countdown
        // timer and releases the handler.
        assertEquals(Collections.singletonList(6018), told);
        assertTrue(s.isFinishing());
        assertEquals(null, s.exitTimer);
        assertEquals(null, PlayingScreen.handler);
    }

    /**
     * What Play accepts: each case is the hand, the table as the seat before played it (five
     * cards high to low), its category, the raised cards and whether they beat it.
     */
    @Test
    public void playTakesOnlyCardsThatBeatTheTableBySizeAndCategory() {
        // Each row is hand, table, category, raised cards and the expected Play state, with the
        // table high to low.
        String[][] cases = {
            {"F-9 K-9", "L-9", "", "K-9", "true"},
            {"F-9 K-9", "L-9", "", "F-9", "false"},
            {"S-3 F-2", "K-14", "", "F-2", "true"},
            {"F-9 K-9 S-10 F-11", "S-9 L-9", "", "F-9 K-9", "true"},
            {"S-9 L-9 S-10 F-10", "F-9 K-9", "", "S-9 L-9", "false"},
            {"S-9 L-9 S-10 F-10", "F-9 K-9", "", "S-10 F-10", "true"},
            {"F-9 K-9 S-10 F-11", "S-9 L-9", "", "S-10 F-11", "false"},
            {"S-4 F-4 L-4 S-7 F-7 L-7", "S-5 F-5 L-5", "", "S-7 F-7 L-7", "true"},
            {"S-4 F-4 L-4 S-7 F-7 L-7", "S-5 F-5 L-5", "", "S-4 F-4 L-4", "false"},
            {"S-3 F-4 K-5 S-6 F-7 K-8 L-9 F-13", "S-8 K-7 L-6 F-5 S-4", "straight", "K-5 S-6 F-7 K-8 L-9", "true"},
            {"S-3 F-4 K-5 S-6 F-7 K-8 L-9 F-13", "S-8 K-7 L-6 F-5 S-4", "straight", "S-3 F-4 K-5 S-6 F-7", "false"},
            {"F-3 F-6 F-8 F-10 F-13 S-12", "S-8 K-7 L-6 F-5 S-4", "straight", "F-3 F-6 F-8 F-10 F-13", "true"},
            {"S-10 F-10 L-10 S-12 F-12", "S-8 K-7 L-6 F-5 S-4", "straight", "S-10 F-10 L-10 S-12 F-12", "true"},
            {"F-3 F-6 F-8 F-10 F-12 F-14", "K-13 K-11 K-8 K-6 K-3", "flush", "F-3 F-6 F-8 F-10 F-12", "false"},
            {"F-3 F-6 F-8 F-10 F-12 F-14", "K-13 K-11 K-8 K-6 K-3", "flush", "F-3 F-6 F-8 F-10 F-14", "true"},
            {"S-3 F-4 K-5 S-6 F-7", "K-13 K-11 K-8 K-6 K-3", "flush", "S-3 F-4 K-5 S-6 F-7", "false"},
            {"S-10 F-10 L-10 S-12 F-12", "K-13 K-11 K-8 K-6 K-3", "flush", "S-10 F-10 L-10 S-12 F-12", "true"},
            {"S-3 S-4 S-5 S-6 S-7 F-9", "K-13 K-11 K-8 K-6 K-3", "flush", "S-3 S-4 S-5 S-6 S-7", "true"},
            {"S-7 F-7 L-7 S-12 F-12", "S-9 F-9 L-9 S-4 F-4", "full house", "S-7 F-7 L-7 S-12 F-12", "false"},
            {"S-10 F-10 L-10 S-3 F-3", "S-9 F-9 L-9 S-4 F-4", "full house", "S-10 F-10 L-10 S-3 F-3", "true"},
            {"S-8 F-8 L-8 K-8 S-3", "S-9 F-9 L-9 S-4 F-4", "full house", "S-8 F-8 L-8 K-8 S-3", "true"},
            {"F-3 F-6 F-8 F-10 F-13", "S-9 F-9 L-9 S-4 F-4", "full house", "F-3 F-6 F-8 F-10 F-13", "false"},
            {"S-10 F-10 L-10 K-10 S-4", "S-9 F-9 L-9 K-9 S-3", "four", "S-10 F-10 L-10 K-10 S-4", "true"},
            {"S-2 F-2 L-2 K-2 S-4", "S-9 F-9 L-9 K-9 S-3", "four", "S-2 F-2 L-2 K-2 S-4", "true"},
            {"S-8 F-8 L-8 K-8 F-3", "S-9 F-9 L-9 K-9 S-3", "four", "S-8 F-8 L-8 K-8 F-3", "false"},
            {"S-10 F-10 L-10 S-12 F-12", "S-9 F-9 L-9 K-9 S-3", "four", "S-10 F-10 L-10 S-12 F-12", "false"},
            {"F-3 F-4 F-5 F-6 F-7 S-9", "S-9 F-9 L-9 K-9 S-3", "four", "F-3 F-4 F-5 F-6 F-7", "true"},
            {"F-5 F-6 F-7 F-8 F-9", "S-8 S-7 S-6 S-5 S-4", "straight flush", "F-5 F-6 F-7 F-8 F-9", "true"},
            {"F-3 F-4 F-5 F-6 F-7", "S-8 S-7 S-6 S-5 S-4", "straight flush", "F-3 F-4 F-5 F-6 F-7", "false"},
            {"S-10 F-10 L-10 K-10 S-3", "S-8 S-7 S-6 S-5 S-4", "straight flush", "S-10 F-10 L-10 K-10 S-3", "false"},
        };
        // One deal, then every case re-rigs the same screen through turn().
        play();
        StringBuilder wrong = new StringBuilder();
        for (String[] c : cases) {
            turn(c[0], c[1], c[2]);
            for (String label : c[3].split(" ")) {
                idle(200);
                card(label).performClick();
            }
            // Mismatches are gathered rather than failing at the first, so every wrong row is
            // listed at once.
            if (s.playButton.isEnabled() != Boolean.parseBoolean(c[4])) {
                wrong.append("\n").append(String.join(" | ", c));
            }
            // Reset lowers the cards so one case's raised cards do not carry into the next.
            click(s.resetButton);
        }
        assertEquals("", wrong.toString());
    }

    /** Cards raised and then passed do not change the category the next seat must beat. */
    @Test
    public void afterAPassTheRightSeatAnswersTheTableNotTheRaisedCards() {
        play();
        // The right seat holds a straight, 9 to 13, higher than the table's, plus F-3 and L-4, but
        // no flush.
        rig(s.rightHand, "S-9 F-10 L-11 F-12 S-13 F-3 L-4");
        turn("K-3 K-4 K-8 K-10 K-12 S-5", "S-8 K-7 L-6 F-5 S-4", "straight");
        // The five clubs form a flush but are only raised before the pass.
        tap("K-3 K-4 K-8 K-10 K-12");
        click(s.passButton);
        until(() -> s.rightPassText.getVisibility() == View.VISIBLE || s.rightHand.size() < 7);
        // The right seat plays its straight against the table's straight, keeping only F-3 and
        // L-4.
        assertEquals("[F-3, L-4]", s.rightHand.toString());
    }

    /** Raised by hand or offered by Tips, a straight flush goes down as one, not as a straight. */
    @Test
    public void aStraightFlushIsPlayedAsAStraightFlush() {
        play();
        // The same hand is tried twice, first with the cards tapped by hand and then raised by
        // Tips.
        for (boolean tips : new boolean[] {false, true}) {
            // The right seat holds a full house and no straight or flush.
            rig(s.rightHand, "S-12 K-12 L-12 S-4 K-4 K-3");
            // One card each keeps the top and left seats from ending the hand before the turn
            // comes back.
            rig(s.topHand, "L-3");
            rig(s.leftHand, "L-4");
            turn("F-5 F-6 F-7 F-8 F-9 S-9 K-10", "", "");
            if (tips) {
                click(s.tipsButton);
            } else {
                tap("F-5 F-6 F-7 F-8 F-9");
            }
            click(s.playButton);
            assertEquals(R.drawable.straightflushlogo, drawable(s.bottomComboLogo));
            until(() -> s.rightPassText.getVisibility() == View.VISIBLE || s.rightHand.size() < 6);
            assertEquals(6, s.rightHand.size());
            // Waits for the player's turn again before the second pass of the loop re-rigs the
            // hands.
            until(() -> s.canSelectCards && s.controlsLayout.getVisibility() == View.VISIBLE);
        }
    }

    private static void swipe(View v, float fromY, float toY) {
        // 200 ms first clears the card's tap guard.
        idle(200);
        long t = android.os.SystemClock.uptimeMillis();
        // Down, move and up at x 10 over 100 ms, with the move halfway between the two heights.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
        idle(0);
    }
}
