/*
 * Runs the Big Two table screen: it puts the right-hand opponent's play on the table with a
 * combination logo, builds hint candidates for the local hand, and resets the board and its
 * one-second repeating timer. The screen's fields hold the shared state. rightHand, playedCards,
 * cardsD and lastThrownCards are moved between as cards are played. fullHouseGroups,
 * fourCardsCandidates and candidateCards hold hint results that later steps read, and the
 * isStraight-style flags must be set before a five-card play is shown. Static helpers take the
 * screen as an argument and work only through its fields. showHints picks a hint search from the
 * size of the last play.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.DebugLog;

import java.util.ArrayList;
import java.util.Timer;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

	/**
	 * Static, so one Handler reference is shared by every PlayingScreen instance rather than owned
	 * by each screen.
	 */
	public static Handler handler;
	LinearLayout centerLayout;
	LinearLayout actionLayout;
	Button flushButton;
	Button actionButton;
	LinearLayout bottomLayout;
	private FrameLayout backgroundFrame;
	ImageView playIndicator;
	ImageView avatar2View;
	ImageView avatar1View;
	ImageView avatar3View;
	ImageView bottomUserImage;
	Timer exitTimer;
	Timer countdownTimer;
	com.utils.SoundPlayer controller;
	TextView bottomLabel;
	TextView infoLabel;
	ImageView arrowLeft;
	ImageView arrowRight;
	ImageView comboLogo;
	ImageView specialLogo;
	/**
	 * Game phase code; showRightPlayerCards sets it to 4 whenever the right player's cards go to
	 * the table.
	 */
	int phase;
	boolean isMyTurn;
	int cardNumber;
	int indexOfPlayer;
	boolean isMyTurn2;
	/**
	 * Five-card combination flags; this code only reads them, in showRightPlayerCards, where they
	 * are tested in a fixed order to choose a logo.
	 */
	boolean isStraight;
	boolean isStraightFlush;
	boolean isFourOfAKind;
	boolean isFlush;
	boolean isFullHouse;
	ArrayList myHands;
	/**
	 * Full-house groups, each an ArrayList of cards; findFullHouses fills it and
	 * showFullHouseOptions filters it in place.
	 */
	private ArrayList fullHouseGroups;
	private ArrayList discardCards;
	private ArrayList pairs;
	/**
	 * Five-card lists, each holding four cards of one value plus one card of another value;
	 * findBombHints clears and rebuilds this list on every call.
	 */
	private ArrayList fourCardsCandidates;
	/**
	 * Scratch list for findBombHints; it holds the four same-value cards while each fifth card is
	 * briefly appended and removed.
	 */
	private ArrayList returnData;
	ArrayList selectedCards2;
	ArrayList candidateCards;
	/**
	 * Holds only the right player's most recent play; it is cleared before each new play is
	 * recorded.
	 */
	ArrayList lastThrownCards;
	private ArrayList extraCards;
	ImageView[] handCardViews;
	ImageView[] centerCardViews;
	ArrayList rightHand;
	ArrayList cardsD;
	ArrayList playedCards;
	/**
	 * Color filter applied by highlightCard to mark a selectable hand card.
	 */
	int highlightColor;

	// Moves the given cards from the right player's hand to the table and shows the matching combination logo.
	static void showRightPlayerCards(PlayingScreen screen, ArrayList cards) {
		// The sound plays and phase changes before any card work, so both happen even if the cards
		// list is empty.
		screen.controller.play();
		screen.phase = 4;
		// Any running animation on the indicator is cleared before the view is hidden.
		if (screen.playIndicator.getAnimation() != null) {
			screen.playIndicator.clearAnimation();
		}
		screen.playIndicator.setVisibility(View.GONE);
		screen.lastThrownCards.clear();
		// Collects the matched indexes only for logging; the removal below finds matches again and
		// does not use this list.
		ArrayList matchedIndexes = new ArrayList();
		for (int i = 0; i < cards.size(); i++) {
			for (int j = 0; j < screen.rightHand.size(); j++) {
				// Cards match by reference (==), not by equal name, so cards must be the very Card
				// objects held in rightHand.
				if (cards.get(i) == screen.rightHand.get(j)) {
					DebugLog.logWarning("<<<<<< RightSpread 44:: " + matchedIndexes.size());
					matchedIndexes.add(Integer.valueOf(j));
					screen.playedCards.add(screen.rightHand.get(j));
					screen.cardsD.add(screen.rightHand.get(j));
					screen.lastThrownCards.add(screen.rightHand.get(j));
					DebugLog.logWarning("<<<<<< RightSpread 55:: " + matchedIndexes);
				}
			}
		}
		DebugLog.logWarning("<<<<<< uttarCards in throw right:: " + screen.playedCards);
		// Removal is a separate pass so the index-based copies above see rightHand unchanged.
		for (int i = 0; i < cards.size(); i++) {
			for (int j = 0; j < screen.rightHand.size(); j++) {
				if (screen.rightHand.get(j) == cards.get(i)) {
					screen.rightHand.remove(j);
				}
			}
		}
		// For each played card, finds its name among the first 52 entries of cardCodes and shows
		// the image at the same index of cardImages. centerCardViews is indexed by position in
		// cards, so a play of five cards needs at least five center views.
		for (int i = 0; i < cards.size(); i++) {
			for (int j = 0; j < 52; j++) {
				if (((Card) cards.get(i)).getName().equals(screen.cardCodes[j])) {
					screen.centerCardViews[i].setBackgroundResource(screen.cardImages[j]);
				}
			}
		}
		// A single card named "K-2" gets the special logo and hides the combo logo. Any other
		// single card, and any pair, changes neither logo.
		if (cards.size() == 1 && ((Card) cards.get(0)).getName().equals("K-2")) {
			screen.specialLogo.setBackgroundResource(R.drawable.bigtwologo);
			screen.specialLogo.setVisibility(View.VISIBLE);
			screen.specialLogo.bringToFront();
			screen.centerLayout.bringToFront();
			screen.comboLogo.setVisibility(View.GONE);
		} else if (cards.size() == 3) {
			screen.comboLogo.setBackgroundResource(R.drawable.threeakindlogo);
			screen.comboLogo.setVisibility(View.VISIBLE);
			screen.centerLayout.bringToFront();
			screen.comboLogo.bringToFront();
			screen.specialLogo.setVisibility(View.GONE);
		} else if (cards.size() == 5) {
			// Stays 0 when no combo logo applies, so the shared block below is skipped. For
			// example, four of a kind sets specialLogo itself and leaves this 0.
			int logoResource = 0;
			// Order matters: if isStraight and isStraightFlush are both true, the straight logo is
			// shown because isStraight is tested first.
			if (screen.isStraight) {
				logoResource = R.drawable.straightlogo;
			} else if (screen.isFourOfAKind) {
				screen.specialLogo.setBackgroundResource(R.drawable.fourakindlogo);
				screen.specialLogo.setVisibility(View.VISIBLE);
				screen.comboLogo.setVisibility(View.GONE);
				screen.specialLogo.bringToFront();
				screen.centerLayout.bringToFront();
			} else if (screen.isFlush) {
				logoResource = R.drawable.flushlogo;
			} else if (screen.isStraightFlush) {
				logoResource = R.drawable.straightflushlogo;
			} else if (screen.isFullHouse) {
				logoResource = R.drawable.fullhouselogo;
			}
			if (logoResource != 0) {
				screen.comboLogo.setBackgroundResource(logoResource);
				screen.comboLogo.setVisibility(View.VISIBLE);
				screen.specialLogo.setVisibility(View.GONE);
				screen.centerLayout.bringToFront();
				screen.comboLogo.bringToFront();
			}
		}
		// Layout of the played cards is left to placeCenterCards after the images and logos are
		// set.
		screen.placeCenterCards(cards);
	}

	/**
	 * withTimer is not read; the board is always reset with the repeating timer started.
	 */
	static void startCountdown(PlayingScreen screen, boolean withTimer) {
		screen.resetBoardState(true);
	}

	/**
	 * Shows full-house hints that beat the last play. A group is kept only if its first card's
	 * rank is greater than the rank of the first card of combinationArrayList. Example: if that
	 * first card has rank 5, groups starting at rank 6 or higher survive and groups at rank 5 or
	 * below are dropped. The action layout is hidden first and shown again only when at least one
	 * group survives.
	 */
	private void showFullHouseOptions(ArrayList allCards, ArrayList combinationArrayList) {
		
		findFullHouses(allCards, true);
		actionLayout.setVisibility(View.GONE);
		actionButton.setVisibility(View.GONE);
		// fullHouseGroups is copied before it is cleared, because the loop below rebuilds it from
		// that copy.
		ArrayList combinationList = new ArrayList();
		combinationList.addAll(fullHouseGroups);
		fullHouseGroups.clear();
		for(int i=0;i<combinationList.size();i++){
			if(((Card) combinationArrayList.get(0)).getRank()
					< ((Card) ((ArrayList)combinationList.get(i)).get(0)).getRank()){
				// Each surviving group is stored as a new list, so later changes to the copy do
				// not reach fullHouseGroups.
				fullHouseGroups.add(new ArrayList((ArrayList) combinationList.get(i)));
				DebugLog.logWarning(">>> FullHouse Second newCards 111 >>> " +fullHouseGroups);		
			}
		}
		if(fullHouseGroups.size()>0){
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.VISIBLE);
		}
		
		DebugLog.logWarning(">>> FullHouse Second cradsForFullHouse 222 >>> " +fullHouseGroups);
		
	}
	
	// For every rank held four times, collects each four-card group together with every possible fifth card.
	private void findBombHints(ArrayList allCards, boolean isDoubleClick) {
		
		returnData.clear();
		fourCardsCandidates.clear();
		ArrayList queenCards = new ArrayList();
		ArrayList kingCards = new ArrayList();
		ArrayList aceCards = new ArrayList();
		ArrayList jackCards = new ArrayList();
		ArrayList tenCards = new ArrayList();
		ArrayList eightCards = new ArrayList();
		ArrayList nineCards = new ArrayList();
		ArrayList fiveCards = new ArrayList();
		ArrayList fourCards = new ArrayList();
		ArrayList threeCards = new ArrayList();
		ArrayList sixCards = new ArrayList();
		ArrayList sevenCards = new ArrayList();
		ArrayList figureTwoText = new ArrayList();
		
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 3) {
				threeCards.add(allCards.get(j));
			}
		}
		if (threeCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < threeCards.size(); j++) {
				returnData.add(threeCards.get(j));
				// Size reaches 4 just after the fourth card of the rank is added. The fifth card
				// is appended, the list is copied into the candidates, and it is removed again at
				// index 4, so returnData keeps the same four cards for the next fifth card.
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						// Cards are grouped here by getValue, while showFullHouseOptions compares
						// getRank; the two methods are not interchangeable in this code.
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 3 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Three >>> " + threeCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 4) {
				fourCards.add(allCards.get(j));
			}
		}
		if (fourCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < fourCards.size(); j++) {
				returnData.add(fourCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 4 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Four >>> " + fourCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 5) {
				fiveCards.add(allCards.get(j));
			}
		}
		if (fiveCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < fiveCards.size(); j++) {
				returnData.add(fiveCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 5 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Five >>> " + fiveCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 6) {
				sixCards.add(allCards.get(j));
			}
		}
		if (sixCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < sixCards.size(); j++) {
				returnData.add(sixCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 6 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Six >>> " + sixCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 7) {
				sevenCards.add(allCards.get(j));
			}
		}
		if (sevenCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < sevenCards.size(); j++) {
				returnData.add(sevenCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 7 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Seven >>> " + sevenCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 8) {
				eightCards.add(allCards.get(j));
			}
		}
		if (eightCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < eightCards.size(); j++) {
				returnData.add(eightCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 8 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Eight >>> " + eightCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 9) {
				nineCards.add(allCards.get(j));
			}
		}
		if (nineCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < nineCards.size(); j++) {
				returnData.add(nineCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 9 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Nine >>> " + nineCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 10) {
				tenCards.add(allCards.get(j));
			}
		}
		if (tenCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < tenCards.size(); j++) {
				returnData.add(tenCards.get(j));
				if (returnData.size() == 4) {
				for (int j1 = 0; j1 < allCards.size(); j1++) {
					if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
						returnData.add(allCards.get(j1));
						fourCardsCandidates.add(new ArrayList(returnData));
						returnData.remove(4);
						DebugLog.logWarning(">>> returnData 10 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Ten >>> " + tenCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 11) {
				jackCards.add(allCards.get(j));
			}
		}
		if (jackCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < jackCards.size(); j++) {
				returnData.add(jackCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 11 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Jack >>> " + jackCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 12) {
				queenCards.add(allCards.get(j));
			}
		}
		DebugLog.logWarning(">>> Queeen Size >>> "+ queenCards.size()+"Queen "+queenCards.toString());
		if (queenCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < queenCards.size(); j++) {
				returnData.add(queenCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 12 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Queeen >>> " + queenCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 13) {
				kingCards.add(allCards.get(j));
			}
		}
		if (kingCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < kingCards.size(); j++) {
				returnData.add(kingCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 13 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> King >>> " + kingCards);
		// Aces are grouped under value 14, so the scan covers values 3 through 14 and then 2.
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 14) {
				aceCards.add(allCards.get(j));
			}
		}
		if (aceCards.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < aceCards.size(); j++) {
				returnData.add(aceCards.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 1 " + returnData);
						}
					}
				}
			}
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			flushButton.setVisibility(View.VISIBLE);
		}
		DebugLog.logWarning(">>> Ace >>> " + aceCards);
		for (int j = 0; j < allCards.size(); j++) {
			if (((Card) allCards.get(j)).getValue() == 2) {
				figureTwoText.add(allCards.get(j));
			}
		}
		if (figureTwoText.size() >= 4) {
			returnData.clear();
			for (int j = 0; j < figureTwoText.size(); j++) {
				returnData.add(figureTwoText.get(j));
				if (returnData.size() == 4) {
					for (int j1 = 0; j1 < allCards.size(); j1++) {
						if (((Card) returnData.get(0)).getValue() != ((Card)allCards.get(j1)).getValue()) {
							returnData.add(allCards.get(j1));
							fourCardsCandidates.add(new ArrayList(returnData));
							returnData.remove(4);
							DebugLog.logWarning(">>> returnData 2 " + returnData);
						}
					}
				}
			}
			// Twos differ from other ranks only here: their candidates are always collected, but
			// the action layout and flushButton appear only when isDoubleClick is true.
			if(isDoubleClick){
				actionLayout.bringToFront();
				actionLayout.setVisibility(View.VISIBLE);
				flushButton.setVisibility(View.VISIBLE);
			}
		}
		DebugLog.logWarning(">>> Two 444 >>> " + figureTwoText);
		// After the scans returnData holds the last four-card group found, without a fifth card,
		// or is empty if no rank had four cards.
		DebugLog.logWarning(">>> ReturnData Four>>> " + returnData);
		DebugLog.logWarning(">>>  FourCards  >>> " + fourCardsCandidates);
	}
	@SuppressLint("SetTextI18n")
	private void resetBoardState(boolean isSoundCheck) {
		bottomUserImage.setVisibility(View.VISIBLE);
		avatar2View.setVisibility(View.VISIBLE);
		avatar1View.setVisibility(View.VISIBLE);
		avatar3View.setVisibility(View.VISIBLE);

		
		// The old timer is cancelled before a new one is made, so only one repeating task is ever
		// left running from this method.
		if (exitTimer != null) {
			exitTimer.cancel();
			exitTimer = null;
		}
		if (cardsD != null) {
			cardsD.clear();
		}
		backgroundFrame.invalidate();
		
		if (isSoundCheck) {
			exitTimer = new Timer();
			// Runs PlayingScreenCountdownTask at once and then every 1000 ms at a fixed rate.
			// java.util.Timer runs it on the timer's own background thread, not on the UI thread.
			exitTimer.scheduleAtFixedRate(new PlayingScreenCountdownTask(this), 0, 1 * 1000);
		} else {
			updateTurn();
		}
		
	}

	/**
	 * The timer argument is not read; countdownTimer is set to null and null is returned so the
	 * caller can assign the result.
	 */
	static Timer clearCountdownTimer(PlayingScreen screen, Timer timer) {
		screen.countdownTimer = null;
		return null;
	}
	
	/**
	 * Picks a hint search from the number of cards in the last play. For 1 card, the
	 * candidateCards are copied into the selection and the pass button is enabled. For 2 or 3
	 * cards, a search runs only if discardCards or pairs is non-empty, and the play button is
	 * disabled otherwise. For 5 cards, findHands runs. Any other count, including 4, disables the
	 * play button.
	 */
	final void showHints() {
		if (getLastPlayCount() == 1) {
			// Each branch resets the hand flags before building a new hint, so leftover state from
			// an earlier hint is cleared first.
			resetHandFlags();
			selectedCards2.addAll(candidateCards);
			DebugLog.logWarning(">>> mycard paircards >>> " + selectedCards2);
			enablePassButton();
		} else if (getLastPlayCount() == 2) {
			resetHandFlags();
			DebugLog.logWarning(">>> mycard PaircardForTips >>> " + discardCards);
			if (discardCards.size() > 0) {
				findPairTips();
			} else
				disablePlayButton2();
		} else if (getLastPlayCount() == 3) {
			resetHandFlags();
			DebugLog.logWarning(">>> mycard TripleCardsForTips >>> " + pairs);

			if (pairs.size() > 0) {
				countMatchingCards();
			} else
				disablePlayButton2();
		} else if (getLastPlayCount() == 5) {
			resetHandFlags();
			findHands();
		}  else {
			disablePlayButton2();
		}
	}

	/**
	 * position must be a valid index into handCardViews; the card is tinted with highlightColor
	 * and made clickable again.
	 */
	private void highlightCard(int position) {
		handCardViews[position].setColorFilter(highlightColor);
		handCardViews[position].setEnabled(true);
		handCardViews[position].setClickable(true);
	}

	/**
	 * Static entry that only forwards the position to handleTurn on the given screen.
	 */
	static void dispatchTurn(PlayingScreen screen, int position) {
		screen.handleTurn(position);
	}
}
