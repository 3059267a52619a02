/*
 * Scans a hand of Card objects one value at a time for three cards of equal value and joins each
 * such triple with the card groups held in groupedCards, keeping every five-card result in
 * fullHouseGroups. The fields work as shared scratch and output state. findFullHouses first clears
 * them, then calls buildTipCombinations, copies discardCards into groupedCards, and only then runs
 * the per-value passes, so that order of steps matters. Values are searched from 3 up to 14 and
 * then 2, which fixes the order of the candidates. When asked to, the method then raises and shows
 * the action layout and button if any candidate exists.
 */
package com.cymetec.bigtwo;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.utils.Card;
import com.utils.RobotCardFinder;

import java.util.ArrayList;

/**
 * Screen that holds both the views switched on by the full-house search and the lists that search
 * writes into. The lists are fields that each call empties and refills, so anything reading them
 * sees only the results of the most recent call.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {
    /**
     * Raised to the front and made visible by findFullHouses, but only when showAction is true and
     * at least one five-card candidate was stored.
     */
    LinearLayout actionLayout;
    /**
     * Made visible together with actionLayout, under the same condition.
     */
    Button actionButton;
    LinearLayout secondaryLayout;
    boolean enabled;
    int selectedCount;

    /**
     * Each element is itself an ArrayList of Card, and each one acts as a pool of cards that can
     * be added to a triple. Every findFullHouses call rebuilds it from discardCards.
     */
    private ArrayList groupedCards;
    /**
     * Result of findFullHouses. Each entry is a separate copy of a five-card list: three cards of
     * one value, followed by the two cards one group supplied. It is emptied at the start of every
     * call.
     */
    private ArrayList fullHouseGroups;
    /**
     * Read by findFullHouses only after buildTipCombinations has run. Its elements are later cast
     * to ArrayList, so each must be a list of Card.
     */
    private ArrayList discardCards;
    /**
     * Working list for the triple being tested plus the cards appended to it. It is emptied before
     * each new triple, so nothing in it carries over from one triple to the next.
     */
    private ArrayList playerFourHand;

    // Groups the cards by rank and pairs every triple with the collected groups to build
    // full-house candidates; shows the action controls when any were found and showAction is set.
    private void findFullHouses(ArrayList list, boolean showAction) {
        // Emptying all three shared lists first stops an earlier call's candidates, triples or
        // groups from mixing into this one. groupedCards in particular must be empty before the
        // addAll below, or old groups would be paired again.
        fullHouseGroups.clear();
        playerFourHand.clear();
        groupedCards.clear();

        // Counts how many triples have been tested for the value currently being scanned. It is
        // reset before each value's pass, and it ends that pass early once every window has been
        // tried.
        int counterThree = 0;

        // Runs before discardCards is copied, so whatever this call leaves in discardCards is what
        // the triples below are paired with.
        buildTipCombinations(list, false);

        // Adds the group references, not copies of the cards. Every element is cast to ArrayList
        // in the loops below, so an element of any other type would throw ClassCastException.
        groupedCards.addAll(discardCards);
        // One bucket per card value. Each bucket receives only the cards of list with that exact
        // value, in the order they appear in list.
        ArrayList queen = new ArrayList(), king = new ArrayList(), ace = new ArrayList();
        ArrayList four = new ArrayList(), five = new ArrayList(), six = new ArrayList();
        ArrayList seven = new ArrayList(), eight = new ArrayList(), nine = new ArrayList();
        ArrayList ten = new ArrayList(), jack = new ArrayList();
        ArrayList three = new ArrayList(), two = new ArrayList();
        // One index shared by every pass in this method. The windowing code inside each pass also
        // rewinds it on purpose.
        int q;

        // Gathers the cards of value 3. Every element of list must be a Card, or the cast throws.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 3)) {
                three.add(list.get(q));
            }
        }
        // With fewer than three cards of a value no triple exists, so the whole pass is skipped
        // and nothing is added for that value.
        if (three.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Walks the bucket in windows of three consecutive cards. With four cards c0..c3 it
            // tests (c0,c1,c2) and then (c1,c2,c3); a split choice such as (c0,c1,c3) is never
            // tested.
            for (q = 0; q < three.size(); q++) {
                playerFourHand.add(three.get(q));
                // A full window is the triple. Every card added to playerFourHand after this point
                // comes from groupedCards.
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    // Each group in turn adds every card whose value differs from the triple's.
                    // Cards that share the triple's value are skipped, so a stored candidate never
                    // holds a fourth card of that value.
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 3 >>> " + (playerFourHand));
                        // A candidate is kept only when a group brings the hand to exactly five
                        // cards, for example a triple of 3s plus a group holding two 9s. A copy is
                        // stored because playerFourHand keeps being changed afterwards.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            // Removing index 3 twice drops both appended cards, because the second
                            // call hits the card that shifted down into index 3. This leaves the
                            // bare triple for the next group.
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    // One more window of this value has now been tested. The count is checked
                    // below to decide whether the pass can stop.
                    counterThree += 1;
                    // Rewinds so that, after the loop's increment, the next window starts one card
                    // later. At q = 2 it becomes 0, then 1, so the next triple is indices 1, 2 and
                    // 3.
                    q = q - 2;
                    // The next window is rebuilt from scratch by the following iterations, so none
                    // of this triple's cards carry over.
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // A bucket of n cards has n - 2 consecutive windows, and the pass stops once that
                // many have been tested. With n = 3 it stops right after the first window; with n
                // = 4 it stops after the second, when q has just been rewound to 1.
                if (counterThree == three.size() - 2) {
                    break;
                }
            }
        }

        RobotCardFinder.logWarning(">>> Three >>> " + three);
        // Same gathering step for value 4, reusing q from 0 over the whole of list.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 4)) {
                four.add(list.get(q));
            }
        }
        // Same skip rule: two or fewer 4s give no triple and no candidates for this value.
        if (four.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same sliding window over the 4s. The triple is tested against every group, and each
            // group can add at most one five-card candidate.
            for (q = 0; q < four.size(); q++) {
                playerFourHand.add(four.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 4 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 4 >>> " + (playerFourHand));
                        // A group counts only if it brings the hand to exactly five cards. Its two
                        // cards are then removed again, so later groups are tested against the
                        // same triple.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Same rewind: the next window of 4s begins one card after the start of the
                    // current one.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Stops after size minus two windows. With three 4s, one triple is tested and the
                // pass ends.
                if (counterThree == four.size() - 2) {
                    break;
                }
            }
        }

        RobotCardFinder.logWarning(">>> Four >>> " + four);
        // Gathering step for value 5.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 5)) {
                five.add(list.get(q));
            }
        }
        // Pass over the 5s. It runs only when at least three are present.
        if (five.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // For five 5s the windows are (0,1,2), (1,2,3) and (2,3,4), three in all, which
            // matches five minus two in the exit check below.
            for (q = 0; q < five.size(); q++) {
                playerFourHand.add(five.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 5 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 5 >>> " + (playerFourHand));
                        // Candidate kept only at exactly five cards. The copy keeps later edits to
                        // playerFourHand out of fullHouseGroups.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewinds to the card after the start of this window.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends the 5s pass once every consecutive window has been tried.
                if (counterThree == five.size() - 2) {
                    break;
                }
            }
        }

        RobotCardFinder.logWarning(">>> Five >>> " + five);
        // Gathering step for value 6.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 6)) {
                six.add(list.get(q));
            }
        }
        // Pass over the 6s, skipped below three cards.
        if (six.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same windowing. The triple's first card, playerFourHand.get(0), sets the value that
            // group cards are compared against.
            for (q = 0; q < six.size(); q++) {
                playerFourHand.add(six.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 6 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 6 >>> " + (playerFourHand));
                        // Five cards means one group supplied exactly two cards of other values,
                        // and they are stored with the triple.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Same rewind by two, so the next triple starts one card later.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Exit once size minus two triples of 6s are done.
                if (counterThree == six.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Six >>> " + six);
        // Gathering step for value 7.
        for (q = 0; q < list.size(); q++) {
            if ((((Card) list.get(q)).getValue() == 7)) {
                seven.add(list.get(q));
            }
        }
        // Pass over the 7s, entered only with three or more of them.
        if (seven.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same consecutive-window scan. Each window is matched against every group in
            // groupedCards order, so candidates for one triple appear in group order.
            for (q = 0; q < seven.size(); q++) {
                playerFourHand.add(seven.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 7 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 7 >>> " + (playerFourHand));
                        // Stored only at exactly five cards; both appended cards are then removed.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind so the following iteration starts the next window of 7s.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends after size minus two windows have been tested.
                if (counterThree == seven.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Seven >>> " + seven);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 8.
            if ((((Card) list.get(q)).getValue() == 8)) {
                eight.add(list.get(q));
            }
        }
        // Pass over the 8s when at least three exist.
        if (eight.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same windowing, now over the 8s.
            for (q = 0; q < eight.size(); q++) {
                playerFourHand.add(eight.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 8 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 8 >>> " + (playerFourHand));
                        // Same five-card rule and the same rollback to the bare triple.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind by two to reach the next overlapping window.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Stops the 8s pass after its last window.
                if (counterThree == eight.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Eight >>> " + eight);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 9.
            if ((((Card) list.get(q)).getValue() == 9)) {
                nine.add(list.get(q));
            }
        }
        // Pass over the 9s, skipped below three.
        if (nine.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same windowing, now over the 9s.
            for (q = 0; q < nine.size(); q++) {
                playerFourHand.add(nine.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 9 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 9 >>> " + (playerFourHand));
                        // Copy stored at five cards; two removals at index 3 restore the triple.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind so the next window starts one card further along.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Exit after size minus two triples.
                if (counterThree == nine.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Nine >>> " + nine);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 10.
            if ((((Card) list.get(q)).getValue() == 10)) {
                ten.add(list.get(q));
            }
        }
        // Pass over the 10s when at least three exist.
        if (ten.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same windowing, now over the 10s.
            for (q = 0; q < ten.size(); q++) {
                playerFourHand.add(ten.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 10 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 10 >>> " + (playerFourHand));
                        // Five-card candidate stored, then trimmed back to the triple.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind for the next overlapping triple of 10s.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends the 10s pass after its last window.
                if (counterThree == ten.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Ten >>> " + ten);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 11.
            if ((((Card) list.get(q)).getValue() == 11)) {
                jack.add(list.get(q));
            }
        }
        // Pass over cards of value 11, skipped below three.
        if (jack.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same windowing, now over cards of value 11.
            for (q = 0; q < jack.size(); q++) {
                playerFourHand.add(jack.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 11 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 11  >>> " + (playerFourHand));
                        // Stored at exactly five cards, then trimmed back to three.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind by two to reach the next window.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Exit after size minus two windows.
                if (counterThree == jack.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Jack >>> " + jack);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 12.
            if ((((Card) list.get(q)).getValue() == 12)) {
                queen.add(list.get(q));
            }
        }
        RobotCardFinder.logWarning(">>> Queeen Size >>> " + queen.size() + "Queen " + queen.toString());
        // Pass over cards of value 12 when at least three exist.
        if (queen.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same windowing, now over cards of value 12.
            for (q = 0; q < queen.size(); q++) {
                playerFourHand.add(queen.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 12 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 12 >>> " + (playerFourHand));
                        // Five-card copy stored; the appended pair is removed afterwards.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind for the next overlapping window.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends after size minus two windows.
                if (counterThree == queen.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Queeen >>> " + queen);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 13.
            if ((((Card) list.get(q)).getValue() == 13)) {
                king.add(list.get(q));
            }
        }
        // Pass over cards of value 13, skipped below three.
        if (king.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same windowing, now over cards of value 13.
            for (q = 0; q < king.size(); q++) {
                playerFourHand.add(king.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 13 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 13 >>> " + (playerFourHand));
                        // Stored at exactly five cards; index 3 is removed twice.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind by two to start the next triple.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Exit after the last consecutive window.
                if (counterThree == king.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> King >>> " + king);
        for (q = 0; q < list.size(); q++) {
            // Gathering step for value 14.
            if ((((Card) list.get(q)).getValue() == 14)) {
                ace.add(list.get(q));
            }
        }
        // Pass over cards of value 14 when three or more exist.
        if (ace.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same windowing, now over cards of value 14.
            for (q = 0; q < ace.size(); q++) {
                playerFourHand.add(ace.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 1 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 1 >>> " + (playerFourHand));
                        // Five-card copy stored, then trimmed back to the triple.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind for the next triple.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends after size minus two windows.
                if (counterThree == ace.size() - 2) {
                    break;
                }
            }
        }
        RobotCardFinder.logWarning(">>> Ace >>> " + ace);
        for (q = 0; q < list.size(); q++) {
            // Value 2 is scanned last, after 14, so any candidates built on a triple of 2s sit at
            // the end of fullHouseGroups.
            if ((((Card) list.get(q)).getValue() == 2)) {
                two.add(list.get(q));
            }
        }
        // Pass over the 2s, skipped below three.
        if (two.size() >= 3) {
            playerFourHand.clear();
            counterThree = 0;
            // Same windowing, now over the 2s.
            for (q = 0; q < two.size(); q++) {
                playerFourHand.add(two.get(q));
                if (playerFourHand.size() == 3) {
                    RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + counterThree + " iiii " + q);
                    for (int g = 0; g < groupedCards.size(); g++) {
                        for (int h = 0; h < ((ArrayList) groupedCards.get(g)).size(); h++) {
                            if (((Card) playerFourHand.get(0)).getValue() != ((Card) ((ArrayList) groupedCards
                                    .get(g)).get(h)).getValue()) {
                                RobotCardFinder.logWarning(">>> FullHouseString Perform 2 >>> ");
                                playerFourHand.add(((ArrayList) groupedCards.get(g)).get(h));

                            }
                        }
                        RobotCardFinder.logWarning(">>> FullHouseString 2 >>> " + (playerFourHand));
                        // Stored at exactly five cards, then trimmed back to three.
                        if (playerFourHand.size() == 5) {
                            fullHouseGroups.add(new ArrayList(playerFourHand));
                            playerFourHand.remove(3);
                            playerFourHand.remove(3);
                        }
                    }
                    counterThree += 1;
                    // Rewind to the next overlapping window of 2s.
                    q = q - 2;
                    playerFourHand.clear();
                }
                RobotCardFinder.logWarning(">>> Counter3 >>> " + counterThree + " iiii " + q);
                // Ends the final pass after size minus two windows.
                if (counterThree == two.size() - 2) {
                    break;
                }
            }
        }
        // This method only ever shows the controls. When showAction is false or no candidate was
        // found, the views keep whatever state they already had.
        if (showAction) {
            if (fullHouseGroups.size() > 0) {
                // Bringing the layout to the front before making it visible keeps it drawn above
                // its sibling views.
                actionLayout.bringToFront();
                actionLayout.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.VISIBLE);
            }
        }
        RobotCardFinder.logWarning(">>> Two 333 >>> " + two);
        // Logs the finished candidate list after every value, 2 included, has been processed.
        RobotCardFinder.logWarning(">>> cradsForFullHouse >>> " + fullHouseGroups);
    }


}
