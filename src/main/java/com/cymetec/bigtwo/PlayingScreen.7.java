/*
 * Runs the turn cycle of a four-seat card table and lets the bottom player pick cards.
 * showSeatTurn moves a glow to the active seat. For the right, top and left seats it picks cards
 * with chooseHand, then posts a delayed pass or throw runnable on the static handler. For the
 * bottom seat it resets per-turn counters and re-enables card picking. handleCardClick raises or
 * lowers the player's cards and chooses a validity check from the size of cardsF, which these two
 * methods share with raisedCards and matchedCards. The three heartbeat methods run a two-step
 * scale pulse and keep its parts in fields shared by all three.
 */
package com.cymetec.bigtwo;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class PlayingScreen extends BaseScreen implements View.OnClickListener{
	
	/**
	 * Static so the runnables posted from showSeatTurn can reach it. If posting throws, including
	 * when it is still null, the catch prints the error and no next step is scheduled.
	 */
	public static Handler handler; 
	LinearLayout throwPulseLayout;
	LinearLayout pulseLayout;
	TextView leftPassText;
	TextView rightPassText;
	TextView topPassText;
	TextView bottomPassText;
	LinearLayout bottomThrowLayout;
	LinearLayout actionLayout;
	Button hintButton;
	Button hintButton2;
	Button flushButton;
	Button flushButton2;
	Button straightButton;
	Button actionButton;
	Button actionButton2;
	Button playButton;
	Button playButton2;
	/**
	 * Holds the last glow drawable started by startGlowAnimation, so the next call can stop it
	 * before starting a new one.
	 */
	AnimationDrawable dealAnimation;
	LinearLayout mainLayout;
	ImageView bottomSeatIcon;
	ImageView rightSeatIcon;
	ImageView topSeatIcon;
	ImageView leftSeatIcon;
	ImageView deckImage;
	ImageView winnerImage;
	ImageView tableImage;
	ImageView crownImageR;
	ImageView bottomGlowView;
	ImageView crownImageT;
	ImageView crownImageU;
	/**
	 * Normal size of a card in the player's hand. A raised card uses these plus 20 in each
	 * direction.
	 */
	float cardHeight;
	float cardWidth;
	/**
	 * Replaced on every heartbeat call, so after a second pulse starts these no longer point to
	 * the first pulse's objects.
	 */
	com.c.a.o growAnimator;
	com.c.a.o shrinkAnimator;
	TextView scoreText;
	TextView messageText;
	ImageView avatarA;
	ImageView avatarB;
	ImageView bottomAvatar;
	ImageView rightAvatar;
	ImageView topAvatar;
	ImageView leftAvatar;
	ImageView dealerImage;
	LinearLayout infoLayout;
	LinearLayout extraLayout;
	LinearLayout topThrowLayout;
	private int maxRounds = 2;
	private int thirdSeat = 3;
	private int fourCount = 4;
	private int delayMillis = 1000;
	int phase;
	boolean roundStarted;
	int dealerSeat;
	int currentSeat;
	boolean isGameRunning;
	ArrayList allCards;
	private int roundCount;
	ArrayList bottomCards;
	ArrayList pileCards;
	ArrayList cardsG;
	ArrayList resultCards;
	/**
	 * Indexed like myCardViews, myCards and cardLeftMargins. Entry i is true while card i is
	 * raised.
	 */
	boolean[] cardSelected;
	/**
	 * Raised cards accepted by a check. Lowering a card removes it by code, and a five-card turn
	 * empties the list before the checks run.
	 */
	ArrayList matchedCards;
	/**
	 * Cards the player has raised, in click order. Lowering a card removes any entry with the same
	 * code.
	 */
	ArrayList raisedCards;
	private int passCount;
	private int lastComboType;
	/**
	 * At its own turn each seat removes its list from cardsF: right uses pendingPlayA, top uses
	 * pendingCards2, left uses discardPile and bottom uses thrownCards.
	 */
	ArrayList pendingPlayA;
	ArrayList pendingCards2;
	ArrayList discardPile;
	private ArrayList pairCombos;
	private ArrayList comboList;
	private ArrayList hintList;
	private int lastComboSize;
	private int pairTipIndex;
	private int flushCount;
	private int pairCount;
	private int flushTipIndex;
	private int passCountC;
	private int fullHouseCount;
	private int maxRetries;
	private int errorCode;
	private int lastErrorCode;
	/**
	 * One view per card in myCards, at the same index. handleCardClick finds the clicked card by
	 * comparing each entry with the clicked view.
	 */
	ImageView[] myCardViews;
	/**
	 * Left margin of each hand card, reused when a card is raised or lowered so it keeps its
	 * horizontal place.
	 */
	int[] cardLeftMargins;
	ArrayList myCards;
	ArrayList leftHand;
	ArrayList topHand;
	ArrayList rightHand;
	/**
	 * Its size picks the check in handleCardClick: 0 shows free-turn options, and 1, 2, 3 or 5
	 * require that many raised cards. A robot clears it just before posting its throw.
	 */
	ArrayList cardsF;
	ArrayList gridCards;
	/**
	 * Card clicks are ignored unless this is true. The bottom seat's turn sets it.
	 */
	boolean hasPassed;
	private String currentColor;
	boolean gameOver;
	/**
	 * Time of the last accepted card click, read from the elapsedRealtime clock and used for the
	 * 100 ms debounce.
	 */
	long lastClickTime;
	private ArrayList thrownCards;
	private int bottomPassCount;
	private int endIndex;

	/**
	 * Keeps only one seat glowing at a time: it hides all four glow views, cancels their view
	 * animations, stops the previous drawable and then starts the glow on the given view.
	 */
	private void startGlowAnimation(ImageView imagViw) {
		crownImageR.setVisibility(View.INVISIBLE);
		bottomGlowView.setVisibility(View.INVISIBLE);
		crownImageU.setVisibility(View.INVISIBLE);
		crownImageT.setVisibility(View.INVISIBLE);
		if (crownImageR.getAnimation() != null) {
			crownImageR.getAnimation().cancel();
			crownImageR.getAnimation().reset();
			crownImageR.clearAnimation();
		}
		
		// Stopping the stored drawable matters because the hidden view may still own a running
		// frame animation.
		if (dealAnimation != null)
			dealAnimation.stop();

		if (crownImageU.getAnimation() != null) {
			crownImageU.getAnimation().cancel();
			crownImageU.getAnimation().reset();
			crownImageU.clearAnimation();
		}
		if (crownImageT.getAnimation() != null) {
			crownImageT.getAnimation().cancel();
			crownImageT.getAnimation().reset();
			crownImageT.clearAnimation();
		}
		if (bottomGlowView.getAnimation() != null) {
			bottomGlowView.getAnimation().cancel();
			bottomGlowView.getAnimation().reset();
			bottomGlowView.clearAnimation();
		}
		
		// The background must be set before getBackground is cast, since the cast needs that
		// resource to load as an AnimationDrawable.
		imagViw.setBackgroundResource(R.drawable.user_glow_animation);
		imagViw.setVisibility(ImageView.VISIBLE);

		AnimationDrawable animationDrawable = (AnimationDrawable) imagViw.getBackground();
		dealAnimation = animationDrawable;
		animationDrawable.start();
	}

	/**
	 * Seats are 1 bottom, 2 right, 3 top and 4 left. Each case hides the pass label of the seat
	 * before it, so the turn order is 1, 2, 3, 4. Any other value does nothing.
	 */
	private void showSeatTurn(int seatChoice) {
		
		RobotCardFinder.logVerbose(">>>>>>==="+"turn of === seat Number"+" ====== "+seatChoice+"=======");
		switch (seatChoice) {
		case 2:
			// A visibility of 0 is View.VISIBLE, so the label is only removed if it is showing.
			if(bottomPassText.getVisibility()==0)
				bottomPassText.setVisibility(View.GONE);
			startGlowAnimation(crownImageR);
			RobotCardFinder.logVerbose(">>> Right Turn >>>>");
			RobotCardFinder.logVerbose(">>>> UttarCards bottom >>>> "+cardsF);
		
			extraLayout.removeAllViews();
			pileCards.clear();
			extraLayout.setVisibility(View.GONE);
			RobotCardFinder.logVerbose(">>>> RightThrown >>>> "+pendingPlayA);
			// Removes from cardsF every card equal to one in this seat's pending list. If cardsF
			// holds only this seat's own cards, for example the same two cards, both are removed
			// and cardsF ends up empty.
			if(cardsF.size()>0 && pendingPlayA.size()>0){
				RobotCardFinder.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				
				for(int i=0;i<pendingPlayA.size();i++){
			    	for(int j=0;j<cardsF.size();j++){
			    		if(pendingPlayA.get(i).equals(cardsF.get(j))){
			    			cardsF.remove(j);
			    			// After a removal the scan restarts at index 0 (j++ brings it back
			    			// from -1), so later duplicates and the shifted elements are still
			    			// checked.
			    			j = -1;
			    		}
			    	}
			    }
				
			}
			
			// chooseHand decides the right seat's play. An empty result means this seat passes.
			ArrayList cardtothrow = chooseHand(rightHand);
			
			// The ace-low reorder only runs when the five values arrive exactly as 14, 5, 4, 3, 2.
			// The same cards in any other order keep their order.
			if(cardtothrow.size()==5){
				
				int ix = ((Card)cardtothrow.get(0)).getValue();
				int iy = ((Card)cardtothrow.get(1)).getValue();
				int iz = ((Card)cardtothrow.get(2)).getValue();
				int ia = ((Card)cardtothrow.get(3)).getValue();
				int ib = ((Card)cardtothrow.get(4)).getValue();
				// A-5-4-3-2 straight: reorder so the ace counts low
				if(ix==14 && iy==5 && iz==4 && ia==3 && ib==2){
					
					final Comparator<Card> comp = new AceLowStraightComparator(PlayingScreen.this);
					Collections.sort(cardtothrow, comp);
					
				}
			}
			RobotCardFinder.logVerbose(">>>> cardtothrow 2222 >>>> "+cardtothrow);
			
			
			// A pass shows the seat's label and hides its throw area. The pass runnable runs after
			// one second.
			if(cardtothrow.size() <= 0){
				rightPassText.setVisibility(View.VISIBLE);
				extraLayout.setVisibility(View.GONE);
				try{
					handler.postDelayed(new RightPassRunnable(this),1000);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}else{
				// Cleared before the throw is posted, so cardsF is empty for the second between
				// choosing and the throw runnable.
				cardsF.clear();
				
				RobotCardFinder.logVerbose(">>>>>>>>> "+"Current-Color= "+currentColor+" and thrown-card  = "+cardtothrow);
				try{
					handler.postDelayed(new RightThrowRunnable(this,cardtothrow),1000);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;
		case 3:
			if(rightPassText.getVisibility()==0)
				rightPassText.setVisibility(View.GONE);
				
				RobotCardFinder.logVerbose(">>> Top Turn >>>>");
				RobotCardFinder.logVerbose(">>>> UttarCards Right >>>> "+cardsF);
				
				startGlowAnimation(crownImageT);
				topThrowLayout.removeAllViews();
				cardsG.clear();
				topThrowLayout.setVisibility(View.GONE);
				
				// The top seat follows the same steps as the right seat, using pendingCards2,
				// topThrowLayout and cardsG.
				if(cardsF.size()>0 && pendingCards2.size()>0){
					RobotCardFinder.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
					
					for(int i=0;i<pendingCards2.size();i++){
				    	for(int j=0;j<cardsF.size();j++){
				    		if(pendingCards2.get(i).equals(cardsF.get(j))){
				    			cardsF.remove(j);
				    			j = -1;
				    		}
				    	}
				    }
					
				}

					// Same ace-low check and pass/throw choice as the right seat, posted with the
					// top runnables after one second.
					ArrayList topCardtothrow = chooseHand(topHand);
					
					if(topCardtothrow.size()==5){
						
						int ix = ((Card)topCardtothrow.get(0)).getValue();
						int iy = ((Card)topCardtothrow.get(1)).getValue();
						int iz = ((Card)topCardtothrow.get(2)).getValue();
						int ia = ((Card)topCardtothrow.get(3)).getValue();
						int ib = ((Card)topCardtothrow.get(4)).getValue();
						// A-5-4-3-2 straight: reorder so the ace counts low
						if(ix==14 && iy==5 && iz==4 && ia==3 && ib==2){
							
							final Comparator<Card> comp = new AceLowStraightComparator(PlayingScreen.this);
							Collections.sort(topCardtothrow, comp);
							
						}
					}
					
						if(topCardtothrow.size() <= 0){
							topPassText.setVisibility(View.VISIBLE);
							topThrowLayout.setVisibility(View.GONE);
							try{
								handler.postDelayed(new TopPassRunnable(this),1000);
							}catch (Exception e) {
								e.printStackTrace();
							}
						}else{
							cardsF.clear();
							
							RobotCardFinder.logVerbose(">>>>>>>>> "+"Current-Color= "+currentColor+" and thrown-card  = "+topCardtothrow);
							try{
								handler.postDelayed(new TopThrowRunnable(this,topCardtothrow),1000);
							}catch (Exception e) {
								e.printStackTrace();
							}
						}
			
				break;
		case 4:
			if(topPassText.getVisibility()==0)
				topPassText.setVisibility(View.GONE);
			RobotCardFinder.logVerbose(">>> Left Turn >>>>");
			RobotCardFinder.logVerbose(">>>> UttarCards Top >>>> "+cardsF);
			
			
			startGlowAnimation(crownImageU);
			
			infoLayout.setVisibility(View.GONE);
			infoLayout.removeAllViews();
			this.resultCards.clear();
			// The left seat follows the same steps, using discardPile, infoLayout and resultCards.
			if(cardsF.size()>0 && discardPile.size()>0){
				
				RobotCardFinder.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
				
				for(int i=0;i<discardPile.size();i++){
			    	for(int j=0;j<cardsF.size();j++){
			    		if(discardPile.get(i).equals(cardsF.get(j))){
			    			cardsF.remove(j);
			    			j = -1;
			    		}
			    	}
			    }
				
			}
		
				ArrayList leftCardtothrow = chooseHand(leftHand);
				
				if(leftCardtothrow.size()==5){
					
					int ix = ((Card)leftCardtothrow.get(0)).getValue();
					int iy = ((Card)leftCardtothrow.get(1)).getValue();
					int iz = ((Card)leftCardtothrow.get(2)).getValue();
					int ia = ((Card)leftCardtothrow.get(3)).getValue();
					int ib = ((Card)leftCardtothrow.get(4)).getValue();
					// A-5-4-3-2 straight: reorder so the ace counts low
					if(ix==14 && iy==5 && iz==4 && ia==3 && ib==2){
						
						final Comparator<Card> comp = new AceLowStraightComparator(PlayingScreen.this);
						Collections.sort(leftCardtothrow, comp);
						
					}
				}
					// An empty choice means the left seat passes: show its label and post
					// LeftPassRunnable after one second.
					if(leftCardtothrow.size() <= 0){
						leftPassText.setVisibility(View.VISIBLE);
						infoLayout.setVisibility(View.GONE);
						try{
							handler.postDelayed(new LeftPassRunnable(this),1000);
						}catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						
						cardsF.clear();
						
						RobotCardFinder.logVerbose(">>>>>>>>> "+"Current-Color= "+currentColor+" and thrown-card  = "+leftCardtothrow);
						try{
							handler.postDelayed(new LeftThrowRunnable(this,leftCardtothrow),1000);
						}catch (Exception e) {
							e.printStackTrace();
						}
					}

			break;
		case 1:
			if(leftPassText.getVisibility()==0)
				leftPassText.setVisibility(View.GONE);
				RobotCardFinder.logVerbose(">>> Bottom Turn >>>>");
				RobotCardFinder.logVerbose(">>>> UttarCards Left >>>> "+cardsF);
				RobotCardFinder.logVerbose(">>>> UttarCards Left Size >>>> "+cardsF.size());
				// The human turn adds a vibration and a message to Profile.messageHandler, sent
				// only when that handler exists.
				vibrateDevice();
				if(Profile.messageHandler!=null)
				Profile.messageHandler.sendEmptyMessage(2009);
				startGlowAnimation(bottomGlowView);
				bottomThrowLayout.removeAllViews();
					bottomCards.clear();
					bottomThrowLayout.setVisibility(View.GONE);
					avatarA.setVisibility(View.GONE);
					avatarB.setVisibility(View.GONE);
					actionLayout.setVisibility(View.GONE);
					hintButton.setVisibility(View.GONE);
					hintButton2.setVisibility(View.GONE);
					flushButton.setVisibility(View.GONE);
					flushButton2.setVisibility(View.GONE);
					actionButton.setVisibility(View.GONE);
					actionButton2.setVisibility(View.GONE);
					straightButton.setVisibility(View.GONE);
					// playButton is disabled and dimmed, and playButton2 is enabled, so at the
					// start of the turn only the second button responds.
					playButton.setEnabled(false);
					playButton.setClickable(false);			
					playButton.setBackgroundResource(R.drawable.playdisable);
					playButton2.setEnabled(true);
					playButton2.setClickable(true);
					playButton2.setBackgroundResource(R.drawable.btn);
				
				// hasPassed = true opens card clicks, and gameOver = false keeps them from being
				// blocked.
				phase = 1;
				
					hasPassed = true;
					gameOver = false;
					// Every hint index and combination counter goes back to zero so suggestions
					// start fresh for this turn.
					passCount = 0;
					flushTipIndex = 0;
					bottomPassCount = 0;
					endIndex = 0;
					passCountC = 0;
					lastComboSize = 0;
					lastComboType = 0;
					
					gridCards.clear();
					pairCombos.clear();
					pairTipIndex = 0;
					flushCount = 0;
					pairCount = 0;
					errorCode = 0;
					fullHouseCount = 0;
					maxRetries = 0;
					lastErrorCode = 0;
				RobotCardFinder.logVerbose(">>>> ThrownCards >>> "+thrownCards);
				
				// Unlike the robot seats, only cardsF is checked for being empty here, and
				// thrownCards is read as is.
				if(cardsF.size()>0){
					RobotCardFinder.logVerbose(">>>> sdcfgvkfvflvugfiug >>> ");
					
					for(int i=0;i<thrownCards.size();i++){
				    	for(int j=0;j<cardsF.size();j++){
				    		if(thrownCards.get(i).equals(cardsF.get(j))){
				    			cardsF.remove(j);
				    			j = -1;
				    		}
				    	}
				    }
					
				}
				
				// Every card is marked lowered before applyTint runs, so the tint starts from no
				// selection.
				for  (int j=0; j<cardSelected.length; j++) {
					cardSelected[j]= false;
				}
				applyTint();
			
		break;
			
		}
			
	}

	/**
	 * Static entry point that gets the screen and clicked view. A click changes a card only if no
	 * game is over, hasPassed is true and the view is enabled.
	 */
	static void handleCardClick(PlayingScreen screen, View view) {
		try {
			RobotCardFinder.logVerbose("_CARD_CLICK : clicked");
			// ignore clicks that come too fast after the previous one
			if (SystemClock.elapsedRealtime() - screen.lastClickTime < 100L) {
				return;
			}
			screen.lastClickTime = SystemClock.elapsedRealtime();
			for (int i = 0; i < screen.myCardViews.length; i++) {
				if (view == screen.myCardViews[i] && !screen.gameOver && screen.hasPassed && screen.myCardViews[i].isEnabled()) {
					RobotCardFinder.logDebug(">>>> mycard Upcards flag >>>> " + screen.cardSelected[i]);
					// A raised card is lowered: its code is removed from raisedCards and
					// matchedCards, and its normal image, normal size and margin are restored.
					if (screen.cardSelected[i]) {
						// lower a raised card
						RobotCardFinder.logDebug(">>> mycard index String >>> " + ((Card) screen.myCards.get(i)).getCode());
						for (int j = 0; j < screen.raisedCards.size(); j++) {
							if (((Card) screen.myCards.get(i)).getCode().equals(((Card) screen.raisedCards.get(j)).getCode())) {
								screen.raisedCards.remove(j);
							}
						}
						for (int j = 0; j < screen.matchedCards.size(); j++) {
							if (((Card) screen.myCards.get(i)).getCode().equals(((Card) screen.matchedCards.get(j)).getCode())) {
								screen.matchedCards.remove(j);
							}
						}
						RobotCardFinder.logVerbose(">>>>>>>  mycard Upcards 111 >>>> " + screen.raisedCards);
						// The image index is the card code's position in cardNames. If the code is
						// missing the index is -1, the array access throws, and the catch ends the
						// click.
						int indexOf = Arrays.asList(screen.cardNames).indexOf(((Card) screen.myCards.get(i)).getCode());
						RobotCardFinder.logDebug(">>> mycard Index 1111 " + indexOf);
						screen.myCardViews[i].setImageResource(screen.cardImages[indexOf]);
						screen.cardSelected[i] = false;
						FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) screen.cardWidth, (int) screen.cardHeight);
						params.leftMargin = screen.cardLeftMargins[i];
						// Gravity 80 is Gravity.BOTTOM, so the views stay anchored to the bottom
						// edge. A raised card that is 20 pixels taller therefore sticks up above
						// the row.
						params.gravity = 80;
						screen.myCardViews[i].setLayoutParams(params);
					} else {
						// raise the card
						screen.raisedCards.add(screen.myCards.get(i));
						RobotCardFinder.logVerbose(">>>>>>>  mycard Upcards >>>> " + screen.raisedCards);
						for (int j = 0; j < 52; j++) {
							int indexOf = Arrays.asList(screen.cardNames).indexOf(((Card) screen.myCards.get(i)).getCode());
							screen.myCardViews[i].setImageResource(screen.raisedCardImages[indexOf]);
							screen.cardSelected[i] = true;
							FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) screen.cardWidth + 20,
									(int) screen.cardHeight + 20);
							params.leftMargin = screen.cardLeftMargins[i];
							params.gravity = 80;
							screen.myCardViews[i].setLayoutParams(params);
						}
					}
					// With cardsF empty, any selection goes to showFreeTurnOptions. Otherwise the
					// number of raised cards must equal the size of cardsF before the matching
					// check runs.
					screen.countRaisedCards();
					if (screen.cardsF.size() == 0) {
						RobotCardFinder.logDebug(">>> mycard Size 0 Perform >>>> ");
						screen.showFreeTurnOptions();
					} else {
						if (screen.cardsF.size() == 1) {
							RobotCardFinder.logDebug(">>> mycard Size 1 Perform >>>> ");
							screen.clearHintState();
							// With one card to beat, the single raised card counts only if its
							// code is in gridCards. Then it goes to matchedCards and
							// enableSingleThrow is called.
							if (screen.countRaisedCards() == 1) {
								for (int j = 0; j < screen.gridCards.size(); j++) {
									for (int k = 0; k < screen.raisedCards.size(); k++) {
										if (((Card) screen.gridCards.get(j)).getCode()
												.equals(((Card) screen.raisedCards.get(k)).getCode())) {
											screen.matchedCards.add(screen.raisedCards.get(k));
											screen.enableSingleThrow();
										}
									}
								}
								// Each continue skips disablePlayButton and moves the loop on. No
								// later view matches the click, so the method then returns.
								continue;
							}
						} else if (screen.cardsF.size() == 2) {
							RobotCardFinder.logDebug(">>> mycard Size 2 Perform >>>> ");
							screen.clearHintState();
							// Two cards to beat and exactly two raised: checkPair decides.
							if (screen.countRaisedCards() == 2) {
								screen.checkPair();
								continue;
							}
						} else if (screen.cardsF.size() == 3) {
							RobotCardFinder.logDebug(">>> mycard Size 3 Perform >>>> ");
							screen.clearHintState();
							if (screen.countRaisedCards() == 3) {
								screen.checkThreeOfAKind();
								continue;
							}
						} else {
							// For a cardsF size of 4, or above 5, the click only changes the
							// raised cards and leaves the play button as it was.
							if (screen.cardsF.size() != 5) {
								continue;
							}
							screen.matchedCards.clear();
							RobotCardFinder.logDebug(">>> mycard Size 5 Perform isStraight >>>> " + PreferenceManager.isStraight());
							RobotCardFinder.logDebug(">>> mycard Size 5 Perform isFlush >>>> " + PreferenceManager.isFlush());
							RobotCardFinder.logDebug(">>> mycard Size 5 Perform isFullHouse >>>> " + PreferenceManager.isFullHouse());
							RobotCardFinder.logDebug(">>> mycard Size 5 Perform isForAkind >>>> " + PreferenceManager.isFourOfAKind());
							RobotCardFinder.logDebug(">>> mycard Size 5 Perform isStraightFlush >>>> " + PreferenceManager.isStraightFlush());
							// Five raised cards go to the first check whose PreferenceManager flag
							// is true, in the order straight, flush, full house, four of a kind,
							// straight flush. If no flag is set nothing is checked, and the play
							// button is not disabled.
							if (screen.countRaisedCards() == 5) {
								RobotCardFinder.logDebug(">>> mycard getCountUpCrad Perform >>>> ");
								if (PreferenceManager.isStraight()) {
									RobotCardFinder.logDebug(">>> mycard isStraight Perform >>>> ");
									screen.checkStraight();
									continue;
								}
								if (PreferenceManager.isFlush()) {
									RobotCardFinder.logDebug(">>> mycard getFlush Perform >>>> ");
									screen.checkFlush();
									continue;
								}
								if (PreferenceManager.isFullHouse()) {
									RobotCardFinder.logDebug(">>> mycard getFullHouse Perform >>>> ");
									screen.checkFullHouse();
									continue;
								}
								if (PreferenceManager.isFourOfAKind()) {
									RobotCardFinder.logDebug(">>> mycard getForAKind Perform >>>> ");
									screen.checkFourOfAKind();
									continue;
								}
								if (PreferenceManager.isStraightFlush()) {
									RobotCardFinder.logDebug(">>> mycard getStraightFlush Perform >>>> ");
									screen.checkStraightFlush();
								}
								continue;
							}
						}
						// Reached when the raised count does not match the size of cardsF. For
						// example, cardsF holds 2 cards and the player raises 1, so play is
						// blocked until a second card is raised.
						screen.disablePlayButton();
					}
				}
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Builds two objects with com.c.a.o.a: the one stored in shrinkAnimator sets scaleX and scaleY
	 * to 1.0, and the one stored in growAnimator sets them to 1.5. It sets their numbers, chains
	 * them in a com.c.a.d and registers CardPulseEndListener on growAnimator.
	 */
	static void startCardHeartBeat(PlayingScreen screen, ImageView view) {
		RobotCardFinder.logDebug(">>> HeartBeat Perform >>> ");
		screen.shrinkAnimator = com.c.a.o.a(view,
				new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.0F}), com.c.a.ae.a("scaleY", new float[]{1.0F})});
		screen.shrinkAnimator.b(100L);
		screen.shrinkAnimator.d(300L);
		screen.shrinkAnimator.a(1);
		screen.shrinkAnimator.b(2);
		screen.growAnimator = com.c.a.o.a(view,
				new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.5F}), com.c.a.ae.a("scaleY", new float[]{1.5F})});
		screen.growAnimator.b(500L);
		screen.growAnimator.d(10L);
		screen.growAnimator.a(1);
		screen.growAnimator.b(2);
		com.c.a.d animatorSet = new com.c.a.d();
		// The chain a(shrink).b(grow) decides the order of the two parts. a() on the set is called
		// before the end listener is added to growAnimator.
		animatorSet.a(screen.shrinkAnimator).b(screen.growAnimator);
		animatorSet.a();
		screen.growAnimator.a(new CardPulseEndListener(screen));
	}

	/**
	 * Same pulse as startCardHeartBeat, applied to a layout. It first makes pulseLayout visible
	 * and ends with LayoutPulseEndListener.
	 */
	static void startLayoutHeartBeat(PlayingScreen screen, LinearLayout layout) {
		screen.pulseLayout.setVisibility(View.VISIBLE);
		RobotCardFinder.logDebug(">>> HeartBeat Perform >>> ");
		screen.shrinkAnimator = com.c.a.o.a(layout,
				new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.0F}), com.c.a.ae.a("scaleY", new float[]{1.0F})});
		screen.shrinkAnimator.b(100L);
		screen.shrinkAnimator.d(300L);
		screen.shrinkAnimator.a(1);
		screen.shrinkAnimator.b(2);
		screen.growAnimator = com.c.a.o.a(layout,
				new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.5F}), com.c.a.ae.a("scaleY", new float[]{1.5F})});
		screen.growAnimator.b(500L);
		screen.growAnimator.d(10L);
		screen.growAnimator.a(1);
		screen.growAnimator.b(2);
		com.c.a.d animatorSet = new com.c.a.d();
		animatorSet.a(screen.shrinkAnimator).b(screen.growAnimator);
		animatorSet.a();
		screen.growAnimator.a(new LayoutPulseEndListener(screen));
	}

	/**
	 * Same pulse again. It makes throwPulseLayout and extraLayout visible before starting and ends
	 * with ThrowPulseEndListener.
	 */
	static void startThrowHeartBeat(PlayingScreen screen, LinearLayout layout, ArrayList list) {
		screen.throwPulseLayout.setVisibility(View.VISIBLE);
		screen.extraLayout.setVisibility(View.VISIBLE);
		RobotCardFinder.logDebug(">>> HeartBeat Perform >>> ");
		screen.shrinkAnimator = com.c.a.o.a(layout,
				new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.0F}), com.c.a.ae.a("scaleY", new float[]{1.0F})});
		screen.shrinkAnimator.b(100L);
		screen.shrinkAnimator.d(300L);
		screen.shrinkAnimator.a(1);
		screen.shrinkAnimator.b(2);
		screen.growAnimator = com.c.a.o.a(layout,
				new com.c.a.ae[]{com.c.a.ae.a("scaleX", new float[]{1.5F}), com.c.a.ae.a("scaleY", new float[]{1.5F})});
		screen.growAnimator.b(500L);
		screen.growAnimator.d(10L);
		screen.growAnimator.a(1);
		screen.growAnimator.b(2);
		com.c.a.d animatorSet = new com.c.a.d();
		animatorSet.a(screen.shrinkAnimator).b(screen.growAnimator);
		animatorSet.a();
		screen.growAnimator.a(new ThrowPulseEndListener(screen));
	}
	
}
