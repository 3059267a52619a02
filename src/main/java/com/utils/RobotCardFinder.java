/*
 * Chooses cards for a computer player from a hand passed in as a raw ArrayList of Card objects.
 * Each public get method either returns the first hand of one kind found in the hand, or, given
 * the cards on the table as deckcards, the first hand of that kind that beats them under getRank,
 * getValue and suitRank comparisons. An empty list means nothing qualified. Private build methods
 * fill shared list fields, and the get methods then read those fields, so each call overwrites
 * what the previous call left. Methods that group cards by getValue scan values 3 through 14 and
 * then 2, and that order decides which candidate comes first.
 */
package com.utils;

import android.util.Log;

import com.cymetec.bigtwo.PlayingScreen;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Keeps no hand of its own: every public method takes the hand as userCards, and every table
 * comparison takes deckcards. Only the list fields below carry results from a build step to the
 * method that reads them.
 */
public class RobotCardFinder
{
    private PlayingScreen playingScreen;
    /**
     * Cards that beat deckcards.get(1), taken from value groups of two or more.
     * buildPairCandidates clears and fills this list, and getBeatingPair returns its first two
     * entries.
     */
    private ArrayList pairDeckcards = new ArrayList();
    /**
     * Cards from groups of three or more that outrank the table. getBeatingTriple clears it, fills
     * it and returns its first three entries.
     */
    private ArrayList tripleDeckcards = new ArrayList();
    /**
     * Cards from groups of four or more that outrank deckcards.get(1). getQuadWithKicker clears
     * and fills it before taking the quad and the kicker.
     */
    private ArrayList fourDeckcards = new ArrayList();
    /**
     * Scratch run for getStraightFlush: the start card plus same-suit cards below it. It is
     * emptied after every start card.
     */
    private ArrayList sameColorTemp = new ArrayList();
    /**
     * Scratch run for buildStraights. After each first-pass start card it is replaced with a new
     * list, and it is cleared after each ace in the second pass.
     */
    private ArrayList straightTemp = new ArrayList();
    /**
     * Scratch set for buildFlushes: one start card plus up to four lower cards of its suit. It is
     * cleared after every start card.
     */
    private ArrayList flushTemp = new ArrayList();
    /**
     * Five-card runs of a single suit. Only getStraightFlush fills this list, and
     * getBeatingStraightFlush also reads it.
     */
    private ArrayList sameColorStraights = new ArrayList();
    /**
     * Five-card runs of mixed suit, each sorted with CardValueComparator. buildStraights refills
     * it on every call, and the straight getters read it afterwards.
     */
    private ArrayList straights = new ArrayList();
    /**
     * Five-card same-suit sets in discovery order, which is by start card from the end of
     * userCards toward the front.
     */
    private ArrayList flushes = new ArrayList();
    /**
     * The lists from flushes in reverse order. getFlush and getBeatingFlush read only this list,
     * never flushes itself.
     */
    private ArrayList reverseFlushes = new ArrayList();
    /**
     * Five-card lists with the three matching cards first and the two pair cards last.
     * getBeatingFullHouse depends on that order when it compares card 0.
     */
    private ArrayList cardsForFullHouse = new ArrayList();
    /**
     * One list per three-card group found by getTripleGroup. A value held four times contributes
     * two lists.
     */
    private ArrayList cardsForTriple = new ArrayList();
    /**
     * One list per value held at least twice, holding the whole group. getPair returns entry 0.
     */
    private ArrayList cardsForPair = new ArrayList();
    /**
     * One list per value held four or more times. getFourOfAKind removes all of them from the
     * kicker candidates.
     */
    private ArrayList cardsForFourOfAKind = new ArrayList();
    /**
     * Passed to buildPairCandidates while empty, so the deckcards.size() > 0 branches there are
     * skipped and only pairTemp is built.
     */
    private ArrayList emptyDeckcards = new ArrayList();
    private ArrayList pairArray2 = new ArrayList();
    /**
     * Buffer for one full house at a time. Each qualifying value clears it, and a copy is stored,
     * so reusing it cannot change earlier entries.
     */
    private ArrayList fullHouseTemp = new ArrayList();
    /**
     * Buffer for one triple. getTripleGroup stores copies, so clearing it between groups is
     * harmless.
     */
    private ArrayList tripleTemp = new ArrayList();
    /**
     * Buffer for one four-card group. Stored entries are copies made with new ArrayList.
     */
    private ArrayList fourTemp = new ArrayList();
    /**
     * Value groups with exactly two cards, in scan order, each stored as the group's own local
     * list. buildFullHouses appends entry 0 to every triple.
     */
    private ArrayList pairTemp = new ArrayList();
    /**
     * Buffer for one repeated-value group in getPair. It is cleared before each group is copied
     * into cardsForPair.
     */
    private ArrayList pairGroupTemp = new ArrayList();

    public RobotCardFinder(PlayingScreen playingScreen) {
        this.playingScreen = playingScreen;
    }

    /**
     * Writes text at verbose level under a fixed tag, with a newline appended. It is static so the
     * static findBeatingSingle can call it.
     */
    public static void logVerbose(String text) {
        Log.v(">>> VVVVV ", text + "\n");
    }

    /**
     * Writes text at warning level under the same tag. The builders and getters send their trace
     * output through this method.
     */
    public static void logWarning(String text) {
        Log.w(">>> VVVVV ", text + "\n");
    }

    //------------------------------------------------------------------  Single Card ---------------------------------------------------------------------------------

    public static ArrayList findBeatingSingle(ArrayList userCards, ArrayList deckcards)
    {
        // Returns at most one card from userCards that beats a card in deckcards. User cards are
        // scanned in list order against each deck card. A user card with equal getRank and higher
        // suitRank is returned at once; otherwise the first user card found with a higher getRank
        // than some deck card is used. Example: user ranks 9 then 5, and a deck 5 with suitRank 1
        // against the user 5's suitRank 3. The 9 is recorded first, but the 5 then wins the suit
        // tiebreak and is returned instead.
        ArrayList singleCards = new ArrayList();
        // Holds user cards that outrank some deck card, in user-card order. A card can be added
        // once for each deck card it outranks, and only index 0 is ever read.
        ArrayList higherCards = new ArrayList();

        for (int i = 0; i < userCards.size(); i++) {
            for (int j = 0; j < deckcards.size(); j++) {
                // An equal getRank goes to the suit tiebreak. If the user card's suitRank is lower
                // or equal, the card is neither returned nor recorded for this deck card.
                if (((Card) deckcards.get(j)).getRank() == ((Card) userCards.get(i)).getRank()) {
                    int userSuitRank = ((Card) userCards.get(i)).suitRank();
                    int deckSuitRank = ((Card) deckcards.get(j)).suitRank();
                    logVerbose(">>> Card robot222 >>> " + userSuitRank);
                    logVerbose(">>> Card uttar333 >>> " + deckSuitRank);
                    // Strictly greater: an equal suitRank does not beat. The early return ends
                    // both loops, so later user cards are never checked.
                    if (userSuitRank > deckSuitRank) {
                        singleCards.add(userCards.get(i));
                        logVerbose(">>> Card equal111 >>> " + singleCards);
                        return singleCards;
                    }
                }
                else{
                    // Reached only when the ranks differ. A user card ranked below the deck card
                    // is only logged.
                    if(((Card) deckcards.get(j)).getRank() < ((Card) userCards.get(i)).getRank()){
                        higherCards.add(userCards.get(i));
                        logVerbose(">>> sameSuits >>> " + higherCards);
                    }
                    else{
                        logVerbose(">>> Card null333 >>> " + singleCards);
                    }
                }
            }
        }
        // Empty deckcards, empty userCards or no higher card leave higherCards empty, and the
        // method returns an empty list.
        if(higherCards.size() != 0)
        {
            // Index 0 is the earliest such card in userCards, not the one with the lowest rank.
            singleCards.add(higherCards.get(0));
            logVerbose(">>> Card >>> " + singleCards);
        }

        return singleCards;

    }



    //-----------------------------------Start Full House Card [robot]--------------------------------------------------

    private void buildFullHouses(ArrayList userCards)
    {
        // Fills cardsForFullHouse with one five-card list per value held three or four times:
        // three of those cards followed by the first pair in pairTemp. Example: values
        // 3,3,3,7,7,9,9 give pairTemp [7s, 9s] and one full house 3,3,3,7,7. With two triples and
        // one exact pair, both full houses share that pair.
        fullHouseTemp.clear();
        cardsForFullHouse.clear();
        // Must run before the value blocks because each of them reads pairTemp.get(0). pairTemp
        // holds only values with exactly two cards, so the pair never shares the triple's value
        // and a third card of the triple value can never be reused as a pair card.
        buildPairCandidates(userCards, emptyDeckcards);

        ArrayList queens = new ArrayList();
        ArrayList kings = new ArrayList();
        ArrayList aces = new ArrayList();
        ArrayList nines = new ArrayList();
        ArrayList tens = new ArrayList();
        ArrayList jacks = new ArrayList();
        ArrayList eights = new ArrayList();
        ArrayList sevens = new ArrayList();
        ArrayList sixes = new ArrayList();
        ArrayList fives = new ArrayList();
        ArrayList fours = new ArrayList();
        ArrayList threes = new ArrayList();
        ArrayList twos = new ArrayList();

        // Gathers the cards of value 3 in userCards order. Each later block repeats this gathering
        // for one other value.
        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 3) {
                threes.add(userCards.get(i));
            }
        }

        // Three or four cards qualify. With four, the next loop keeps group indices 0 to 2 and
        // leaves the fourth card out.
        if (threes.size() >= 3) {
            fullHouseTemp.clear();

            // Example: four 3s at group positions 0 to 3 yield the triple from positions 0, 1 and
            // 2.
            if (threes.size() == 4) {


                for (int a = 0; a < threes.size() - 1; a++) {
                    fullHouseTemp.add(threes.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(threes);
            }

            // With no exact pair in the hand, fullHouseTemp stays at three cards and the size
            // check below skips it.
            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }
            // A copy is stored because fullHouseTemp is cleared and refilled for the next
            // qualifying value.
            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Three >>> " + threes);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 4) {
                fours.add(userCards.get(i));
            }
        }

        // Same pick as for value 3. The appended pair is again pairTemp.get(0), so every full
        // house built in one call ends with the same two cards.
        if (fours.size() >= 3) {
            fullHouseTemp.clear();

            if (fours.size() == 4) {


                for (int a = 0; a < fours.size() - 1; a++) {
                    fullHouseTemp.add(fours.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(fours);
            }

            // If pairTemp.get(0) were three or more cards the size test would fail, but
            // buildPairCandidates adds only groups of exactly two.
            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            // Exactly five: three matching cards plus the two pair cards.
            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Four >>> " + fours);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 5) {
                fives.add(userCards.get(i));
            }
        }

        // Example: four 5s and a pair of 6s give 5,5,5,6,6 from the first three 5s in userCards
        // order.
        if (fives.size() >= 3) {
            fullHouseTemp.clear();

            if (fives.size() == 4) {


                for (int a = 0; a < fives.size() - 1; a++) {
                    fullHouseTemp.add(fives.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(fives);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Five >>> " + fives);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 6) {
                sixes.add(userCards.get(i));
            }
        }

        // Example: 6,6,6 with pairs of 4s and Ks gives 6,6,6,4,4, because 4s come earlier in the
        // scan than Ks.
        if (sixes.size() >= 3) {
            fullHouseTemp.clear();

            if (sixes.size() == 4) {


                for (int a = 0; a < sixes.size() - 1; a++) {
                    fullHouseTemp.add(sixes.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(sixes);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Six >>> " + sixes);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 7) {
                sevens.add(userCards.get(i));
            }
        }

        // A full house built here follows any built for values 3 to 6, and getFullHouse returns
        // only index 0.
        if (sevens.size() >= 3) {
            fullHouseTemp.clear();

            if (sevens.size() == 4) {


                for (int a = 0; a < sevens.size() - 1; a++) {
                    fullHouseTemp.add(sevens.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(sevens);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Seven >>> " + sevens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 8) {
                eights.add(userCards.get(i));
            }
        }

        // Eights: the same three-then-pair assembly; an empty pairTemp skips this value entirely.
        if (eights.size() >= 3) {
            fullHouseTemp.clear();

            if (eights.size() == 4) {


                for (int a = 0; a < eights.size() - 1; a++) {
                    fullHouseTemp.add(eights.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(eights);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Eight >>> " + eights);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 9) {
                nines.add(userCards.get(i));
            }
        }

        // Nines: the triple comes from the first three 9s in hand order.
        if (nines.size() >= 3) {
            fullHouseTemp.clear();

            if (nines.size() == 4) {


                for (int a = 0; a < nines.size() - 1; a++) {
                    fullHouseTemp.add(nines.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(nines);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Nine >>> " + nines);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 10) {
                tens.add(userCards.get(i));
            }
        }

        // Tens: four tens still give just one full house here, unlike getTripleGroup, which would
        // list two triples.
        if (tens.size() >= 3) {
            fullHouseTemp.clear();

            if (tens.size() == 4) {


                for (int a = 0; a < tens.size() - 1; a++) {
                    fullHouseTemp.add(tens.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(tens);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Ten >>> " + tens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 11) {
                jacks.add(userCards.get(i));
            }
        }

        // Jacks: same assembly. Because the pair is fixed per call, a hand with 3,3 and J,J,J
        // gives J,J,J,3,3.
        if (jacks.size() >= 3) {
            fullHouseTemp.clear();

            if (jacks.size() == 4) {


                for (int a = 0; a < jacks.size() - 1; a++) {
                    fullHouseTemp.add(jacks.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(jacks);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Jack >>> " + jacks);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 12) {
                queens.add(userCards.get(i));
            }
        }


        logWarning(">>> Queeen Size >>> " + queens.size() + "Queen " + String.valueOf(queens));

        // Queens: size logged above. Three or four queens produce one entry, as for every other
        // value.
        if (queens.size() >= 3) {
            fullHouseTemp.clear();

            if (queens.size() == 4) {


                for (int a = 0; a < queens.size() - 1; a++) {
                    fullHouseTemp.add(queens.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(queens);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Queeen >>> " + queens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 13) {
                kings.add(userCards.get(i));
            }
        }

        // Kings: an entry here precedes any for aces or 2s in cardsForFullHouse.
        if (kings.size() >= 3) {
            fullHouseTemp.clear();

            if (kings.size() == 4) {


                for (int a = 0; a < kings.size() - 1; a++) {
                    fullHouseTemp.add(kings.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(kings);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> King >>> " + kings);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 14) {
                aces.add(userCards.get(i));
            }
        }

        // Value 14 is scanned after 13 and before 2.
        if (aces.size() >= 3) {
            fullHouseTemp.clear();

            if (aces.size() == 4) {


                for (int a = 0; a < aces.size() - 1; a++) {
                    fullHouseTemp.add(aces.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(aces);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }


        logWarning(">>> Ace >>> " + aces);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 2) {
                twos.add(userCards.get(i));
            }
        }

        // Value 2 is scanned last, so a full house built on 2s ends up last in cardsForFullHouse.
        if (twos.size() >= 3) {
            fullHouseTemp.clear();

            if (twos.size() == 4) {


                for (int a = 0; a < twos.size() - 1; a++) {
                    fullHouseTemp.add(twos.get(a));
                }
            }

            else {
                fullHouseTemp.addAll(twos);
            }

            if (pairTemp.size() > 0) {
                fullHouseTemp.addAll((ArrayList) pairTemp.get(0));
            }

            // Example: 2,2,2 with pairTemp [9,9] stores 2,2,2,9,9 at the end of the list.
            if (fullHouseTemp.size() == 5) {
                cardsForFullHouse.add(new ArrayList(fullHouseTemp));
            }
        }

        logWarning(">>> Two 333 >>> " + twos);
        logWarning(">>> flushpair >>> " + fullHouseTemp);
        logWarning(">>> cradsForFullHouse >>> " + cardsForFullHouse);

    }


    //-----------------------------------End Full House Card [robot]--------------------------------------------------


    //----------------------------------Start  Build Flushes Card[robot]-----------------------------------------------------------

    private void buildFlushes(ArrayList userCards)
    {
        // Builds every five-card same-suit set that a card can head. For each start card, walking
        // from the end of userCards toward the front, it takes that card plus the first four
        // same-suit cards with lower getRank in list order. The five are sorted with
        // CardRankComparator and a copy goes into flushes. reverseFlushes then holds the same
        // lists in the opposite order.
        flushTemp.clear();
        flushes.clear();
        reverseFlushes.clear();

        // Walking backward makes flushes ordered by start card from last position to first, and
        // the later reversal puts front-of-hand start cards first.
        for (int i = userCards.size() - 1; i >= 0; i--) {
            flushTemp.add(userCards.get(i));

            for (int j = 0; j < userCards.size(); j++) {
                // A strictly lower getRank means the start card never matches itself and
                // equal-rank cards are excluded.
                if ((((Card) userCards.get(i)).getSuit().equals(((Card) userCards.get(j)).getSuit())) && ((Card) userCards.get(i)).getRank() > ((Card) userCards.get(j)).getRank()) {
                    flushTemp.add(userCards.get(j));
                }

                logWarning(">>>> FlushArray robot Size >>>> " + flushTemp.size());

                // Checked after every j, so the break fires as soon as the fifth card is added.
                // With fewer than four lower same-suit cards, nothing is stored for this start
                // card. Example: six hearts; a start card ranked above all of them takes the first
                // four lower hearts by list position, not the four nearest it in rank.
                if (flushTemp.size() == 5) {
                    logWarning(">>>> FlushArray robot 111 >>>> " + flushTemp);
                    // Sorting fixes which card sits at index 0; getBeatingFlush compares that card
                    // against the table.
                    Collections.sort(flushTemp, new CardRankComparator(this));
                    // A copy is stored because flushTemp is cleared for the next start card.
                    flushes.add(new ArrayList(flushTemp));
                    logWarning(">>>> FinalFlushArray robot 111 >>>> " + flushes);

                    break;
                }

            }
            // Reset whether or not a flush was stored, so each start card begins with only itself.
            flushTemp.clear();
        }


        logWarning(">>>> FinalFlushArray robot 222 >>>> " + flushes);

        // Example: flushes [F5, F2] from start cards at positions 5 and 2 becomes reverseFlushes
        // [F2, F5].
        if (flushes.size() > 0) {
            for (int k = flushes.size() - 1; k >= 0; k--) {
                // The same list objects are shared between flushes and reverseFlushes; only the
                // outer order differs.
                reverseFlushes.add(flushes.get(k));
            }
        }

        logWarning(">>>> FinalFlushArrayNew robot 222 >>>> " + reverseFlushes);

    }

    //----------------------------------End  Build Flushes Card[robot]-----------------------------------------------------------


    //----------------------------------Start  Build Pair Kind[robot] Card-----------------------------------------------------------

    private void buildPairCandidates(ArrayList userCards, ArrayList deckcards)
    {
        // Groups userCards by getValue in the order 3 to 14, then 2. Each value with exactly two
        // cards is added to pairTemp. When deckcards is not empty, each value with two or more
        // cards is tested against deckcards.get(1). Higher-getRank cards go into pairDeckcards;
        // equal-getRank cards go in only if the second of them has higher suitRank. pairDeckcards
        // thus lists beating cards in value order.
        pairDeckcards.clear();
        pairArray2.clear();
        // All outputs are cleared first, so a previous hand's pairs never carry over into
        // buildFullHouses or getBeatingPair.
        pairTemp.clear();

        ArrayList queens = new ArrayList();
        ArrayList kings = new ArrayList();
        ArrayList aces = new ArrayList();
        ArrayList nines = new ArrayList();
        ArrayList tens = new ArrayList();
        ArrayList jacks = new ArrayList();
        ArrayList eights = new ArrayList();
        ArrayList sevens = new ArrayList();
        ArrayList sixes = new ArrayList();
        ArrayList fives = new ArrayList();
        ArrayList fours = new ArrayList();
        ArrayList threes = new ArrayList();
        ArrayList twos = new ArrayList();

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 3) {
                threes.add(userCards.get(i));
            }
        }

        // Exactly two only: a value held three or four times is left out of pairTemp, so
        // buildFullHouses never takes its pair from a larger group.
        if (threes.size() == 2)
        {
            pairTemp.add(threes);
        }

        // Two or more here: a triple or quad can still supply beating cards, and all qualifying
        // cards are added, so pairDeckcards may hold three or four cards of one value.
        if (threes.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            // Index 1 is read below, so a non-empty deckcards must hold at least two cards; the
            // second table card is the one compared.
            if (deckcards.size() > 0) {
                for (int i = 0; i < threes.size(); i++) {
                    // Equal getRank defers to the suit test after the loop. Lower ranks are
                    // dropped.
                    if (((Card) threes.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(threes.get(i));
                    }
                    else {
                        // A strictly higher getRank adds the card immediately, with no suit check.
                        if (((Card) threes.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(threes.get(i));
                        }

                    }
                }
                // sameRankCards.get(1) needs at least two matching cards. The whole same-rank set
                // is added or none of it, decided by that second card's suitRank against the
                // table's second card.
                if (sameRankCards.size() > 0){
                    // Strictly greater: an equal suitRank leaves the set out.
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Three >>> " + threes);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 4) {
                fours.add(userCards.get(i));
            }
        }

        // Same steps as for value 3. Anything found here follows the value-3 results in both
        // pairTemp and pairDeckcards.
        if (fours.size() == 2)
        {
            pairTemp.add(fours);
        }

        // Example: two 4s, and the table's second card has a lower getRank than both; both 4s are
        // appended to pairDeckcards.
        if (fours.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < fours.size(); i++) {
                    if (((Card) fours.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(fours.get(i));
                    }
                    else {
                        if (((Card) fours.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(fours.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Four >>> " + fours);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 5) {
                fives.add(userCards.get(i));
            }
        }

        // Fives follow the same exact-two rule for pairTemp.
        if (fives.size() == 2)
        {
            pairTemp.add(fives);
        }

        // Example: three 5s above the table card add all three 5s; getBeatingPair still uses only
        // the first two entries.
        if (fives.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < fives.size(); i++) {
                    if (((Card) fives.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(fives.get(i));
                    }
                    else {
                        if (((Card) fives.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(fives.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Five >>> " + fives);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 6) {
                sixes.add(userCards.get(i));
            }
        }

        // Sixes: an exact pair joins pairTemp even when deckcards is empty, which is the only
        // output buildFullHouses uses.
        if (sixes.size() == 2)
        {
            pairTemp.add(sixes);
        }

        // Sixes tested against the second table card as above.
        if (sixes.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < sixes.size(); i++) {
                    if (((Card) sixes.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(sixes.get(i));
                    }
                    else {
                        if (((Card) sixes.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(sixes.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Six >>> " + sixes);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 7) {
                sevens.add(userCards.get(i));
            }
        }

        // Sevens: exact-two groups here come after those for 3 to 6 in pairTemp.
        if (sevens.size() == 2)
        {
            pairTemp.add(sevens);
        }

        if (sevens.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < sevens.size(); i++) {
                    if (((Card) sevens.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(sevens.get(i));
                    }
                    else {
                        if (((Card) sevens.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(sevens.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Seven >>> " + sevens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 8) {
                eights.add(userCards.get(i));
            }
        }

        // Eights: same exact-pair capture.
        if (eights.size() == 2)
        {
            pairTemp.add(eights);
        }

        if (eights.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < eights.size(); i++) {
                    if (((Card) eights.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(eights.get(i));
                    }
                    else {
                        if (((Card) eights.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(eights.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Eight >>> " + eights);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 9) {
                nines.add(userCards.get(i));
            }
        }

        // Nines: same exact-pair capture.
        if (nines.size() == 2)
        {
            pairTemp.add(nines);
        }

        if (nines.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < nines.size(); i++) {
                    if (((Card) nines.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(nines.get(i));
                    }
                    else {
                        if (((Card) nines.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(nines.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Nine >>> " + nines);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 10) {
                tens.add(userCards.get(i));
            }
        }

        // Tens: same exact-pair capture.
        if (tens.size() == 2)
        {
            pairTemp.add(tens);
        }

        if (tens.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < tens.size(); i++) {
                    if (((Card) tens.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(tens.get(i));
                    }
                    else {
                        if (((Card) tens.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(tens.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Ten >>> " + tens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 11) {
                jacks.add(userCards.get(i));
            }
        }

        // Jacks: same exact-pair capture.
        if (jacks.size() == 2)
        {
            pairTemp.add(jacks);
        }

        if (jacks.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < jacks.size(); i++) {
                    if (((Card) jacks.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(jacks.get(i));
                    }
                    else {
                        if (((Card) jacks.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(jacks.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Jack >>> " + jacks);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 12) {
                queens.add(userCards.get(i));
            }
        }


        // Queens: the exact-two check runs before the size log, and both follow the same rules as
        // other values.
        if (queens.size() == 2) {

            pairTemp.add(queens);

        }
        logWarning(">>> Queeen Size >>> " + queens.size() + "Queen " + String.valueOf(queens));

        // Queens tested against the table's second card as above.
        if (queens.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < queens.size(); i++) {
                    if (((Card) queens.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(queens.get(i));
                    }
                    else {
                        if (((Card) queens.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(queens.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Queeen >>> " + queens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 13) {
                kings.add(userCards.get(i));
            }
        }

        // Kings: same exact-pair capture and beat test.
        if (kings.size() == 2)
        {
            pairTemp.add(kings);
        }

        if (kings.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < kings.size(); i++) {
                    if (((Card) kings.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(kings.get(i));
                    }
                    else {
                        if (((Card) kings.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(kings.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> King >>> " + kings);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 14) {
                aces.add(userCards.get(i));
            }
        }

        // Aces: value 14 comes before value 2 in pairTemp and pairDeckcards.
        if (aces.size() == 2)
        {
            pairTemp.add(aces);
        }

        if (aces.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < aces.size(); i++) {
                    if (((Card) aces.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(aces.get(i));
                    }
                    else {
                        if (((Card) aces.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(aces.get(i));
                        }

                    }
                }
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }
                }
            }
        }

        logWarning(">>> Ace >>> " + aces);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 2) {
                twos.add(userCards.get(i));
            }
        }

        // 2s are scanned last, so getBeatingPair reaches them only when earlier values added fewer
        // than two cards.
        if (twos.size() == 2)
        {
            pairTemp.add(twos);
        }

        // Same beat test for 2s, comparing getRank with deckcards.get(1).
        if (twos.size() >= 2)
        {
            ArrayList sameRankCards = new ArrayList();

            if (deckcards.size() > 0) {
                for (int i = 0; i < twos.size(); i++) {
                    if (((Card) twos.get(i)).getRank() == ((Card) deckcards.get(1)).getRank()) {
                        sameRankCards.add(twos.get(i));
                    }
                    else {
                        if (((Card) twos.get(i)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                            pairDeckcards.add(twos.get(i));
                        }

                    }
                }
                // Same second-card suit test; a single matching 2 would be read past the end of
                // sameRankCards.
                if (sameRankCards.size() > 0){
                    if (((Card) sameRankCards.get(1)).suitRank() > ((Card) deckcards.get(1)).suitRank()) {
                        pairDeckcards.addAll(sameRankCards);
                    }}
            }
        }

        logWarning(">>> Two >>> " + twos);
        logWarning(">>> ReturnData robot >>> " + pairDeckcards);

    }

    //----------------------------------End  Build Pair Kind[robot] Card-----------------------------------------------------------


    //----------------------------------Start Build Straight[robot] Card-----------------------------------------------------------

    private void buildStraights(ArrayList userCards) 
    {
        // Fills straights with five-card runs of distinct getValue that are not all one suit. Each
        // card in turn heads a run, and cards one to four values below it join, taking the first
        // card per value in list order. A complete run is sorted with CardValueComparator and
        // copied in. A second pass starts again from each ace. Example: values 9,8,7,6,5 in mixed
        // suits, started from the 9, give one stored straight.
        straights.clear();

        for (int i = 0; i < userCards.size(); i++) 
        {

            logWarning(">>> TestArray Robot 3333>>>> " + straightTemp);

            // The start card is the run's top. Every card added lies one to four values below it,
            // or above it for an ace in this pass.
            straightTemp.add(userCards.get(i));

            for (int j = 0; j < userCards.size(); j++) 
            {


                // Matching uses getValue, not getRank, so suit plays no part in choosing run
                // members.
                int value = ((Card) userCards.get(j)).getValue();

                int runValue1 = ((Card) userCards.get(i)).getValue() - 1;
                int runValue2 = ((Card) userCards.get(i)).getValue() - 2;
                int runValue3 = ((Card) userCards.get(i)).getValue() - 3;
                int runValue4 = ((Card) userCards.get(i)).getValue() - 4;

                // an ace can also start a low straight
                if (((Card) userCards.get(i)).getValue() == 14)
                {
                    // For an ace, getLowRank supplies the base and the offsets count upward from
                    // it, so the run is built above the ace instead of below.
                    runValue1 = ((Card) userCards.get(i)).getLowRank() + 1;
                    runValue2 = ((Card) userCards.get(i)).getLowRank() + 2;
                    runValue3 =  ((Card) userCards.get(i)).getLowRank() + 3;
                    runValue4 =  ((Card) userCards.get(i)).getLowRank() + 4;
                }
                

                // Any suit may fill a slot. The start card can never match itself, because none of
                // the four offsets is zero.
                if (runValue1 == value || runValue2 == value || runValue3 == value || runValue4 == value) 
                {
                    boolean newValue = true;

                    // Duplicate-value guard: with two 7s in the hand, only the first 7 in list
                    // order joins, keeping five distinct values.
                    for (int k = 0; k < straightTemp.size(); k++)
                    {
                        if (((Card) userCards.get(j)).getValue() == ((Card) straightTemp.get(k)).getValue()) 
                        {
                            newValue = false;
                        }
                    }

                    // Without this check a second card of the same value would be added, and a
                    // window of four distinct values plus a duplicate could reach size five.
                    if (newValue)
                    {
                        straightTemp.add(userCards.get(j));
                    }

                    logWarning(">>> TestArray Robot 111>>>> " + straightTemp);
                }



            }

            logWarning(">>> TestArray size Robot >>>> " + straightTemp.size());

            // Below five means at least one value in the window is missing. The buffer is
            // discarded either way at the end of the iteration.
            if (straightTemp.size() == 5) 
            {
 
                // Stays true unless all five share getSuit with card 0.
                boolean mixedSuits = true;

                // a straight of one suit is a straight flush, not a plain straight
                if (((Card) straightTemp.get(0)).getSuit().equals(((Card) straightTemp.get(1)).getSuit()) && ((Card) straightTemp.get(0)).getSuit().equals(((Card) straightTemp.get(2)).getSuit()) && ((Card) straightTemp.get(0)).getSuit().equals(((Card) straightTemp.get(3)).getSuit()) && ((Card) straightTemp.get(0)).getSuit().equals(((Card) straightTemp.get(4)).getSuit())) 
                {


                    logWarning(">>> TestArray ifCheck Perform Robot >>>> ");

                    mixedSuits = false;
                }


                // All-one-suit runs are skipped here; getStraightFlush collects them into a
                // separate list.
                if (mixedSuits)
                {
    
                    // Sets a process-wide system property named for the legacy merge sort of
                    // java.util.Arrays. Being global, it stays set after this method returns.
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                    // Stores a sorted copy. getBeatingStraight later compares indices 0 and 1 of
                    // these lists, so their meaning follows CardValueComparator's order.
                    Collections.sort(straightTemp, new CardValueComparator(this));

                    straights.add(new ArrayList(straightTemp));
                }

            }

            logWarning(">>> FinalArraynew Robot 2222>>>> " + straights);
            logWarning(">>> TestArray Robot 2222>>>> " + straightTemp);

            // A new buffer for the next start card. The stored entry is already a separate copy.
            straightTemp = new ArrayList();

        }



        // Second pass: aces only, with offsets taken from value 14, so the run covers values 13,
        // 12, 11 and 10. Example: A, K, Q, J, 10 in mixed suits is stored here.
        for (int i = 0; i < userCards.size(); i++) 
        {
            // Non-ace cards are skipped in this pass; their runs came from the first pass.
            if (((Card) userCards.get(i)).getValue() == 14) 
            {
               
                straightTemp.add(userCards.get(i));

                for (int j = 0; j < userCards.size(); j++) 
                {

                    int value = ((Card) userCards.get(j)).getValue();

                    // Offsets from getValue rather than getLowRank, giving the ace-high run.
                    int runValue1 = ((Card) userCards.get(i)).getValue() - 1;
                    int runValue2 = ((Card) userCards.get(i)).getValue() - 2;
                    int runValue3 = ((Card) userCards.get(i)).getValue() - 3;
                    int runValue4 = ((Card) userCards.get(i)).getValue() - 4;

                    // Value-only match, as in the first pass.
                    if (runValue1 == value || runValue2 == value || runValue3 == value || runValue4 == value) 
                    {
                        boolean newValue = true;

                        // Same distinct-value guard, so a hand with two kings adds only the
                        // earlier one.
                        for (int k = 0; k < straightTemp.size(); k++) {
                            if (((Card) userCards.get(j)).getValue() == ((Card) straightTemp.get(k)).getValue()) {
                                newValue = false;
                            }
                        }

                        if (newValue) {
                            straightTemp.add(userCards.get(j));
                        }

                        logWarning(">>> TestArray Robot aaa>>>> " + straightTemp);
                    }


                }

                logWarning(">>> TestArray size Robot aaa>>>> " + straightTemp.size());

                // Only a complete five-card run is considered.
                if (straightTemp.size() == 5) 
                {

 
                    boolean mixedSuits = true;

                    // The same one-suit exclusion as the first pass.
                    if (((Card) straightTemp.get(0)).getSuit().equals(((Card) straightTemp.get(1)).getSuit()) && ((Card) straightTemp.get(0)).getSuit().equals(((Card) straightTemp.get(2)).getSuit()) && ((Card) straightTemp.get(0)).getSuit().equals(((Card) straightTemp.get(3)).getSuit()) && ((Card) straightTemp.get(0)).getSuit().equals(((Card) straightTemp.get(4)).getSuit())) 
                    {


                        logWarning(">>> TestArray Robot ifCheck Perform aaa >>>> ");

                        mixedSuits = false;
                    }


                    if (mixedSuits) 
                    {

                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                        Collections.sort(straightTemp, new CardValueComparator(this));

                        // Ace-high straights are appended after all first-pass straights, so
                        // getStraight prefers first-pass runs.
                        straights.add(new ArrayList(straightTemp));
                    }

                }

                logWarning(">>> FinalArraynew Robot 2222aaa>>>> " + straights);
                logWarning(">>> TestArray  Robot 2222aaa>>>> " + straightTemp);

                // Emptied after each ace, so the next ace starts with only itself.
                straightTemp.clear();
            }

        }

        logWarning(">>> FinalArraynew Robot>>>> " + straights);

    }



    //----------------------------------End Build Straight[robot] Card-------------------------------------------------------------


    //----------------------------------Start build whole pair cards-------------------------
    public final ArrayList getPair(ArrayList userCards)
    {
        // Returns every card of the first value, in the 3..14,2 scan, that userCards holds at
        // least twice. The whole group is returned, so a value held three or four times yields
        // three or four cards. Example: values 4,9,9,9,K,K return the three 9s, because 9 is
        // scanned before K.
        pairGroupTemp.clear();
        cardsForPair.clear();

        ArrayList queens = new ArrayList<>();
        ArrayList kings = new ArrayList<>();
        ArrayList aces = new ArrayList<>();
        ArrayList nines = new ArrayList<>();
        ArrayList tens = new ArrayList<>();
        ArrayList jacks = new ArrayList<>();
        ArrayList eights = new ArrayList<>();
        ArrayList sevens = new ArrayList<>();
        ArrayList sixes = new ArrayList<>();
        ArrayList fives = new ArrayList<>();
        ArrayList fours = new ArrayList<>();
        ArrayList threes = new ArrayList<>();
        ArrayList twos = new ArrayList<>();

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 3)
            {
                threes.add(userCards.get(i));
            }
        }

        // Two or more adds a copy of the full group, and pairGroupTemp is cleared first so groups
        // never mix.
        if (threes.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(threes);
            // A copy is stored because pairGroupTemp is reused for later values.
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Three >>> " + threes);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 4)
            {
                fours.add(userCards.get(i));
            }
        }

        // Fours: the same group capture; entries here follow any for value 3.
        if (fours.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(fours);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Four >>> " + fours);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 5)
            {
                fives.add(userCards.get(i));
            }
        }

        // Fives: the same group capture.
        if (fives.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(fives);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Five >>> " + fives);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 6)
            {
                sixes.add(userCards.get(i));
            }
        }

        if (sixes.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(sixes);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Six >>> " + sixes);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 7)
            {
                sevens.add(userCards.get(i));
            }
        }

        if (sevens.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(sevens);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Seven >>> " + sevens);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 8)
            {
                eights.add(userCards.get(i));
            }
        }

        if (eights.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(eights);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Eight >>> " + eights);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 9)
            {
                nines.add(userCards.get(i));
            }
        }

        if (nines.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(nines);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Nine >>> " + nines);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 10)
            {
                tens.add(userCards.get(i));
            }
        }

        if (tens.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(tens);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Ten >>> " + tens);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 11)
            {
                jacks.add(userCards.get(i));
            }
        }

        if (jacks.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(jacks);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Jack >>> " + jacks);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 12)
            {
                queens.add(userCards.get(i));
            }
        }

        logWarning(">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());

        // Queens: the same capture after the size log.
        if (queens.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(queens);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Queeen >>> " + queens);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 13)
            {
                kings.add(userCards.get(i));
            }
        }

        if (kings.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(kings);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> King >>> " + kings);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 14)
            {
                aces.add(userCards.get(i));
            }
        }

        // Aces come before 2s in cardsForPair.
        if (aces.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(aces);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Ace >>> " + aces);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 2)
            {
                twos.add(userCards.get(i));
            }
        }

        // 2s last, so they are returned only when no other value is held twice.
        if (twos.size() >= 2)
        {
            pairGroupTemp.clear();
            pairGroupTemp.addAll(twos);
            cardsForPair.add(new ArrayList<>(pairGroupTemp));
        }

        logWarning(">>> Two 333 >>> " + twos);
        logWarning(">>> pair >>> " + pairGroupTemp);
        logWarning(">>> 22 cradsForPair >>> " + cardsForPair);

        ArrayList finalPairThrowArray = new ArrayList();

        // No repeated value, or an empty hand, returns an empty list.
        if (cardsForPair.size() > 0)
        {
            finalPairThrowArray.addAll((Collection) cardsForPair.get(0));
        }

        logWarning(">>> 22 finalpairThrowArray >>> " + finalPairThrowArray);

        // The returned list is new; the group lists in cardsForPair are not handed out.
        return finalPairThrowArray;
    }
    //----------------------------------End build whole pair cards-------------------------


    //----------------------------------Start build Quad with kicker cards-------------------------
    public final ArrayList getQuadWithKicker(ArrayList userCards, ArrayList deckcards)
    {
        // Builds four of a kind plus one extra card, meant to beat the table. For each value held
        // four or more times, cards whose getRank exceeds deckcards.get(1)'s join fourDeckcards.
        // The extra card is the first card of userCards whose label matches none of them.
        // deckcards must hold at least two cards whenever a value is held four times.
        fourDeckcards.clear();

        ArrayList queens = new ArrayList();
        ArrayList kings = new ArrayList();
        ArrayList aces = new ArrayList();
        ArrayList nines = new ArrayList();
        ArrayList tens = new ArrayList();
        ArrayList jacks = new ArrayList();
        ArrayList eights = new ArrayList();
        ArrayList sevens = new ArrayList();
        ArrayList sixes = new ArrayList();
        ArrayList fives = new ArrayList();
        ArrayList fours = new ArrayList();
        ArrayList threes = new ArrayList();
        ArrayList twos = new ArrayList();

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 3) {
                threes.add(userCards.get(i));
            }
        }

        // A value held fewer than four times never reaches the table comparison, so deckcards is
        // indexed only when a quad exists.
        if (threes.size() >= 4) {
            for (int a = 0; a < threes.size(); a++) {

                // Each card of the group is tested alone, so fourDeckcards gets only the cards
                // that pass.
                if (((Card) threes.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(threes.get(a));
                }
            }
        }


        logWarning(">>> Three Triple>>> " + threes);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 4) {
                fours.add(userCards.get(i));
            }
        }

        // Fours: the same test against the table's second card.
        if (fours.size() >= 4) {
            for (int a = 0; a < fours.size(); a++) {

                if (((Card) fours.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(fours.get(a));
                }
            }
        }


        logWarning(">>> Four Triple>>> " + fours);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 5) {
                fives.add(userCards.get(i));
            }
        }

        if (fives.size() >= 4) {
            for (int a = 0; a < fives.size(); a++) {

                if (((Card) fives.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(fives.get(a));
                }
            }
        }

        logWarning(">>> Five Triple>>> " + fives);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 6) {
                sixes.add(userCards.get(i));
            }
        }

        if (sixes.size() >= 4) {
            for (int a = 0; a < sixes.size(); a++) {

                if (((Card) sixes.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(sixes.get(a));
                }
            }
        }


        logWarning(">>> Six Triple>>> " + sixes);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 7) {
                sevens.add(userCards.get(i));
            }
        }

        if (sevens.size() >= 4) {
            for (int a = 0; a < sevens.size(); a++) {

                if (((Card) sevens.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(sevens.get(a));
                }
            }
        }


        logWarning(">>> Seven Triple>>> " + sevens);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 8) {
                eights.add(userCards.get(i));
            }
        }

        if (eights.size() >= 4) {
            for (int a = 0; a < eights.size(); a++) {

                if (((Card) eights.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(eights.get(a));
                }
            }
        }


        logWarning(">>> Eight Triple>>> " + eights);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 9) {
                nines.add(userCards.get(i));
            }
        }

        if (nines.size() >= 4) {
            for (int a = 0; a < nines.size(); a++) {

                if (((Card) nines.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(nines.get(a));
                }
            }
        }


        logWarning(">>> Nine Triple>>> " + nines);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 10) {
                tens.add(userCards.get(i));
            }
        }

        if (tens.size() >= 4) {
            for (int a = 0; a < tens.size(); a++) {

                if (((Card) tens.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(tens.get(a));
                }
            }
        }


        logWarning(">>> Ten Triple>>> " + tens);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 11) {
                jacks.add(userCards.get(i));
            }
        }

        if (jacks.size() >= 4) {
            for (int a = 0; a < jacks.size(); a++) {

                if (((Card) jacks.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(jacks.get(a));
                }
            }
        }


        logWarning(">>> Jack Triple>>> " + jacks);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 12) {
                queens.add(userCards.get(i));
            }
        }


        logWarning(">>> Queeen Size Triple>>> " + queens.size() + "Queen " + String.valueOf(queens));

        // Queens: the same four-or-more test after the size log.
        if (queens.size() >= 4) {
            for (int a = 0; a < queens.size(); a++) {

                if (((Card) queens.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(queens.get(a));
                }
            }
        }


        logWarning(">>> Queeen Triple>>> " + queens);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 13) {
                kings.add(userCards.get(i));
            }
        }

        if (kings.size() >= 4) {
            for (int a = 0; a < kings.size(); a++) {

                if (((Card) kings.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(kings.get(a));
                }
            }
        }


        logWarning(">>> King Triple>>> " + kings);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 14) {
                aces.add(userCards.get(i));
            }
        }

        if (aces.size() >= 4) {
            for (int a = 0; a < aces.size(); a++) {

                if (((Card) aces.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(aces.get(a));
                }
            }
        }


        logWarning(">>> Ace Triple>>> " + aces);


        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 2) {
                twos.add(userCards.get(i));
            }
        }

        // 2s are tested last, so their cards follow all others in fourDeckcards.
        if (twos.size() >= 4) {
            for (int a = 0; a < twos.size(); a++) {

                if (((Card) twos.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    fourDeckcards.add(twos.get(a));
                }
            }
        }


        logWarning(">>> Two Four>>> " + twos);
        logWarning(">>> ReturnData robot Four>>> " + fourDeckcards);

        // finalArray stays empty unless both a quad and a spare card exist.
        ArrayList finalArray = new ArrayList();
        ArrayList remainingCards = new ArrayList();

        // remainingCards starts as a copy of userCards in the same order, so removals do not touch
        // the caller's hand.
        for (int a = 0; a < userCards.size(); a++) {

            remainingCards.add(userCards.get(a));

            logWarning(">>>>11 iiii 44 usercards >>>> ++ " + remainingCards);
        }

        // what remains in remainingCards after removing the quad cards is used as the kicker
        for (int g = 0; g < fourDeckcards.size(); g++) {
            // Matching by getLabel takes the quad cards out, so the extra card cannot be one of
            // them.
            for (int h = 0; h < remainingCards.size(); h++) {
                if(((Card)fourDeckcards.get(g)).getLabel().equals(((Card)remainingCards.get(h)).getLabel())){
                    remainingCards.remove(h);
                }

            }

        }

        // Takes the first four collected cards and the first card left in remainingCards as the kicker;
        // with no card left for the kicker there is no five-card answer.
        if(fourDeckcards.size() > 0 && remainingCards.size() > 0) {

            // Reads indices 0 to 3, relying on at least four collected cards. If two values
            // qualify, the first value's four are used, and cards of both are excluded from the
            // extra-card choice. Example: four 6s, four 9s and a K give 6,6,6,6,K.
            finalArray.add(fourDeckcards.get(0));
            finalArray.add(fourDeckcards.get(1));
            finalArray.add(fourDeckcards.get(2));
            finalArray.add(fourDeckcards.get(3));
            finalArray.add(remainingCards.get(0));
        }

        logWarning(">>> ReturnData robotPairCaards Triple>>> " + finalArray);

        // Five cards when a quad and a spare card exist; otherwise empty.
        return finalArray;
    }

    //----------------------------------End build Quad with kicker cards-------------------------

    //----------------------------------Start build Four of a kind cards-------------------------
    public final ArrayList getFourOfAKind(ArrayList userCards)
    {
        // Returns the first value held four or more times, in scan order, plus one extra card, or
        // an empty list. The extra card is the first card in userCards order that belongs to no
        // such group. Unlike getQuadWithKicker, no table comparison is made. Example: 5,9,9,9,9,K
        // gives 9,9,9,9,5.
        fourTemp.clear();
        cardsForFourOfAKind.clear();

        ArrayList queens = new ArrayList();
        ArrayList kings = new ArrayList();
        ArrayList aces = new ArrayList();
        ArrayList nines = new ArrayList();
        ArrayList tens = new ArrayList();
        ArrayList jacks = new ArrayList();
        ArrayList eights = new ArrayList();
        ArrayList sevens = new ArrayList();
        ArrayList sixes = new ArrayList();
        ArrayList fives = new ArrayList();
        ArrayList fours = new ArrayList();
        ArrayList threes = new ArrayList();
        ArrayList twos = new ArrayList();

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 3) {
                threes.add(userCards.get(i));
            }
        }

        // Four or more cards of value 3 form a group; the whole group is copied.
        if (threes.size() >= 4)
        {
            // Cleared before every group, so each stored list holds a single value.
            fourTemp.clear();
            fourTemp.addAll(threes);
            // Stored as a copy so later clears leave it intact.
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Three >>> " + threes);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 4) {
                fours.add(userCards.get(i));
            }
        }

        // Fours: the same capture.
        if (fours.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(fours);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Four >>> " + fours);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 5) {
                fives.add(userCards.get(i));
            }
        }

        if (fives.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(fives);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Five >>> " + fives);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 6) {
                sixes.add(userCards.get(i));
            }
        }

        if (sixes.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(sixes);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Six >>> " + sixes);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 7) {
                sevens.add(userCards.get(i));
            }
        }

        if (sevens.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(sevens);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Seven >>> " + sevens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 8) {
                eights.add(userCards.get(i));
            }
        }

        if (eights.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(eights);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Eight >>> " + eights);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 9) {
                nines.add(userCards.get(i));
            }
        }

        if (nines.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(nines);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Nine >>> " + nines);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 10) {
                tens.add(userCards.get(i));
            }
        }

        if (tens.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(tens);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Ten >>> " + tens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 11) {
                jacks.add(userCards.get(i));
            }
        }

        if (jacks.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(jacks);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Jack >>> " + jacks);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 12) {
                queens.add(userCards.get(i));
            }
        }

        logWarning(">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());

        // Queens: the same capture after the size log.
        if (queens.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(queens);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Queeen >>> " + queens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 13) {
                kings.add(userCards.get(i));
            }
        }

        if (kings.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(kings);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> King >>> " + kings);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 14) {
                aces.add(userCards.get(i));
            }
        }

        if (aces.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(aces);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Ace >>> " + aces);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 2) {
                twos.add(userCards.get(i));
            }
        }

        // 2s are scanned last, so a quad of 2s is returned only when no other quad exists.
        if (twos.size() >= 4)
        {
            fourTemp.clear();
            fourTemp.addAll(twos);
            cardsForFourOfAKind.add(new ArrayList(fourTemp));
        }

        logWarning(">>> Two 333 >>> " + twos);
        logWarning(">>> fourForFirstTurn >>> " + fourTemp);
        logWarning(">>> 44 cradsForFourAkind >>> " + cardsForFourOfAKind);

        ArrayList finalFourThrowArray = new ArrayList();
        // Built from userCards in order, so the extra card is chosen by hand position, not by
        // rank.
        ArrayList remainingCards = new ArrayList();

        for (int a = 0; a < userCards.size(); a++) {

            remainingCards.add(userCards.get(a));

            logWarning(">>>>11 iiii 44 usercards >>>> ++ " + remainingCards);
        }

        // what remains in remainingCards after removing every four of a kind is used as the kicker
        for (int g = 0; g < cardsForFourOfAKind.size(); g++) {
            // Every quad found is removed, not only the first, so the extra card never comes from
            // a second four of a kind.
            for (int h = 0; h < ((ArrayList) cardsForFourOfAKind.get(g)).size(); h++) {
                for (int k = 0; k < remainingCards.size(); k++) {
                    // Cards match on getLabel, so equality depends on labels rather than object
                    // identity.
                    if (((Card) ((ArrayList) cardsForFourOfAKind.get(g)).get(h)).getLabel().equals(((Card) remainingCards.get(k)).getLabel())) {
                        remainingCards.remove(k);
                    }
                }
            }
        }

        logWarning(">>>> 44 TempRobotCards Robot >>>> ++ " + remainingCards);

        // A four of a kind goes down with a kicker only: four cards alone are no five-card hand.
        if (cardsForFourOfAKind.size() > 0 && remainingCards.size() > 0) {
            // Index 0 is the first quad in the 3..14,2 scan order.
            finalFourThrowArray.addAll((Collection) cardsForFourOfAKind.get(0));
            // The first surviving card in userCards order becomes the fifth card.
            finalFourThrowArray.add(remainingCards.get(0));
        }

        logWarning(">>> 44 finalFourThrowArray >>> " + finalFourThrowArray);

        return finalFourThrowArray;
    }
    //----------------------------------End build Four of a kind cards-------------------------

    //----------------------------------Start build whole Triple Group cards-------------------------
    public final ArrayList getTripleGroup(ArrayList userCards)
    {
        // Returns three cards of the first value held three or more times in scan order, or an
        // empty list. cardsForTriple gets one list per three-card group, and a value held four
        // times contributes two lists. Only index 0 is returned, so the result is the first three
        // cards of that first value in userCards order.
        tripleTemp.clear();
        cardsForTriple.clear();

        ArrayList queens = new ArrayList();
        ArrayList kings = new ArrayList();
        ArrayList aces = new ArrayList();
        ArrayList nines = new ArrayList();
        ArrayList tens = new ArrayList();
        ArrayList jacks = new ArrayList();
        ArrayList eights = new ArrayList();
        ArrayList sevens = new ArrayList();
        ArrayList sixes = new ArrayList();
        ArrayList fives = new ArrayList();
        ArrayList fours = new ArrayList();
        ArrayList threes = new ArrayList();
        ArrayList twos = new ArrayList();

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 3)
            {
                threes.add(userCards.get(i));
            }
        }

        // Three or more 3s produce at least one triple; fewer produce nothing for this value.
        if (threes.size() >= 3) {
            tripleTemp.clear();

            // With four 3s, the two loops give group cards 0, 1, 2 and then cards 1, 2, 3 as
            // separate triples.
            if (threes.size() == 4) {


                for (int a = 0; a < threes.size() - 1; a++) {
                    tripleTemp.add(threes.get(a));
                }

                // A copy is stored before clearing, so the second triple does not overwrite the
                // first.
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                // Cleared so the second triple starts empty.
                tripleTemp.clear();

                // Starts at index 1, leaving out the group's first card for the second triple.
                for (int b = 1; b < threes.size(); b++) {

                    tripleTemp.add(threes.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                // Exactly three: the whole group is one triple.
                tripleTemp.addAll(threes);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Three >>> " + threes);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 4)
            {
                fours.add(userCards.get(i));
            }
        }

        // Fours: the same one-or-two-triple split.
        if (fours.size() >= 3) {
            tripleTemp.clear();

            if (fours.size() == 4) {


                for (int a = 0; a < fours.size() - 1; a++) {
                    tripleTemp.add(fours.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < fours.size(); b++) {

                    tripleTemp.add(fours.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(fours);

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Four >>> " + fours);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 5)
            {
                fives.add(userCards.get(i));
            }
        }

        if (fives.size() >= 3) {
            tripleTemp.clear();

            if (fives.size() == 4) {


                for (int a = 0; a < fives.size() - 1; a++) {
                    tripleTemp.add(fives.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 0; b < fives.size() - 1; b++) {

                    tripleTemp.add(fives.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(fives);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Five >>> " + fives);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 6)
            {
                sixes.add(userCards.get(i));
            }
        }

        if (sixes.size() >= 3) {
            tripleTemp.clear();

            if (sixes.size() == 4) {


                for (int a = 0; a < sixes.size() - 1; a++) {
                    tripleTemp.add(sixes.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < sixes.size(); b++) {

                    tripleTemp.add(sixes.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(sixes);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Six >>> " + sixes);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 7)
            {
                sevens.add(userCards.get(i));
            }
        }

        if (sevens.size() >= 3) {
            tripleTemp.clear();

            if (sevens.size() == 4) {


                for (int a = 0; a < sevens.size() - 1; a++) {
                    tripleTemp.add(sevens.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < sevens.size(); b++) {

                    tripleTemp.add(sevens.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(sevens);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Seven >>> " + sevens);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 8)
            {
                eights.add(userCards.get(i));
            }
        }

        if (eights.size() >= 3) {
            tripleTemp.clear();

            if (eights.size() == 4) {


                for (int a = 0; a < eights.size() - 1; a++) {
                    tripleTemp.add(eights.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < eights.size(); b++) {

                    tripleTemp.add(eights.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(eights);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Eight >>> " + eights);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 9)
            {
                nines.add(userCards.get(i));
            }
        }

        if (nines.size() >= 3) {
            tripleTemp.clear();

            if (nines.size() == 4) {


                for (int a = 0; a < nines.size() - 1; a++) {
                    tripleTemp.add(nines.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < nines.size(); b++) {

                    tripleTemp.add(nines.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(nines);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Nine >>> " + nines);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 10)
            {
                tens.add(userCards.get(i));
            }
        }

        if (tens.size() >= 3) {
            tripleTemp.clear();

            if (tens.size() == 4) {


                for (int a = 0; a < tens.size() - 1; a++) {
                    tripleTemp.add(tens.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < tens.size(); b++) {

                    tripleTemp.add(tens.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(tens);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Ten >>> " + tens);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 11)
            {
                jacks.add(userCards.get(i));
            }
        }

        if (jacks.size() >= 3) {
            tripleTemp.clear();

            if (jacks.size() == 4) {


                for (int a = 0; a < jacks.size() - 1; a++) {
                    tripleTemp.add(jacks.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < jacks.size(); b++) {

                    tripleTemp.add(jacks.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(jacks);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Jack >>> " + jacks);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 12)
            {
                queens.add(userCards.get(i));
            }
        }

        logWarning(">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());

        if (queens.size() >= 3) {
            tripleTemp.clear();

            if (queens.size() == 4) {


                for (int a = 0; a < queens.size() - 1; a++) {
                    tripleTemp.add(queens.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < queens.size(); b++) {

                    tripleTemp.add(queens.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(queens);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Queeen >>> " + queens);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 13)
            {
                kings.add(userCards.get(i));
            }
        }

        if (kings.size() >= 3) {
            tripleTemp.clear();

            if (kings.size() == 4) {


                for (int a = 0; a < kings.size() - 1; a++) {
                    tripleTemp.add(kings.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < kings.size(); b++) {

                    tripleTemp.add(kings.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(kings);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> King >>> " + kings);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 14)
            {
                aces.add(userCards.get(i));
            }
        }

        if (aces.size() >= 3) {
            tripleTemp.clear();

            if (aces.size() == 4) {


                for (int a = 0; a < aces.size() - 1; a++) {
                    tripleTemp.add(aces.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 1; b < aces.size(); b++) {

                    tripleTemp.add(aces.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(aces);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Ace >>> " + aces);

        for (int i = 0; i < userCards.size(); ++i)
        {
            if (((Card)userCards.get(i)).getValue() == 2)
            {
                twos.add(userCards.get(i));
            }
        }

        if (twos.size() >= 3) {
            tripleTemp.clear();

            if (twos.size() == 4) {


                for (int a = 0; a < twos.size() - 1; a++) {
                    tripleTemp.add(twos.get(a));
                }
                cardsForTriple.add(new ArrayList<>(tripleTemp));
                tripleTemp.clear();

                for (int b = 0; b < twos.size() - 1; b++) {

                    tripleTemp.add(twos.get(b));
                }

                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

            else {
                tripleTemp.addAll(twos);
                cardsForTriple.add(new ArrayList<>(tripleTemp));
            }

        }

        logWarning(">>> Two 333 >>> " + twos);
        logWarning(">>> flushpair >>> " + tripleTemp);
        logWarning(">>> 33 CardsForTriple >>> " + cardsForTriple);

        ArrayList finalTripleThrowArray = new ArrayList();

        // Only the first triple found is returned; an empty cardsForTriple leaves the result
        // empty.
        if (cardsForTriple.size() > 0)
            finalTripleThrowArray.addAll((Collection) cardsForTriple.get(0));

        logWarning(">>> 33 finalTrpleThrowArray >>> " + finalTripleThrowArray);

        return finalTripleThrowArray;
    }

    //----------------------------------End build whole Triple Group cards-------------------------

    //----------------------------------Start build beating Triple cards-------------------------
    public final ArrayList getBeatingTriple(ArrayList userCards, ArrayList deckcards)
    {
        // Collects cards from values held three or more times whose getRank exceeds a table card,
        // then returns the first three collected. Each card is judged alone, so a group may add
        // fewer than all its cards. Example: the hand holds 8,8,8 and the table card compared has
        // a lower getRank; the three 8s are returned.
        tripleDeckcards.clear();

        ArrayList queens = new ArrayList();
        ArrayList kings = new ArrayList();
        ArrayList aces = new ArrayList();
        ArrayList nines = new ArrayList();
        ArrayList tens = new ArrayList();
        ArrayList jacks = new ArrayList();
        ArrayList eights = new ArrayList();
        ArrayList sevens = new ArrayList();
        ArrayList sixes = new ArrayList();
        ArrayList fives = new ArrayList();
        ArrayList fours = new ArrayList();
        ArrayList threes = new ArrayList();
        ArrayList twos = new ArrayList();

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 3) {
                threes.add(userCards.get(i));
            }
        }

        // A value held fewer than three times is never compared, so deckcards is indexed only when
        // such a group exists.
        if (threes.size() >= 3) {
            for (int a = 0; a < threes.size(); a++) {

                if (((Card) threes.get(a)).getRank() > ((Card) deckcards.get(2)).getRank()) {
                    tripleDeckcards.add(threes.get(a));
                }
            }
        }

        logWarning(">>> Three Triple>>> " + threes);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 4) {
                fours.add(userCards.get(i));
            }
        }

        // Compared with deckcards.get(1), so deckcards needs at least two cards whenever four or
        // more 4s are held.
        if (fours.size() >= 3) {
            for (int a = 0; a < fours.size(); a++) {

                // Strictly greater: a card of equal getRank is not collected.
                if (((Card) fours.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(fours.get(a));
                }
            }
        }

        logWarning(">>> Four Triple>>> " + fours);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 5) {
                fives.add(userCards.get(i));
            }
        }

        if (fives.size() >= 3) {
            for (int a = 0; a < fives.size(); a++) {

                if (((Card) fives.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(fives.get(a));
                }
            }
        }

        logWarning(">>> Five Triple>>> " + fives);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 6) {
                sixes.add(userCards.get(i));
            }
        }

        if (sixes.size() >= 3) {
            for (int a = 0; a < sixes.size(); a++) {

                if (((Card) sixes.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(sixes.get(a));
                }
            }
        }

        logWarning(">>> Six Triple>>> " + sixes);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 7) {
                sevens.add(userCards.get(i));
            }
        }

        if (sevens.size() >= 3) {
            for (int a = 0; a < sevens.size(); a++) {

                if (((Card) sevens.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(sevens.get(a));
                }
            }
        }

        logWarning(">>> Seven Triple>>> " + sevens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 8) {
                eights.add(userCards.get(i));
            }
        }

        if (eights.size() >= 3) {
            for (int a = 0; a < eights.size(); a++) {

                if (((Card) eights.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(eights.get(a));
                }
            }
        }

        logWarning(">>> Eight Triple>>> " + eights);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 9) {
                nines.add(userCards.get(i));
            }
        }

        if (nines.size() >= 3) {
            for (int a = 0; a < nines.size(); a++) {

                if (((Card) nines.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(nines.get(a));
                }
            }
        }

        logWarning(">>> Nine Triple>>> " + nines);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 10) {
                tens.add(userCards.get(i));
            }
        }

        if (tens.size() >= 3) {
            for (int a = 0; a < tens.size(); a++) {

                if (((Card) tens.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(tens.get(a));
                }
            }
        }

        logWarning(">>> Ten Triple>>> " + tens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 11) {
                jacks.add(userCards.get(i));
            }
        }

        if (jacks.size() >= 3) {
            for (int a = 0; a < jacks.size(); a++) {

                if (((Card) jacks.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(jacks.get(a));
                }
            }
        }

        logWarning(">>> Jack Triple>>> " + jacks);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 12) {
                queens.add(userCards.get(i));
            }
        }

        logWarning(">>> Queeen Size Triple>>> " + queens.size() + "Queen " + queens.toString());

        if (queens.size() >= 3) {
            for (int a = 0; a < queens.size(); a++) {

                if (((Card) queens.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(queens.get(a));
                }
            }
        }

        logWarning(">>> Queeen Triple>>> " + queens);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 13) {
                kings.add(userCards.get(i));
            }
        }

        if (kings.size() >= 3) {
            for (int a = 0; a < kings.size(); a++) {

                if (((Card) kings.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(kings.get(a));
                }
            }
        }

        logWarning(">>> King Triple>>> " + kings);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 14) {
                aces.add(userCards.get(i));
            }
        }

        if (aces.size() >= 3) {
            for (int a = 0; a < aces.size(); a++) {

                if (((Card) aces.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(aces.get(a));
                }
            }
        }

        logWarning(">>> Ace Triple>>> " + aces);

        for (int i = 0; i < userCards.size(); i++) {
            if (((Card) userCards.get(i)).getValue() == 2) {
                twos.add(userCards.get(i));
            }
        }

        if (twos.size() >= 3) {
            for (int a = 0; a < twos.size(); a++) {

                if (((Card) twos.get(a)).getRank() > ((Card) deckcards.get(1)).getRank()) {
                    tripleDeckcards.add(twos.get(a));
                }
            }
        }

        logWarning(">>> Two Triple>>> " + twos);
        logWarning(">>> ReturnData robot Triple>>> " + tripleDeckcards);

        // The result stays empty unless some card was collected.
        ArrayList finalArray = new ArrayList();

        // Reads indices 0 to 2, so at least three collected cards are assumed when any exist. They
        // come from the first qualifying value in scan order.
        if (tripleDeckcards.size() > 0) {
            finalArray.add(tripleDeckcards.get(0));
            finalArray.add(tripleDeckcards.get(1));
            finalArray.add(tripleDeckcards.get(2));
        }

        logWarning(">>> ReturnData robotPairCaards Triple>>> " + finalArray);

        return finalArray;
    }
    //----------------------------------End build beating Triple cards-------------------------

    //----------------------------------Start build beating Pair cards-------------------------
    public final ArrayList getBeatingPair(ArrayList userCards, ArrayList deckcards)
    {


        // Depends on buildPairCandidates filling pairDeckcards against deckcards. The first two
        // entries are returned, and both come from the first qualifying value whenever that value
        // added two or more cards.
        buildPairCandidates(userCards, deckcards);

        ArrayList returnData = new ArrayList();

        // Empty means no pair beats the table. A single collected card would make get(1) fail, so
        // at least two are assumed.
        if (pairDeckcards.size() > 0) {


            // Example: pairDeckcards [9,9,9,K,K] returns the first two 9s.
            returnData.add(pairDeckcards.get(0));
            returnData.add(pairDeckcards.get(1));


        }

        logWarning(">>> ReturnData robotPairCaards >>> " + returnData);


        return returnData;
    }
    //----------------------------------End build beating Pair cards-------------------------

    //----------------------------------Start build FullHouse cards-------------------------
    public final ArrayList getFullHouse(ArrayList userCards)
    {
        // Rebuilds cardsForFullHouse from scratch on every call, so results from earlier hands
        // never leak in.
        buildFullHouses(userCards);

        ArrayList finalFullHouseThrowArray = new ArrayList();

        // Index 0 is the triple of the first qualifying value plus the first exact pair.
        if (cardsForFullHouse.size() > 0)
            finalFullHouseThrowArray.addAll((Collection) cardsForFullHouse.get(0));


        logWarning(">>> ReturnData finalFullHouseThrowArray >>> " + finalFullHouseThrowArray);

        return finalFullHouseThrowArray;
    }



    //----------------------------------End build FullHouse cards-------------------------


    //----------------------------------Start build beating Straight cards-------------------------
    public final ArrayList getBeatingStraight(ArrayList userCards, ArrayList deckcards)
    {
        // Rebuilds straights, then looks for one that beats the table straight, comparing index 0
        // of each. The winning straight's five cards are returned sorted with CardValueComparator,
        // or an empty list. First, a straight whose card 0 has the same getRank as the table's
        // card 0 wins on suit, or for rank 14 on card 1's value and then suit. Failing that, the
        // first straight whose card 0 outranks the table's wins.
        buildStraights(userCards);

        // Filled at most once: each branch that adds returns immediately.
        ArrayList finalStraightThrowArray = new ArrayList();
        // newCards is local and empty on entry, so the copy loops below copy exactly one straight.
        ArrayList newCards = new ArrayList();

        logWarning(">>> Straight Second newCards 000 >>> " + newCards);

        // Straights are tried in the order buildStraights found them, so earlier start cards in
        // userCards take priority.
        for(int a = 0; a < straights.size(); a++)
        {

            logWarning(">>> Straight Second First >>> ");

            for(int b = 0; b < ((ArrayList) straights.get(a)).size();b++)
            {

                logWarning(">>> Straight Second >>> ");

                if(((Card)deckcards.get(0)).getRank() == ((Card)((ArrayList) straights.get(a)).get(0)).getRank())
                {


                    logWarning(">>> Straight Second Third >>> ");

  
                    // A rank of 14 on the table's card 0 adds a comparison on card 1's getValue
                    // before suits are checked.
                    if (((Card) deckcards.get(0)).getRank() == 14) 
                    {
                        logWarning(">>> Straight Second Forth >>> ");

                    
                        // Same card-1 value: the suits of card 0 decide, and the straight's
                        // suitRank must be strictly higher.
                        if (((Card) deckcards.get(1)).getValue() == ((Card) ((ArrayList) straights.get(a)).get(1)).getValue()) 
                        {


                            logWarning(">>> Straight Second Fifth >>> ");

                            // Example: table card 0 suitRank 1, straight card 0 suitRank 3; the
                            // straight is returned.
                            if (((Card) deckcards.get(0)).suitRank() < ((Card) ((ArrayList) straights.get(a)).get(0)).suitRank()) 
                            {
                                // Only this straight is added, since every earlier branch that
                                // adds returns at once.
                                newCards.add(straights.get(a));

                                
                                logWarning(">>> Straight Second newCards 111 >>> " + newCards);

                                for (int c = 0; c < newCards.size(); c++)
                                {
                                    finalStraightThrowArray.addAll((ArrayList) newCards.get(c));
                                }

                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                                Collections.sort(finalStraightThrowArray, new CardValueComparator(this));

                                logWarning(">>> Straight Second robotPairCaards 111 >>> " + finalStraightThrowArray);

                                return finalStraightThrowArray;
                            }

                        }
                        else 
                        {

                            // Different card-1 value: the straight's card 1 must have the higher
                            // getValue, and suits are not consulted. Example: table card 1 value
                            // 5, straight card 1 value 10; the straight is returned.
                            if (((Card) deckcards.get(1)).getValue() < ((Card) ((ArrayList) straights.get(a)).get(1)).getValue()) 
                            {
  
                                newCards.add(straights.get(a));


                                logWarning(">>> Straight Second newCards 222 >>> " + newCards);

                                for(int c = 0; c < newCards.size(); c++)
                                {
                                    finalStraightThrowArray.addAll((ArrayList)newCards.get(c));
                                }

                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                                Collections.sort(finalStraightThrowArray, new CardValueComparator(this));

                                logWarning(">>> Straight Second robotPairCaards 222 >>> " + finalStraightThrowArray);

                                return finalStraightThrowArray;
                            }

                        }

                    }
                    else 
                    {


                        logWarning(">>> Straight Second Six >>> ");


                        // Equal rank on card 0 and not 14: a strictly higher suitRank on card 0
                        // wins outright.
                        if(((Card)deckcards.get(0)).suitRank() < ((Card)((ArrayList) straights.get(a)).get(0)).suitRank())
                        
                        {
                            newCards.add(straights.get(a));

                            logWarning(">>> Straight Second newCards 333 >>> " + newCards);

                            for(int c = 0; c < newCards.size(); c++)
                            {
                                finalStraightThrowArray.addAll((ArrayList)newCards.get(c));
                            }

                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                            Collections.sort(finalStraightThrowArray, new CardValueComparator(this));

                            logWarning(">>> Straight Second robotPairCaards 333 >>> " + finalStraightThrowArray);

                            return finalStraightThrowArray;
                        }

                    }


                }
           }

        }

        // Fallback: the first straight whose card 0 has strictly higher getRank. The table's card
        // 1 is not consulted here.
        if(finalStraightThrowArray.size() <= 0)
        {
                for (int a = 0; a < straights.size(); a++)
                {

                    // Example: table card 0 ranked 8, a straight with card 0 ranked 10; returned
                    // without any suit check.
                    if (((Card) deckcards.get(0)).getRank() < ((Card) ((ArrayList) straights.get(a)).get(0)).getRank())
                    {
                        newCards.add(straights.get(a));

                        logWarning(">>> Straight Second newCards 555 >>> " + newCards);

                        for (int c = 0; c < newCards.size(); c++)
                        {
                            finalStraightThrowArray.addAll((ArrayList) newCards.get(c));
                        }

                        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                        Collections.sort(finalStraightThrowArray, new CardValueComparator(this));

                        logWarning(">>> Straight Second robotPairCaards 555 >>> " + finalStraightThrowArray);

                        return finalStraightThrowArray;
                    }
                }
        }

        logWarning(">>> Straight Second robotPairCaards 444 >>> " + finalStraightThrowArray);

        // Empty when no straight matched either test.
        return finalStraightThrowArray;

    }
    //----------------------------------End build beating Straight cards-------------------------

    //----------------------------------Start build Flush cards-------------------------
    public final ArrayList getFlush(ArrayList userCards)
    {
        // Returns the five cards of reverseFlushes.get(0), the flush headed by the start card
        // nearest the front of userCards, or an empty list.
        buildFlushes(userCards);

        ArrayList returnData = new ArrayList();

        ArrayList finalFlushThrowArray = new ArrayList();

        // No flush in the hand leaves returnData empty, and the method returns an empty list.
        if(reverseFlushes.size() > 0) {

            returnData.add(reverseFlushes.get(0));
        }

        // returnData holds at most one flush; this loop just flattens it into cards.
        for(int i = 0; i < returnData.size();i++){
            finalFlushThrowArray.addAll((ArrayList)returnData.get(i));
        }

        logWarning(">>> ReturnData robotFlushCaards >>> " + returnData);

        logWarning(">>> ReturnData finalFlushThrowArray >>> " + finalFlushThrowArray);

        return finalFlushThrowArray;
    }
    //----------------------------------End build Flush cards-------------------------

    //----------------------------------Start build beating Straight Flush cards-------------------------
    public final ArrayList getBeatingStraightFlush(ArrayList userCards, ArrayList deckcards)
    {
        // Candidates come from sameColorStraights as the latest getStraightFlush call left it; the
        // buildStraights call here refreshes straights only. The tests mirror getBeatingStraight:
        // an equal getRank on card 0 is resolved by card 1's value for rank 14, or by suitRank.
        // Otherwise the first candidate whose card 0 outranks the table's is used.
        buildStraights(userCards);

        ArrayList finalStraightThrowArray = new ArrayList();
        ArrayList newCards = new ArrayList();

        logWarning(">>> Straightflush Second newCards 000 >>> " + newCards);

        // Order follows getStraightFlush's discovery order, first-pass runs before ace-high ones.
        for(int a = 0; a < sameColorStraights.size(); a++)
        {

            logWarning(">>> Straightflush Second First >>> ");

            for(int b = 0; b < ((ArrayList) sameColorStraights.get(a)).size();b++)
            {

                logWarning(">>> Straightflush Second >>> ");

                // Only the table's card 0 and card 1 are read, so deckcards must hold two cards
                // when the rank-14 branch runs.
                if(((Card)deckcards.get(0)).getRank() == ((Card)((ArrayList) sameColorStraights.get(a)).get(0)).getRank())
                {


                    logWarning(">>> Straightflush Second Third >>> ");


                    // Table card 0 of rank 14: card 1's value is compared before suits.
                    if (((Card) deckcards.get(0)).getRank() == 14)
                    {
                        logWarning(">>> Straightflush Second Forth >>> ");


                        // Equal card-1 values: the straight flush needs the strictly higher
                        // suitRank on card 0.
                        if (((Card) deckcards.get(1)).getValue() == ((Card) ((ArrayList) sameColorStraights.get(a)).get(1)).getValue())
                        {


                            logWarning(">>> Straightflush Second Fifth >>> ");

                            if (((Card) deckcards.get(0)).suitRank() < ((Card) ((ArrayList) sameColorStraights.get(a)).get(0)).suitRank())
                            {
                                newCards.add(sameColorStraights.get(a));


                                logWarning(">>> Straightflush Second newCards 111 >>> " + newCards);

                                for (int c = 0; c < newCards.size(); c++)
                                {
                                    finalStraightThrowArray.addAll((ArrayList) newCards.get(c));
                                }

                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                                Collections.sort(finalStraightThrowArray, new CardValueComparator(this));

                                logWarning(">>> Straight Second robotPairCaards 111 >>> " + finalStraightThrowArray);

                                return finalStraightThrowArray;
                            }

                        }
                        else
                        {

                            // Different card-1 values: the higher getValue on card 1 wins, with
                            // suits ignored.
                            if (((Card) deckcards.get(1)).getValue() < ((Card) ((ArrayList) sameColorStraights.get(a)).get(1)).getValue())
                            {
                                newCards.add(sameColorStraights.get(a));


                                logWarning(">>> Straightflush Second newCards 222 >>> " + newCards);

                                for(int c = 0; c < newCards.size(); c++)
                                {
                                    finalStraightThrowArray.addAll((ArrayList)newCards.get(c));
                                }

                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                                Collections.sort(finalStraightThrowArray, new CardValueComparator(this));

                                logWarning(">>> Straightflush Second robotPairCaards 222 >>> " + finalStraightThrowArray);

                                return finalStraightThrowArray;
                            }

                        }

                    }
                    else
                    {


                        logWarning(">>> Straightflush Second Six >>> ");


                        // Not rank 14: suitRank of card 0 alone decides the tie.
                        if(((Card)deckcards.get(0)).suitRank() < ((Card)((ArrayList) sameColorStraights.get(a)).get(0)).suitRank())

                        {
                            newCards.add(sameColorStraights.get(a));
                            logWarning(">>> Straightflush Second newCards 333 >>> " + newCards);

                            for(int c = 0; c < newCards.size(); c++)
                            {
                                finalStraightThrowArray.addAll((ArrayList)newCards.get(c));
                            }

                            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                            Collections.sort(finalStraightThrowArray, new CardValueComparator(this));

                            logWarning(">>> Straightflush Second robotPairCaards 333 >>> " + finalStraightThrowArray);

                            return finalStraightThrowArray;
                        }

                    }


                }
            }

        }

        // Fallback to the first straight flush whose card 0 has strictly higher getRank.
        if(finalStraightThrowArray.size() <= 0)
        {
            for (int a = 0; a < sameColorStraights.size(); a++)
            {

                // Example: table card 0 ranked 6, candidate card 0 ranked 9; the candidate is
                // returned sorted.
                if (((Card) deckcards.get(0)).getRank() < ((Card) ((ArrayList) sameColorStraights.get(a)).get(0)).getRank())
                {
                    newCards.add(sameColorStraights.get(a));


                    logWarning(">>> Straightflush Second newCards 555 >>> " + newCards);

                    for (int c = 0; c < newCards.size(); c++)
                    {
                        finalStraightThrowArray.addAll((ArrayList) newCards.get(c));
                    }

                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                    Collections.sort(finalStraightThrowArray, new CardValueComparator(this));

                    logWarning(">>> Straightflush Second robotPairCaards 555 >>> " + finalStraightThrowArray);

                    return finalStraightThrowArray;
                }
            }
        }

        logWarning(">>> Straightflush Second robotPairCaards 444 >>> " + finalStraightThrowArray);

        return finalStraightThrowArray;

    }
    //----------------------------------End build beating Straight Flush cards-------------------------


    //----------------------------------Start build Straight cards-------------------------
    public final ArrayList getStraight(ArrayList userCards)
    {
        // Rebuilds straights and returns a copy of the first one, from the earliest start card in
        // userCards. Empty if no mixed-suit straight exists.
        buildStraights(userCards);

        ArrayList returnData = new ArrayList();
        ArrayList finalStraightThrowArray = new ArrayList();

        // Only index 0 is used; later straights are ignored.
        if(straights.size() > 0) {

            returnData.add(straights.get(0));
        }

        for(int i = 0; i < returnData.size();i++){
            finalStraightThrowArray.addAll((ArrayList)returnData.get(i));
        }

        logWarning(">>> ReturnData robotStraightCaards >>> " + returnData);

        logWarning(">>> ReturnData finalStraightThrowArray >>> " + finalStraightThrowArray);

        return finalStraightThrowArray;

    }
    //----------------------------------End build Straight cards-------------------------

    //----------------------------------Start build Straight flush cards-------------------------
    public final ArrayList getStraightFlush(ArrayList userCards)
    {
        // Fills sameColorStraights with five-card runs of one suit and returns the first. Each
        // card heads a run, and only cards of its own suit one to four values below it join. Aces
        // get a low run via getLowRank in the first pass and a run of 13 down to 10 in the second.
        // There is no duplicate-value check here; the suit test alone limits which cards join.
        sameColorStraights.clear();

        for (int i = 0; i < userCards.size(); i++) {

            logWarning(">>> TestArraySameColor Robot 3333>>>> " + sameColorTemp);

            // The start card is always card one of its run.
            sameColorTemp.add(userCards.get(i));

            for (int j = 0; j < userCards.size(); j++) {


                int value = ((Card) userCards.get(j)).getValue();

                // Offsets below the start card's value, recomputed for each j.
                int runValue1 = ((Card) userCards.get(i)).getValue() - 1;
                int runValue2 = ((Card) userCards.get(i)).getValue() - 2;
                int runValue3 = ((Card) userCards.get(i)).getValue() - 3;
                int runValue4 = ((Card) userCards.get(i)).getValue() - 4;

                // an ace can also start a low straight
                if (((Card) userCards.get(i)).getValue() == 14) {
                    // For an ace, the offsets count up from getLowRank, as in buildStraights.
                    runValue1 = ((Card) userCards.get(i)).getLowRank() + 1;
                    runValue2 = ((Card) userCards.get(i)).getLowRank() + 2;
                    runValue3 = ((Card) userCards.get(i)).getLowRank() + 3;
                    runValue4 = ((Card) userCards.get(i)).getLowRank() + 4;
                }

                // Suits are compared as strings; the start card's suit sets the run's suit.
                String suit = ( (Card) userCards.get(i)).getSuit();
                String otherSuit =  ((Card) userCards.get(j)).getSuit();

                logWarning(">>> TestArraySameColor Robot FirstColor>>>> " + otherSuit);
                logWarning(">>> TestArraySameColor Robot InitialClor>>>> " + suit);

                // Both value and suit must match, and contentEquals compares the suit strings by
                // content. Example: start at a heart 9, and hearts 8, 7, 6, 5 join, while a spade
                // 8 is skipped.
                if ((runValue1 == value || runValue2 == value || runValue3 == value || runValue4 == value) && suit.contentEquals(otherSuit))
                {
                    sameColorTemp.add(userCards.get(j));

                    logWarning(">>> TestArraySameColor Robot 111>>>> " + sameColorTemp);
                }

            }

            logWarning(">>> TestArraySameColor Robot size >>>> " + sameColorTemp.size());

            // Exactly five: a run missing a value stays below five and is dropped.
            if (sameColorTemp.size() == 5)
            {

                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                // Sorted before storing, so index 0 and index 1 follow CardValueComparator's order
                // for getBeatingStraightFlush.
                Collections.sort(sameColorTemp, new CardValueComparator(this));

                // A copy is stored because sameColorTemp is cleared next.
                sameColorStraights.add(new ArrayList(sameColorTemp));
            }

            logWarning(">>> TestArraySameColor Robot 2222>>>> " + sameColorTemp);
            logWarning(">>> FinalArraySameColornew Robot 2222>>>> " + sameColorStraights);

            // Cleared so the next start card begins with only itself.
            sameColorTemp.clear();

        }



        // Second pass for aces only, collecting same-suit values 13 to 10 below the ace.
        for (int i = 0; i < userCards.size(); i++)
        {
            if (((Card) userCards.get(i)).getValue() == 14)
            {

                sameColorTemp.add(userCards.get(i));

                for (int j = 0; j < userCards.size(); j++) {


                    int value = ((Card) userCards.get(j)).getValue();

                    // Offsets from value 14, giving the ace-high run.
                    int runValue1 = ((Card) userCards.get(i)).getValue() - 1;
                    int runValue2 = ((Card) userCards.get(i)).getValue() - 2;
                    int runValue3 = ((Card) userCards.get(i)).getValue() - 3;
                    int runValue4 = ((Card) userCards.get(i)).getValue() - 4;

                    String suit = ( (Card) userCards.get(i)).getSuit();
                    String otherSuit =  ((Card) userCards.get(j)).getSuit();

                    // The same value-and-suit match as the first pass.
                    if ((runValue1 == value || runValue2 == value || runValue3 == value || runValue4 == value) && suit.contentEquals(otherSuit))
                    {
                        sameColorTemp.add(userCards.get(j));

                        logWarning(">>> TestArraySameColor Robot aaa>>>> " + sameColorTemp);
                    }

                }

                logWarning(">>> TestArraySameColor size aaa>>>> " + sameColorTemp.size());

                // A full ace-high run of one suit is appended after all first-pass runs.
                if (sameColorTemp.size() == 5)
                {

                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");

                    Collections.sort(sameColorTemp, new CardValueComparator(this));

                    sameColorStraights.add(new ArrayList(sameColorTemp));
                }

                logWarning(">>> TestArraySameColor Robot aaa2222>>>> " + sameColorTemp);
                logWarning(">>> FinalArraySameColornew Robot aaa2222>>>> " + sameColorStraights);

                sameColorTemp.clear();
            }

        }

        logWarning(">>> FinalArraySameColornew Robot >>>> " + sameColorStraights);
        
        // A new list, so callers never hold sameColorStraights' own entries.
        ArrayList returnData = new ArrayList();

        // The first run found is returned; with none, the result is empty.
        if(sameColorStraights.size() > 0) {
            returnData.addAll((Collection) sameColorStraights.get(0));
        }

        logWarning(">>> ReturnData finalStraightFlushThrowArray >>> " + returnData);

        return returnData;
    }
    //----------------------------------End build Straight Flush cards-------------------------

    //----------------------------------Start build beating Flush cards-------------------------
    public final ArrayList getBeatingFlush(ArrayList userCards, ArrayList deckcards)
    {
        // Rebuilds the flushes and returns the first flush in reverseFlushes that beats the table
        // flush, comparing index 0 after the CardRankComparator sort. An equal getRank with higher
        // suitRank wins first; otherwise the first flush whose card 0 has a higher getRank wins.
        // Returns empty if none; deckcards.get(0) is read whenever any flush exists.
        buildFlushes(userCards);

        ArrayList finalFlushThrowArray = new ArrayList();
        ArrayList newCards = new ArrayList();

        // First pass over all flushes: only exact rank ties with a better suit return here.
        for(int a = 0; a < reverseFlushes.size(); a++)
        {

        // Equal getRank on card 0 leads to the suit comparison; unequal ranks wait for the second
        // pass.
        if( ((Card)deckcards.get(0)).getRank() == ((Card)((ArrayList) reverseFlushes.get(a)).get(0)).getRank())
        {
                // Strictly greater suitRank on card 0. Example: table card 0 suitRank 2, flush
                // card 0 suitRank 4; returned.
                if( ((Card)deckcards.get(0)).suitRank() < ((Card)((ArrayList) reverseFlushes.get(a)).get(0)).suitRank())
                {
                    newCards.add(reverseFlushes.get(a));

                    logWarning(">>> Flush Second newCards 111 >>> " + newCards);

                    for(int c = 0; c < newCards.size(); c++)
                    {
                        finalFlushThrowArray.addAll((ArrayList)newCards.get(c));
                    }

                    logWarning(">>> Flush Second robotPairCaards 111 >>> " + finalFlushThrowArray);

                    return finalFlushThrowArray;
                }
        }

        }

        // Second pass: the first flush, in reverseFlushes order, whose card 0 strictly outranks
        // the table's card 0.
        if(finalFlushThrowArray.size() <= 0)
        {
            for(int a = 0; a < reverseFlushes.size(); a++) {
                // Example: table card 0 ranked 10, flush card 0 ranked 12; returned without
                // checking suits.
                if (((Card) deckcards.get(0)).getRank() < ((Card) ((ArrayList) reverseFlushes.get(a)).get(0)).getRank()) {
                    newCards.add(reverseFlushes.get(a));

                    logWarning(">>> Flush Second newCards 222 >>> " + newCards);

                    for (int c = 0; c < newCards.size(); c++) {
                        finalFlushThrowArray.addAll((ArrayList) newCards.get(c));
                    }

                    logWarning(">>> Flush Second robotPairCaards 222 >>> " + finalFlushThrowArray);

                    return finalFlushThrowArray;
                }
            }
        }

        logWarning(">>> Flush Second robotPairCaards 333 >>> " + finalFlushThrowArray);

        // Empty when neither pass found a flush.
        return finalFlushThrowArray;
    }
    //----------------------------------End build beating Flush cards-------------------------


    //----------------------------------Start build beating FullHouse cards-------------------------
    public final ArrayList getBeatingFullHouse(ArrayList userCards, ArrayList deckcards)
    {
        // Returns the first full house in scan order whose card 0, always a triple card because
        // the triple is added before the pair, has a higher getRank than the table's card 0,
        // compared as given. Example: 5,5,5,9,9,9,K,K gives pairTemp [K,K] and full houses
        // [5,5,5,K,K] and [9,9,9,K,K]. Against a table triple of 7s, the 9s house is returned if
        // its rank exceeds the 7s'.
        buildFullHouses(userCards);

        ArrayList finalHouseThrowArray = new ArrayList();
        ArrayList newCards = new ArrayList();

        // Candidates are tried in value scan order, so the lowest-scanning triple that beats is
        // chosen.
        for(int a = 0; a < cardsForFullHouse.size(); a++) 
        {

            // Strictly greater getRank on card 0; ties are not broken by suit here.
            if (((Card) deckcards.get(0)).getRank() < ((Card) ((ArrayList) cardsForFullHouse.get(a)).get(0)).getRank())

            {
                // Exactly one full house is added before returning.
                newCards.add(cardsForFullHouse.get(a));


                logWarning(">>> FullHouse Second newCards 111 >>> " + newCards);

                for (int c = 0; c < newCards.size(); c++)
                {
                    finalHouseThrowArray.addAll((ArrayList) newCards.get(c));
                }

                logWarning(">>> FullHouse Second robotPairCaards 111 >>> " + finalHouseThrowArray);

                return finalHouseThrowArray;
            }

        }


        logWarning(">>> FullHouse Second robotPairCaards 222 >>> " + finalHouseThrowArray);

        // Empty when no full house outranks the table's card 0, or when the hand holds none.
        return finalHouseThrowArray;
         
    }
    //----------------------------------End build beating FullHouse cards-------------------------




}
