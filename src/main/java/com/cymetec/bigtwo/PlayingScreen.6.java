/*
 * Picks which cards to play from a hand, either answering the cards already on the table in cardsF
 * or leading a fresh combination when the table is empty. chooseHand first asks the
 * RobotCardFinder instance for every combination the hand holds, then branches on the table size.
 * Five instance flags remember the category of the last five-card hand this class returned, and
 * the table's five-card category is read back from those flags. Every returning path copies the
 * same category into five PreferenceManager flags, so the instance flags and the stored
 * preferences change together. A static helper collects the cards that share a rank value with a
 * given card.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.view.View;

import com.utils.Card;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

import java.util.ArrayList;
import java.util.Timer;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    public static Handler handler;
    /**
     * RobotCardFinder instance whose instance methods find combinations in a hand; logVerbose,
     * logWarning and findBeatingSingle are called on the class itself instead.
     */
    private RobotCardFinder debugLog;
    Timer timer;
    int counter;
    /**
     * Category of the five-card hand most recently returned by chooseHand; after any five-card
     * return exactly one of the five is true. When five cards are on the table, chooseHand reads
     * these flags to decide which beating search to run, so they are taken to describe what is in
     * cardsF.
     */
    boolean isStraight = false;
    boolean isStraightFlush = false;
    boolean isFourOfAKind = false;
    boolean isFlush = false;
    boolean isFullHouse = false;

    // cards currently on the table that have to be beaten
    ArrayList cardsF;

    // Picks the cards to play: beats the cards on the table if there are any, else leads the strongest hand.
    private ArrayList chooseHand(final ArrayList CardsNew) {

        // Stays empty unless the single, pair or triple search fills it. Any path that does not
        // return early, such as a four-card table or a five-card table with no flag set, returns
        // this empty list.
        ArrayList finalCards = new ArrayList();
        RobotCardFinder.logVerbose(">>>>>> UttarCradsNew >>>> " + cardsF);
        // Every combination list is built from the whole hand before branching, even though the
        // single, pair and triple paths use none of them. The five-card fallbacks and the lead
        // order below rely on these precomputed lists.
        ArrayList straightNew = debugLog.getStraight(CardsNew);
        ArrayList FlushNew = debugLog.getFlush(CardsNew);
        ArrayList StraightFlushNew = debugLog.getStraightFlush(CardsNew);
        ArrayList FullHouseNew = debugLog.getFullHouse(CardsNew);
        ArrayList ForAkindNew = debugLog.getFourOfKind(CardsNew);
        ArrayList ThreeOfKindNew = debugLog.getTripleGroup(CardsNew);
        ArrayList pairNew = debugLog.getPair(CardsNew);


        RobotCardFinder.logVerbose(">>>>>> VV fullHouse 111 >>>> " + FullHouseNew);
        RobotCardFinder.logVerbose(">>>>>> VV straight 111 >>>> " + straightNew);
        RobotCardFinder.logVerbose(">>>>>> VV straightFlush 111 >>>> " + StraightFlushNew);
        RobotCardFinder.logVerbose(">>>>>> VV Flush 111 >>>> " + FlushNew);
        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 111 >>>> " + ForAkindNew);


        // A non-empty table is answered only for sizes 1, 2, 3 and 5; any other size skips every
        // branch and returns the empty finalCards.
        if (cardsF.size() > 0) {

            if (cardsF.size() == 1) {
                // A single carries no five-card category, so all five preference flags are
                // cleared. The instance flags are left untouched here, as on the pair and triple
                // paths.
                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                RobotCardFinder.logVerbose(">>>>>> single Card if perform >>>> ");

                // Static search given the hand and the table; its list becomes finalCards and is
                // returned after the branches, possibly empty.
                finalCards = RobotCardFinder.findBeatingSingle(CardsNew, cardsF);

            } else if (cardsF.size() == 2) {
                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                RobotCardFinder.logVerbose(">>>>>> pair Card if perform >>>> ");
                // Clears the preference flags the same way as for a single; the list from
                // getPairWithKicker is returned unchanged, empty or not.
                finalCards = debugLog.getPairWithKicker(CardsNew, cardsF);

            } else if (cardsF.size() == 3) {

                PreferenceManager.setStraight(false);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                RobotCardFinder.logVerbose(">>>>>> Triple Card if perform >>>> ");
                // The list from getTripleCards is returned unchanged through the common return
                // below.
                finalCards = debugLog.getTripleCards(CardsNew, cardsF);

            } else if (cardsF.size() == 5) {

                // When no same-category beat is found, the code moves on to other categories using
                // the lists computed at the top. A table straight with no higher straight in hand
                // falls back to any flush, then four of a kind, full house and straight flush, in
                // that order.
                if (isStraight) {

                    // Only this search is given cardsF; the fallbacks below return whatever the
                    // hand holds of their category without comparing it to the table.
                    ArrayList straightB = debugLog.getBeatingStraight(CardsNew, cardsF);
                    RobotCardFinder.logVerbose(">>>>>> VV Five Cards isStraight if perform >>>> ");

                    if (straightB.size() > 0) {

                        // Each return path sets the instance flags and the preference flags to the
                        // same single category, so the next call with five cards on the table
                        // reads the category of what was just played.
                        isStraight = true;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV StraightNew 222 >>>> " + straightB);

                        PreferenceManager.setStraight(true);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setForAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);

                        return straightB;

                    } else if (FlushNew.size() > 0) {

                        isStraight = false;
                        isFlush = true;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV Flush 222 >>>> " + FlushNew);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setForAKind(false);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(false);

                        return FlushNew;

                    } else if (ForAkindNew.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 222 >>>> " + ForAkindNew);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setForAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return ForAkindNew;

                    } else if (FullHouseNew.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV fullHouse 222 >>>> " + FullHouseNew);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setForAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);
                        return FullHouseNew;

                    } else if (StraightFlushNew.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;

                        RobotCardFinder.logVerbose(">>>>>> VV straightFlush 222 >>>> " + StraightFlushNew);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setForAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return StraightFlushNew;

                    }
                } else if (isFlush) {
                    RobotCardFinder.logVerbose(">>>>>> VV Five Cards isFlush  perform >>>> ");
                    // Only this search in the flush case is compared against cardsF.
                    ArrayList flushB = debugLog.getBeatingFlush(CardsNew, cardsF);
                    RobotCardFinder.logVerbose(">>>>>> VV Flushnew 333111 >>>> " + flushB);

                    if (flushB.size() > 0) {

                        isStraight = false;
                        isFlush = true;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV Flush 333 >>>> " + flushB);


                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setForAKind(false);
                        PreferenceManager.setFlush(true);
                        PreferenceManager.setFullHouse(false);
                        return flushB;

                    } else if (ForAkindNew.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 333 >>>> " + ForAkindNew);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setForAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return ForAkindNew;

                    } else if (FullHouseNew.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV fullHouse 333 >>>> " + FullHouseNew);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setForAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);
                        return FullHouseNew;

                    } else if (StraightFlushNew.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;

                        RobotCardFinder.logVerbose(">>>>>> VV straightFlush 333 >>>> " + StraightFlushNew);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setForAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return StraightFlushNew;

                    }
                } else if (isFullHouse) {
                    RobotCardFinder.logVerbose(">>>>>> VV Five Cards isFullHouse  perform >>>> ");
                    // Compared against cardsF; the fallbacks after it use the unfiltered lists.
                    ArrayList FullHouseNew_1 = debugLog.getBeatingFullHouse(CardsNew, cardsF);
                    RobotCardFinder.logVerbose(">>>>>> VV fullHouse 555 >>>> " + FullHouseNew_1);

                    if (FullHouseNew_1.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = true;
                        isFourOfAKind = false;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV fullHouse 555 >>>> " + FullHouseNew_1);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setForAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(true);
                        return FullHouseNew_1;

                    } else if (ForAkindNew.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = true;
                        isStraightFlush = false;

                        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 333 >>>> " + ForAkindNew);

                        PreferenceManager.setStraight(false);

                        PreferenceManager.setStraightFlush(false);
                        PreferenceManager.setForAKind(true);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return ForAkindNew;

                    } else if (StraightFlushNew.size() > 0) {

                        isStraight = false;
                        isFlush = false;
                        isFullHouse = false;
                        isFourOfAKind = false;
                        isStraightFlush = true;

                        RobotCardFinder.logVerbose(">>>>>> VV straightFlush 555 >>>> " + StraightFlushNew);

                        PreferenceManager.setStraight(false);
                        PreferenceManager.setStraightFlush(true);
                        PreferenceManager.setForAKind(false);
                        PreferenceManager.setFlush(false);
                        PreferenceManager.setFullHouse(false);
                        return StraightFlushNew;

                    }

                } else {
                    // Four of a kind on the table falls back only to a straight flush.
                    // getQuadWithKicker is the only search on this path given cardsF.
                    if (isFourOfAKind) {
                        RobotCardFinder.logVerbose(">>>>>> VV Five Cards isForAkind  perform >>>> ");
                        ArrayList ForAKindNew_11 = debugLog.getQuadWithKicker(CardsNew, cardsF);
                        RobotCardFinder.logVerbose(">>>>>> VV ForAKind 444000 >>>> " + ForAKindNew_11);

                        // A non-empty result is played as is; an empty one tries the straight
                        // flush list from the top of the method.
                        if (ForAKindNew_11.size() > 0) {

                            isStraight = false;
                            isFlush = false;
                            isFullHouse = false;
                            isFourOfAKind = true;
                            isStraightFlush = false;

                            RobotCardFinder.logVerbose(">>>>>> VV ForAKind 444 >>>> " + ForAKindNew_11);

                            PreferenceManager.setStraight(false);

                            PreferenceManager.setStraightFlush(false);
                            PreferenceManager.setForAKind(true);
                            PreferenceManager.setFlush(false);
                            PreferenceManager.setFullHouse(false);

                            return ForAKindNew_11;

                        } else if (StraightFlushNew.size() > 0) {
                            isStraight = false;
                            isFlush = false;
                            isFullHouse = false;
                            isFourOfAKind = false;
                            isStraightFlush = true;

                            RobotCardFinder.logVerbose(">>>>>> VV straightFlush 444 >>>> " + StraightFlushNew);

                            PreferenceManager.setStraight(false);
                            PreferenceManager.setStraightFlush(true);
                            PreferenceManager.setForAKind(false);
                            PreferenceManager.setFlush(false);
                            PreferenceManager.setFullHouse(false);
                            return StraightFlushNew;

                        }

                    } else if (isStraightFlush) {


                        RobotCardFinder.logVerbose(">>>>>> VV Five Cards isStraightFlush  perform >>>> ");
                        ArrayList straightFlushNew = debugLog.getBeatingStraightFlush(CardsNew, cardsF);
                        RobotCardFinder.logVerbose(">>>>>> VV straightflushNew 666 >>>> " + straightFlushNew);

                        if (straightFlushNew.size() > 0) {

                            isStraight = false;
                            isFlush = false;
                            isFullHouse = false;
                            isFourOfAKind = false;
                            isStraightFlush = true;

                            PreferenceManager.setStraight(false);

                            PreferenceManager.setStraightFlush(true);
                            PreferenceManager.setForAKind(false);
                            PreferenceManager.setFlush(false);
                            PreferenceManager.setFullHouse(false);

                            return straightFlushNew;

                        }
                    }
                }
            }


            // Reached by the 1, 2 and 3-card paths and by every five-card case that found no
            // answer. In that last case both sets of flags keep their previous values.
            RobotCardFinder.logVerbose(">>>>>> CardsssssNew...11 >>>> " + finalCards + ">>>> sizeeeee >>> " + finalCards.size());
            return finalCards;
        } else {

            // Empty table: lead with the first category found in the order straight flush, four of
            // a kind, full house, flush, straight, three of a kind, pair, single. This order
            // differs from the five-card fallback orders above, where a flush is tried before four
            // of a kind.
            RobotCardFinder.logVerbose(">>>>>> if perform >>>> ");

            // A straight flush is tested before four of a kind, so a hand holding both leads the
            // straight flush.
            if (StraightFlushNew.size() > 0) {
                isStraight = false;
                isFlush = false;
                isFullHouse = false;
                isFourOfAKind = false;
                isStraightFlush = true;

                RobotCardFinder.logVerbose(">>>>>> straightFlush perform >>>> ");
                PreferenceManager.setStraightFlush(true);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                return StraightFlushNew;

            } else if (ForAkindNew.size() > 0) {
                isStraight = false;
                isFlush = false;
                isFullHouse = false;
                isFourOfAKind = true;
                isStraightFlush = false;

                RobotCardFinder.logVerbose(">>>>>> ForAKind perform >>>> ");
                // isFourOfAKind was set to true just above, so this stores true like the other
                // branches that store their category.
                PreferenceManager.setForAKind(isFourOfAKind);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                return ForAkindNew;

            } else if (FullHouseNew.size() > 0) {
                isStraight = false;
                isFlush = false;
                isFullHouse = true;
                isFourOfAKind = false;
                isStraightFlush = false;

                RobotCardFinder.logVerbose(">>>>>> fullHouse perform >>>> ");

                PreferenceManager.setFullHouse(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFlush(false);

                return FullHouseNew;

            } else if (FlushNew.size() > 0) {
                isStraight = false;
                isFlush = true;
                isFullHouse = false;
                isFourOfAKind = false;
                isStraightFlush = false;

                RobotCardFinder.logVerbose(">>>>>> Flush perform >>>> ");

                PreferenceManager.setFlush(true);
                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setStraight(false);
                PreferenceManager.setFullHouse(false);


                return FlushNew;

            } else if (straightNew.size() > 0) {
                RobotCardFinder.logVerbose(">>>>>> straight perform >>>> ");
                isStraight = true;
                isFlush = false;
                isFullHouse = false;
                isFourOfAKind = false;
                isStraightFlush = false;


                PreferenceManager.setStraight(true);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                return straightNew;
            } else if (ThreeOfKindNew.size() > 0) {
                // Triples and pairs clear the preference flags but leave the instance flags as
                // they were. A later five-card table is then judged by whatever five-card category
                // was set last.
                RobotCardFinder.logVerbose(">>>>>> ThreeAKind perform >>>> ");

                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);

                // Returned unchanged from getTripleGroup.
                return ThreeOfKindNew;
            } else if (pairNew.size() > 0) {

                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);
                RobotCardFinder.logVerbose(">>>>>> Pair perform >>>> ");
                // Returned unchanged from getPair.
                return pairNew;
            } else {
                // Reached only when every combination list is empty.
                RobotCardFinder.logVerbose(">>>>>> one perform >>>> ");

                PreferenceManager.setStraight(false);

                PreferenceManager.setStraightFlush(false);
                PreferenceManager.setForAKind(false);
                PreferenceManager.setFlush(false);
                PreferenceManager.setFullHouse(false);


                // With nothing else found, the lead is the card at index 0 of the hand, whatever
                // its rank. An empty hand makes get(0) throw IndexOutOfBoundsException.
                ArrayList finalCards1 = new ArrayList();

                finalCards1.add(CardsNew.get(0));

                return finalCards1;
            }
        }

    }

    /**
     * Returns the cards in gauCards whose getValue equals that of iCard, leaving out iCard itself,
     * in the order they appear in gauCards. An empty gauCards gives an empty list. Each examined
     * card is logged as a warning.
     */
    private static ArrayList findSameRankCards(ArrayList gauCards, Card iCard) {
        ArrayList cardsValue = new ArrayList();
        for (int c = 0; c < gauCards.size(); c++) {
            Card card = (Card) gauCards.get(c);
            RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV>>>> same "
                    + card + ">>> iCard " + iCard);

            // The != is a reference check, so only the very iCard object is left out. A different
            // Card object with the same value is kept even if it would compare equal. Example: for
            // a hand holding iCard (value 5), another card of value 5 and a card of value 9, the
            // result is just the other 5.
            if (iCard.getValue() == card.getValue() && iCard != card) {

                cardsValue.add(card);
            }
        }
        return cardsValue;
    }
}
