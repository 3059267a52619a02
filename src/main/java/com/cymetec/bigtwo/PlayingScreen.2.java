/*
 * Runs one player's table in a four-hand card game. It deals 13 cards to each of four hands,
 * animates the deal, and shows the cards the player has thrown. It also cycles through suggested
 * card groups so the player can pick one. The screen keeps shared state in its fields: the hands,
 * the selection flags that line up with handCards by index, and the tip cursors.
 * startCardDistribution must fill cardsE before drawNextCard can move those cards one at a time
 * into handCards. bottomSpread closes the player's turn and passes play on with nextTurn(2) or
 * finishGame.
 */
package com.cymetec.bigtwo;

import android.content.res.Configuration;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.GameSettings;
import com.utils.Logger;
import com.utils.PreferenceManager;
import com.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {
	/**
	 * Static, so it is shared by every instance of this screen rather than owned by one.
	 */
	public static Handler handler;
	LinearLayout lm;
	LinearLayout lm1;
	LinearLayout lm2;
	LinearLayout lmBottomSpread;
	LinearLayout lmbottomThrow;
	ImageView[] bottomSpreadViews;
	LinearLayout lmthrow;
	LinearLayout lmActions;
	FrameLayout cardContainer;
	ImageView backCardOne;
	ImageView backCardTwo;
	ImageView avatarImage2;
	ImageView backCardFour;
	// Card Sizes
	private int cardAreaHeight;
	private int cardHeight;
	private int centerCardTop;
	private int leftPileX;
	private int cardSpacing;
	private int leftPileY;
	private int minCards;
	private int deckSize;
	float cardHeight2;
	float cardWidth;
	SoundPlayer controller;
	TextView bottomCardCount;
	TextView leftCardCount;
	TextView rightCardCount;
	ImageView avatarImg;
	LinearLayout lmhand;
	LinearLayout lmExtra;
	LinearLayout lmInfo;
	boolean isMyTurn;
	int selectedCount;
	int myCardCount;
	int currentTurn;
	boolean gameStarted;
	private int animDuration;
	ArrayList<Card> bottomCards;
	ArrayList leftThrowCards;
	ArrayList topThrowCards;
	ArrayList rightThrowCards;
	/**
	 * Indexed in step with handCards and handCardViews; entry j is true while the card at
	 * handCards[j] is raised as a selection.
	 */
	boolean[] cardSelected;
	ArrayList<Card> selectedCards2;
	/**
	 * Tip methods append to this list but do not clear it, so it grows across repeated tip presses
	 * until other code resets it.
	 */
	ArrayList<Card> candidateCards;
	private ArrayList<Card> checkCards;
	private ArrayList<ArrayList<Card>> straightCombos;
	private ArrayList<ArrayList<Card>> pairCombos;
	ArrayList arrayForBottom;
	private ArrayList<ArrayList<Card>> sameColorGroups;
	/**
	 * Despite its name, this is the cursor into straightCombos used by showStraightTips, wrapping
	 * back to 0 after the last combo.
	 */
	private int lastComboSize;
	private int pairTipIndex;
	private int flushTipIndex;
	boolean turnFlag;
	ImageView[] handCardViews;
	/**
	 * Left margin for each hand slot, reused when a selected card view is enlarged so it stays in
	 * the same horizontal place.
	 */
	int[] cardLeftMargins;
	ArrayList<Card> handCards;
	private ArrayList<Card> fullDeck;
	ArrayList<Card> leftHand;
	ArrayList<Card> topHand;
	ArrayList<Card> rightHand;
	/**
	 * Cards dealt to this player but not yet shown; drawNextCard moves them into handCards from
	 * the front.
	 */
	ArrayList<Card> cardsE;
	boolean runningAnimation;
	long animDelayMillis;
	boolean isDealing;
	GameSettings screenInfo;
	boolean hasPlayed;
	int disabledColor;
	int dealer;

	final void startCardDistribution() {
		// Raised before any view work so other code can tell a deal is in progress; this method
		// never lowers it.
		isDealing = true;
		// Clears all five remembered hand-type flags so results from the last game do not carry
		// into the new deal.
		PreferenceManager.setStraight(false);
		PreferenceManager.setStraightFlush(false);
		PreferenceManager.setForAKind(false);
		PreferenceManager.setFlush(false);
		PreferenceManager.setFullHouse(false);

		for (int i = 0; i < handCardViews.length; i++) {
			handCardViews[i].setVisibility(View.GONE);
		}
		Logger.v("_ANIMATION method called");
		lmInfo.setVisibility(View.GONE);
		lmhand.setVisibility(View.GONE);
		lmExtra.setVisibility(View.GONE);
		lmbottomThrow.setVisibility(View.GONE);
		lmthrow.setVisibility(View.GONE);
		// A fresh list is needed because dealFullDeck appends up to 13 cards to cardsE and checks
		// its size to decide where each card goes.
		cardsE = new ArrayList<>();
		prepareDeck();
		hideCardAnimations();
		AnimationSet animSet1;
		ScaleAnimation scale1;
		animSet1 = new AnimationSet(true);
		// Shrinks the card to 10% of its size around its own centre while it moves down toward the
		// player's area.
		scale1 = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale1.setFillAfter(true);
		scale1.setDuration(this.animDuration);
		animSet1.addAnimation(scale1);
		// Vertical distance from the centre card to the bottom card area; with cardAreaHeight 900
		// and centerCardTop 400 the card drops 500 px.
		float f8 = cardAreaHeight - centerCardTop;
		TranslateAnimation localTranslateAnimation7 = new TranslateAnimation(0.0f, 0.0f, 0.0f, f8);
		localTranslateAnimation7.setDuration(135);
		animSet1.addAnimation(localTranslateAnimation7);
		animSet1.setFillAfter(false);
		// Setting a duration on the set applies it to every child, so the whole downward move
		// lasts 135 ms whatever animDuration holds.
		animSet1.setDuration(135);
		// This card moves straight, without rotating, by deckSize minus centerCardTop on the
		// vertical axis only.
		float f5 = deckSize - centerCardTop;
		TranslateAnimation localTranslateAnimation4 = new TranslateAnimation(0.0F, 0.0f, 0.0f, f5);
		localTranslateAnimation4.setDuration(90);
		localTranslateAnimation4.setFillAfter(false);
		AnimationSet localAnimationSet3 = new AnimationSet(true);
		// Turns a quarter turn one way while moving toward the left pile; the other side card
		// below turns the opposite way.
		RotateAnimation localRotateAnimation1 = new RotateAnimation(0.0f, -90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		localRotateAnimation1.setDuration(90);
		localAnimationSet3.addAnimation(localRotateAnimation1);
		AnimationSet localAnimationSet4 = new AnimationSet(true);
		RotateAnimation localRotateAnimation2 = new RotateAnimation(0.0f, 90.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		localRotateAnimation2.setDuration(90);
		localAnimationSet4.addAnimation(localRotateAnimation2);
		// Offsets are measured from the centre card's position, so each target is its pile
		// coordinate minus cardHeight or centerCardTop.
		float f6 = this.leftPileX - this.cardHeight;
		float f7 = this.leftPileY - centerCardTop;
		TranslateAnimation localTranslateAnimation5 = new TranslateAnimation(0.0f, f6, 0.0f, f7);
		localTranslateAnimation5.setDuration(90);
		localAnimationSet3.addAnimation(localTranslateAnimation5);
		localAnimationSet3.setFillAfter(false);
		localAnimationSet3.setDuration(90);
		float f9 = this.cardSpacing - this.cardHeight;
		float f10 = this.minCards - centerCardTop;
		TranslateAnimation localTranslateAnimation6 = new TranslateAnimation(0.0f, f9, 0.0f, f10);
		localTranslateAnimation6.setDuration(90);
		localAnimationSet4.addAnimation(localTranslateAnimation6);
		localAnimationSet4.setFillAfter(false);
		localAnimationSet4.setDuration(90);
		// Counts games played; dealFullDeck reads this count to choose how the cards are dealt.
		PreferenceManager.setGamePlayCount((int) PreferenceManager.getGamePlayCount() + 1);
		if (PreferenceManager.getGamePlayCount() == 8) {
			Logger.w(">>> Google SignIn Pop Up");
			GameSettings.debugMode = true;
		}

		Logger.v("_PlayingFrame cardDistribute " + 5337);
		cardContainer.invalidate();
		// Any unfinished animation from an earlier deal is cleared first, so each back card starts
		// again from its rest position.
		if (backCardTwo.getAnimation() != null){
			backCardTwo.clearAnimation();
		}
		if (avatarImage2.getAnimation() != null) {
			avatarImage2.clearAnimation();
		}
		if (backCardFour.getAnimation() != null) {
			backCardFour.clearAnimation();
		}
		if (backCardOne.getAnimation() != null){
			backCardOne.clearAnimation();
		}
		backCardOne.setAnimation(null);
		backCardOne.setVisibility(View.VISIBLE);
		avatarImage2.setAnimation(null);
		avatarImage2.setVisibility(View.VISIBLE);
		backCardFour.setAnimation(null);
		backCardFour.setVisibility(View.VISIBLE);
		backCardTwo.setAnimation(null);
		backCardTwo.setVisibility(View.VISIBLE);

		Logger.v("_BACK_CARD : " + 6180);

		backCardTwo.setVisibility(View.VISIBLE);
		backCardFour.setVisibility(View.VISIBLE);
		avatarImage2.setVisibility(View.VISIBLE);
		backCardOne.setVisibility(View.VISIBLE);

		// No player may act while the deal runs, and no cards stay selected from before.
		this.isMyTurn = false;
		this.selectedCount = 0;
		Logger.v("isAnimStop : cardDistribute : " + false);
		controller.playDeal();
		backCardFour.startAnimation(animSet1);
		backCardOne.startAnimation(localAnimationSet3);
		backCardTwo.startAnimation(localTranslateAnimation4);
		avatarImage2.startAnimation(localAnimationSet4);
		Logger.v("_DEALING_CARDS ");
		// The listener is attached to the 135 ms move, the longest of the four animations, and it
		// receives all four so it can follow up once they end.
		localTranslateAnimation7
				.setAnimationListener(new DistributeListener(this, animSet1, localAnimationSet3, localTranslateAnimation4, localAnimationSet4));
	}


	private void dealFullDeck() {
		final int DEFAULT_DEALT_HAND_SIZE = 13;

			// Plain path: the cards go out in deck order. The first 13 go to cardsE, then 13 each
			// to the left, right and top hands. Cards past 52 are not placed.
			if (PreferenceManager.getGameLostCount() != 3 && PreferenceManager.getGamePlayCount() > 5) {

				for (int i = 0; i < fullDeck.size(); i++) {
					if (cardsE.size() < DEFAULT_DEALT_HAND_SIZE) {
						cardsE.add(fullDeck.get(i));
					}else if(leftHand.size() < DEFAULT_DEALT_HAND_SIZE){
						Logger.w("Card user Left::: " + fullDeck.get(i));
						leftHand.add(fullDeck.get(i));
					}else if (rightHand.size() < DEFAULT_DEALT_HAND_SIZE) {
						Logger.w("Card user Right::: " + fullDeck.get(i));
						rightHand.add(fullDeck.get(i));
					} else if(topHand.size() < DEFAULT_DEALT_HAND_SIZE) {
						Logger.w("Card user Top::: " + fullDeck.get(i));
						topHand.add(fullDeck.get(i));
					}
				}

			} else {

				// The player gets a five-card run of one suit plus selected cards; the rest is shuffled to the others
				String[] cardKeys = new String[5];
				// Draws a value from 3 to 12 as the middle rank for the five-card run; the four
				// draws after it are not used.
				Random random = new Random();
				int cardKeyLookup = random.nextInt(10) + 3;
				random.nextInt(10);
				random.nextInt(10);
				random.nextInt(10);
				random.nextInt(10);

				int[] sequenceValue = new int[5];
				// High values run downward so the run stays in range. For example, 11 gives 10,
				// 11, 9, 8, 7, and 5 gives 6, 5, 7, 8, 9.
				if (cardKeyLookup == 13 || cardKeyLookup == 12 || cardKeyLookup == 11 || cardKeyLookup == 10) {
					sequenceValue[0] = cardKeyLookup - 1;
					sequenceValue[1] = cardKeyLookup;
					sequenceValue[2] = cardKeyLookup - 2;
					sequenceValue[3] = cardKeyLookup - 3;
					sequenceValue[4] = cardKeyLookup - 4;
				} else {
					sequenceValue[0] = cardKeyLookup + 1;
					sequenceValue[1] = cardKeyLookup;
					sequenceValue[2] = cardKeyLookup + 2;
					sequenceValue[3] = cardKeyLookup + 3;
					sequenceValue[4] = cardKeyLookup + 4;
				}
				for (int i = 0; i < 5; i++) {
					Logger.w(">>>MM VVV " + i + " >>> " + sequenceValue[i]);
				}
				// One of four prefixes is chosen, and the same prefix is used for all five keys.
				int paN = new Random().nextInt(4);


				if (paN == 0) {
					cardKeys[4] = "S-";
					cardKeys[3] = "S-";
					cardKeys[2] = "S-";
					cardKeys[1] = "S-";
					cardKeys[0] = "S-";
				} else if (paN == 1) {
					cardKeys[4] = "F-";
					cardKeys[3] = "F-";
					cardKeys[2] = "F-";
					cardKeys[1] = "F-";
					cardKeys[0] = "F-";
				} else if (paN == 2) {
					cardKeys[4] = "K-";
					cardKeys[3] = "K-";
					cardKeys[2] = "K-";
					cardKeys[1] = "K-";
					cardKeys[0] = "K-";
				} else if (paN == 3) {
					cardKeys[4] = "L-";
					cardKeys[3] = "L-";
					cardKeys[2] = "L-";
					cardKeys[1] = "L-";
					cardKeys[0] = "L-";
				}
				cardKeys[0] += sequenceValue[0];
				cardKeys[1] += sequenceValue[1];
				cardKeys[2] += sequenceValue[2];
				cardKeys[3] += sequenceValue[3];
				cardKeys[4] += sequenceValue[4];

				// Each built key is parsed into a card, added to this player's hand, and removed
				// from the deck so no other hand can be dealt the same card.
				for (int i = 0; i < 5; i++) {
					cardsE.add(parseCard(cardKeys[i]));
					fullDeck.remove(parseCard(cardKeys[i]));
				}
				// Two more cards come from each of two key lists built by buildCardSeqKeys, for 9
				// cards in all so far.
				String[] cardKeys2 = buildCardSeqKeys(14);
				for (int i = 0; i < 2; i++) {
					cardsE.add(parseCard(cardKeys2[i]));
					fullDeck.remove(parseCard(cardKeys2[i]));
				}
				String[] cardKeys3 = buildCardSeqKeys(2);
				for (int i = 0; i < 2; i++) {
					cardsE.add(parseCard(cardKeys3[i]));
					fullDeck.remove(parseCard(cardKeys3[i]));
				}
				// Removing while the index moves forward takes every other card. It picks the
				// cards first at positions 0, 2, 4 and 6, which brings the hand to 13.
				for (int i = 0; i < 4; i++) {
					cardsE.add(fullDeck.get(i));
					fullDeck.remove(fullDeck.get(i));
				}

				Logger.w(">>> VVV Card user ::: " + cardsE);

				// The 39 cards left are shuffled, then split in order: positions 0 to 12 go left,
				// 13 to 25 go right, and 26 to 38 go top.
				Collections.shuffle(fullDeck);

				for (int i = 0; i < DEFAULT_DEALT_HAND_SIZE; i++) {
					leftHand.add(fullDeck.get(i));
					rightHand.add(fullDeck.get(i + DEFAULT_DEALT_HAND_SIZE));
					topHand.add(fullDeck.get(i + DEFAULT_DEALT_HAND_SIZE + DEFAULT_DEALT_HAND_SIZE));
				}

				Logger.w("Card user Left::: " + leftHand);
				Logger.w("Card user Right::: " + rightHand);
				Logger.w("Card user Top::: " + topHand);
		}
	}


	private static int[] pickStartingIndices() {
		Random r = new Random();
		// Both values fall in 0 to 3.
		int firstRank = r.nextInt(4);
		int secondRank = r.nextInt(4);
		// make sure the two values differ
		if (firstRank == secondRank) {
			// Equal values are pulled apart without leaving the range. Both 3 become (3, 2), and
			// both 1 become (2, 1).
			if (secondRank == 3) {
				secondRank--;
			} else {
				firstRank++;
			}
		}
		return new int[] { firstRank, secondRank };
	}

	private void showPairTips() {
		// Clears the previous tip first so only one pair group is shown as selected at a time.
		selectedCards2.clear();
		checkCards.clear();
		resetCardViews();
		Logger.w(">>> Tipss Counter Start >>>> " + pairTipIndex);
		Logger.w(">>> TipsArray >>>> " + pairCombos);

		// An empty pairCombos list or an out-of-range cursor shows nothing, and the cursor is left
		// unchanged.
		if(pairTipIndex < this.pairCombos.size()){
			for (int i = 0; i < pairCombos.get(pairTipIndex).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					// Cards are matched by label, so each card in the tip group raises the hand
					// card with the same label at index j.
					if(pairCombos.get(pairTipIndex).get(i).getLabel().equals(handCards.get(j).getLabel())){
						selectedCards2.add(handCards.get(j));
						checkCards.add(handCards.get(j));
						candidateCards.add(handCards.get(j));
						cardSelected[j] = true;
						countSelected();

						// The selected card is drawn 20 px wider and taller. Gravity 80 is
						// Gravity.BOTTOM, so the view grows upward from the bottom edge.
						FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams((int)cardWidth + 20, (int)cardHeight2 + 20);
						params1.leftMargin = cardLeftMargins[j];
						params1.gravity = 80;
						handCardViews[j].setLayoutParams(params1);
						handCardViews[j].setVisibility(View.VISIBLE);
						// Finds the label's position in cardNames and shows the matching image
						// from cardImageIds, which lines up with cardNames by index.
						for (int k = 0; k < 52; k++) {
							if (handCards.get(j).getLabel().equals(cardNames[k])) {
								handCardViews[j].setImageResource(cardImageIds[k]);
							}
						}
					}
				}
			}
			Logger.w(">>> PairCrads Tips >>>> " + selectedCards2);
			Logger.w(">>> CheckCrads Tips >>>> " + checkCards);

			// Advances the cursor and wraps it, so pressing the tip again moves to the next group
			// and then back to the first.
			if(pairTipIndex == (this.pairCombos.size() - 1)){
				pairTipIndex = 0;
			}else{
				pairTipIndex++;
			}
		}
	}

	// Picks the first player to bid from the dealer's seat
	static void startBidSelection(PlayingScreen screen) {
		// Maps the dealer seat to the first player: 4 gives 1, 1 or 5 gives 4, 2 gives 3, 3 gives
		// 2, and any other value gives 0.
		Logger.v(">>>>> @startBidSelection dealer = " + screen.dealer);
		int player;
		if (screen.dealer == 4) {
			player = 1;
		} else if (screen.dealer == 1 || screen.dealer == 5) {
			player = 4;
		} else if (screen.dealer == 2) {
			player = 3;
		} else if (screen.dealer == 3) {
			player = 2;
		} else {
			player = 0;
		}
		screen.startPlayerTurn(player);
	}

	private void showStraightFlushTips() {
		resetCardViews();
		selectedCards2.clear();
		// Unlike showPairTips, this does not clear checkCards.
		Logger.w(">>> StratightFlush Counter Start >>>> " + flushTipIndex);
		// Works through sameColorGroups with its own cursor, using the same label matching,
		// enlarging and wrapping as the pair tips.
		if(flushTipIndex < this.sameColorGroups.size()){
			for (int i = 0; i < sameColorGroups.get(flushTipIndex).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					if(sameColorGroups.get(flushTipIndex).get(i).getLabel().equals(handCards.get(j).getLabel())){
						selectedCards2.add(handCards.get(j));
						candidateCards.add(handCards.get(j));
						cardSelected[j] = true;
						countSelected();

						FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams((int)cardWidth + 20, (int)cardHeight2 + 20);
						params1.leftMargin = cardLeftMargins[j];
						params1.gravity = 80;
						handCardViews[j].setLayoutParams(params1);
						handCardViews[j].setVisibility(View.VISIBLE);
						for (int k = 0; k < 52; k++) {
							if (handCards.get(j).getLabel().equals(cardNames[k])) {
								handCardViews[j].setImageResource(cardImageIds[k]);
							}
						}
					}
				}
			}
			if(flushTipIndex == (this.sameColorGroups.size() - 1)){
				flushTipIndex = 0;
			}else{
				flushTipIndex++;
			}
		}
	}

	static void drawNextCard(PlayingScreen screen) {
		// Moves one card at most per call from the front of cardsE; with cardsE empty, the hand is
		// still redrawn.
		if (screen.cardsE.size() > 0) {
			screen.handCards.add(screen.cardsE.get(0));
			screen.cardsE.remove(0);
		}
		screen.drawHandCards();
	}

	private void showStraightTips() {
		selectedCards2.clear();
		resetCardViews();
		Logger.w(">>> Stratight Counter Start >>>> " + lastComboSize);
		// Steps through straightCombos in the same way as the other tip methods, using
		// lastComboSize as the cursor.
		if(lastComboSize < this.straightCombos.size()){
			for (int i = 0; i < straightCombos.get(lastComboSize).size(); i++) {
				for (int j = 0; j < handCards.size(); j++) {
					if(straightCombos.get(lastComboSize).get(i).getLabel().equals(handCards.get(j).getLabel())){
						selectedCards2.add(handCards.get(j));
						candidateCards.add(handCards.get(j));
						cardSelected[j] = true;
						countSelected();

						FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams((int)cardWidth + 20, (int)cardHeight2 + 20);
						params1.leftMargin = cardLeftMargins[j];
						params1.gravity = 80;
						handCardViews[j].setLayoutParams(params1);
						handCardViews[j].setVisibility(View.VISIBLE);
						for (int k = 0; k < 52; k++) {
							if (handCards.get(j).getLabel().equals(cardNames[k])) {
								handCardViews[j].setImageResource(cardImageIds[k]);
							}
						}
					}
				}
			}
			Logger.w(">>> Stratight  iiiii >>>> " + lastComboSize);
			if(lastComboSize == (this.straightCombos.size() - 1)){
				lastComboSize = 0;
			}else{
				lastComboSize++;
			}

		}
	}

	// Lays out the cards the player has just thrown, overlapping, at the bottom
	static void bottomSpread(PlayingScreen screen) {
		// Both rows are emptied first, so calling this again rebuilds the thrown cards instead of
		// adding to them.
		screen.lmbottomThrow.removeAllViews();
		screen.lmBottomSpread.removeAllViews();
		Logger.w("<<<<<< bottomSpread pairCrads: " + screen.selectedCards2);
		Logger.w("<<<<<< bottomSpread 3333: " + screen.bottomCards.size());
		for (int i = 0; i < screen.bottomCards.size(); i++) {
			// bottomSpreadViews must have a slot for every thrown card, since index i follows
			// bottomCards.
			screen.bottomSpreadViews[i] = new ImageView(screen);
			// Size scales with screenInfo.y against a 1280 base. For y = 720, width = 45 and
			// height = 56, and every card after the first overlaps the one before by 22 px.
			int width = screen.screenInfo.y * 80 / 1280;
			int height = width * 100 / 80;
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			if (i == 0) {
				Logger.w("<<<<<< bottomSpread 2222: ");
			} else {
				Logger.w("<<<<<< bottomSpread 4444: ");
				params.leftMargin = -(screen.screenInfo.y * 40 / 1280);
			}
			screen.bottomSpreadViews[i].setLayoutParams(params);
			for (int k = 0; k < 52; k++) {
				if (screen.bottomCards.get(i).getLabel().equals(screen.cardNames[k])) {
					screen.bottomSpreadViews[i].setBackgroundResource(screen.smallCardImageIds[k]);
					// A view is added only when its label matches one of the 52 names, so a card
					// with an unknown label is never shown.
					screen.lmbottomThrow.addView(screen.bottomSpreadViews[i]);
					Logger.w("<<<<<< bottomSpread 5555: " + screen.lmbottomThrow);
				}
			}
			Logger.w("<<<< bottomSpread CARD ADDED: ");
		}
		// The turn-ending steps run once per play, because hasPlayed is cleared straight away.
		if (screen.hasPlayed) {
			screen.hasPlayed = false;
			screen.runningAnimation = false;
			screen.lmbottomThrow.setVisibility(View.VISIBLE);
			screen.lmbottomThrow.bringToFront();
			screen.lmActions.setVisibility(View.GONE);
			screen.lmthrow.setVisibility(View.GONE);
			try {
				screen.bottomCardCount.setText("" + screen.handCards.size());
				screen.myCardCount = screen.handCards.size();
			} catch (Exception e) {
				e.printStackTrace();
			}
			for (int i = 0; i < screen.handCards.size(); i++) {
				// Greys out and locks every hand card so the player cannot select cards during the
				// other players' turns.
				screen.handCardViews[i].setColorFilter(screen.disabledColor);
				screen.handCardViews[i].setEnabled(false);
				screen.handCardViews[i].setClickable(false);
			}
			screen.drawHandCards();
			screen.cardContainer.invalidate();
			System.out.println("_My turn ends......");
			// An empty hand ends the game. Otherwise play passes on with nextTurn(2).
			if (screen.handCards.size() <= 0) {
				screen.finishGame();
			} else {
				screen.nextTurn(2);
			}
		}
		// Runs after 90% of the animation delay whether or not a play was just made. For example,
		// 1000 ms gives 900 ms, on the calling thread's looper.
		new Handler().postDelayed(new SpreadFinishedTask(screen), screen.animDelayMillis - screen.animDelayMillis / 10L);
	}

	private boolean isLargeScreen() {
		// Keeps only the size bits of screenLayout, so other layout flags do not affect the
		// comparison.
		int screenSize = this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		return screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

}
