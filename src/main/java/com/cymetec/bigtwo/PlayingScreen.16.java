/*
 * Drives the hint side of a card-playing screen: it lifts and re-images the player's hand cards to
 * suggest plays, groups cards of equal value into triples, and tracks which hand positions are
 * selected. Each hint method first calls resetCardViews, which returns every hand card to its base
 * size and face image and clears the selection. It then marks each matching card by enlarging its
 * view by 20 pixels and setting cardSelected at that position. Two cursors, flushCount and
 * endIndex, step through stored candidate groups, so repeated calls show the next group and wrap
 * back to the first. Hand views, margins and selection flags are parallel arrays indexed by hand
 * position and must stay in step with handCards.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.RobotCardFinder;

import java.util.ArrayList;

/**
 * cardNames, Rid and cardFaceIds are used here but not declared here, so they come from
 * BaseScreen's hierarchy; both image arrays are indexed by the same position as the matching name
 * in cardNames.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    /**
     * Static, so one Handler is shared by every instance of this screen rather than owned by one.
     */
    public static Handler handler;
    LinearLayout actionLayout;
    Button hintButton2;
    ImageView turnIndicator1;
    ImageView turnIndicator2;
    ImageView turnIndicator3;
    ImageView turnIndicator4;
    /**
     * Read right after each collectSameRankCards call in findTripleTips, and its contents are
     * appended to pairs.
     */
    private ArrayList cardQueue;
    ImageView turnIndicator5;
    ImageView turnIndicator6;
    ImageView turnIndicator7;
    float cardHeight2;
    float cardWidth;
    TextView firstLabel;
    TextView secondLabel;
    TextView thirdLabel;

    // Game Settings
    boolean isMyTurn;
    int cardIndex;
    boolean firstCard;
    private ArrayList discardCards;
    private ArrayList pairs;
    private ArrayList playerTwoHand;
    private ArrayList fourCardsCandidates;
    private ArrayList currentGroup;
    private ArrayList playableCards;
    /**
     * Selection flag per hand position; index k here matches index k in handCards, handCardViews
     * and cardLeftMargins.
     */
    boolean[] cardSelected;
    ArrayList selectedCards2;
    ArrayList candidateCards;
    /**
     * Cursor into discardCards for showPairTips; it advances by one per call and wraps to 0 after
     * the last group.
     */
    private int flushCount;
    ImageView[] handCardViews;
    /**
     * Base horizontal offset of each hand card view, reused whenever a card is resized so it stays
     * in its slot.
     */
    int[] cardLeftMargins;
    ArrayList handCards;
    boolean isMyTurn2;
    int highlightColor;
    /**
     * Cursor into fourCardsCandidates for showStraightTips2, cycling the same way flushCount does.
     */
    private int endIndex;

    /**
     * Highlights the cards in comm that match the group at flushCount in discardCards, so each
     * call shows the next stored group. Positions in comm are used directly as indexes into
     * cardSelected, cardLeftMargins and handCardViews, so comm must be in the same order as the
     * displayed hand.
     */
    private void showPairTips(ArrayList comm) {
        // Restores every card to normal size and clears candidateCards and the flags first, so
        // only the current group ends up raised.
        resetCardViews();
        // An empty discardCards skips all highlighting and leaves the cursor unchanged, so the
        // call only resets the hand.
        if (flushCount < discardCards.size()) {
            for (int j = 0; j < ((ArrayList) discardCards.get(flushCount)).size(); j++) {
                for (int k = 0; k < comm.size(); k++) {
                    // Matching is by label text, not by object identity, so a candidate group may
                    // hold separate Card objects that describe the same cards.
                    if (((Card) ((ArrayList) discardCards.get(flushCount)).get(j)).getLabel()
                            .equals(((Card) comm.get(k)).getLabel())) {
                        selectedCards2.add(comm.get(k));
                        candidateCards.add(comm.get(k));
                        cardSelected[k] = true;
                        // The returned count is not used here; the call only logs the selection
                        // state.
                        countSelected();
                        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                (int) this.cardWidth + 20, (int) this.cardHeight2 + 20);
                        layoutParams.leftMargin = cardLeftMargins[k];
                        // 80 is Android's Gravity.BOTTOM, so cards grow upward from a shared
                        // baseline.
                        layoutParams.gravity = 80;
                        handCardViews[k].setLayoutParams(layoutParams);
                        handCardViews[k].setVisibility(View.VISIBLE);
                        // Scans all 52 names to find this card's image in Rid; cardNames and Rid
                        // must each hold at least 52 entries.
                        for (int k2 = 0; k2 < 52; k2++) {
                            if (((Card) comm.get(k)).getLabel().equals(cardNames[k2])) {
                                this.handCardViews[k].setImageResource(this.Rid[k2]);
                            }
                        }
                    }
                }
            }
            RobotCardFinder.logWarning(
                    ">>> PairCrads Tips >>>> " + selectedCards2 + "");
            RobotCardFinder.logWarning(
                    ">>> mycard PairCrads Tips >>>> " + candidateCards + "");
            // With three groups, flushCount runs 0, 1, 2, then back to 0 on the next call.
            if (flushCount == discardCards.size() - 1) {
                flushCount = 0;
            } else {
                flushCount++;
            }
        }
    }
    /**
     * Works like showPairTips, but it walks fourCardsCandidates against handCards using the
     * endIndex cursor, and it empties selectedCards2 before it adds the new group.
     */
    private void showStraightTips2() {
        resetCardViews();
        selectedCards2.clear();
        RobotCardFinder.logWarning(">>> Stratight Counter Start >>>> " + endIndex);
        // When fourCardsCandidates is empty, only the reset and the clear of selectedCards2
        // happen.
        if (endIndex < fourCardsCandidates.size()) {
            for (int j = 0; j < ((ArrayList) fourCardsCandidates.get(endIndex)).size(); j++) {
                for (int k = 0; k < handCards.size(); k++) {
                    if (((Card) ((ArrayList) fourCardsCandidates.get(endIndex)).get(j)).getLabel()
                            .equals(((Card) handCards.get(k)).getLabel())) {
                        selectedCards2.add(handCards.get(k));
                        candidateCards.add(handCards.get(k));
                        cardSelected[k] = true;
                        countSelected();
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                (int) this.cardWidth + 20, (int) this.cardHeight2 + 20);
                        layoutParams.leftMargin = cardLeftMargins[k];
                        layoutParams.gravity = 80;
                        handCardViews[k].setLayoutParams(layoutParams);
                        handCardViews[k].setVisibility(View.VISIBLE);
                        for (int k2 = 0; k2 < 52; k2++) {
                            if (((Card) handCards.get(k)).getLabel().equals(cardNames[k2])) {
                                handCardViews[k].setImageResource(Rid[k2]);
                            }
                        }
                    }
                }
            }
            // Wraps after the last candidate. With two candidates, endIndex goes 0, 1, 0, and so
            // on.
            if (endIndex == fourCardsCandidates.size() - 1) {
                endIndex = 0;
            } else {
                endIndex++;
            }
        }
    }
    /**
     * Splits deal into one-card groups in playerTwoHand, for example [A, B, C] becomes [[A], [B],
     * [C]]. It wipes the previous contents of playerTwoHand and uses currentGroup only as scratch.
     */
    private void buildSingleGroups(ArrayList deal) {
        currentGroup.clear();
        playerTwoHand.clear();
        for (int i6 = 0; i6 < deal.size(); i6++) {
            currentGroup.add(deal.get(i6));
            // Copies currentGroup before storing it. Storing the shared list itself would let the
            // next clear() empty every stored group.
            playerTwoHand.add(new ArrayList(currentGroup));
            currentGroup.clear();
        }
    }
    /**
     * Gathers every card value held at least three times in pos. It puts all such cards in
     * playableCards and their groups in pairs, and it shows the action bar with the hint button
     * when any are found. Values are checked in the order 3 through 14 and then 2, so 2s are
     * appended last. A card with any other value is never picked.
     */
    private ArrayList findTripleTips(ArrayList pos) {
        // All three shared lists are emptied on entry, so the results never build on an earlier
        // call.
        playableCards.clear();
        currentGroup.clear();
        pairs.clear();
        ArrayList queens = new ArrayList();
        ArrayList king = new ArrayList();
        ArrayList ace = new ArrayList();
        ArrayList nine = new ArrayList();
        ArrayList ten = new ArrayList();
        ArrayList jacks = new ArrayList();
        ArrayList eight = new ArrayList();
        ArrayList seven = new ArrayList();
        ArrayList six = new ArrayList();
        ArrayList five = new ArrayList();
        ArrayList four = new ArrayList();
        ArrayList three = new ArrayList();
        ArrayList two = new ArrayList();
        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 3) {
                three.add(pos.get(k));
            }
        }
        if (three.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(three);
            // Exactly three of a value are stored as one group. With four, collectSameRankCards
            // runs once per card, and each time the contents of cardQueue are appended to pairs.
            if (three.size() == 3) {
                pairs.add(three);
            } else {
                for (int i = 0; i < three.size(); i++) {
                    collectSameRankCards(three, (Card) three.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            // Runs only when this value has a triple, so the action bar stays hidden if no value
            // reaches three.
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Three >>> " + three + "");
        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 4) {
                four.add(pos.get(k));
            }
        }
        if (four.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(four);
            if (four.size() == 3) {
                pairs.add(four);
            } else {
                for (int i = 0; i < four.size(); i++) {
                    collectSameRankCards(four, (Card) four.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Four >>> " + four + "");
        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 5) {
                five.add(pos.get(k));
            }
        }
        if (five.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(five);
            if (five.size() == 3) {
                pairs.add(five);
            } else {
                for (int i = 0; i < five.size(); i++) {
                    collectSameRankCards(five, (Card) five.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Five >>> " + five + "");
        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 6) {
                six.add(pos.get(k));
            }
        }
        if (six.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(six);
            if (six.size() == 3) {
                pairs.add(six);
            } else {
                for (int i = 0; i < six.size(); i++) {
                    collectSameRankCards(six, (Card) six.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Six >>> " + six + "");

        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 7) {
                seven.add(pos.get(k));
            }
        }
        if (seven.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(seven);
            if (seven.size() == 3) {
                pairs.add(seven);
            } else {
                for (int i = 0; i < seven.size(); i++) {
                    collectSameRankCards(seven, (Card) seven.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Seven >>> " + seven + "");

        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 8) {
                eight.add(pos.get(k));
            }
        }
        if (eight.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(eight);
            if (eight.size() == 3) {
                pairs.add(eight);
            } else {
                for (int i = 0; i < eight.size(); i++) {
                    collectSameRankCards(eight, (Card) eight.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Eight >>> " + eight + "");
        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 9) {
                nine.add(pos.get(k));
            }
        }
        if (nine.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(nine);
            if (nine.size() == 3) {
                pairs.add(nine);
            } else {
                for (int i = 0; i < nine.size(); i++) {
                    collectSameRankCards(nine, (Card) nine.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Nine >>> " + nine + "");
        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 10) {
                ten.add(pos.get(k));
            }
        }
        if (ten.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(ten);
            if (ten.size() == 3) {
                pairs.add(ten);
            } else {
                for (int i = 0; i < ten.size(); i++) {
                    collectSameRankCards(ten, (Card) ten.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Ten >>> " + ten + "");
        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 11) {
                jacks.add(pos.get(k));
            }
        }
        if (jacks.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(jacks);
            if (jacks.size() == 3) {
                pairs.add(jacks);
            } else {
                for (int i = 0; i < jacks.size(); i++) {
                    collectSameRankCards(jacks, (Card) jacks.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Jack >>> " + jacks + "");

        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 12) {
                queens.add(pos.get(k));
            }
        }
        // For example, pos holding three 5s and four Queens gives playableCards 7 cards, and pairs
        // gets the 5s list plus four rounds of cardQueue from the Queens.
        RobotCardFinder.logWarning(
                ">>> Queeen Size >>> " + queens.size() + "Queen " + queens.toString());
        if (queens.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(queens);
            if (queens.size() == 3) {
                pairs.add(queens);
            } else {
                for (int i = 0; i < queens.size(); i++) {
                    collectSameRankCards(queens, (Card) queens.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Queeen >>> " + queens + "");

        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 13) {
                king.add(pos.get(k));
            }
        }
        if (king.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(king);
            if (king.size() == 3) {
                pairs.add(king);
            } else {
                for (int i = 0; i < king.size(); i++) {
                    collectSameRankCards(king, (Card) king.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> King >>> " + king + "");

        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 14) {
                ace.add(pos.get(k));
            }
        }
        if (ace.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(ace);
            if (ace.size() == 3) {
                pairs.add(ace);
            } else {
                for (int i = 0; i < ace.size(); i++) {
                    collectSameRankCards(ace, (Card) ace.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Ace >>> " + ace + "");

        for (int k = 0; k < pos.size(); k++) {
            if (((Card) pos.get(k)).getValue() == 2) {
                two.add(pos.get(k));
            }
        }
        if (two.size() >= 3) {
            currentGroup.clear();
            playableCards.addAll(two);
            if (two.size() == 3) {
                pairs.add(two);
            } else {
                for (int i = 0; i < two.size(); i++) {
                    collectSameRankCards(two, (Card) two.get(i));
                    pairs.addAll(cardQueue);
                }
            }
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            hintButton2.setVisibility(View.VISIBLE);
        }
        RobotCardFinder.logWarning(">>> Two 333 >>> " + two + "");
        RobotCardFinder.logWarning(">>> ReturnData Ttriple>>> " + playableCards + "");
        RobotCardFinder.logWarning(">>> TripleCardsForTips >>> " + pairs + "");

        // Returns the playableCards field itself, not a copy, so the next call clears what the
        // caller holds.
        return playableCards;
    }

    /**
     * Returns each of the first handCards.size() views to its base size and cardFaceIds image, and
     * clears all flags and candidateCards. It does not touch selectedCards2. handCardViews and
     * cardLeftMargins must hold at least as many entries as handCards.
     */
    private void resetCardViews() {
        candidateCards.clear();
        int i = 0;
        // Clears the whole flag array, including positions past the current hand size.
        for (int j = 0; j < cardSelected.length; j++) {
            cardSelected[j] = false;
        }
        final int size = this.handCards.size();
        while (i < size) {
            final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) this.cardWidth, (int) this.cardHeight2);
            layoutParams.leftMargin = cardLeftMargins[i];
            layoutParams.gravity = 80;
            handCardViews[i].setLayoutParams(layoutParams);
            handCardViews[i].setVisibility(View.VISIBLE);
            for (int k = 0; k < 52; k++) {
                if (((Card) handCards.get(i)).getLabel().equals(cardNames[k])) {
                    // Uses cardFaceIds, while the raised hint cards use Rid, so resetting also
                    // switches each card back to its plain face image.
                    handCardViews[i].setImageResource(cardFaceIds[k]);
                }
            }
            i++;
        }
    }

    // Hides the action bar and all turn indicators, stopping their animations, and tints the hand cards.
    static void hideTurnIndicators(PlayingScreen screen) {
        // Static and given the screen explicitly, so it can be called without an instance method
        // of that screen.
        screen.actionLayout.setVisibility(View.GONE);
        RobotCardFinder.logInfo("_MY_TURN : 8365 " + screen.isMyTurn2);
        // Animations are cleared only where one is set, and views are hidden after that.
        if (screen.turnIndicator6.getAnimation() != null) {
            screen.turnIndicator6.clearAnimation();
        }
        if (screen.turnIndicator5.getAnimation() != null) {
            screen.turnIndicator5.clearAnimation();
        }
        if (screen.turnIndicator7.getAnimation() != null) {
            screen.turnIndicator7.clearAnimation();
        }
        if (screen.turnIndicator4.getAnimation() != null) {
            screen.turnIndicator4.clearAnimation();
        }
        if (screen.turnIndicator3.getAnimation() != null) {
            screen.turnIndicator3.clearAnimation();
        }
        if (screen.turnIndicator1.getAnimation() != null) {
            screen.turnIndicator1.clearAnimation();
        }
        if (screen.turnIndicator2.getAnimation() != null) {
            screen.turnIndicator2.clearAnimation();
        }
        screen.turnIndicator6.setVisibility(View.GONE);
        screen.turnIndicator5.setVisibility(View.GONE);
        screen.turnIndicator7.setVisibility(View.GONE);
        screen.turnIndicator4.setVisibility(View.GONE);
        screen.turnIndicator4.setVisibility(View.GONE);
        screen.turnIndicator3.setVisibility(View.GONE);
        screen.turnIndicator1.setVisibility(View.GONE);
        screen.turnIndicator2.setVisibility(View.GONE);
        // The tint covers every view in handCardViews, not only the positions filled by the
        // current hand.
        for (int i = 0; i < screen.handCardViews.length; i++) {
            screen.handCardViews[i].setColorFilter(screen.highlightColor);
        }
    }

    /**
     * Counts true entries in cardSelected and logs each flag. For flags [true, false, true] it
     * returns 2.
     */
    final int countSelected() {
        int count = 0;
        for (int i = 0; i < cardSelected.length; i++) {
            RobotCardFinder.logWarning(" <<< Upcard Count >>> " + cardSelected[i]);
            if (cardSelected[i]) {
                count++;
            }
        }
        RobotCardFinder.logWarning(">>>> mycard Count >>>> " + count);
        return count;
    }
}
