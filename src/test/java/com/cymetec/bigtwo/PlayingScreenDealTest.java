package com.cymetec.bigtwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.utils.Card;
import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.SoundPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

/** Issue 9: the game screen from its start through the deal and the three computer seats. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PlayingScreenDealTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void freshTable() throws Exception {
        // The static handler and the sound player outlive a test.
        PlayingScreen.handler = null;
        Field instance = SoundPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Sounds play only while the app is in front.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, PlayingScreen.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        PreferenceManager.setSound(true);
        PreferenceManager.setChips(100000);
    }

    @After
    public void menuClickGuard() {
        // The game screen leaves its click guard on for the menu.
        GameSettings.getInstance().boolSound = false;
    }

    /** Picks the first table on PlayOnTable and opens the game screen with the Intent it starts. */
    private PlayingScreen open() {
        PlayOnTable tables = Robolectric.buildActivity(PlayOnTable.class).setup().get();
        idle(1000);
        ViewGroup list = (ViewGroup) tables.findViewById(R.id.table_list);
        list.getChildAt(0).findViewById(R.id.select).performClick();
        Intent intent = shadowOf(tables).getNextStartedActivity();
        assertEquals(PlayingScreen.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PlayingScreen.class, intent).setup().get();
    }

    /**
     * Opens the table with the countdown cut to its last second and waits for the deal; the
     * dealer seat, if given, picks who leads.
     */
    private PlayingScreen dealt(int... dealer) {
        PlayingScreen s = open();
        s.dealer = dealer.length > 0 ? dealer[0] : s.dealer;
        s.secondsLeft = 1;
        until(() -> s.handCards.size() == 13);
        return s;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Runs the looper in 50 ms steps until cond holds, for 30 s of looper time and at least 8 s of
     * real time, since the countdown ticks on a Timer thread.
     */
    static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 8000;
        for (int i = 0; !cond.getAsBoolean() && (i < 600 || System.currentTimeMillis() < end); i++) {
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle(50);
        }
        assertTrue(cond.getAsBoolean());
    }

    private static ArrayList<Card> cards(String labels) {
        ArrayList<Card> list = new ArrayList<>();
        for (String label : labels.split(" ")) {
            Card c = new Card();
            c.setSuit(label.split("-")[0]);
            c.setValue(Integer.parseInt(label.split("-")[1]));
            list.add(c);
        }
        Collections.sort(list);
        return list;
    }

    private static void rig(List<Card> hand, String labels) {
        hand.clear();
        hand.addAll(cards(labels));
    }

    private static ShadowSoundPool sounds() throws Exception {
        Field pool = SoundPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return shadowOf((SoundPool) pool.get(null));
    }

    private static int drawable(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** 1 bottom, 2 right, 3 top, 4 left: the seat whose glow shows, 0 for none. */
    private static int glowingSeat(PlayingScreen s) {
        ImageView[] glows = {s.bottomGlowView, s.rightGlowView, s.topGlowView, s.leftGlowView};
        for (int i = 0; i < 4; i++) {
            if (glows[i].getVisibility() == View.VISIBLE) {
                return i + 1;
            }
        }
        return 0;
    }

    @Test
    public void opensWithItsHandlerLayoutAndStartAnimation() throws Exception {
        PlayingScreen s = open();

        Field callback = Handler.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        assertTrue(callback.get(PlayingScreen.handler) instanceof PlayingScreenHandlerCallback);
        assertEquals(13, s.handCardViews.length);
        assertEquals("" + PreferenceManager.getValue(), s.bootValueText.getText().toString());
        // StartDelayTask: the boot's coins slide onto the table with the collect sound, then go
        idle(1600);
        assertEquals(View.VISIBLE, s.coinViews[0].getVisibility());
        assertTrue(sounds().wasResourcePlayed(R.raw.magic_collect));
        idle(1500);
        assertEquals(View.GONE, s.coinViews[9].getVisibility());
    }

    @Test
    public void avatarsScaleInThenAFiveSecondCountdownStartsTheDeal() {
        PlayingScreen s = open();
        idle(1000);
        // right, top and left avatars
        for (View avatar : new View[] {s.rightUserImage, s.topUserImage, s.leftUserImage}) {
            assertTrue(avatar.getAnimation() instanceof ScaleAnimation);
        }
        idle(300);
        assertNotNull(s.exitTimer);
        long start = System.currentTimeMillis();
        until(() -> s.secondsLeft <= 1);
        assertTrue(s.handCards.isEmpty() && s.dealtCards.isEmpty());
        until(() -> s.handCards.size() == 13);
        // four ticks of a second after the first, which comes at once
        assertTrue(System.currentTimeMillis() - start >= 3500);
        assertEquals(0, s.secondsLeft);
        assertNull(s.exitTimer);
    }

    @Test
    public void firstDealGivesThirteenEachAndTheRiggedRunSortedWithSound() throws Exception {
        PlayingScreen s = open();
        s.secondsLeft = 1;
        until(() -> s.handCards.size() == 13);

        assertTrue(sounds().wasResourcePlayed(R.raw.dealt_card));
        assertEquals(1, PreferenceManager.getGamePlayCount());
        HashSet<String> all = new HashSet<>();
        for (List<Card> hand : List.of(s.handCards, s.leftHand, s.rightHand, s.topHand)) {
            assertEquals(13, hand.size());
            for (Card c : hand) {
                all.add(c.getLabel());
            }
        }
        assertEquals(52, all.size());
        ArrayList<Card> sorted = new ArrayList<>(s.handCards);
        Collections.sort(sorted);
        assertEquals(sorted, s.handCards);
        // A first game deals the player a five-card run in one suit, two aces and two 2s
        String mine = s.handCards.toString();
        int aces = 0, twos = 0;
        boolean run = false;
        for (Card c : s.handCards) {
            aces += c.getValue() == 14 ? 1 : 0;
            twos += c.getValue() == 2 ? 1 : 0;
            int n = 1;
            while (mine.contains(c.getSuit() + "-" + (c.getValue() + n) + ",")
                    || mine.endsWith(c.getSuit() + "-" + (c.getValue() + n) + "]")) {
                n++;
            }
            run |= n >= 5;
        }
        assertTrue(mine, aces >= 2 && twos >= 2 && run);
        // one card per deal step, each on its own view, then the closing step
        assertEquals(14, s.selectedCount);
        assertEquals(View.VISIBLE, s.handCardViews[12].getVisibility());
    }

    @Test
    public void theBottomLeadsAndTheTurnGoesRightTopLeftAndBack() {
        PlayingScreen s = dealt();
        assertEquals(1, glowingSeat(s));
        assertEquals(View.VISIBLE, s.controlsLayout.getVisibility());
        assertTrue(s.canSelectCards);

        s.passButton.performClick();
        ArrayList<Integer> order = new ArrayList<>();
        for (int i = 0; i < 300 && order.size() < 4; i++) {
            idle(50);
            int seat = glowingSeat(s);
            if (seat != 0 && (order.isEmpty() ? 1 : order.get(order.size() - 1)) != seat) {
                order.add(seat);
            }
        }
        assertEquals(List.of(2, 3, 4, 1), order);
        assertEquals(View.VISIBLE, s.controlsLayout.getVisibility());
    }

    @Test
    public void computerSeatsThrowSpreadCountAndPassInTurn() {
        // seat 3 deals, so the right seat leads
        PlayingScreen s = dealt(3);
        // the dealt hand waits for its turn with each view showing its card of the sorted hand
        for (int i = 0; i < 13; i++) {
            int face = s.cardFaceIds[Arrays.asList(s.cardNames).indexOf(s.handCards.get(i).getLabel())];
            assertEquals(face, shadowOf(s.handCardViews[i].getDrawable()).getCreatedFromResId());
        }
        rig(s.rightHand, "S-3 F-4 L-5 K-6 S-7 S-9 F-11 L-13");
        rig(s.topHand, "L-3 K-3 S-13 F-5 L-6 K-7 S-8 F-9");
        rig(s.leftHand, "S-4 F-8 L-8 L-10 K-12");
        ArrayList<Card> straight = cards("S-3 F-4 L-5 K-6 S-7");

        // right leads its straight: hand to table, logo, pulsing five-card row
        until(() -> s.rightHand.size() == 3);
        ArrayList<Card> table = new ArrayList<>(s.tableCards);
        Collections.sort(table);
        assertEquals(straight, table);
        assertEquals(View.VISIBLE, s.rightComboLogo.getVisibility());
        assertEquals(R.drawable.straightlogo, drawable(s.rightComboLogo));
        assertEquals(5, s.rightNewThrowLayout.getChildCount());
        // then the hide task and the spread in its row, the count label and the top's turn
        until(() -> s.rightThrowLayout.getChildCount() == 5);
        assertEquals(View.GONE, s.rightComboLogo.getVisibility());
        assertEquals(View.GONE, s.rightNewThrowLayout.getVisibility());
        assertEquals("3", s.rightCardCountText.getText().toString());
        assertEquals(3, s.rightCardsLeft);
        assertEquals(3, glowingSeat(s));

        // top beats it with 5-9, left cannot and passes, the bottom gets the turn
        until(() -> s.topHand.size() == 3);
        until(() -> s.leftPassText.getVisibility() == View.VISIBLE);
        assertEquals(5, s.leftHand.size());
        until(() -> s.controlsLayout.getVisibility() == View.VISIBLE);
        assertEquals("3", s.topCardCountText.getText().toString());
        assertEquals(3, s.topCardsLeft);

        // the bottom and the right pass; the top takes its straight back and leads its pair
        s.passButton.performClick();
        until(() -> s.rightPassText.getVisibility() == View.VISIBLE);
        until(() -> s.tableCards.size() == 2);
        assertEquals(cards("L-3 K-3"), s.tableCards);
        // left answers with its pair of 8s, spread in its own row
        until(() -> s.leftCardCountText.getText().toString().equals("3"));
        assertEquals(cards("F-8 L-8"), s.tableCards);
        assertEquals(2, s.leftThrowLayout.getChildCount());
        assertEquals(View.VISIBLE, s.leftThrowLayout.getVisibility());
        assertEquals(3, s.leftCardsLeft);
        assertEquals(1, glowingSeat(s));
    }

    @Test
    public void aComputerSeatThatPlaysItsLastCardsEndsTheHand() {
        PlayingScreen s = dealt(3);
        rig(s.rightHand, "F-2 F-3 L-4 K-5 S-14");
        int top = s.topHand.size();

        // A-2-3-4-5 goes down with the ace counted low
        until(() -> s.rightHand.isEmpty());
        assertEquals("[K-5, L-4, F-3, F-2, S-14]", s.tableCards.toString());
        // the round end takes the cards off the table and the glows go
        until(() -> s.tableCards.isEmpty() && glowingSeat(s) == 0);
        idle(3000);
        assertEquals(top, s.topHand.size());
        assertEquals(View.GONE, s.topPassText.getVisibility());
    }

    @Test
    public void aQuadOfTwosIsOfferedAgainstALowerQuad() {
        // seat 1 deals, so the left seat leads: four 5s and its lowest card
        PlayingScreen s = dealt(1);
        rig(s.leftHand, "S-5 F-5 L-5 K-5 S-3 F-9 L-11");
        rig(s.handCards, "S-2 F-2 L-2 K-2 S-4 F-6 L-7 K-8 S-10 F-12 L-13 K-14 F-3");

        until(() -> s.tableCards.size() == 5 && s.controlsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, s.fourButton.getVisibility());
    }

    @Test
    public void theNextSeatAnswersTheCategoryTheBottomJustPlayed() {
        // left leads a straight; the bottom answers with a flush
        PlayingScreen s = dealt(1);
        rig(s.leftHand, "S-3 F-4 L-5 K-6 S-7 F-9 K-11");
        rig(s.handCards, "K-3 K-4 K-8 K-10 K-12 S-5 F-6 L-9 S-11 F-13 L-14 S-2 F-2");
        rig(s.rightHand, "S-9 F-10 L-11 F-12 S-13 F-3 L-4");
        until(() -> s.tableCards.size() == 5 && s.controlsLayout.getVisibility() == View.VISIBLE);
        for (int i = 0; i < 5; i++) {
            idle(150);
            s.handCardViews[s.handCards.indexOf(cards("K-3 K-4 K-8 K-10 K-12").get(i))].performClick();
        }
        assertTrue(s.playButton.isEnabled());
        // Play answers right after a card tap: the cards' and the buttons' guards keep their own times
        idle(150);
        s.playButton.performClick();

        // the right seat holds a higher straight but no flush, so it passes
        until(() -> s.rightPassText.getVisibility() == View.VISIBLE || s.rightHand.size() < 7);
        assertEquals(7, s.rightHand.size());
    }
}
