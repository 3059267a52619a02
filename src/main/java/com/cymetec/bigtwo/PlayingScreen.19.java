/*
 * Runs the table of a four-player card game: it lays out the local player's hand, animates the
 * deal, resets every seat between rounds and finds playable combinations to suggest. A round
 * starts in startNewRound, which wipes the table through clearTable and then either plays the
 * staggered deal animations on the first round or calls resetBoardState on later ones. The finders
 * share state: candidateCards is the pool they search and the group lists hold possible
 * combinations. findHands and findPairTips copy the matched cards into selectedCards2 and set the
 * is* flag for that kind. redrawCards positions handCardViews from handCards using cardWidth,
 * cardHeight2 and screenInfo.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;
import com.utils.SquareProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

/**
 * Handles its own view clicks as a View.OnClickListener; the layout, animation and hint methods
 * below all work on the shared fields.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    /**
     * Static, so one Handler is shared by every instance; playDealAnimations creates it lazily,
     * which binds it to the Looper of the thread that first calls it.
     */
    public static Handler handler;
    LinearLayout infoLayout;
    Button playButton;
    FrameLayout cardContainer;
    Button centerButton;
    ImageView badgeBottomRight;
    ImageView badgeBottomLeft;
    ImageView badgeImageC;
    private SquareProgressView progressTop;
    private SquareProgressView progressLeft;
    private SquareProgressView bottomUserProgress;
    private SquareProgressView leftUserProgress;
    private TextView countLabelLeft;
    private TextView countLabelBottom;
    private TextView countLabelRight;
    private TextView bottomUserBids;
    ImageView overlayImageOne;
    ImageView overlayImageTwo;
    ImageView handSlot14;
    ImageView handSlot15;
    ImageView handSlot16;
    ImageView bottomCardHide;
    ImageView crownImageR;
    ImageView bottomGlowView;
    ImageView crownImageT;
    ImageView crownImageU;
    ImageView badgeTopRight;
    private TextView roundText;
    private TextView bottomBidSelectedText;
    private TextView leftBidSelectedText;
    private TextView rankText;
    private ImageView backdropImage;
    /**
     * Size in pixels of one hand card; redrawCards uses it for each card's layout params and to
     * derive the card offsets.
     */
    float cardHeight2;
    float cardWidth;
    /**
     * clearTable cancels both timers and sets them to null, so null means no timer is held for the
     * current round.
     */
    Timer exitTimer;
    Timer countdownTimer;
    ImageView tableImageOne;
    ImageView tableImageTwo;
    ImageView tableImageThree;
    ImageView tableImageFour;
    ImageView tableImageFive;
    ImageView tableImageSix;
    LinearLayout bottomRowLayout;
    LinearLayout handLayout;
    LinearLayout extraLayout;
    boolean isMyTurn;
    int selectedCount;
    /**
     * Cards left per seat; startNewRound resets all four to 13, a quarter of the 52-card deck.
     */
    int firstPlayerCardCount;
    int secondPlayerCardCount;
    int thirdPlayerCardCount;
    int fourthPlayerCardCount;
    boolean roundStarted;
    /**
     * Set to true by findHands when a group of that kind is fully found; only resetHandFlags sets
     * them back to false.
     */
    boolean isStraight;
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    boolean isFullHouse;
    private ArrayList fullHouseGroups;
    private ArrayList discardCards;
    private ArrayList fourCardsCandidates;
    /**
     * Output of findHands and findPairTips: the candidate cards matching the chosen group, or
     * after a failed search whatever partial match the last group tried left behind.
     */
    ArrayList selectedCards2;
    /**
     * Pool the finders search; cards are matched against groups by label, not by object identity.
     */
    ArrayList candidateCards;
    ArrayList pendingCards;
    ArrayList discardPile;
    private ArrayList animQueue;
    private ArrayList moveQueue;
    private ArrayList straightCombos;
    private ArrayList sameColorGroups;
    private ArrayList flushGroups;
    ImageView[] handCardViews;
    ImageView[] handViewsA;
    ImageView[] cardImageViews;
    ImageView[] handViewsC;
    /**
     * Left margin in pixels for each hand card, rebuilt by redrawCards with one entry per card in
     * handCards.
     */
    int[] cardLeftMargins;
    ArrayList handCards;
    private ArrayList fullDeck;
    ArrayList leftHand;
    ArrayList topHand;
    ArrayList rightHand;
    boolean hasPassed;
    /**
     * Step between the staggered deal animations; the four deal tasks run at one to four times
     * this delay.
     */
    long animDelayMillis;
    /**
     * startNewRound divides this by 1000, so it holds milliseconds before that call and seconds
     * after it.
     */
    int secondsLeft;
    /**
     * clearTable sets this to "N" at the start of every round.
     */
    private String currentColor;
    GameSettings screenInfo;
    boolean gameOver;
    /**
     * Zero only before the first deal; startNewRound uses it to choose the deal animations over
     * resetBoardState.
     */
    int roundNumber;

    // Picks the first five-card hand from the candidate groups that is fully present in the candidate cards.
    final void findHands() {
        int i;
        int j;
        int k;
        // Kinds are tried in a fixed order, straights, flushes, four of a kind, full houses and
        // then sameColorGroups, and the first complete group wins, so this order sets the
        // priority.
        if (straightCombos.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraynew >>> " + straightCombos);
            for (i = 0; i < straightCombos.size(); i++) {
                // Each group starts from an empty selection and a zero count, so a failed group's
                // partial match is thrown away when the next group begins.
                selectedCards2.clear();
                k = 0;
                for (j = 0; j < ((ArrayList) straightCombos.get(i)).size(); j++) {
                    int b = ((ArrayList) straightCombos.get(i)).size();
                    RobotCardFinder.logWarning(">>> mycard FinalArraynew Size >>> " + b);
                    // The scan doesn't stop at the first match, so every candidate sharing the
                    // label is counted and added. Example: for a five-card group whose candidates
                    // hold only four of its labels, k ends at 4 and the next group is tried.
                    for (int s = 0; s < candidateCards.size(); s++) {
                        if (((Card) candidateCards.get(s)).getLabel().equals(((Card) ((ArrayList) straightCombos.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard Straight Perform >>> ");
                            k += 1;
                            selectedCards2.add(candidateCards.get(s));
                            RobotCardFinder.logVerbose(">>>>>>>  mycard Count increse 11 S >>> " + k + " >>> OPAircards " + selectedCards2);

                            // The completion test runs after each addition, so the method returns
                            // as soon as k equals the group's size; CardRankComparator puts the
                            // chosen cards in rank order before the flag is set.
                            if (k == b) {
                                // Asks the JDK list sort to use its legacy merge sort before
                                // sorting; the flush and full-house branches do not set this
                                // property.
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                isStraight = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>> mycard isstraight Perform >>> " + isStraight);
                                RobotCardFinder.logWarning(">>> mycard PairCrads  11 S >>>> " + selectedCards2);
                                return;
                            }
                        }
                    }
                }
                // Reached only when a group was not completed yet five of its cards matched, which
                // a group longer than five can cause; it abandons the straights and moves on to
                // flushes.
                if (k == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 S >>> ");
                    break;
                }
            }
        }
        if (flushGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalFlushArrayNew >>> " + flushGroups + ">>> Upcard >> " + candidateCards);
            for (i = 0; i < flushGroups.size(); i++) {
                selectedCards2.clear();
                k = 0;
                for (j = 0; j < ((ArrayList) flushGroups.get(i)).size(); j++) {
                    int flushSize = ((ArrayList) flushGroups.get(i)).size();
                    for (int q = 0; q < candidateCards.size(); q++) {
                        if (((Card) candidateCards.get(q)).getLabel().equals(((Card) ((ArrayList) flushGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard Flush Perform Fl >>> " + candidateCards.get(q) + ">>> dgfdh >>> " + selectedCards2);
                            k += 1;
                            selectedCards2.add(candidateCards.get(q));
                            RobotCardFinder.logWarning(">>> mycard Flush Perform Fl 111 >>> " + selectedCards2);
                            if (k == flushSize) {
                                // Flushes are ordered by FlushComparator rather than
                                // CardRankComparator.
                                Collections.sort(selectedCards2, new FlushComparator(this));
                                isFlush = true;
                                enablePassButton();
                                RobotCardFinder.logWarning(">>> mycard isFlush Perform Fl 222 >>> " + isFlush + ">>> PairCrads >>> " + selectedCards2);
                                return;
                            }
                        }
                    }
                }
                if (k == 5) {
                    RobotCardFinder.logWarning(">>>>>>>  mycard Count 2222 Fl >>> ");
                    break;
                }
            }
        }
        if (fourCardsCandidates.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FourCards >>> " + fourCardsCandidates);
            for (i = 0; i < fourCardsCandidates.size(); i++) {
                selectedCards2.clear();
                k = 0;
                for (j = 0; j < ((ArrayList) fourCardsCandidates.get(i)).size(); j++) {
                    int fourSize = ((ArrayList) fourCardsCandidates.get(i)).size();
                    for (int i6 = 0; i6 < candidateCards.size(); i6++) {
                        if (((Card) candidateCards.get(i6)).getLabel().equals(((Card) ((ArrayList) fourCardsCandidates.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>>  mycard FourCards Perform F4>>> ");
                            k += 1;
                            selectedCards2.add(candidateCards.get(i6));
                            if (k == fourSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                isFourOfAKind = true;
                                RobotCardFinder.logWarning(">>>  mycard isFourCards Perform F4>>> true");
                                enablePassButton();
                                return;
                            }
                        }
                    }
                }
                if (k == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 F4 >>> ");
                    break;
                }
            }
        }
        if (fullHouseGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard cradsForFullHouse >>> " + fullHouseGroups + ">>> shcd >> " + candidateCards);
            for (i = 0; i < fullHouseGroups.size(); i++) {
                selectedCards2.clear();
                k = 0;
                for (j = 0; j < ((ArrayList) fullHouseGroups.get(i)).size(); j++) {
                    int fhSize = ((ArrayList) fullHouseGroups.get(i)).size();
                    for (int i9 = 0; i9 < candidateCards.size(); i9++) {
                        if (((Card) candidateCards.get(i9)).getLabel().equals(((Card) ((ArrayList) fullHouseGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform >>> " + selectedCards2);
                            k += 1;
                            selectedCards2.add(candidateCards.get(i9));
                            RobotCardFinder.logWarning(">>> mycard FullHouse Perform 111 >>> " + selectedCards2 + ">> sdgfuy >> " + k);
                            if (k == fhSize) {
                                // A full house is kept in the order its cards matched, with no
                                // sort.
                                isFullHouse = true;
                                RobotCardFinder.logWarning(">>> mycard isFullHouse Perform 222 >>> " + isFullHouse + ">>> pasidf >>>" + selectedCards2);
                                enablePassButton();
                                return;
                            }
                        }
                    }
                }
                if (k == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 FH >>> ");
                    break;
                }
            }
        }
        if (sameColorGroups.size() > 0) {
            RobotCardFinder.logWarning(">>> mycard FinalArraySameColornew >>> " + sameColorGroups);
            for (i = 0; i < sameColorGroups.size(); i++) {
                selectedCards2.clear();
                k = 0;
                for (j = 0; j < ((ArrayList) sameColorGroups.get(i)).size(); j++) {
                    int scSize = ((ArrayList) sameColorGroups.get(i)).size();
                    for (int i12 = 0; i12 < candidateCards.size(); i12++) {
                        if (((Card) candidateCards.get(i12)).getLabel().equals(((Card) ((ArrayList) sameColorGroups.get(i)).get(j)).getLabel())) {
                            RobotCardFinder.logWarning(">>> mycard StraightFlush Perform >>> ");
                            k += 1;
                            selectedCards2.add(candidateCards.get(i12));

                            if (k == scSize) {
                                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
                                Collections.sort(selectedCards2, new CardRankComparator(this));
                                // sameColorGroups sets isStraightFlush, so a straight flush is
                                // checked last and only when no plain straight, flush, four of a
                                // kind or full house group is complete.
                                isStraightFlush = true;
                                RobotCardFinder.logWarning(">>> mycard isStraightFlush Perform >>> " + true);
                                enablePassButton();
                                return;
                            }
                        }
                    }
                }
                // Unlike the other kinds this case returns instead of breaking, but as it is the
                // last kind the effect is the same.
                if (k == 5) {
                    RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 SF >>> ");
                    return;
                }
            }
        }
    }

    /**
     * Leaves selectedCards2 empty and every kind flag false, the state findHands needs beforehand
     * since it only ever raises flags.
     */
    final void resetHandFlags() {
        selectedCards2.clear();
        isStraight = false;
        isStraightFlush = false;
        isFlush = false;
        isFullHouse = false;
        isFourOfAKind = false;
    }

    /**
     * Greys out the play button with the playdisable drawable and stops it from taking clicks.
     */
    final void disablePlayButton2() {
        playButton.setEnabled(false);
        playButton.setClickable(false);
        playButton.setBackgroundResource(R.drawable.playdisable);
    }

    /**
     * Looks for the first group in discardCards whose labels are found in candidateCards, and
     * accepts it only if exactly two cards matched.
     */
    final void findPairTips() {
        for (int i = 0; i < discardCards.size(); i++) {
            selectedCards2.clear();
            int j = 0;
            for (int k = 0; k < ((ArrayList) discardCards.get(i)).size(); ) {
                int m = 0;
                // Stops at the first candidate with the label, so each group card adds at most one
                // card, unlike the scans in findHands.
                while (m < candidateCards.size()) {
                    if (!((Card) ((ArrayList) discardCards.get(i)).get(k)).getLabel().equals(((Card) candidateCards.get(m)).getLabel())) {
                        RobotCardFinder.logWarning(">>> UpcardSize Perform >>>  ");
                        m++;
                        continue;
                    } else {
                        RobotCardFinder.logVerbose(">>>>>>>  mycard Count increse >>> " + j);
                        j++;
                        selectedCards2.add(candidateCards.get(m));
                        RobotCardFinder.logVerbose(">>>>>>>  mycard Count increse 11  >>> " + j + " >>> OPAircards " + selectedCards2);
                        break;
                    }
                }
                RobotCardFinder.logWarning(">>> PairCardsForTips.get(j) Perform >>>  " + discardCards.get(i));
                k++;
            }
            // Example: for a two-card group with both labels in the pool, j is 2 and the pair
            // stays in selectedCards2; a three-card group fully present gives j of 3 and is
            // rejected.
            if (j == 2) {
                RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 >>> ");
                enablePassButton();
                return;
            }
            // A failed group disables the play button before the next group is tried, so with no
            // matching pair the button ends disabled; an empty discardCards leaves it untouched.
            disablePlayButton2();
        }
    }

    /**
     * Vibrates for 400 ms, and only when the vibrate preference is on.
     */
    private void vibrateDevice() {
        if (PreferenceManager.isVibrate()) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            assert vibrator != null;
            vibrator.vibrate(400L);
        }
    }

    /**
     * Places one ImageView per card in handCards along the bottom of cardContainer, overlapping
     * them, and hides the unused views.
     */
    final void redrawCards() {
        RobotCardFinder.logVerbose(" NNNNNNNNNN REDRAW_CARDS ");
        int width;
        int cardGap;
        int leftM;
        try {
            cardContainer.setVisibility(View.VISIBLE);
            // Despite its name, width takes screenInfo.designHeight here; the same variable is
            // later reused as a loop index.
            width = screenInfo.designHeight;
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            return;
        }
        double scaledWidth = width;
        // The base left margin is a seventh of that value.
        leftM = (int) (scaledWidth / 7.0D);

        double thirdWidth;
        label126:
        {
            label125:
            {
                try {
                    // A quarter of a card's width, truncated to whole pixels.
                    thirdWidth = (int) (cardWidth / 4.0F);
                    // Each card fewer than 13 pushes the whole hand right by a quarter card, so a
                    // shrinking hand slides toward the middle; clamped at zero for hands over 13.
                    cardGap = 13 - handCards.size();
                    if (cardGap < 0) {
                        cardGap = 0;
                    }
                    // Views past the end of the hand are hidden first, so a smaller hand leaves no
                    // stale cards on screen.
                    for (width = handCards.size(); width < handCardViews.length; ++width) {
                        handCardViews[width].setVisibility(View.GONE);
                    }
                    // An empty hand skips the margin calculation and goes straight to the
                    // front-ordering loop, which then places nothing.
                    if (handCards.size() <= 0) {
                        break label126;
                    }
                    cardLeftMargins = new int[handCards.size()];
                    cardLeftMargins[0] = leftM + (int) ((double) cardGap * thirdWidth);
                    width = 1;
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                }
                while (true) {
                    try {
                        if (width >= cardLeftMargins.length) {
                            break label125;
                        }
                        double firstCardLeft = cardLeftMargins[0];
                        // Consecutive cards are spaced cardWidth / 1.8 apart, so they overlap.
                        // Example: designHeight 700, cardWidth 80 and 10 cards give leftM 100, a
                        // quarter of 20, a gap of 3, and margins 160, 204, 248 and so on.
                        double r = (double) width * (cardWidth / 1.8D);
                        cardLeftMargins[width] = (int) (firstCardLeft + r);
                        ++width;
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
        try {
            for (width = 0; width < handCardViews.length; ++width) {
                // Animations are cleared first, so a card left mid-animation doesn't keep drawing
                // at its animated position after being moved.
                if (handCardViews[width].getAnimation() != null) {
                    handCardViews[width].clearAnimation();
                }
                handCardViews[width].bringToFront();
            }
            cardContainer.invalidate();
            for (width = 0; width < handCards.size(); ++width) {

                FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams((int) cardWidth, (int) cardHeight2);
                cardParams.leftMargin = cardLeftMargins[width];
                cardParams.gravity = Gravity.BOTTOM;
                handCardViews[width].setLayoutParams(cardParams);
                handCardViews[width].setVisibility(View.VISIBLE);
                handCardViews[width].bringToFront();
                // Picks the image by finding the label among the 52 entries of cardLabels and
                // using the cardImages entry at the same index; a label that is not found leaves
                // the previous image.
                for (cardGap = 0; cardGap < 52; ++cardGap) {
                    if (((Card) handCards.get(width)).getLabel().equals(cardLabels[cardGap])) {
                        handCardViews[width].setImageResource(cardImages[cardGap]);
                    }
                }
            }
            // Sorting happens after the views are assigned, so the new order appears on the next
            // call.
            handCards = sortCards(handCards);
            cardContainer.invalidate();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n"})
    final void startNewRound() {
        hideCardAnimations();
        centerButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        firstPlayerCardCount = 13;
        fourthPlayerCardCount = 13;
        thirdPlayerCardCount = 13;
        secondPlayerCardCount = 13;
        // Turns secondsLeft from milliseconds into whole seconds by integer division, e.g. 15500
        // becomes 15.
        secondsLeft /= 1000;
        secondsLeft = Math.round(secondsLeft);
        clearTable();
        // The first round plays the deal animations and bumps roundNumber, so every later round
        // goes through resetBoardState(false).
        if (roundNumber == 0) {
            ++roundNumber;
            playDealAnimations();
        } else {
            resetBoardState(false);
        }
    }

    private void playDealAnimations() {
        // Scales from zero to full size about the view's centre; the 1 arguments are
        // Animation.RELATIVE_TO_SELF. Each task gets its own instance so the three animations run
        // independently.
        Animation anim1 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        // Keeps the view at full size after the 800 ms animation ends.
        anim1.setFillAfter(true);
        anim1.setDuration(800L);
        Animation anim2 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        anim2.setFillAfter(true);
        anim2.setDuration(800L);
        Animation anim3 = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F, 1, 0.5F, 1, 0.5F);
        anim3.setFillAfter(true);
        anim3.setDuration(800L);
        if (handler == null) {
            handler = new Handler();
        }

        // The shifts give two and four times the delay; with 250 ms the tasks run at 250, 500, 750
        // and 1000 ms, the last being ShowFinalCardsTask.
        handler.postDelayed(new FirstCardAnimator(this, anim1), animDelayMillis);
        handler.postDelayed(new SecondCardAnimator(this, anim2), animDelayMillis << 1);
        handler.postDelayed(new ThirdCardAnimator(this, anim3), animDelayMillis * 3L);
        handler.postDelayed(new ShowFinalCardsTask(this), animDelayMillis << 2);
    }

    /**
     * Returns every seat and overlay to the empty state before a deal: hands emptied, badges,
     * crowns, progress views and labels hidden, timers cancelled.
     */
    private void clearTable() {
        if (fullDeck.size() > 0) {
            fullDeck.clear();
        }

        hasPassed = false;
        gameOver = false;
        // The hand lists are null-checked while fullDeck is used directly, so fullDeck must exist
        // before the first round.
        if (handCards != null) {
            handCards.clear();
        }

        if (leftHand != null) {
            leftHand.clear();
        }

        if (topHand != null) {
            topHand.clear();
        }

        if (rightHand != null) {
            rightHand.clear();
        }

        badgeBottomLeft.setVisibility(View.INVISIBLE);
        badgeBottomRight.setVisibility(View.INVISIBLE);
        badgeTopRight.setVisibility(View.INVISIBLE);
        badgeImageC.setVisibility(View.INVISIBLE);
        // Cancelling the timer stops its pending tasks from acting on the new round.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        // Failures while cancelling the backdrop animation are swallowed so the reset carries on.
        if (backdropImage.getAnimation() != null)
            try {
                RobotCardFinder.logVerbose("_WINNER_SCREEN : clearing star animation");
                backdropImage.getAnimation().cancel();
                backdropImage.getAnimation().reset();
                backdropImage.clearAnimation();
                RobotCardFinder.logVerbose("_STAR_ANIM clearAnimation() 1369");
            } catch (Exception e) {
            }

        backdropImage.setVisibility(View.INVISIBLE);
        if (crownImageR.getAnimation() != null) {
            crownImageR.clearAnimation();
        }

        if (crownImageU.getAnimation() != null) {
            crownImageU.clearAnimation();
        }

        if (crownImageT.getAnimation() != null) {
            crownImageT.clearAnimation();
        }

        if (bottomGlowView.getAnimation() != null) {
            bottomGlowView.clearAnimation();
        }

        backdropImage.setVisibility(View.INVISIBLE);
        progressLeft.setVisibility(View.GONE);
        progressTop.setVisibility(View.GONE);
        bottomUserProgress.setVisibility(View.GONE);
        leftUserProgress.setVisibility(View.GONE);
        crownImageU.setVisibility(View.INVISIBLE);
        crownImageR.setVisibility(View.INVISIBLE);
        crownImageT.setVisibility(View.INVISIBLE);
        bottomGlowView.setVisibility(View.INVISIBLE);
        bottomUserBids.setText("");
        countLabelBottom.setText("");
        countLabelLeft.setText("");
        countLabelRight.setText("");
        bottomBidSelectedText.setVisibility(View.INVISIBLE);
        roundText.setVisibility(View.INVISIBLE);
        leftBidSelectedText.setVisibility(View.INVISIBLE);
        rankText.setVisibility(View.INVISIBLE);
        if (bottomCardHide.getAnimation() != null) {
            bottomCardHide.clearAnimation();
        }

        if (handSlot15.getAnimation() != null) {
            handSlot15.clearAnimation();
        }

        if (handSlot14.getAnimation() != null) {
            handSlot14.clearAnimation();
        }

        if (handSlot16.getAnimation() != null) {
            handSlot16.clearAnimation();
        }

        bottomCardHide.setVisibility(View.GONE);
        handSlot15.setVisibility(View.GONE);
        handSlot14.setVisibility(View.GONE);
        handSlot16.setVisibility(View.GONE);
        currentColor = "N";
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }

        // Uses cardImageViews.length for all three arrays, so handViewsA and handViewsC must be at
        // least that long.
        for (int i = 0; i < cardImageViews.length; ++i) {
            cardImageViews[i].setVisibility(View.GONE);
            handViewsA[i].setVisibility(View.GONE);
            handViewsC[i].setVisibility(View.GONE);
        }
    }
}
