/*
 * Handles the playing table of a Big Two style card game: it shows the cards each opponent plays,
 * animates the table and builds candidate card groups for the computer player. For the left
 * opponent, the played cards are matched by reference against that player's hand, recorded in the
 * trick, answer and thrown lists, removed from the hand and drawn with faces looked up by label in
 * the parallel cardNames/cardFaceIds tables. A logo is then picked from the card count and the
 * hand-type flags, which must be set before spreadLeftCards runs. Right-side cards are appended to
 * the shared pileCards list and redrawn as overlapping views, and the rest of that work is posted
 * to RightSpreadTask.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.utils.Card;
import com.utils.GameSettings;
import com.utils.RobotCardFinder;
import com.utils.SoundPlayer;

import java.util.ArrayList;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {
    /**
     * Static, so every instance of this screen shares one handler.
     */
    public static Handler handler;
    LinearLayout tableLayout;
    LinearLayout pairLayout;
    ImageView[] opponentOneCardViews;
    Button playButton;
    LinearLayout handLayout;
    private ArrayList pendingCards;
    private ImageView avatarImage;
    ImageView animatedView; // 动画的牌
    private ArrayList cardQueue;
    ImageView avatar2View;
    ImageView avatar1View;
    ImageView avatar3View;
    ImageView bottomUserImage;
    com.c.a.o enlargeAnimator;
    SoundPlayer controller;
    com.c.a.o pulseShrinkAnimator;
    ImageView extraLogoView;
    ImageView specialLogoView;
    ImageView comboLogoView;
    LinearLayout tableRowLayout;
    LinearLayout extraLayout;
    /**
     * spreadLeftCards sets this to 2 once the left player's cards are on the table.
     */
    int phase;
    boolean isMyTurn;
    int selectedIndex;
    int selectedCount;
    boolean isMyTurn2;
    private int animDuration;
    /**
     * The five-card branch of spreadLeftCards reads these flags in the order straight, four of a
     * kind, flush, straight flush, full house, and the first true flag wins.
     */
    boolean isStraight;
    boolean isStraightFlush; // 是否是 同花顺
    boolean isFourOfAKind; //是否是4条 金刚
    boolean isFlush; // 同花
    boolean isFullHouse; // 是否是葫芦
    /**
     * spreadRightCards appends to this list and rebuilds every view from the whole list each time.
     */
    ArrayList pileCards;
    private int[] cardSlotRight;
    ArrayList currentTrickCards;
    ImageView[] handCardViews;
    /**
     * Indexed by position in the played list, so it needs at least as many views as the largest
     * play, five cards.
     */
    ImageView[] leftPlayedCardViews;
    ArrayList leftPlayerCards;
    ArrayList thrownCards;
    ArrayList answerCards;
    GameSettings screenInfo;
    int highlightColor;

    /**
     * Turns on the table's avatar image, the bottom user image and the three player avatars so
     * they respond to touches again.
     */
    private void enableActionIcons(boolean enable) {
        avatarImage.setEnabled(true);
        bottomUserImage.setEnabled(true);
        avatar1View.setEnabled(true);
        avatar2View.setEnabled(true);
        avatar3View.setEnabled(true);
    }

    /**
     * Restores the normal btn background as well as the clickable state, which undoes any disabled
     * look the button had.
     */
    final void enablePassButton() {

        playButton.setEnabled(true);
        playButton.setClickable(true);
        playButton.setBackgroundResource(R.drawable.btn);
    }

    /**
     * The card is tinted with highlightColor and stops taking clicks, so index must be a valid
     * position in handCardViews.
     */
    private void disableHandCard(int index) {
        handCardViews[index].setColorFilter(highlightColor);
        handCardViews[index].setEnabled(false);
        handCardViews[index].setClickable(false);
    }

    // Shows the table and pulses the given layout: shrink back to normal size, then enlarge.
    private void playHeartBeat(LinearLayout layout, ArrayList cards) {
        // The table layouts are made visible first so the pulse is seen.
        tableLayout.setVisibility(View.VISIBLE);
        tableRowLayout.setVisibility(View.VISIBLE);
        RobotCardFinder.logWarning(">>> HeartBeat Perform >>> ");
        pulseShrinkAnimator = com.c.a.o.a(layout,
                new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.0F}), com.c.a.ae.a("scaleY", new float[]{1.0F})});
        pulseShrinkAnimator.b(100L);
        pulseShrinkAnimator.d(300L);
        pulseShrinkAnimator.a(1);
        pulseShrinkAnimator.b(2);
        enlargeAnimator = com.c.a.o.a(layout,
                new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.5F}), com.c.a.ae.a("scaleY", new float[]{1.5F})});
        enlargeAnimator.b(500L);
        enlargeAnimator.d(10L);
        enlargeAnimator.a(1);
        enlargeAnimator.b(2);
        com.c.a.d animatorSet = new com.c.a.d();
        animatorSet.a(pulseShrinkAnimator).b(enlargeAnimator);
        animatorSet.a();
        // The cards are handed to HeartBeatListener together with this screen.
        enlargeAnimator.a(new HeartBeatListener(this, cards));
    }

    // Moves the cards thrown by the left player out of their hand, shows them and the logo of the hand type.
    private void spreadLeftCards(ArrayList cards) {
        controller.playCardSound();
        phase = 2;
        // Hides the moving card and clears any animation still attached to it before the played
        // cards are shown.
        animatedView.setVisibility(View.GONE);
        if (animatedView.getAnimation() != null) {
            animatedView.clearAnimation();
        }
        // Cleared so the trick list holds only this play.
        currentTrickCards.clear();
        ArrayList matchedIndexes = new ArrayList();
        // Cards are compared with ==, so they must be the same objects held in leftPlayerCards; a
        // different object with the same label is not recorded.
        for (int i = 0; i < cards.size(); i++) {
            for (int j = 0; j < leftPlayerCards.size(); j++) {
                if (cards.get(i) == leftPlayerCards.get(j)) {
                    RobotCardFinder.logWarning("<<<<<< LeftSpread 44:: " + matchedIndexes.size());
                    matchedIndexes.add(Integer.valueOf(j));
                    answerCards.add(leftPlayerCards.get(j));
                    currentTrickCards.add(leftPlayerCards.get(j));
                    thrownCards.add(leftPlayerCards.get(j));
                    RobotCardFinder.logWarning("<<<<<< LeftSpread 55:: " + matchedIndexes);
                }
            }
        }
        RobotCardFinder.logWarning("<<<<<< uttarCards in throw left:: " + answerCards);
        // Removal happens in a separate pass after recording so the first pass sees the full hand.
        for (int i = 0; i < cards.size(); i++) {
            for (int j = 0; j < leftPlayerCards.size(); j++) {
                if (leftPlayerCards.get(j) == cards.get(i)) {
                    leftPlayerCards.remove(j);
                }
            }
        }
        // Each played card is looked up among all 52 names, and view i gets the matching face; for
        // example, if the third card's label is cardNames[j], leftPlayedCardViews[2] shows
        // cardFaceIds[j].
        for (int i = 0; i < cards.size(); i++) {
            for (int j = 0; j < 52; j++) {
                if (((Card) cards.get(i)).getLabel().equals(cardNames[j])) {
                    leftPlayedCardViews[i].setBackgroundResource(cardFaceIds[j]);
                }
            }
        }
        // A single "K-2" shows bigtwologo on the special view; any other single card or a pair
        // leaves both logos as they were.
        if (cards.size() == 1 && ((Card) cards.get(0)).getLabel().equals("K-2")) {
            specialLogoView.setBackgroundResource(R.drawable.bigtwologo);
            specialLogoView.setVisibility(View.VISIBLE);
            specialLogoView.bringToFront();
            tableLayout.bringToFront();
            comboLogoView.setVisibility(View.GONE);
        } else if (cards.size() == 3) {
            comboLogoView.setBackgroundResource(R.drawable.threeakindlogo);
            comboLogoView.setVisibility(View.VISIBLE);
            tableLayout.bringToFront();
            comboLogoView.bringToFront();
            specialLogoView.setVisibility(View.GONE);
        } else if (cards.size() == 5) {
            int logoId;
            // If both isStraight and isStraightFlush are true, the straight logo is shown because
            // it is tested first.
            if (isStraight) {
                logoId = R.drawable.straightlogo;
            } else if (isFourOfAKind) {
                specialLogoView.setBackgroundResource(R.drawable.fourakindlogo);
                specialLogoView.setVisibility(View.VISIBLE);
                extraLogoView.setVisibility(View.GONE);
                specialLogoView.bringToFront();
                tableLayout.bringToFront();
                finishLeftSpread(cards);
                return;
            } else if (isFlush) {
                logoId = R.drawable.flushlogo;
            } else if (isStraightFlush) {
                logoId = R.drawable.straightflushlogo;
            } else if (isFullHouse) {
                logoId = R.drawable.fullhouselogo;
            } else {
                finishLeftSpread(cards);
                return;
            }
            comboLogoView.setBackgroundResource(logoId);
            comboLogoView.setVisibility(View.VISIBLE);
            specialLogoView.setVisibility(View.GONE);
            tableLayout.bringToFront();
            comboLogoView.bringToFront();
        }
        // Every path ends with exactly one call to finishLeftSpread.
        finishLeftSpread(cards);
    }

    private void spreadRightCards(ArrayList array) {

        // Both layouts are emptied because all views are rebuilt from the whole pile below.
        pairLayout.removeAllViews();
        extraLayout.removeAllViews();

        pileCards.addAll(array);
        // Sized to the whole pile, so the views from the previous call are replaced rather than
        // kept.
        opponentOneCardViews  = new ImageView[pileCards.size()];
        RobotCardFinder.logWarning("<<<<<< RightSpread 3333: " + pileCards.size());

        for (int i = 0; i < pileCards.size(); i++) {

            opponentOneCardViews[i] = new ImageView(getApplicationContext());
            // Card size scales with designHeight; at 1280 a card is 70 by 90, and with the -40
            // margin each card after the first shows 30 pixels.
            int cardWidth = screenInfo.designHeight * 70 / 1280;
            int cardHeight = cardWidth * 90 / 70;
            // 不是第一张牌向左边重叠,其它不重叠
            if(i == 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight );
                opponentOneCardViews[i].setLayoutParams( params );// 设定大小
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cardWidth, cardHeight );
                params.leftMargin = -( screenInfo.designHeight * 40 / 1280 );
                opponentOneCardViews[i].setLayoutParams( params );// 设定大小
            }

            String lb0 = "K-2";
            for (int j = 0; j < 52; j++) {
                if (((Card) pileCards.get(i)).getLabel().equals(cardNames[j])) {
                    opponentOneCardViews[i].setBackgroundResource(cardFaceIds[j]); //设置图片
                    // When the pile holds exactly two cards, or one card that is not "K-2", the
                    // views go to extraLayout; otherwise they go to pairLayout. Each add empties
                    // the other layout, so all views end up in one of them.
                    if(opponentOneCardViews.length == 2 || (opponentOneCardViews.length == 1 && !((Card) pileCards.get(i)).getLabel().equals(lb0)) ) {
                        extraLayout.addView(opponentOneCardViews[i]);
                        pairLayout.removeAllViews();
                    } else {
                        pairLayout.addView(opponentOneCardViews[i]);
                        extraLayout.removeAllViews();
                    }
                    RobotCardFinder.logWarning("<<<<<< rightSpread 5555: " + pairLayout);
                }
            }

        }

        // Posting with zero delay runs RightSpreadTask after this method returns, once the new
        // views are attached.
        new Handler().postDelayed(new RightSpreadTask(this, array), 0L);

    }


    /**
     * Collects the pool's cards whose getValue equals the target's, skipping the target object
     * itself; for example, a target of value 5 with two other 5s in the pool leaves cardQueue as a
     * single list holding those two cards.
     */
    private void collectSameRankCards(ArrayList pool, Card target) {
        ArrayList matches = new ArrayList();
        // A fresh queue each call, so earlier results are discarded.
        this.cardQueue = new ArrayList();

        for (Object item : pool) {
            Card c = (Card) item;
            if (c.getValue() == target.getValue() && c != target) {
                matches.add(c);
            }
        }

        this.cardQueue.add(matches);
        RobotCardFinder.logWarning(">>> Counter3 jjj3>>> " + this.cardQueue);
    }

    /**
     * Adds to pendingCards every variant of tempFlush in which one position is replaced by a card
     * from fullDeck that is not already in tempFlush; pendingCards must already exist.
     */
    private void buildFlushCombinations(ArrayList tempFlush, ArrayList fullDeck) {

        ArrayList newArray = new ArrayList();
        ArrayList tempFlushArrayS = new ArrayList();
        tempFlushArrayS.addAll(fullDeck);

        RobotCardFinder.logWarning(">>>> VVVVV Flush flush >>> " + tempFlush + " >>> temp >>> " + tempFlushArrayS);

        for(int i =0; i < tempFlush.size(); i++) {
            for( int j =0; j < tempFlushArrayS.size(); j++) {
                if ( ((Card) tempFlush.get(i)).equals(tempFlushArrayS.get(j)) ) {
                    // Cards are removed by equals, so copies of the flush cards are dropped from
                    // the working deck and cannot be substituted.
                    tempFlushArrayS.remove(j);
                }
            }
        }
        RobotCardFinder.logWarning(">>>> VVVVV Flush tempFlushArrayS >>> " + tempFlushArrayS);

        newArray.addAll(tempFlush);
        RobotCardFinder.logWarning(">>>> VVVVV Flush newArray >>> " + newArray);

        // The last position is never replaced; with five flush cards and 47 remaining deck cards
        // this adds 4 × 47 = 188 lists.
        for(int i=0; i < newArray.size() - 1 ; i++) {

            for(int j=0; j < tempFlushArrayS.size(); j++) {
                newArray.set(i,tempFlushArrayS.get(j));
                RobotCardFinder.logWarning(">>>> VVVVV Flush newArray 111 >>> " + newArray);
                // A copy is stored because newArray keeps changing in the loop.
                pendingCards .add(new ArrayList( newArray));
                RobotCardFinder.logWarning(">>>> VVVVV Flush ReturnArray >>> " + pendingCards);
            }

            // Reset to the original flush so each stored list differs from tempFlush in only one
            // position.
            newArray.clear();
            newArray.addAll(tempFlush);
            RobotCardFinder.logWarning(">>>> VVVVV Flush newArray 11 >>> " + newArray);
        }

        RobotCardFinder.logWarning(">>>> VVVVV Flush ReturnArray Final >>> " + pendingCards);


    }


}
