/*
 * Checks Card's natural order through Collections.sort and Card's toString. Values rank from 3 up
 * through 13 and 14, with 2 on top. Equal values fall back to suit, here C before L before K.
 */
package com.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import org.junit.Test;

public class CardTest {

    private static Card card(String suit, int value) {
        Card c = new Card();
        c.setSuit(suit);
        c.setValue(value);
        return c;
    }

    @Test
    public void handSortsThreeLowestTwoHighestTiesBySuitRank() {
        ArrayList<Card> hand = new ArrayList<>();
        hand.add(card("K", 2));
        hand.add(card("C", 14));
        hand.add(card("K", 3));
        hand.add(card("C", 3));
        hand.add(card("L", 3));
        hand.add(card("F", 13));
        Collections.sort(hand);
        assertEquals("[C-3, L-3, K-3, F-13, C-14, K-2]", hand.toString());
    }
}
