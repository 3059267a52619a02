/*
 * Lays out the cards two opponents have played as overlapping face-up rows, highlights whose turn
 * it is, and scans a hand for five-card runs of consecutive values. spreadTopCards and
 * spreadLeftCards append the played cards to gridCards or leftGridCards, build one ImageView per
 * card, pick one of two rows and post TopSpreadTask or LeftSpreadTask with the same list. The
 * static completeTopSpread and completeLeftSpread take the same screen and list, redraw every card
 * into a single row, update the count labels, and then either end the round or hand the turn on.
 * findStraights fills straightCombos with mixed-suit runs and findSameColorGroups fills
 * sameColorGroups with one-suit runs; each can reveal its action button. A card's image is found
 * by matching its label against the 52 entries of cardNames and taking the drawable at the same
 * index of cardFaceIds.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import com.utils.Card;
import com.utils.GameSettings;
import com.utils.RobotCardFinder;

import java.util.ArrayList;
import java.util.Collections;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

/**
 * Supplies designHeight, from which every card size and overlap below is scaled against a 1280
 * reference.
 */
GameSettings screenInfo;

ArrayList hintCards;
/**
 * Played cards of the top opponent; spreadTopCards only appends to it and nothing here clears it,
 * so the row grows over successive plays.
 */
ArrayList gridCards;
/**
 * Played cards of the left opponent, appended to by spreadLeftCards in the same way.
 */
ArrayList leftGridCards;
ArrayList bottomCardSequence;

LinearLayout bottomLayout2;
LinearLayout bottomRowLayout;
LinearLayout leftLayout;
LinearLayout leftSpreadLayout;

/**
 * Static, so one Handler is shared by every PlayingScreen instance; showPlayerAction creates it on
 * first use.
 */
public static Handler handler;
LinearLayout infoLayout;
LinearLayout extraLayout;

/**
 * Reallocated by spreadLeftCards to leftGridCards.size(); completeLeftSpread writes into it by
 * index, so it must be at least that long when that method runs.
 */
ImageView[] leftCardViews;
/**
 * Sized by spreadTopCards to gridCards.size() and reused by index in completeTopSpread.
 */
ImageView[] opponentTwoCardViews;

int columnCount;
ArrayList topHand;
ArrayList leftHand;
ArrayList rightHand;

ImageView crownImageT;
ImageView crownImageU;
ImageView crownImageR;
TextView dealerLabel;
TextView playerNameD;
TextView bottomLabel;
LinearLayout handLayout;
ImageView bottomGlowView;
/**
 * Cached size of topHand, refreshed by completeTopSpread.
 */
int topHandCount;
boolean isMyTurn2;
/**
 * Cached size of leftHand, refreshed by completeLeftSpread.
 */
int leftHandCount;
TextView cardCountText;
ImageView avatarTop;
ImageView avatarLeft;
ImageView avatarRight;
ImageView topSpreadIcon;
ImageView leftSpreadIcon;
ImageView topCardBack;
ImageView leftCardBack;
ImageView arrowLeft;

Button playButton2;
Button actionButton2;
Button straightButton;
int roundCount;
int selectedCount;
int selectedIndex;
/**
 * Work list for the run being built from one starting card in findStraights; it is replaced with a
 * new list after each start so that a run already stored in the results is not emptied.
 */
private ArrayList animQueue;
LinearLayout actionLayout;
/**
 * Result list of findStraights; it is created anew on each call and finally becomes straightCombos
 * itself, so both fields then name the same list.
 */
private ArrayList selectedCards;
private ArrayList straightCombos;
/**
 * Each entry is a separate copy of a five-card one-suit run, because comboCards is cleared after
 * every starting card.
 */
private ArrayList sameColorGroups;
private ArrayList moveQueue;

/**
 * Invalidated at the end of both complete methods so the rebuilt rows are redrawn.
 */
FrameLayout cardContainer; 
/**
 * Holds the straight just found, plus whatever findExtraStraights leaves there, until it is
 * filtered against selectedCards.
 */
private ArrayList combinationList;

/**
 * Scratch list for findSameColorGroups; it must be empty on entry, because the first starting card
 * is appended without a prior clear.
 */
private ArrayList comboCards;
/**
 * Flat list of every card in every found one-suit run; a card that belongs to two runs appears
 * twice.
 */
private ArrayList comboCandidates;
private int[] cardSlotLeft;


// Redraws the top spread in a single row and passes the turn on, or ends the round when the top hand is empty
static void completeTopSpread(PlayingScreen screen, ArrayList comValueTemp) {
    // Both rows are emptied so the redraw below puts every played card in infoLayout, whichever
    // row spreadTopCards chose.
    screen.infoLayout.removeAllViews();
    screen.leftLayout.removeAllViews();
    RobotCardFinder.logWarning("<<<<<< TopSpread 3333: " + screen.gridCards.size());

    // Reuses opponentTwoCardViews as sized by spreadTopCards, so gridCards must hold no more cards
    // than it did when that array was made.
    for (int j = 0; j < screen.gridCards.size(); j++) {
        screen.opponentTwoCardViews[j] = new ImageView(screen.getApplicationContext());
        LayoutParams cp = null;
        // Sizes scale with designHeight against 1280. At 720 the width is 720*70/1280 = 39 and the
        // height is 39*90/70 = 50, after integer division.
        int width = screen.screenInfo.designHeight * 70 / 1280;
        int height = width * 90 / 70;

        if (j == 0) {
            cp = new LayoutParams(width, height);
            screen.opponentTwoCardViews[j].setLayoutParams(cp);
        } else {
            cp = new LayoutParams(width, height);
            // Each card after the first is pulled left by designHeight*40/1280, which is 22 at
            // 720, so only 17 of a 39-wide card stay visible under the next one.
            int negativeMargin = screen.screenInfo.designHeight * 40 / 1280;
            cp.leftMargin = -negativeMargin;
            screen.opponentTwoCardViews[j].setLayoutParams(cp);
        }

        // Looks the label up in cardNames; the matching index selects the face drawable, and a
        // label found nowhere leaves that card out of the row.
        for (int k = 0; k < 52; k++) {
            String cardLabel = ((Card) screen.gridCards.get(j)).getLabel();

            if (cardLabel.equals(screen.cardNames[k])) {
                screen.opponentTwoCardViews[j].setBackgroundResource(screen.cardFaceIds[k]);
                screen.infoLayout.addView(screen.opponentTwoCardViews[j]);
            }
        }
    }
    // The count label and topHandCount come from topHand, not from the played cards.
    screen.playerNameD.setText("" + screen.topHand.size());
    screen.topHandCount = screen.topHand.size();
    screen.topCardBack.setVisibility(View.GONE);
    screen.infoLayout.setVisibility(View.VISIBLE);
    screen.topSpreadIcon.setVisibility(View.VISIBLE);
    // An empty top hand ends the round here and returns before passTurnTo, so no turn is handed
    // on.
    if (screen.topHand.size() <= 0) {
        screen.finishRound();
        return;
    }
    // The top seat always hands the turn to 4; the left seat's counterpart hands it to 1.
    screen.passTurnTo(4);
    screen.cardContainer.invalidate();
}


// Places the top spread cards in one of two rows
private void spreadTopCards(ArrayList comValueTemp) {
    leftLayout.removeAllViews();
    infoLayout.removeAllViews();
    // Appends rather than replaces, so cards from earlier plays stay in the row and the views
    // array is rebuilt for the whole total.
    gridCards.addAll(comValueTemp);
    opponentTwoCardViews = new ImageView[gridCards.size()];
    RobotCardFinder.logWarning("<<<<<< TopSpread 3333: " + gridCards.size());

    for (int j = 0; j < gridCards.size(); j++) {
        opponentTwoCardViews[j] = new ImageView(getApplicationContext());
        LayoutParams cp = null;
        int width = screenInfo.designHeight * 70 / 1280;
        int height = width * 90 / 70;

        if (j == 0) {
            cp = new LayoutParams(width, height);
            opponentTwoCardViews[j].setLayoutParams(cp);
        } else {
            cp = new LayoutParams(width, height);
            int negativeMargin = screenInfo.designHeight * 40 / 1280;
            cp.leftMargin = -negativeMargin;
            opponentTwoCardViews[j].setLayoutParams(cp);
        }

        for (int k = 0; k < 52; k++) {
            String cardLabel = ((Card) gridCards.get(j)).getLabel();

            if (cardLabel.equals(cardNames[k])) {
                opponentTwoCardViews[j].setBackgroundResource(cardFaceIds[k]);

                // The row is chosen from the total number of cards, so every card lands in the
                // same row. Exactly two cards, or one card that is not "K-2", go to infoLayout;
                // one "K-2", or three or more cards, go to leftLayout. For example, a lone "S-9"
                // shows in infoLayout, while a lone "K-2" or a five-card play shows in leftLayout.
                // Clearing the other row on each add keeps only one row filled.
                if (opponentTwoCardViews.length == 2 || (opponentTwoCardViews.length == 1 && !((Card) gridCards.get(j)).getLabel().equals("K-2"))) {
                    infoLayout.addView(opponentTwoCardViews[j]);
                    leftLayout.removeAllViews();
                } else {
                    leftLayout.addView(opponentTwoCardViews[j]);
                    infoLayout.removeAllViews();
                }
            }
        }
    }
    // A zero-delay post queues TopSpreadTask behind the current message on this thread's looper,
    // so it runs only after this method and the rest of that message finish.
    Handler handler = new Handler();
    handler.postDelayed(new TopSpreadTask(this, comValueTemp), 0);
}


/**
 * Finds five-card runs of one suit. Each card starts a candidate and collects every same-suit card
 * whose value lies one to four below it; an Ace (value 14) looks one to four above its
 * getLowRank() instead. A candidate with exactly five cards is kept. For example, hearts 10, 9, 8,
 * 7, 6 started from the 10 collect all four others and are kept, but started from the 9 they reach
 * only 8, 7, 6 and are dropped. The second loop retries each Ace counting down from 14.
 */
private void findSameColorGroups(ArrayList targetValue2, boolean shouldDebug2) {
    comboCandidates.clear();
    sameColorGroups.clear();

    for (int i = 0; i < targetValue2.size(); i++) {
        com.utils.RobotCardFinder.logWarning(">>> TestArraySameColor 3333>>>> " + comboCards);
        // The starting card is always the first entry, followed by its matches in hand order; the
        // group is not sorted.
        comboCards.add(targetValue2.get(i));
        for (int j = 0; j < targetValue2.size(); j++) {
            int val2 = ((Card) targetValue2.get(j)).getValue();
            // Targets are measured from the starting card i, not from the last card added, so a
            // missing value anywhere among the four lower ones leaves fewer than five cards.
            int nextVal1 = ((Card) targetValue2.get(i)).getValue() - 1;
            int nextVal2 = ((Card) targetValue2.get(i)).getValue() - 2;
            int nextVal3 = ((Card) targetValue2.get(i)).getValue() - 3;
            int nextVal4 = ((Card) targetValue2.get(i)).getValue() - 4;

            // For an Ace this replaces the downward targets, so the first loop tries the Ace only
            // as the bottom of a run; the run ending on the Ace is left to the second loop.
            if (((Card) targetValue2.get(i)).getValue() == 14) {
                nextVal1 = ((Card) targetValue2.get(i)).getLowRank() + 1;
                nextVal2 = ((Card) targetValue2.get(i)).getLowRank() + 2;
                nextVal3 = ((Card) targetValue2.get(i)).getLowRank() + 3;
                nextVal4 = ((Card) targetValue2.get(i)).getLowRank() + 4;
            }

            String ColorV = ((Card) targetValue2.get(i)).getSuit();
            String secondClr = ((Card) targetValue2.get(j)).getSuit();
            com.utils.RobotCardFinder.logWarning(">>> TestArraySameColor FirstColor>>>> " + secondClr);
            com.utils.RobotCardFinder.logWarning(">>> TestArraySameColor InitialClor>>>> " + ColorV);
            if (nextVal1 == val2 || nextVal2 == val2 || nextVal3 == val2 || nextVal4 == val2) {
                // Only suit is compared here, with no check for repeated values as in
                // findStraights; contentEquals compares the suit strings character by character.
                if (ColorV.contentEquals(secondClr)) {
                    comboCards.add(targetValue2.get(j));
                    com.utils.RobotCardFinder.logWarning(">>> TestArraySameColor 111>>>> " + comboCards);
                }
            }
        }
        com.utils.RobotCardFinder.logWarning(">>> TestArraySameColor size >>>> " + comboCards.size());
        // Exactly five means each of the four target values was matched once; shorter candidates
        // are discarded, and so are longer ones.
        if (comboCards.size() == 5) {
            // Copied because comboCards is cleared right after and reused for the next starting
            // card.
            sameColorGroups.add(new ArrayList(comboCards));
            comboCandidates.addAll(comboCards);
        }
        com.utils.RobotCardFinder.logWarning(">>> FinalArraySameColor 2222>>>> " + comboCandidates);
        com.utils.RobotCardFinder.logWarning(">>> TestArraySameColor 2222>>>> " + comboCards);
        com.utils.RobotCardFinder.logWarning(">>> FinalArraySameColornew 2222>>>> " + sameColorGroups);

        comboCards.clear();

    }
    
    // Second pass over Aces only, counting down from 14 for a same-suit run ending on the Ace,
    // such as 10, J, Q, K, A of one suit.
    for (int i = 0; i < targetValue2.size(); i++) {
        if (((Card) targetValue2.get(i)).getValue() == 14) {
            comboCards.add(targetValue2.get(i));

            for (int j = 0; j < targetValue2.size(); j++) {
                int val2 = ((Card) targetValue2.get(j)).getValue();
                int nextVal1 = ((Card) targetValue2.get(i)).getValue() - 1;
                int nextVal2 = ((Card) targetValue2.get(i)).getValue() - 2;
                int nextVal3 = ((Card) targetValue2.get(i)).getValue() - 3;
                int nextVal4 = ((Card) targetValue2.get(i)).getValue() - 4;
                
                String ColorV = ((Card) targetValue2.get(i)).getSuit();
                String secondClr = ((Card) targetValue2.get(j)).getSuit();

                if (nextVal1 == val2 || nextVal2 == val2 || nextVal3 == val2 || nextVal4 == val2) {
                   
                    if (ColorV.contentEquals(secondClr)) {
                      
                        comboCards.add(targetValue2.get(j));
                        com.utils.RobotCardFinder.logWarning(">>> TestArraySameColor aaa>>>> " + comboCards);
                    }
                }
            }
            com.utils.RobotCardFinder.logWarning(">>> TestArraySameColor size aaa>>>> " + comboCards.size());
            if (comboCards.size() == 5) {
                sameColorGroups.add(new ArrayList(comboCards));
                comboCandidates.addAll(comboCards);
            }
            com.utils.RobotCardFinder.logWarning(">>> FinalArraySameColor aaa2222>>>> " + comboCandidates);
            com.utils.RobotCardFinder.logWarning(">>> TestArraySameColor aaa2222>>>> " + comboCards);
            com.utils.RobotCardFinder.logWarning(">>> FinalArraySameColornew aaa2222>>>> " + sameColorGroups);

            comboCards.clear();
        }
    }
    // The action button appears only when the caller asks for it and at least one group was found;
    // otherwise its visibility is left as it was.
    if (shouldDebug2 && sameColorGroups.size() > 0) {
        actionLayout.bringToFront();
        actionLayout.setVisibility(View.VISIBLE);
        actionButton2.setVisibility(View.VISIBLE);
    }
    com.utils.RobotCardFinder.logWarning(">>> FinalArraySameColornew >>>> " + sameColorGroups);
}


// Builds two card keys for the given value, with suit prefixes chosen by pickStartingIndices()
private String[] buildCardSeqKeys(int targetValue3) {

    String[] cardSeqColor = new String[2];
    // Entries 0 and 1 of the returned pair each select a suit prefix, with 0 to 3 mapping to "K-",
    // "F-", "S-" and "L-".
    int[] tempSeq = pickStartingIndices();
    String label = null;
    String card2 = null;

    if (tempSeq[0] == 0) label = "K-";
    else if (tempSeq[0] == 1) label = "F-";
    else if (tempSeq[0] == 2) label = "S-";
    else if (tempSeq[0] == 3) label = "L-";
    
    if (tempSeq[1] == 0) card2 = "K-";
    else if (tempSeq[1] == 1) card2 = "F-";
    else if (tempSeq[1] == 2) card2 = "S-";
    else if (tempSeq[1] == 3) card2 = "L-";

    // Labels are a prefix plus a value, the same form as the "K-2" label tested in the spread
    // methods; indices {0, 2} with value 7 give {"K-7", "S-7"}.
    label += targetValue3;
    card2 += targetValue3;
    cardSeqColor[0] = label;
    cardSeqColor[1] = card2;

    com.utils.RobotCardFinder.logWarning(">>> VVV CardSeqColor[0]>>>::: " + cardSeqColor[0] + " >>> cardSeqColor[1] >>> " + cardSeqColor[1]);
    return cardSeqColor;
}


/**
 * Turns the play button off both as a control and on screen: it is disabled, made unclickable and
 * shows the playdisable drawable.
 */
private void disablePlayButton() {

    playButton2.setEnabled(false);
    playButton2.setClickable(false);
    playButton2.setBackgroundResource(R.drawable.playdisable);
}

/**
 * Highlights whose turn it is. Player numbers above 4 are reduced by 4 once, so 5 becomes 1 and 8
 * becomes 4; only 9 reaches the check for 5, which is also treated as player 1.
 */
private void showPlayerAction(final int player2) {

    int playerR2 = player2;
    if (playerR2 > 4) {
        playerR2 = playerR2 - 4;
    }
    // Player 1 gets vibration, the bottom glow, a redraw, refreshed counts, decideFirstTurn and
    // enabled action icons, then returns without scheduling ActionDelayTask.
    if (playerR2 == 1 || playerR2 == 5) {
        vibrateDevice();
        startGlowAnimation(bottomGlowView);
        redrawCards();

        bottomLayout2.setVisibility(View.VISIBLE);
        cardCountText.setVisibility(View.GONE);
        playerNameD.setVisibility(View.VISIBLE);
        dealerLabel.setVisibility(View.VISIBLE);
        bottomLabel.setVisibility(View.VISIBLE);
        // The counts come straight from the hand lists: playerNameD shows topHand, dealerLabel
        // shows leftHand and bottomLabel shows rightHand.
        playerNameD.setText("" + topHand.size());
        dealerLabel.setText("" + leftHand.size());
        bottomLabel.setText("" + rightHand.size());
        decideFirstTurn(columnCount);
        enableActionIcons(true);
        return;
    } else if (playerR2 == 2) {
        ImageView dummyImageView = null;
        dummyImageView = crownImageR;
        startGlowAnimation(dummyImageView);
    } else if (playerR2 == 3) {
        ImageView dummyImageView = null;
        dummyImageView = crownImageT;
        startGlowAnimation(dummyImageView);
    } else if (playerR2 == 4) {
        ImageView dummyImageView = null;
        dummyImageView = crownImageU;
        startGlowAnimation(dummyImageView);
    }
    // The shared static handler is created on first use; ActionDelayTask runs 1500 ms later with
    // this screen.
    if (handler == null) handler = new Handler();
    handler.postDelayed(new ActionDelayTask(this), 1500);

}


// Redraws the left spread in a single row and passes the turn on, or ends the round when the left hand is empty
static void completeLeftSpread(PlayingScreen screen, ArrayList leftValue2) {
    // Mirrors completeTopSpread for the left seat: both left rows are cleared and every card is
    // redrawn into handLayout.
    screen.handLayout.removeAllViews();
    screen.leftSpreadLayout.removeAllViews();
    RobotCardFinder.logWarning("<<<<<< LeftSpread 3333: " + screen.leftGridCards.size());

    // Indexes leftCardViews as sized by spreadLeftCards, so leftGridCards must not have grown
    // since that array was made.
    for (int j = 0; j < screen.leftGridCards.size(); j++) {
        screen.leftCardViews[j] = new ImageView(screen.getApplicationContext());
        LayoutParams cp = null;
        int width = screen.screenInfo.designHeight * 70 / 1280;
        int height = width * 90 / 70;

        if (j == 0) {
            cp = new LayoutParams(width, height);
            screen.leftCardViews[j].setLayoutParams(cp);
        } else {
            cp = new LayoutParams(width, height);
            int negativeMargin = screen.screenInfo.designHeight * 40 / 1280;
            cp.leftMargin = -negativeMargin;
            screen.leftCardViews[j].setLayoutParams(cp);
        }

        for (int k = 0; k < 52; k++) {
            String cardLabel = ((Card) screen.leftGridCards.get(j)).getLabel();

            if (cardLabel.equals(screen.cardNames[k])) {
                screen.leftCardViews[j].setBackgroundResource(screen.cardFaceIds[k]);
                screen.handLayout.addView(screen.leftCardViews[j]);
            }
        }
    }
    // The label and leftHandCount are taken from leftHand, not from the played cards.
    screen.dealerLabel.setText("" + screen.leftHand.size());
    screen.leftHandCount = screen.leftHand.size();
    screen.leftCardBack.setVisibility(View.GONE);
    screen.handLayout.setVisibility(View.VISIBLE);
    screen.leftSpreadIcon.setVisibility(View.VISIBLE);
    // An empty left hand ends the round and skips passTurnTo and the re-shown bottom layout.
    if (screen.leftHand.size() <= 0) {
        screen.finishRound();
        return;
    }
    // Hands the turn to seat 1 and shows bottomLayout2 again.
    screen.passTurnTo(1);
    screen.bottomLayout2.setVisibility(View.VISIBLE);
    screen.cardContainer.invalidate();
}


/**
 * Appends the left opponent's played cards to leftGridCards, builds a view per card over the whole
 * total, chooses a row, then posts LeftSpreadTask with the same list.
 */
private void spreadLeftCards(ArrayList leftValue2) {
    leftSpreadLayout.removeAllViews();
    handLayout.removeAllViews();

    // Appended card by card, so earlier plays stay in the row, as in spreadTopCards.
    for (int i = 0; i < leftValue2.size(); i++) {
        leftGridCards.add(leftValue2.get(i));
    }
    leftCardViews = new ImageView[leftGridCards.size()];
    RobotCardFinder.logWarning("<<<<<< LeftSpread 3333: " + leftGridCards.size());

    for (int j = 0; j < leftGridCards.size(); j++) {
        leftCardViews[j] = new ImageView(getApplicationContext());
        LayoutParams cp = null;
        int width = screenInfo.designHeight * 70 / 1280;
        int height = width * 90 / 70;

        if (j == 0) {
            cp = new LayoutParams(width, height);
            leftCardViews[j].setLayoutParams(cp);
        } else {
            cp = new LayoutParams(width, height);
            int negativeMargin = screenInfo.designHeight * 40 / 1280;
            cp.leftMargin = -negativeMargin;
            leftCardViews[j].setLayoutParams(cp);
        }

        for (int k = 0; k < 52; k++) {
            String cardLabel = ((Card) leftGridCards.get(j)).getLabel();

            if (cardLabel.equals(cardNames[k])) {
                leftCardViews[j].setBackgroundResource(cardFaceIds[k]);

                // Same row rule as the top seat. One card that is not "K-2", or exactly two cards,
                // go to handLayout; otherwise the cards go to leftSpreadLayout. The opposite row
                // is cleared on every add.
                if ((leftCardViews.length == 1 && !((Card) leftGridCards.get(j)).getLabel().equals("K-2")) || leftCardViews.length == 2) {
                   
                    handLayout.addView(leftCardViews[j]);
                    leftSpreadLayout.removeAllViews();
                    
                } else {
                    leftSpreadLayout.addView(leftCardViews[j]);
                    handLayout.removeAllViews();
                }
            }
        }
    }
    // A zero-delay post defers LeftSpreadTask until the current message has finished.
    Handler handler = new Handler();
    handler.postDelayed(new LeftSpreadTask(this, leftValue2), 0);
}


// Method to find straights in a list of card values
private void findStraights(ArrayList value2, boolean shouldDebug1) {
    selectedCards = new ArrayList();
    straightCombos.clear();

    // STEP 1: First pass - try all possible starting cards for straights
for (int i = 0; i < value2.size(); i++) {
    com.utils.RobotCardFinder.logWarning(">>> Straight TestArray 3333>>>> " + animQueue);
    
    // Add current card as first card of potential straight
    animQueue.add(value2.get(i));
    moveQueue.add(value2.get(i));

    // STEP 2: Find cards that continue the straight sequence
    for (int j = 0; j < value2.size(); j++) {
        // Every card in the hand, including the starting card and cards of any suit, is tested
        // against the four target values.
        int val2 = ((Card) value2.get(j)).getValue();
        
        // The next 4 values below the current card's value
        int nextVal1 = ((Card) value2.get(i)).getValue() - 1;
        // Targets are fixed from the starting card's value. Starting from 9 they are 8, 7, 6 and
        // 5, so a hand holding 9, 8, 7, 6, 5 fills the run, while a start of 8 needs a 4 and falls
        // short.
        int nextVal2 = ((Card) value2.get(i)).getValue() - 2;
        int nextVal3 = ((Card) value2.get(i)).getValue() - 3;
        int nextVal4 = ((Card) value2.get(i)).getValue() - 4;

        // An Ace (value 14) looks upward from its low rank instead
        if (((Card) value2.get(i)).getValue() == 14) {
            // An Ace can therefore only start a run that climbs from its low rank here; the
            // downward run is retried in the second pass.
            nextVal1 = ((Card) value2.get(i)).getLowRank() + 1;
            nextVal2 = ((Card) value2.get(i)).getLowRank() + 2;
            nextVal3 = ((Card) value2.get(i)).getLowRank() + 3;
            nextVal4 = ((Card) value2.get(i)).getLowRank() + 4;
        }

        // STEP 3: Check if this card continues the straight sequence
        if (nextVal1 == val2 || nextVal2 == val2 || nextVal3 == val2 || nextVal4 == val2) {
            int repeat = 1;
            
            // Make sure we don't add duplicate values to the straight
            for (int k = 0; k < animQueue.size(); k++) {
                // Duplicates are judged by value alone, so with two 7s in hand only the first 7 in
                // hand order joins the run, and the other never appears in a straight started from
                // this card.
                if (((Card) value2.get(j)).getValue() == ((Card) animQueue.get(k)).getValue()) {
                    repeat = 0; // Skip duplicate values
                }
            }
            
            // STEP 4: Add card to straight if it's not a duplicate
            if (repeat != 0) {
                animQueue.add(value2.get(j));
                moveQueue.add(value2.get(j));
            }
            com.utils.RobotCardFinder.logWarning(">>> Straight TestArray 111>>>> " + animQueue);
        }
    }

    // STEP 5: Check if we have a complete 5-card straight
    if (animQueue.size() == 5) {
        // STEP 6: Suit validation logic
        
        // STEP 6.1: Check if all 5 cards have the same suit (flush)
        boolean isDifferentSuit = !(((Card) animQueue.get(0)).getSuit().equals(((Card) animQueue.get(1)).getSuit()) &&
                ((Card) animQueue.get(0)).getSuit().equals(((Card) animQueue.get(2)).getSuit()) &&
                ((Card) animQueue.get(0)).getSuit().equals(((Card) animQueue.get(3)).getSuit()) &&
                ((Card) animQueue.get(0)).getSuit().equals(((Card) animQueue.get(4)).getSuit()));

        // A five-card run whose cards all share the first card's suit is only logged and then
        // skipped; one-suit runs are collected by findSameColorGroups instead.
        if (!isDifferentSuit) {
            com.utils.RobotCardFinder.logWarning(">>> Straight TestArray ifCheck Perform >>>> ");
        }
        
        // STEP 6.2: Only proceed if it's NOT a flush (different suits)
        if (isDifferentSuit) {
            // A fresh list for each starting card, so entries left from an earlier start are not
            // filtered or added again.
            combinationList = new ArrayList();
            
            // STEP 7: Sort the straight cards by rank
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            // Sets the JVM property that requests the legacy merge sort, then sorts animQueue in
            // place with CardRankComparator; that same list object is what combinationList
            // receives.
            Collections.sort(animQueue, new CardRankComparator(this));

            // STEP 8: Add this straight to combination list
            combinationList.add(animQueue);

            com.utils.RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV 11 >>>> " + combinationList);

            // STEP 9: Find additional straights
            findExtraStraights(value2);

            // findExtraStraights receives the whole hand while combinationList already holds this
            // run; the filter below checks every entry present after that call.
            com.utils.RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV 22 >>>> " + combinationList);

            // STEP 10: Remove straights that are already in the results
            if (combinationList.size() > 0 && selectedCards.size() > 0) {
                // Drops any entry whose labels all appear in one already-kept straight, since five
                // label matches mean the same five cards. For example, 9-8-7-6-5 kept from the 9
                // is not added again when the same cards turn up later.
                for (int p = 0; p < combinationList.size(); p++) {
                    for (int q = 0; q < selectedCards.size(); q++) {
                        int match = 0;
                        
                        // Check if current straight in combination list matches any in selectedCards
                        for (int r = 0; r < ((ArrayList) combinationList.get(p)).size(); r++) {
                            for (int t = 0; t < ((ArrayList) selectedCards.get(q)).size(); t++) {
                                if (((Card) ((ArrayList) combinationList.get(p)).get(r)).getLabel()
                                        .equals(((Card) ((ArrayList) selectedCards.get(q)).get(t)).getLabel())) {
                                    match++; // Count matching card labels
                                }
                            }
                        }
                        
                        // If all 5 cards match (exact duplicate straight), remove it
                        if (match == 5) {
                            combinationList.remove(p);
                            p--; // Adjust index after removal
                            break;
                        }
                    }
                }
            }

            com.utils.RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV 33 >>>> " + combinationList);

            // STEP 11: Add validated non-duplicate straights to results
            selectedCards.addAll(combinationList);
            com.utils.RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV>>>> " + selectedCards);
        }
    }

    com.utils.RobotCardFinder.logWarning(">>> Straight TestArray size >>>> " + animQueue.size());
    com.utils.RobotCardFinder.logWarning(">>> Straight FinalArraynew 2222>>>> " + straightCombos);
    com.utils.RobotCardFinder.logWarning(">>> Straight TestArray 2222>>>> " + animQueue);

    // STEP 12: Reset the work lists for the next card
    animQueue = new ArrayList();
    // Both work lists are replaced, not cleared: the kept run went into selectedCards by
    // reference, so clearing animQueue would empty that stored straight.
    moveQueue = new ArrayList();

}

// STEP 13: Second pass - Special handling for Aces (high card scenarios)

    for (int i = 0; i < value2.size(); i++) {
        // The second pass retries only Aces, this time counting down from 14 for the run that ends
        // on the Ace, because the first pass tried each Ace only upward from its low rank.
        if (((Card) value2.get(i)).getValue() == 14) { // If current card is Ace
            animQueue.add(value2.get(i));
            moveQueue.add(value2.get(i));

            // Look for cards that form straight ending with this Ace (10-J-Q-K-A)
            for (int j = 0; j < value2.size(); j++) {
                int val2 = ((Card) value2.get(j)).getValue();
                
                // Check if previous cards exist (descending order from Ace)
                int nextVal1 = ((Card) value2.get(i)).getValue() - 1;  // K
                int nextVal2 = ((Card) value2.get(i)).getValue() - 2;  // Q
                int nextVal3 = ((Card) value2.get(i)).getValue() - 3;  // J
                int nextVal4 = ((Card) value2.get(i)).getValue() - 4;  // 10

                if (nextVal1 == val2 || nextVal2 == val2 || nextVal3 == val2 || nextVal4 == val2) {
                    int repeat = 1;
                    
                    // Avoid duplicates
                    for (int k = 0; k < animQueue.size(); k++) {
                        // Same value-only check as the first pass, so the first card of each value
                        // in hand order wins.
                        if (((Card) value2.get(j)).getValue() == ((Card) animQueue.get(k)).getValue()) {
                            repeat = 0;
                        }
                    }
                    
                    if (repeat != 0) {
                        animQueue.add(value2.get(j));
                        moveQueue.add(value2.get(j));
                    }
                    com.utils.RobotCardFinder.logWarning(">>> Straight TestArray aaa>>>> " + animQueue);
                }
            }
            
            // STEP 14: Validate complete Ace-high straight
            if (animQueue.size() == 5) {
                
                // Check suit validation for Ace-high straight
                boolean isDifferentSuit = !(((Card) animQueue.get(0)).getSuit().equals(((Card) animQueue.get(1)).getSuit()) &&
                        ((Card) animQueue.get(0)).getSuit().equals(((Card) animQueue.get(2)).getSuit()) &&
                        ((Card) animQueue.get(0)).getSuit().equals(((Card) animQueue.get(3)).getSuit()) &&
                        ((Card) animQueue.get(0)).getSuit().equals(((Card) animQueue.get(4)).getSuit()));
                
                // A one-suit Ace-high run is likewise only logged and skipped.
                if (!isDifferentSuit) {
                    com.utils.RobotCardFinder.logWarning(">>> Straight TestArray ifCheck Perform >>>> ");
                }
                
                if (isDifferentSuit) {
                    combinationList = new ArrayList();
                    
                    // Sort the Ace-high straight
                    System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                    // Sorted in place like the first pass, so the stored run is in rank order.
                    Collections.sort(animQueue, new CardRankComparator(this));
                    combinationList.add(animQueue);

                    // Find additional straights
                    findExtraStraights(value2);

                    // STEP 15: Remove duplicates for Ace-high straights (same logic as before)
                    if (combinationList.size() > 0 && selectedCards.size() > 0) {
                        for (int p = 0; p < combinationList.size(); p++) {
                            for (int q = 0; q < selectedCards.size(); q++) {
                                int match = 0;
                                
                                for (int r = 0; r < ((ArrayList) combinationList.get(p)).size(); r++) {
                                    for (int t = 0; t < ((ArrayList) selectedCards.get(q)).size(); t++) {
                                        if (((Card) ((ArrayList) combinationList.get(p)).get(r)).getLabel()
                                                .equals(((Card) ((ArrayList) selectedCards.get(q)).get(t)).getLabel())) {
                                            match++;
                                        }
                                    }
                                }
                                
                                if (match == 5) {
                                    combinationList.remove(p);
                                    p--;
                                    break;
                                }
                            }
                        }
                    }

                    // Add validated Ace-high straights to final results
                    for (ArrayList lst : (ArrayList<ArrayList>) combinationList) {
                        // Unlike the first pass, this pass stores copies of each kept list rather
                        // than the lists themselves.
                        selectedCards.add(new ArrayList(lst));
                    }
                    com.utils.RobotCardFinder.logWarning(">>> Straight TestArray MMMMVVVVV>>>> " + selectedCards);
                }
            }
            
            com.utils.RobotCardFinder.logWarning(">>> Straight TestArray size aaa>>>> " + animQueue.size());
            com.utils.RobotCardFinder.logWarning(">>> Straight FinalArraynew 2222aaa>>>> " + straightCombos);
            com.utils.RobotCardFinder.logWarning(">>> Straight TestArray 2222aaa>>>> " + animQueue);

            // Reset for next Ace processing
            animQueue = new ArrayList();
            moveQueue = new ArrayList();

        }
    }

    // STEP 16: Finalize results and optionally show UI button
    straightCombos = new ArrayList<>();
    // straightCombos becomes the very list built in selectedCards, so the straightCombos.clear()
    // at the start affected only the previous result list.
    straightCombos = selectedCards;

    // STEP 17: Show straight button in UI if requested and straights found
    if (shouldDebug1 && straightCombos.size() > 0) {
        // The straight button appears only when the caller asks for it and at least one straight
        // was found.
        actionLayout.bringToFront();
        actionLayout.setVisibility(View.VISIBLE);
        straightButton.setVisibility(View.VISIBLE);
    }
    com.utils.RobotCardFinder.logWarning(">>> Straight FinalArraynew >>>> " + straightCombos);
}


}
