/*
 * Handles hint highlighting, flush grouping, the right player's card spread and teardown for the
 * card table screen. groupFlushes splits a card list into four suit buckets and turns every bucket
 * of five or more cards into five-card groups in flushGroups, which highlightStraights then steps
 * through. highlightSingle, highlightPairs and highlightTriples step through their own group lists
 * in the same way. Each highlight method keeps a cursor field that wraps to zero after the last
 * group, so repeated calls cycle through the hints, and it marks matches in the index-aligned
 * handCards, cardSelected, handCardViews and cardLeftMargins arrays. showRightSpread draws the
 * pile and passes the turn on, and releaseScreenResources cancels timers, clears the shared static
 * handler and drops drawables.
 */
package com.cymetec.bigtwo;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

/**
 * strCards, baseCards, smallCardImages and updateTurn are inherited from BaseScreen; a card code's
 * index in strCards picks its image at the same index in the 52-entry image arrays.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    /**
     * Static, so every PlayingScreen instance shares one handler; releaseScreenResources removes
     * all of its callbacks and sets it to null.
     */
    public static Handler handler;
    LinearLayout bottomRowLayout;
    LinearLayout pairLayout;
    LinearLayout leftLayout;
    TextView leftPassText;
    TextView rightPassText;
    TextView topPassText;
    TextView bottomPassText;
    /**
     * showRightSpread fills this with one new ImageView per pile card, so its length must be at
     * least pileCards.size().
     */
    ImageView[] opponentOneCardViews;
    LinearLayout actionLayout;
    Button hintButton;
    Button hintButton2;
    Button flushButton;
    Button flushButton2;
    Button straightButton;
    Button actionButton;
    Button actionButton2;
    Button passButton;
    Button resetButton;
    Button playButton;
    Button playButton2;
    LinearLayout bottomLayout2;
    /**
     * Recreated for each five-card window in groupFlushes; it starts with the window's sorted copy
     * and then holds whatever buildFlushCombinations adds, before its entries move to flushGroups.
     */
    private ArrayList pendingCards;
    FrameLayout cardContainer;
    Button centerButton;
    ImageView arrowLeft;
    ImageView arrowRight;
    ImageView animatedView;
    ImageView arrowBottom;
    ImageView badgeBottomRight;
    ImageView badgeBottomLeft;
    ImageView badgeImageC;
    ImageView avatar2View;
    ImageView avatar1View;
    ImageView avatar3View;
    ImageView bottomUserImage;
    ImageView cardImage;
    ImageView handSlot02;
    ImageView handSlot03;
    ImageView centerFaceCard1;
    ImageView centerFaceCard2;
    ImageView backCardOne;
    ImageView backCardTwo;
    ImageView avatarImage2;
    ImageView backCardFour;
    ImageView centerBackCard1;
    ImageView centerBackCard2;
    ImageView centerBackCard3;
    ImageView bottomCardTurn;
    ImageView handSlot14;
    ImageView handSlot15;
    ImageView handSlot16;
    ImageView bottomCardHide;
    ImageView crownImageR;
    ImageView bottomGlowView;
    ImageView crownImageT;
    ImageView crownImageU;
    RelativeLayout rightUserFrame;
    RelativeLayout bottomUserFrame;
    RelativeLayout rightPlayerArea;
    RelativeLayout bottomPlayerArea;
    ImageView badgeTopRight;
    float cardHeight2;
    /**
     * Base card size; a highlighted hand card is laid out 20 px larger than this in each
     * dimension.
     */
    float cardWidth;
    LinearLayout bootValueFrame;
    TextView chatText;
    Timer exitTimer;
    Timer countdownTimer;
    Button backButton;
    Dialog exitDialog;
    TextView dealerLabel;
    TextView bottomLabel;
    ImageView avatarC;
    LinearLayout extraLayout;
    LinearLayout infoLayout;
    boolean isMyTurn;
    int selectedCount;
    int selectedIndex;
    int roundCount;
    int cardCountD;
    boolean isMyTurn2;
    ArrayList pileCards;
    /**
     * highlightPairs cycles through these groups one per call, with passCountC as the cursor.
     */
    private ArrayList fullHouseGroups;
    /**
     * highlightTriples cycles through these groups, with pairCount as the cursor.
     */
    private ArrayList pairs;
    /**
     * Index-aligned with handCards: entry k becomes true when hand card k is highlighted as part
     * of a hint.
     */
    boolean[] cardSelected;
    /**
     * Hand cards picked by a hint; highlightPairs and highlightStraights clear it directly before
     * filling it, while highlightSingle and highlightTriples only append.
     */
    ArrayList selectedCards2;
    /**
     * Gets the same hand card as selectedCards2 on every hint match; no method here clears it.
     */
    ArrayList candidateCards;
    /**
     * Cursor into the list given to highlightSingle; it wraps to 0 after the last index.
     */
    private int lastComboType;
    /**
     * Passed as the second list to removeDuplicateFives, together with the finished flushGroups,
     * at the end of groupFlushes.
     */
    private ArrayList sameColorGroups;
    private int pairCount;
    private int passCountC;
    /**
     * Scratch list in groupFlushes that collects the current five-card window; it is replaced with
     * a new list once a window is complete.
     */
    private ArrayList chatHistory;
    /**
     * Start index into the S bucket for the next window in groupFlushes. It moves up by one per
     * window and is not reset there, so a later call starts from the value the previous call left;
     * maxRetries, lastErrorCode and errorCode play the same role for the F, L and K buckets.
     */
    private int fullHouseCount;
    private int maxRetries;
    private int errorCode;
    private int lastErrorCode;
    /**
     * Five-card groups of one suit built by groupFlushes, each sorted with CardRankComparator;
     * highlightStraights cycles through them.
     */
    private ArrayList flushGroups;
    /**
     * Index-aligned with handCards and cardLeftMargins: view k shows hand card k at left margin k.
     */
    ImageView[] handCardViews;
    int[] cardLeftMargins;
    ArrayList handCards;
    ArrayList rightHand;
    /**
     * scheduleNextPlay waits half of this value, so 1000 gives a 500 ms delay.
     */
    long animDelayMillis;
    boolean isVibrating;
    GameSettings screenInfo;
    /**
     * Cursor into flushGroups for highlightStraights.
     */
    private int bottomPassCount;
    /**
     * Suit buckets filled by groupFlushes: A gets the K cards, B the L cards, C the S cards and D
     * the F cards.
     */
    private ArrayList effectQueueA;
    private ArrayList effectQueueB;
    private ArrayList effectQueueC;
    private ArrayList effectQueueD;
    View.OnTouchListener cardTouchListener;
    View.OnClickListener cardClickListener;

    /**
     * Rebuilds flushGroups from list. Each card goes into the bucket for its suit code, matched
     * without regard to case; cards with any other suit code are dropped. The buckets are then
     * handled in the order S, F, L, K. A bucket of exactly five becomes one sorted group, and a
     * larger bucket is cut into cyclic windows of five consecutive cards. When flag is true and at
     * least one group exists, the action layout and flushButton2 are shown.
     */
    private void groupFlushes(ArrayList list, boolean flag) {
        effectQueueA.clear();
        effectQueueD.clear();
        effectQueueB.clear();
        effectQueueC.clear();
        flushGroups.clear();
        int i = 0;
        do {
            // This branch runs once, after every card has been bucketed; it does all the grouping
            // and returns, so the bucketing always finishes before any group is formed.
            if (i >= list.size()) {
                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush K ").append(effectQueueA).toString());
                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush F ").append(effectQueueD).toString());
                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush L ").append(effectQueueB).toString());
                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush S ").append(effectQueueC).toString());
                // A suit with fewer than five cards cannot form a group and is skipped.
                if (effectQueueC.size() >= 5) {
                    if (effectQueueC.size() == 5) {
                        // The bucket itself is sorted in place, and a copy is stored, so clearing
                        // the bucket on the next call does not empty the stored group.
                        Collections.sort(effectQueueC, new CardRankComparator(this));
                        flushGroups.add(new ArrayList(effectQueueC));
                        RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush S11 ").append(flushGroups).toString());
                    } else {
                        // For a bucket of n > 5 cards, windows start at fullHouseCount and take
                        // five cards in order, wrapping past the end. With six cards and a start
                        // of 0 the windows are 0-4, 1-5, then 2,3,4,5,0, then 3,4,5,0,1, then
                        // 4,5,0,1,2, then 5,0,1,2,3; the start then reaches 6 and the loop ends
                        // after six windows.
                        chatHistory.clear();
                        int k = fullHouseCount;
                        while (k < effectQueueC.size()) {
                            chatHistory.add((Card) effectQueueC.get(k));
                            RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush S 222 ").append(chatHistory).append(">>> Flush ").append(fullHouseCount).append(">>> iiii ").append(k).toString());
                            // wrap around to the first card until five are collected
                            if (chatHistory.size() < 5 && k == -1 + effectQueueC.size()) {
                                // Setting k to -1 lets the k++ at the bottom of the loop bring the
                                // index back to 0.
                                k = -1;
                                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush S iii ").append(k).toString());
                            }
                            if (chatHistory.size() == 5) {
                                // Each completed window gets a fresh pendingCards list whose first
                                // entry is a sorted copy of the window.
                                pendingCards = new ArrayList();
                                Collections.sort(chatHistory, new CardRankComparator(this));
                                pendingCards.add(new ArrayList(chatHistory));
                                // buildFlushCombinations gets the window and the whole bucket.
                                // Whatever pendingCards holds afterwards is passed with
                                // flushGroups to removeDuplicateFives, and then each remaining
                                // entry is sorted and appended.
                                buildFlushCombinations(chatHistory, effectQueueC);
                                removeDuplicateFives(pendingCards, flushGroups);
                                for (int i1 = 0; i1 < pendingCards.size(); i1++) {
                                    Collections.sort((List) pendingCards.get(i1), new CardRankComparator(this));
                                    flushGroups.add(pendingCards.get(i1));
                                }

                                // The next window starts one past this window's start: k is set to
                                // the old start, the k++ below adds one, and the field moves ahead
                                // by one to match.
                                k = fullHouseCount;
                                fullHouseCount = 1 + fullHouseCount;
                                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush S 333 ").append(pendingCards).append(">>>> Flushhhh ").append(fullHouseCount).append(" >>>> FinalFlushReturnArry >> ").append(flushGroups).toString());
                                chatHistory = new ArrayList();
                            }
                            k++;
                        }
                    }
                }
                // Same windowing for the F bucket, with maxRetries as the start index.
                if (effectQueueD.size() >= 5) {
                    if (effectQueueD.size() == 5) {
                        Collections.sort(effectQueueD, new CardRankComparator(this));
                        flushGroups.add(new ArrayList(effectQueueD));
                        RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush F11 ").append(flushGroups).toString());
                    } else {
                        chatHistory.clear();
                        int l = maxRetries;
                        while (l < effectQueueD.size()) {
                            chatHistory.add((Card) effectQueueD.get(l));
                            RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush F 222 ").append(chatHistory).append(">>> Flush ").append(maxRetries).append(">>> iii ").append(l).toString());
                            if (chatHistory.size() < 5 && l == -1 + effectQueueD.size()) {
                                l = -1;
                                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush F iii ").append(l).toString());
                            }
                            if (chatHistory.size() == 5) {
                                pendingCards = new ArrayList();
                                Collections.sort(chatHistory, new CardRankComparator(this));
                                pendingCards.add(new ArrayList(chatHistory));
                                buildFlushCombinations(chatHistory, effectQueueD);
                                removeDuplicateFives(pendingCards, flushGroups);
                                for (int j1 = 0; j1 < pendingCards.size(); j1++) {
                                    Collections.sort((List) pendingCards.get(j1), new CardRankComparator(this));
                                    flushGroups.add(pendingCards.get(j1));
                                }

                                l = maxRetries;
                                maxRetries = 1 + maxRetries;
                                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush F 333 ").append(pendingCards).append(">>>> Flushhhh ").append(maxRetries).append(" >>> FinalFlusf >> ").append(flushGroups).toString());
                                chatHistory = new ArrayList();
                            }
                            l++;
                        }
                    }
                }
                // Same windowing for the L bucket, with lastErrorCode as the start index.
                if (effectQueueB.size() >= 5) {
                    if (effectQueueB.size() == 5) {
                        Collections.sort(effectQueueB, new CardRankComparator(this));
                        flushGroups.add(new ArrayList(effectQueueB));
                        RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush L11 ").append(flushGroups).toString());
                    } else {
                        chatHistory.clear();
                        int i2 = lastErrorCode;
                        while (i2 < effectQueueB.size()) {
                            chatHistory.add((Card) effectQueueB.get(i2));
                            RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush L 222 ").append(chatHistory).append(">>> Flush ").append(lastErrorCode).append(">>>> iiii ").append(i2).toString());
                            if (chatHistory.size() < 5 && i2 == -1 + effectQueueB.size()) {
                                i2 = -1;
                                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush L iii ").append(i2).toString());
                            }
                            if (chatHistory.size() == 5) {
                                pendingCards = new ArrayList();
                                Collections.sort(chatHistory, new CardRankComparator(this));
                                pendingCards.add(new ArrayList(chatHistory));
                                buildFlushCombinations(chatHistory, effectQueueB);
                                removeDuplicateFives(pendingCards, flushGroups);
                                for (int j2 = 0; j2 < pendingCards.size(); j2++) {
                                    Collections.sort((List) pendingCards.get(j2), new CardRankComparator(this));
                                    flushGroups.add(pendingCards.get(j2));
                                }

                                i2 = lastErrorCode;
                                lastErrorCode = 1 + lastErrorCode;
                                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush L 333 ").append(pendingCards).append(">>>> Flushhhh ").append(lastErrorCode).append(" >>> FinalFlushReturnArry >> ").append(flushGroups).toString());
                                chatHistory = new ArrayList();
                            }
                            i2++;
                        }
                    }
                }
                // Same windowing for the K bucket, with errorCode as the start index.
                if (effectQueueA.size() >= 5) {
                    if (effectQueueA.size() == 5) {
                        Collections.sort(effectQueueA, new CardRankComparator(this));
                        flushGroups.add(new ArrayList(effectQueueA));
                        RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush K11 ").append(flushGroups).toString());
                    } else {
                        chatHistory.clear();
                        int j = errorCode;
                        while (j < effectQueueA.size()) {
                            chatHistory.add((Card) effectQueueA.get(j));
                            RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush K 222 ").append(chatHistory).append(">>> Flush ").append(errorCode).append(">>> iii ").append(j).toString());
                            if (chatHistory.size() < 5 && j == -1 + effectQueueA.size()) {
                                j = -1;
                                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush K iii ").append(j).toString());
                            }
                            if (chatHistory.size() == 5) {
                                pendingCards = new ArrayList();
                                Collections.sort(chatHistory, new CardRankComparator(this));
                                pendingCards.add(new ArrayList(chatHistory));
                                buildFlushCombinations(chatHistory, effectQueueA);
                                removeDuplicateFives(pendingCards, flushGroups);
                                for (int k1 = 0; k1 < pendingCards.size(); k1++) {
                                    Collections.sort((List) pendingCards.get(k1), new CardRankComparator(this));
                                    flushGroups.add(pendingCards.get(k1));
                                }

                                j = errorCode;
                                errorCode = 1 + errorCode;
                                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush K 333 ").append(pendingCards).append(">>>> Flushhhh ").append(errorCode).append(">>> FinalFlushReturnArry >>> ").append(flushGroups).toString());
                                chatHistory = new ArrayList();
                            }
                            j++;
                        }
                    }
                }
                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush FinalFlushReturnArry 111 ").append(flushGroups).toString());
                // A final pass over all four suits' groups at once, with sameColorGroups as the
                // second list.
                removeDuplicateFives(flushGroups, sameColorGroups);
                RobotCardFinder.debug((new StringBuilder()).append(">>>> VVV TempFlush FinalFlushReturnArry Final ").append(flushGroups).toString());
                // 0 is View.VISIBLE; the flush button is shown only when flag is set and some
                // group was found, and nothing in this method hides it otherwise.
                if (flag && flushGroups.size() > 0) {
                    actionLayout.bringToFront();
                    actionLayout.setVisibility(0);
                    flushButton2.setVisibility(0);
                }
                return;
            }
            // sort the cards into one bucket per suit
            if (((Card) list.get(i)).getSuit().equalsIgnoreCase("K")) {
                effectQueueA.add((Card) list.get(i));
            } else if (((Card) list.get(i)).getSuit().equalsIgnoreCase("F")) {
                effectQueueD.add((Card) list.get(i));
            } else if (((Card) list.get(i)).getSuit().equalsIgnoreCase("S")) {
                effectQueueC.add((Card) list.get(i));
            } else if (((Card) list.get(i)).getSuit().equalsIgnoreCase("L")) {
                effectQueueB.add((Card) list.get(i));
            }
            i++;
        } while (true);
    }

    /**
     * Posts a DelayedShowTask on the shared static handler after half of animDelayMillis. If
     * releaseScreenResources has already set handler to null, the call throws a
     * NullPointerException, which the catch prints instead of propagating.
     */
    final void scheduleNextPlay() {
        try {
            handler.postDelayed(new DelayedShowTask(this), animDelayMillis / 2L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the hand cards whose code equals the card at cursor lastComboType in list, then
     * advances the cursor so that the next call shows the next card. If the cursor is at or past
     * list.size(), the method returns after resetting the views and leaves the cursor where it is;
     * an empty list therefore highlights nothing.
     */
    private void highlightSingle(ArrayList list) {
        int k;
        resetCardViews();
        RobotCardFinder.debug((new StringBuilder()).append(">>>> lastValueForOne >>>>  ").append(lastComboType).toString());
        RobotCardFinder.debug((new StringBuilder()).append(">>>>MyCardsArray ").append(list).toString());
        k = lastComboType;
        if (k >= list.size()) {
            return;
        }
        // Every hand card with a matching code is raised, so if handCards holds a code twice, both
        // copies are selected.
        for (int l = 0; l < handCards.size(); l++) {
            if (((Card) list.get(k)).getCode().equals(((Card) handCards.get(l)).getCode())) {
                selectedCards2.add(handCards.get(l));
                candidateCards.add(handCards.get(l));
                cardSelected[l] = true;
                countSelected();
                // The raised look: the view grows 20 px in each dimension and keeps its own left
                // margin. Gravity 80 is Gravity.BOTTOM, so the extra height extends upward inside
                // the FrameLayout.
                android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight2 + 20);
                layoutparams.leftMargin = cardLeftMargins[l];
                layoutparams.gravity = 80;
                handCardViews[l].setLayoutParams(layoutparams);
                handCardViews[l].setVisibility(0);
                // Finds the code's index in strCards and uses the image at the same index in
                // baseCards; the scan runs through all 52 entries and does not stop at the first
                // match.
                for (int i1 = 0; i1 < 52; i1++) {
                    if (((Card) handCards.get(l)).getCode().equals(strCards[i1])) {
                        handCardViews[l].setImageResource(baseCards[i1]);
                    }
                }

            }

        }
        // cycle to the next hint, wrapping at the end
        if (lastComboType == list.size() - 1) {
            lastComboType = 0;
            return;
        }
        lastComboType++;
    }

    /**
     * Highlights every hand card that matches a card in the fullHouseGroups entry at cursor
     * passCountC, then advances the cursor, wrapping to 0 after the last group. With three groups,
     * successive calls show groups 0, 1, 2, 0 and so on. If the cursor is out of range, only the
     * clear and reset happen.
     */
    private void highlightPairs() {
        int i;
        ArrayList group;
        selectedCards2.clear();
        resetCardViews();
        i = passCountC;
        if (i >= fullHouseGroups.size()) {
            return;
        }
        group = ((ArrayList) fullHouseGroups.get(i));
        int j = 0;
        do {
            if (j >= ((ArrayList) fullHouseGroups.get(i)).size()) {
                break;
            }
            int k = 0;
            // Each card of the group is compared with every hand card, so the work is the group
            // size times the hand size.
            while (k < handCards.size()) {
                if (((Card) group.get(j)).getCode().equals(((Card) handCards.get(k)).getCode())) {
                    selectedCards2.add(handCards.get(k));
                    candidateCards.add(handCards.get(k));
                    cardSelected[k] = true;
                    countSelected();
                    android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight2 + 20);
                    layoutparams.leftMargin = cardLeftMargins[k];
                    layoutparams.gravity = 80;
                    handCardViews[k].setLayoutParams(layoutparams);
                    handCardViews[k].setVisibility(0);
                    for (int l = 0; l < 52; l++) {
                        if (((Card) handCards.get(k)).getCode().equals(strCards[l])) {
                            handCardViews[k].setImageResource(baseCards[l]);
                        }
                    }

                }
                k++;
            }
            j++;
        } while (true);
        if (passCountC == fullHouseGroups.size() - 1) {
            passCountC = 0;
        } else {
            passCountC++;
        }


    }

    /**
     * Tears down the screen's state. Because handler is static, removeCallbacksAndMessages(null)
     * drops every pending post on it, including the DelayedShowTask posts from scheduleNextPlay,
     * and setting it to null makes later posts fail into scheduleNextPlay's catch. Timer.cancel
     * discards any scheduled tasks, and each timer field is nulled so that a second call skips it.
     */
    static void releaseScreenResources(PlayingScreen screen) {
        screen.screenInfo.isClosed = true;
        if (screen.exitTimer != null) {
            screen.exitTimer.cancel();
            screen.exitTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Animations are cleared only on the four avatar and user views that have one running.
        if (screen.bottomUserImage.getAnimation() != null) {
            screen.bottomUserImage.clearAnimation();
        }
        if (screen.avatar1View.getAnimation() != null) {
            screen.avatar1View.clearAnimation();
        }
        if (screen.avatar2View.getAnimation() != null) {
            screen.avatar2View.clearAnimation();
        }
        if (screen.avatar3View.getAnimation() != null) {
            screen.avatar3View.clearAnimation();
        }
        // The dismissal is wrapped so that a failure there does not stop the rest of the teardown.
        try {
            if (screen.exitDialog != null && screen.exitDialog.isShowing()) {
                PreferenceManager.dismissDialog(screen.exitDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        RobotCardFinder.log("WWWWWWWWWWWWWWW onDestroy IFFFFFFFFFFFFF ");
        // All four seat info strings on screenInfo are blanked.
        screen.screenInfo.seatInfo1 = "";
        screen.screenInfo.seatInfo2 = "";
        screen.screenInfo.seatInfo3 = "";
        screen.screenInfo.seatInfo4 = "";
        handler = null;
        screen.isVibrating = false;
        if (screen.countdownTimer != null) {
            screen.countdownTimer.cancel();
            screen.countdownTimer = null;
        }
        // drop drawable references so the bitmaps can be freed
        try {
            screen.backButton.setBackgroundResource(0);
            screen.centerButton.setBackgroundResource(0);
            screen.resetButton.setBackgroundResource(0);
            screen.playButton.setBackgroundResource(0);
            screen.passButton.setBackgroundResource(0);
            screen.playButton2.setBackgroundResource(0);
            screen.cardImage.setBackgroundResource(0);
            screen.handSlot02.setBackgroundResource(0);
            screen.handSlot03.setBackgroundResource(0);
            screen.arrowBottom.setBackgroundResource(0);
            screen.crownImageT.setBackgroundResource(0);
            screen.crownImageU.setBackgroundResource(0);
            screen.crownImageR.setBackgroundResource(0);
            screen.bottomGlowView.setBackgroundResource(0);
            screen.rightPlayerArea.setBackgroundResource(0);
            screen.rightUserFrame.setBackgroundResource(0);
            screen.bottomPlayerArea.setBackgroundResource(0);
            screen.bottomUserFrame.setBackgroundResource(0);
            screen.badgeBottomRight.setImageResource(0);
            screen.badgeBottomLeft.setImageResource(0);
            screen.badgeImageC.setImageResource(0);
            screen.badgeTopRight.setImageResource(0);
            screen.flushButton.setBackgroundResource(0);
            screen.actionButton.setBackgroundResource(0);
            screen.actionButton2.setBackgroundResource(0);
            screen.straightButton.setBackgroundResource(0);
            screen.flushButton2.setBackgroundResource(0);
            screen.hintButton.setBackgroundResource(0);
            screen.hintButton2.setBackgroundResource(0);
            screen.bottomPassText.setBackgroundResource(0);
            screen.topPassText.setBackgroundResource(0);
            screen.leftPassText.setBackgroundResource(0);
            screen.rightPassText.setBackgroundResource(0);
            screen.arrowLeft.setBackgroundResource(0);
            screen.arrowRight.setBackgroundResource(0);
            screen.animatedView.setBackgroundResource(0);
            screen.arrowBottom.setBackgroundResource(0);
            screen.centerFaceCard1.setBackgroundResource(0);
            screen.centerFaceCard2.setBackgroundResource(0);
            screen.backCardOne.setImageResource(0);
            screen.backCardTwo.setImageResource(0);
            screen.avatarImage2.setImageResource(0);
            screen.backCardFour.setImageResource(0);
            screen.centerBackCard1.setBackgroundResource(0);
            screen.centerBackCard2.setBackgroundResource(0);
            screen.centerBackCard3.setBackgroundResource(0);
            screen.bottomCardTurn.setBackgroundResource(0);
            screen.handSlot14.setBackgroundResource(0);
            screen.handSlot15.setBackgroundResource(0);
            screen.handSlot16.setBackgroundResource(0);
            screen.bottomCardHide.setBackgroundResource(0);
            screen.bootValueFrame.setBackgroundResource(0);
            screen.chatText.setBackgroundResource(0);
            RobotCardFinder.log("WWWWWW : ended");
            // The listeners are released only if every view above was non-null; a
            // NullPointerException from any of them jumps to the catch, which prints it and leaves
            // the remaining backgrounds and the listeners in place.
            screen.cardClickListener = null;
            screen.cardTouchListener = null;
            return;
        } catch (Exception e) {
            try {
                e.printStackTrace();
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
    }

    /**
     * Highlights the cards that match the group at cursor pairCount in pairs, then advances the
     * cursor with wraparound. Matches are searched for in list, but the index k found there is
     * also used for handCards, cardSelected, cardLeftMargins and handCardViews, so list must be in
     * the same order as handCards and no longer than it. Unlike highlightPairs, selectedCards2 is
     * not cleared here.
     */
    private void highlightTriples(ArrayList list) {
        int i;
        resetCardViews();
        i = pairCount;
        if (i >= pairs.size()) {
            return;
        }
        int j = 0;
        do {
            if (j >= ((ArrayList) pairs.get(i)).size()) {
                break;
            }
            int k = 0;
            while (k < list.size()) {
                if (((Card) ((ArrayList) pairs.get(i)).get(j)).getCode().equals(((Card) list.get(k)).getCode())) {
                    selectedCards2.add(list.get(k));
                    // selectedCards2 gets the card from list and candidateCards gets the card from
                    // handCards at the same index; these are the same card only when list is
                    // aligned with handCards.
                    candidateCards.add(handCards.get(k));
                    cardSelected[k] = true;
                    countSelected();
                    android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight2 + 20);
                    layoutparams.leftMargin = cardLeftMargins[k];
                    layoutparams.gravity = 80;
                    handCardViews[k].setLayoutParams(layoutparams);
                    handCardViews[k].setVisibility(0);
                    for (int l = 0; l < 52; l++) {
                        if (((Card) list.get(k)).getCode().equals(strCards[l])) {
                            handCardViews[k].setImageResource(baseCards[l]);
                        }
                    }

                }
                k++;
            }
            j++;
        } while (true);
        RobotCardFinder.debug((new StringBuilder()).append(">>> PairCrads Tips >>>> ").append(selectedCards2).toString());
        if (pairCount == pairs.size() - 1) {
            pairCount = 0;
        } else {
            pairCount++;
        }


    }

    /**
     * Highlights the hand cards of one flushGroups entry per call, with bottomPassCount as the
     * cursor and wraparound after the last group. groupFlushes does not reset bottomPassCount when
     * it rebuilds flushGroups, so if the cursor is at or past the new size, the call only clears
     * and resets and leaves the cursor unchanged.
     */
    private void highlightStraights() {
        resetCardViews();
        selectedCards2.clear();
        RobotCardFinder.debug((new StringBuilder()).append(">>> Stratight Counter Start >>>> ").append(bottomPassCount).toString());
        int i;
        i = bottomPassCount;
        if (i >= flushGroups.size()) {
            return;
        }
        int j = 0;
        do {
            if (j >= ((ArrayList) flushGroups.get(i)).size()) {
                break;
            }
            int k = 0;
            while (k < handCards.size()) {
                if (((Card) ((ArrayList) flushGroups.get(i)).get(j)).getCode().equals(((Card) handCards.get(k)).getCode())) {
                    selectedCards2.add(handCards.get(k));
                    candidateCards.add(handCards.get(k));
                    cardSelected[k] = true;
                    countSelected();
                    android.widget.FrameLayout.LayoutParams layoutparams = new android.widget.FrameLayout.LayoutParams((int) cardWidth + 20, (int) cardHeight2 + 20);
                    layoutparams.leftMargin = cardLeftMargins[k];
                    layoutparams.gravity = 80;
                    handCardViews[k].setLayoutParams(layoutparams);
                    handCardViews[k].setVisibility(0);
                    for (int l = 0; l < 52; l++) {
                        if (((Card) handCards.get(k)).getCode().equals(strCards[l])) {
                            handCardViews[k].setImageResource(baseCards[l]);
                        }
                    }

                }
                k++;
            }
            j++;
        } while (true);
        if (bottomPassCount == flushGroups.size() - 1) {
            bottomPassCount = 0;
        } else {
            bottomPassCount++;
        }

    }

    /**
     * Lays out every card in pileCards as an overlapping row of small images in extraLayout, then
     * shows the size of rightHand in bottomLabel. When rightHand is empty it calls
     * scheduleNextPlay and returns without calling updateTurn; otherwise it passes 3 to updateTurn
     * and invalidates cardContainer.
     */
    static void showRightSpread(PlayingScreen screen) {
        screen.extraLayout.removeAllViews();
        screen.pairLayout.removeAllViews();
        RobotCardFinder.debug("<<<<<< RightSpread 3333: " + screen.pileCards.size());
        for (int i = 0; i < screen.pileCards.size(); i++) {
            // A new view is created for each pile card on every call, replacing the one from the
            // previous call at that index.
            screen.opponentOneCardViews[i] = new ImageView(screen.getApplicationContext());
            // card size scaled from a 1280 px wide reference layout
            int width = screen.screenInfo.screenWidth * 70 / 1280;
            // Height keeps a 70:90 ratio to width, with integer division truncating. On a 1920 px
            // wide screen the card is 134400/1280 = 105 px wide and 9450/70 = 135 px tall.
            int height = width * 90 / 70;
            LinearLayout.LayoutParams params;
            ImageView view;
            if (i == 0) {
                params = new LinearLayout.LayoutParams(width, height);
                view = screen.opponentOneCardViews[i];
            } else {
                params = new LinearLayout.LayoutParams(width, height);
                // Each card after the first overlaps the one before it. At 1920 px the margin is
                // -60, so each later card shows 45 of its 105 px.
                params.leftMargin = -(screen.screenInfo.screenWidth * 40 / 1280);
                view = screen.opponentOneCardViews[i];
            }
            view.setLayoutParams(params);
            // The view is attached only when its code is found in strCards, so a card with an
            // unknown code gets a view that is never added to the layout.
            for (int j = 0; j < 52; j++) {
                if (((Card) screen.pileCards.get(i)).getCode().equals(screen.strCards[j])) {
                    screen.opponentOneCardViews[i].setBackgroundResource(screen.smallCardImages[j]);
                    screen.extraLayout.addView(screen.opponentOneCardViews[i]);
                    RobotCardFinder.debug("<<<<<< rightSpread 5555: " + screen.extraLayout);
                }
            }
        }
        screen.bottomLabel.setText("" + screen.rightHand.size());
        // roundCount is set to the same right-hand count that the label shows.
        screen.roundCount = screen.rightHand.size();
        // 8 is View.GONE, so handSlot03 takes up no space while the spread is shown.
        screen.handSlot03.setVisibility(8);
        screen.extraLayout.setVisibility(0);
        screen.arrowRight.setVisibility(0);
        if (screen.rightHand.size() <= 0) {
            screen.scheduleNextPlay();
            return;
        }
        screen.updateTurn(3);
        screen.cardContainer.invalidate();
    }
}
