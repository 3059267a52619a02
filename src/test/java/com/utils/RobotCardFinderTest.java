/*
 * For each row, a fresh PlayingScreen gets a RobotCardFinder in its private cardFinder field. The
 * table cards and the five category flags are loaded by reflection, and the hand is sorted in
 * Card's order. The private chooseHand is then called by reflection, and its result's toString is
 * compared with the expected play. The table list and flags live on the screen, so each row needs
 * a new seat.
 */
package com.utils;

import static org.junit.Assert.assertEquals;

import com.cymetec.bigtwo.PlayingScreen;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * What a computer seat plays (PlayingScreen.chooseHand with RobotCardFinder): the answer to each
 * kind of table, or a pass ([]), and the lead on an empty table. Tables are in the order a
 * computer seat puts them down; hands are sorted, as dealt.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotCardFinderTest {

    private PlayingScreen screen;

    @Before
    public void seat() throws Exception {
        // Built without setup, so no lifecycle method runs; chooseHand works on the bare instance.
        screen = Robolectric.buildActivity(PlayingScreen.class).get();
        field("cardFinder").set(screen, new RobotCardFinder(screen));
    }

    /**
     * Looks only at PlayingScreen's own declared fields; renaming one of them fails here with
     * NoSuchFieldException.
     */
    private static Field field(String name) throws Exception {
        Field f = PlayingScreen.class.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static ArrayList<Card> cards(String labels) {
        ArrayList<Card> list = new ArrayList<>();
        // A blank string gives an empty list, which is how the lead rows pass an empty table; each
        // label splits at "-" into suit and value.
        for (String label : labels.trim().isEmpty() ? new String[0] : labels.split(" ")) {
            Card c = new Card();
            c.setSuit(label.split("-")[0]);
            c.setValue(Integer.parseInt(label.split("-")[1]));
            list.add(c);
        }
        return list;
    }

    /** The seat's play holding hand, with table down and, for five cards, its category flag set. */
    @SuppressWarnings("unchecked")
    private String choose(String hand, String table, String category) throws Exception {
        ((ArrayList<Card>) field("tableCards").get(screen)).addAll(cards(table));
        // Every flag is written, true only for the one named, so null clears all five as a table
        // of one to three cards needs.
        for (String flag : new String[] {"isStraight", "isFlush", "isFullHouse", "isFourOfAKind", "isStraightFlush"}) {
            field(flag).setBoolean(screen, flag.equals(category));
        }
        ArrayList<Card> sorted = cards(hand);
        // chooseHand receives the hand in Card's order, whatever order the string lists.
        Collections.sort(sorted);
        Method chooseHand = PlayingScreen.class.getDeclaredMethod("chooseHand", ArrayList.class);
        chooseHand.setAccessible(true);
        // A pass comes back as "[]".
        return chooseHand.invoke(screen, sorted).toString();
    }

    private void check(String[][] rows) throws Exception {
        for (String[] row : rows) {
            // tableCards is added to, not replaced, so without a new seat the previous row's cards
            // would stay on the table.
            seat();
            assertEquals(row[0] + " on " + row[1], row[3], choose(row[0], row[1], row[2]));
        }
    }

    @Test
    public void singlesPairsAndTriplesAreBeatenByTheLowestAnswerOrPassed() throws Exception {
        // First row: S-9 is down, and the expected F-9 is the lowest card in the hand above it,
        // ahead of L-9 and K-2.
        check(new String[][] {
            // hand, table, -, play
            {"S-5 F-9 L-9 K-2", "S-9", null, "[F-9]"},
            {"S-5 K-10 S-2", "K-9", null, "[K-10]"},
            {"K-13 F-2", "S-14", null, "[F-2]"},
            {"S-3 F-8", "K-2", null, "[]"},
            {"S-6 F-6 S-10 L-10 S-13 F-13", "S-7 F-7", null, "[S-10, L-10]"},
            {"L-7 K-7", "S-7 F-7", null, "[L-7, K-7]"},
            {"S-5 F-5 K-13", "S-9 F-9", null, "[]"},
            {"S-4 F-4 L-4 S-8 F-8 L-8", "S-6 F-6 L-6", null, "[S-8, F-8, L-8]"},
            {"S-4 F-4 L-4 K-13", "S-6 F-6 L-6", null, "[]"},
        });
    }

    @Test
    public void eachFiveCardKindIsBeatenByAHigherOneOrPassed() throws Exception {
        // Last row: the hand has no straight above L-10 but holds five S cards, and that flush is
        // played instead.
        check(new String[][] {
            // hand, table, its kind, play
            {"F-5 L-6 K-7 S-8 F-9 S-12", "S-7 K-6 L-5 F-4 S-3", "isStraight", "[F-9, S-8, K-7, L-6, F-5]"},
            {"F-5 L-6 K-7 S-12 F-13", "S-7 K-6 L-5 F-4 S-3", "isStraight", "[]"},
            {"K-4 K-6 K-8 K-10 K-13 S-2", "S-12 S-9 S-7 S-5 S-3", "isFlush", "[K-13, K-10, K-8, K-6, K-4]"},
            {"K-3 K-4 K-5 K-6 K-8", "S-12 S-9 S-7 S-5 S-3", "isFlush", "[]"},
            {"L-3 K-3 S-10 F-10 K-10", "S-9 F-9 L-9 S-4 F-4", "isFullHouse", "[S-10, F-10, K-10, L-3, K-3]"},
            {"L-3 K-3 S-8 F-8 K-8", "S-9 F-9 L-9 S-4 F-4", "isFullHouse", "[]"},
            {"F-3 L-4 S-2 F-2 L-2 K-2", "S-9 F-9 L-9 K-9 S-3", "isFourOfAKind", "[S-2, F-2, L-2, K-2, F-3]"},
            {"F-3 S-5 F-5 L-5 K-5", "S-9 F-9 L-9 K-9 S-3", "isFourOfAKind", "[]"},
            {"S-2 F-2 L-2 K-2", "S-9 F-9 L-9 K-9 S-3", "isFourOfAKind", "[]"},
            {"K-4 K-5 K-6 K-7 K-8 F-9", "S-7 S-6 S-5 S-4 S-3", "isStraightFlush", "[K-8, K-7, K-6, K-5, K-4]"},
            {"F-3 F-4 F-5 F-6 K-9", "S-7 S-6 S-5 S-4 S-3", "isStraightFlush", "[]"},
            // a higher kind answers when the same kind cannot
            {"S-3 S-6 S-9 S-11 S-13 F-4", "L-10 K-9 L-8 F-7 S-6", "isStraight", "[S-13, S-11, S-9, S-6, S-3]"},
        });
    }

    @Test
    public void aFiveCardAnswerLeavesOnlyItsOwnKindForTheNextSeat() throws Exception {
        // Replays that last row; afterwards the flush flag is set on the screen and in
        // PreferenceManager, and the straight flag is off in both.
        choose("S-3 S-6 S-9 S-11 S-13 F-4", "L-10 K-9 L-8 F-7 S-6", "isStraight");
        assertEquals(true, field("isFlush").getBoolean(screen) && PreferenceManager.isFlush());
        assertEquals(false, field("isStraight").getBoolean(screen) || PreferenceManager.isStraight());
    }

    @Test
    public void theLeadIsTheStrongestKindHeld() throws Exception {
        // The expected lead is a five-card hand when the row holds one; otherwise it is a triple,
        // a pair or the lowest single, so four 7s with no fifth card lead as three.
        check(new String[][] {
            // hand, empty table, -, lead
            {"S-3 S-4 S-5 S-6 S-7 F-9 L-9 K-9 S-9", "", null, "[S-7, S-6, S-5, S-4, S-3]"},
            {"S-3 F-3 L-3 S-5 F-5 S-9 F-9 L-9 K-9", "", null, "[S-9, F-9, L-9, K-9, S-3]"},
            {"S-3 F-3 L-3 S-5 F-5 S-8 S-11 S-13", "", null, "[S-3, F-3, L-3, S-5, F-5]"},
            {"S-3 F-4 L-5 K-6 S-7 S-9 S-11 S-13", "", null, "[S-13, S-11, S-9, S-7, S-3]"},
            {"S-3 F-4 L-5 K-6 S-7 F-9 L-9 K-9", "", null, "[S-7, K-6, L-5, F-4, S-3]"},
            {"S-4 F-5 S-8 F-8 L-8", "", null, "[S-8, F-8, L-8]"},
            {"S-3 S-6 F-6 K-10", "", null, "[S-6, F-6]"},
            {"S-3 F-6 K-10", "", null, "[S-3]"},
            {"S-7 F-7 L-7 K-7", "", null, "[S-7, F-7, L-7]"},
        });
    }
}
