/*
 * Handles the table side of a Big Two round: it animates the info layout, moves a top player's
 * played cards onto the table and picks the combination logo, and filters the player's hint
 * groups. showTopPlayerCards moves matched cards from topPlayerCards into thrownCards, topHand and
 * playedHistory, then hands the same list to animateThrownCards. Which five-card logo appears
 * depends on the isStraight, isFourOfAKind, isFlush, isStraightFlush and isFullHouse flags, so
 * those must be set before the call. candidateGroups and fourCardsCandidates are rebuilt by the
 * helper methods each time they run.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.utils.Card;
import com.utils.CardController;
import com.utils.RobotCardFinder;

import java.util.ArrayList;
import java.util.Collection;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    public static Handler handler;

    LinearLayout infoLayout;
    LinearLayout actionLayout;
    Button flushButton;
    LinearLayout bottomLayout;
    /**
     * Replaced with a new list on every collectPairs call, so it only ever holds the pairs from
     * the latest call.
     */
    private ArrayList candidateGroups;          //筛选的牌数组
    ImageView turnIndicatorView;
    com.c.a.o enlargeAnimator;
    CardController controller;
    com.c.a.o pulseShrinkAnimator;
    ImageView comboLogoView;
    ImageView bigLogoView;
    LinearLayout leftLayout;
    int phase;
    boolean isMyTurn;
    int selectedCount;
    int selectedIndex;
    boolean isAutoPlay;
    boolean isStraight;
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    boolean isFullHouse;
    private ArrayList fullHouseGroups;      //记录三带二
    /**
     * Filtered in place by updateFourCardsOptions, and each element is itself a list of cards.
     */
    private ArrayList fourCardsCandidates;
    ArrayList pendingCards;
    ArrayList topHand;          //上轮出牌者牌数组
    ImageView[] cardImageViews;
    ArrayList handCards;        //手牌数组
    ArrayList topPlayerCards;
    ArrayList playedHistory;
    ArrayList thrownCards;

    // Shows the info layouts and runs a shrink-then-enlarge pulse on the given layout
    static void startHeartBeatAnimation(PlayingScreen screen, LinearLayout layout, ArrayList list) {
        screen.infoLayout.setVisibility(View.VISIBLE);
        screen.leftLayout.setVisibility(View.VISIBLE);
        RobotCardFinder.logWarning(">>> HeartBeat Perform >>> ");
        // Both animator fields are overwritten on every call, so they always refer to the most
        // recent pulse.
        screen.pulseShrinkAnimator = com.c.a.o.a(layout,
                new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.0F}), com.c.a.ae.a("scaleY", new float[]{1.0F})});
        screen.pulseShrinkAnimator.b(100L);
        screen.pulseShrinkAnimator.d(300L);
        screen.pulseShrinkAnimator.a(1);
        screen.pulseShrinkAnimator.b(2);
        screen.enlargeAnimator = com.c.a.o.a(layout,
                new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.5F}), com.c.a.ae.a("scaleY", new float[]{1.5F})});
        screen.enlargeAnimator.b(500L);
        screen.enlargeAnimator.d(10L);
        screen.enlargeAnimator.a(1);
        screen.enlargeAnimator.b(2);
        com.c.a.d animatorSet = new com.c.a.d();
        animatorSet.a(screen.pulseShrinkAnimator).b(screen.enlargeAnimator);
        animatorSet.a();
        // The listener is added after the set has been started, and it gets the same screen and
        // list that were passed in.
        screen.enlargeAnimator.a(new HeartBeatListener(screen, list));
    }

    // Moves the top player's played cards to the table and shows the logo of the combination
    static void showTopPlayerCards(PlayingScreen screen, ArrayList list) {
        screen.controller.c();
        // Phase 3 is set here before any cards are moved.
        screen.phase = 3;
        if (screen.turnIndicatorView.getAnimation() != null) {
            screen.turnIndicatorView.clearAnimation();
        }
        screen.turnIndicatorView.setVisibility(View.GONE);
        // Cleared first so that topHand ends up holding only the cards of this play.
        screen.topHand.clear();
        ArrayList indexes = new ArrayList<>();
        // Cards are matched by reference with ==, not by label. Each match is appended to
        // thrownCards, topHand and playedHistory. For example, two played cards found in
        // topPlayerCards add two entries to each list.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < screen.topPlayerCards.size(); j++) {
                if (list.get(i) == screen.topPlayerCards.get(j)) {
                    RobotCardFinder.logWarning("<<<<<< TopSpread 44:: " + indexes.size());
                    indexes.add(Integer.valueOf(j));
                    screen.thrownCards.add(screen.topPlayerCards.get(j));
                    screen.topHand.add(screen.topPlayerCards.get(j));
                    screen.playedHistory.add(screen.topPlayerCards.get(j));
                    RobotCardFinder.logWarning("<<<<<< TopSpread 55:: " + indexes);
                }
            }
        }
        RobotCardFinder.logWarning("<<<<<< uttarCards in throw top:: " + screen.thrownCards);
        // Removal happens in a separate pass after copying, so the positions used by the copy loop
        // above do not shift while it runs.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < screen.topPlayerCards.size(); j++) {
                if (screen.topPlayerCards.get(j) == list.get(i)) {
                    screen.topPlayerCards.remove(j);
                }
            }
        }
        // The i-th played card is drawn on cardImageViews[i], so there must be at least
        // list.size() views. A label that matches P[j] takes its background from Q at the same
        // index.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < 52; j++) {
                if (((Card) list.get(i)).getLabel().equals(screen.P[j])) {
                    screen.cardImageViews[i].setBackgroundResource(screen.Q[j]);
                }
            }
        }
        ImageView hiddenView;
        // A single card labelled "K-2" uses bigLogoView, and three cards use the three-of-a-kind
        // logo. Five cards choose a logo from the flags. Any other size leaves both logo views
        // untouched and goes straight to the animation.
        if (list.size() == 1 && ((Card) list.get(0)).getLabel().equals("K-2")) {
            screen.bigLogoView.setBackgroundResource(com.cymetec.bigtwo.R.drawable.bigtwologo);
            screen.bigLogoView.setVisibility(View.VISIBLE);
            screen.bigLogoView.bringToFront();
            screen.infoLayout.bringToFront();
            hiddenView = screen.comboLogoView;
            hiddenView.setVisibility(View.GONE);
        } else if (list.size() != 3) {
            if (list.size() == 5) {
                ImageView logoView;
                int logoRes;
                // The flags are checked in a fixed order: straight, four of a kind, flush,
                // straight flush, full house. The first true flag decides the logo, so a set
                // isStraight wins over every later flag.
                if (screen.isStraight) {
                    logoView = screen.comboLogoView;
                    logoRes = com.cymetec.bigtwo.R.drawable.straightlogo;
                } else {
                    // Four of a kind is shown on bigLogoView rather than comboLogoView. This
                    // branch animates and returns early, so the shared logo code below is skipped.
                    if (screen.isFourOfAKind) {
                        screen.bigLogoView.setBackgroundResource(com.cymetec.bigtwo.R.drawable.fourakindlogo);
                        screen.bigLogoView.setVisibility(View.VISIBLE);
                        screen.comboLogoView.setVisibility(View.GONE);
                        screen.bigLogoView.bringToFront();
                        screen.infoLayout.bringToFront();
                        screen.animateThrownCards(list);
                        return;
                    }
                    if (screen.isFlush) {
                        logoView = screen.comboLogoView;
                        logoRes = com.cymetec.bigtwo.R.drawable.flushlogo;
                    } else if (screen.isStraightFlush) {
                        logoView = screen.comboLogoView;
                        logoRes = com.cymetec.bigtwo.R.drawable.straightflushlogo;
                    } else {
                        // With no five-card flag set, the cards are animated and no logo is
                        // changed.
                        if (!screen.isFullHouse) {
                            screen.animateThrownCards(list);
                            return;
                        }
                        logoView = screen.comboLogoView;
                        logoRes = com.cymetec.bigtwo.R.drawable.fullhouselogo;
                    }
                }
                logoView.setBackgroundResource(logoRes);
                screen.comboLogoView.setVisibility(View.VISIBLE);
                screen.bigLogoView.setVisibility(View.GONE);
                screen.infoLayout.bringToFront();
                screen.comboLogoView.bringToFront();
            }
        } else {
            screen.comboLogoView.setBackgroundResource(com.cymetec.bigtwo.R.drawable.threeakindlogo);
            screen.comboLogoView.setVisibility(View.VISIBLE);
            screen.infoLayout.bringToFront();
            screen.comboLogoView.bringToFront();
            hiddenView = screen.bigLogoView;
            hiddenView.setVisibility(View.GONE);
        }
        // Every path that does not return early ends here, so each play is animated exactly once.
        screen.animateThrownCards(list);
    }

    // Keeps only the four-card options that beat the given cards
    private void updateFourCardsOptions(ArrayList cards) {
        findBombHints(handCards, true);
        actionLayout.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);

        // The candidates are copied and then cleared, so the list can be refilled with only the
        // groups that pass the check. Each kept group is a fresh ArrayList copy.
        ArrayList newCards = new ArrayList<>();
        newCards.addAll(fourCardsCandidates);
        fourCardsCandidates.clear();

        for (int j = 0; j < newCards.size(); j++) {
            // The card at index 1 of the cards being beaten is compared with the card at index 1
            // of each candidate, so both need at least two cards. Only a strictly greater value
            // survives. For example, against a 7 a candidate with 9 is kept, but one with 7 is
            // dropped.
            if (((Card) cards.get(1)).getValue() < ((Card) ((ArrayList) newCards.get(j)).get(1)).getValue()) {
                fourCardsCandidates.add(new ArrayList((Collection) newCards.get(j)));
                RobotCardFinder.logWarning(">>> FourCards Second newCards 111 >>> " + fourCardsCandidates);
            }
        }

        // The action layout and flush button were hidden above, so they only reappear when at
        // least one candidate remains.
        if (fourCardsCandidates.size() > 0) {
            actionLayout.bringToFront();
            actionLayout.setVisibility(View.VISIBLE);
            flushButton.setVisibility(View.VISIBLE);
        }

        RobotCardFinder.logWarning(">>> FullHouse Second cradsForFullHouse 222 >>> " + fullHouseGroups);
    }

    // Collects every pair made of iCard and another card of the same value
    private void collectPairs(ArrayList cards, Card iCard) {
        candidateGroups = new ArrayList<>();
        for (Card card : (ArrayList<Card>) cards) {
            RobotCardFinder.logWarning(">>> Counter3 card MMMMVVVVV>>>> same " + card + ">>> iCard " + iCard);
            // iCard itself is skipped by reference, and every pair starts with iCard. For example,
            // if the cards include three cards of value 5 and iCard is one of them, the result is
            // two pairs.
            if (iCard.getValue() == card.getValue() && iCard != card) {
                ArrayList temp = new ArrayList<>();
                temp.add(iCard);
                temp.add(card);
                candidateGroups.add(temp);
            }
            RobotCardFinder.logWarning(">>> Counter3 card MMMMVVVVV>>>> PairArry " + candidateGroups);
        }
    }

    // Removes from fourCards every group whose five labels all match a group in cards
    private static void removeDuplicateFives(ArrayList fourCards, ArrayList cards) {
        // If either list is empty, fourCards is left unchanged.
        if (fourCards.size() > 0 && cards.size() > 0) {
            for (int i = 0; i < fourCards.size(); i++) {
                for (int j = 0; j < cards.size(); j++) {
                    // count adds up label matches over every position pairing of the two groups.
                    // For five-card groups with distinct labels, a count of 5 means the same five
                    // cards, in any order.
                    int count = 0;
                    for (int iCard = 0; iCard < ((ArrayList) fourCards.get(i)).size(); iCard++) {
                        for (int jCard = 0; jCard < ((ArrayList) cards.get(j)).size(); jCard++) {
                            if (((Card) ((ArrayList) fourCards.get(i)).get(iCard)).getLabel()
                                    .equals(((Card) ((ArrayList) cards.get(j)).get(jCard)).getLabel())) {
                                count++;
                            }
                        }
                    }
                    if (count == 5) {
                        // After the removal, i-- makes the loop look again at the group that moved
                        // into slot i. The break stops comparing a group that has already been
                        // removed.
                        fourCards.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
    }
}
