/*
 * Runs the bottom player's side of a Big Two table: it gives three opponents distinct random
 * avatars and names, works out which combination the selected cards make, moves a thrown selection
 * out of the hand and draws it. checkHandTypes or checkHandTypesQuiet sets the combination flags
 * by matching checkCards against candidate lists that must already be filled. showThrowType reads
 * those flags to pick a logo, then calls showBottomCards to redraw the thrown cards. The selection
 * in selectedCards2 is shared by all three steps, so the check must run before the throw.
 * parseCard turns a "suit-value" string into a Card.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.AppLog;
import com.utils.Card;
import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {
	public static Handler handler;

	/** Layout holding the cards the bottom player has thrown */
	LinearLayout bottomLayout;
	/** Image views of the thrown cards shown in bottomLayout */
	ImageView[] cardViews;
	/**
	 * Index into GameSettings.avatarIds and GameSettings.playerNames for the first opponent;
	 * randomizeAvatars keeps the three indices distinct.
	 */
	int avatarIndex1;
	int avatarIndex2;
	int avatarIndex3;
	/** Indicator arrow pointing to the bottom player's turn */
	ImageView arrowBottom;
	ImageView avatar2View;
	ImageView avatar1View;
	ImageView avatar3View;
	/** Bottom player's avatar image (loaded from saved preferences) */
	ImageView bottomUserImage;
	/** Bottom player's display name */
	TextView bottomUserName;
	private TextView name2Text;
	private TextView name1Text;
	private TextView name3Text;
	/**
	 * Sorted by checkHandTypes and then thrown; its cards are matched by reference against
	 * handCards, so it must hold the same Card objects as the hand.
	 */
	ImageView overlayImage;
	ImageView overlayImage2;
	SoundPlayer controller;
	/** Logo image for straight, flush, full house, straight flush and three of a kind */
	ImageView avatarA;
	/** Logo image for a single big two and four of a kind */
	ImageView avatarB;
	ImageView centerImage;
	private int maxRounds = 2;
	private int thirdSeat = 3;
	private int fourCount = 4;
	private int delayMillis = 1000;
	/**
	 * Set to 1 by showThrowType once the bottom player has thrown.
	 */
	int phase;
	boolean isMyTurn;
	int selectedCount;
	boolean isSelfRelease;
	private Random random;
	boolean isStraight;
	boolean isStraightFlush;
	boolean isFourOfAKind;
	boolean isFlush;
	boolean isFullHouse;
	/**
	 * Every card the bottom player has thrown so far; showBottomCards appends to it and redraws
	 * all of it, so it grows across throws.
	 */
	ArrayList bottomCards;
	private ArrayList fullHouseGroups;
	private ArrayList fourCardsCandidates;
	ArrayList selectedCards2;
	/**
	 * The cards tested by the combination checks; each candidate list is compared to it by label.
	 */
	private ArrayList checkCards;
	private ArrayList straightCombos;
	private ArrayList sameColorGroups;
	private int turnCounter;
	private ArrayList flushGroups;
	/**
	 * The bottom player's current hand; showThrowType takes thrown cards out of it.
	 */
	ArrayList handCards;
	/**
	 * Grows with every throw and is never cleared here, unlike thrownCards.
	 */
	ArrayList playedCards;
	/**
	 * Only the cards of the latest throw, because showThrowType clears it first.
	 */
	ArrayList thrownCards;
	GameSettings screenInfo;
	boolean hasPlayed;
	int playState;

	@SuppressLint("SetTextI18n")
	private void randomizeAvatars() {
		// First opponent random avatar
		avatarIndex1 = random.nextInt(60);
		AppLog.logWarning(">>>>>avatra image number = RI1=" + this.avatarIndex1);
		avatar1View.setImageResource(GameSettings.avatarIds[this.avatarIndex1]);
		avatar1View.setVisibility(View.VISIBLE);
		name1Text.setText("" + GameSettings.playerNames[this.avatarIndex1]);

		// Second opponent random avatar, different from the first
		do {
			avatarIndex2 = random.nextInt(60);
		} while (this.avatarIndex2 == this.avatarIndex1);
		AppLog.logWarning(">>>>>avatra image number = RI2=" + this.avatarIndex2);
		avatar2View.setImageResource(GameSettings.avatarIds[this.avatarIndex2]);
		avatar2View.setVisibility(View.VISIBLE);
		name2Text.setText("" + GameSettings.playerNames[this.avatarIndex2]);

		// Third opponent random avatar, different from the other two
		do {
			this.avatarIndex3 = random.nextInt(60);
		} while (this.avatarIndex2 == avatarIndex3 || avatarIndex3 == avatarIndex1);
		AppLog.logWarning(">>>>>avatra image number = RI3=" + this.avatarIndex3);
		avatar3View.setImageResource(GameSettings.avatarIds[this.avatarIndex3]);
		avatar3View.setVisibility(View.VISIBLE);
		name3Text.setText("" + GameSettings.playerNames[this.avatarIndex3]);

		// Bottom player's profile picture: use custom photo if available, otherwise default
		if (PreferenceManager.getUserPicture().equals("")) {
			bottomUserImage.setImageResource(PreferenceManager.getProfilePic());
		} else {
			try {
				// Scale to 256x256
				String path = PreferenceManager.getUserPicture();
				Bitmap b = BitmapFactory.decodeFile(path);
				// Scales to a fixed 256x256 with filtering off, ignoring the photo's aspect ratio.
				Bitmap out = Bitmap.createScaledBitmap(b, 256, 256, false);
				bottomUserImage.setImageBitmap(out);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		bottomUserName.setText("" + PreferenceManager.getFirstName(PreferenceManager.getUserName()));
		bottomUserImage.setVisibility(View.VISIBLE);
	}

	private void showThrowType() {

		controller.playThrow();

		// Marks that the bottom player has thrown; hasPlayed is set for the same reason.
		phase = 1;

		AppLog.logWarning(">>>>>>>>    check card ............ThrowCard= " + selectedCards2);
		hasPlayed = true;

		// Cleared first so thrownCards ends up holding only this throw's cards.
		thrownCards.clear();

		AppLog.logWarning(">>> mycard pairCrads 3333>>>> " + selectedCards2);

		arrowBottom.setVisibility(View.GONE);

		// Collects the hand positions of the selected cards; they are only logged.
		final ArrayList pairItem = new ArrayList();
		for (int i = 0; i < selectedCards2.size(); i++) {
			for (int j = 0; j < handCards.size(); j++)
				if (selectedCards2.get(i) == handCards.get(j)) {

					AppLog.logWarning("<<<<<< BottomSpread 44:: " + pairItem.size());
					pairItem.add(j);

					thrownCards.add(handCards.get(j));
					playedCards.add(handCards.get(j));

					AppLog.logWarning("<<<<<< BottomSpread 55:: " + pairItem);
				}
		}

		// Take the thrown cards out of the hand
		for (int i = 0; i < selectedCards2.size(); i++) {
			for (int j = 0; j < handCards.size(); j++) {
				if (handCards.get(j) == selectedCards2.get(i)) {
					handCards.remove(j);
				}
			}
		}

		// A single card labelled "K-2" gets the logo in avatarB and hides avatarA, so only one
		// logo shows at a time.
		if (selectedCards2.size() == 1 && ((Card) selectedCards2.get(0)).getLabel().equals("K-2")) {
			avatarB.setBackgroundResource(R.drawable.bigtwologo);
			avatarB.setVisibility(View.VISIBLE);
			avatarB.bringToFront();
			bottomLayout.bringToFront();
			avatarA.setVisibility(View.GONE);
		}

		else if (selectedCards2.size() == 3) {

			avatarA.setBackgroundResource(R.drawable.threeakindlogo);
			avatarA.setVisibility(View.VISIBLE);
			bottomLayout.bringToFront();
			avatarA.bringToFront();
			avatarB.setVisibility(View.GONE);
		}
		else if(selectedCards2.size() == 5)
		{
			// For five cards the first flag that is true wins, in this order: straight, four of a
			// kind, flush, straight flush, full house. If no flag is set, no logo changes.
			if(isStraight){
				avatarA.setBackgroundResource(R.drawable.straightlogo);
				avatarA.setVisibility(View.VISIBLE);
				avatarB.setVisibility(View.GONE);
				bottomLayout.bringToFront();
				avatarA.bringToFront();
			}else if(isFourOfAKind){
				avatarB.setBackgroundResource(R.drawable.fourakindlogo);
				avatarB.setVisibility(View.VISIBLE);
				avatarA.setVisibility(View.GONE);
				avatarB.bringToFront();
				bottomLayout.bringToFront();
				// Draws the cards and returns at once, so the showBottomCards call at the end does
				// not run a second time for this throw.
				showBottomCards();
				return;
			}
			else if(isFlush)
			{
				avatarA.setBackgroundResource(R.drawable.flushlogo);
				avatarA.setVisibility(View.VISIBLE);
				avatarB.setVisibility(View.GONE);
				bottomLayout.bringToFront();
				avatarA.bringToFront();
			}
			else if(isStraightFlush)
			{
				avatarA.setBackgroundResource(R.drawable.straightflushlogo);
				avatarA.setVisibility(View.VISIBLE);
				avatarB.setVisibility(View.GONE);
				bottomLayout.bringToFront();
				avatarA.bringToFront();
			}
			else if(isFullHouse)
			{
				avatarA.setBackgroundResource(R.drawable.fullhouselogo);
				avatarA.setVisibility(View.VISIBLE);
				avatarB.setVisibility(View.GONE);
				bottomLayout.bringToFront();
				avatarA.bringToFront();
			}
		}
		showBottomCards();

	}
	private void showBottomCards() {

		// Clears the layout and rebuilds it from all of bottomCards, which is why views are not
		// added to the old ones.
		bottomLayout.removeAllViews();

		AppLog.logWarning("<<<<<< bottomSpread pairCrads: "+ selectedCards2);
		bottomCards.addAll(selectedCards2);

		cardViews = new ImageView[bottomCards.size()];
		AppLog.logWarning("<<<<<< bottomSpread 3333: "+ bottomCards.size());

		for (int ef = 0; ef < bottomCards.size(); ++ef) {
			cardViews[ef] = new ImageView(this);

			// Sizes scale with designHeight against a base of 1280. For designHeight 1280 the card
			// is 80 wide and 100 high; for 720 it is 720*80/1280 = 45 wide and 45*100/80 = 56 high
			// after integer division.
			int cardWidth = screenInfo.designHeight * 80 / 1280;
			int cardHeight = cardWidth * 100 / 80;
			if(ef == 0)
			{
				AppLog.logWarning("<<<<<< bottomSpread 2222: ");
				LinearLayout.LayoutParams	lparam = new LinearLayout.LayoutParams(
						cardWidth,
						cardHeight );
				cardViews[ef].setLayoutParams(lparam);

			}else{
				AppLog.logWarning("<<<<<< bottomSpread 4444: ");
				LinearLayout.LayoutParams	param = new LinearLayout.LayoutParams(
						cardWidth,
						cardHeight );

				// Overlap each following card with the previous one
				param.leftMargin = -(screenInfo.designHeight * 40 / 1280);
				cardViews[ef].setLayoutParams(param);
			}

			// Finds the face image by comparing the label with each of the 52 names. A card whose
			// label matches none is never added to the layout.
			for (int cval = 0; cval < 52; cval++)

			{

				if(((Card) bottomCards.get(ef)).getLabel().equals(cardNames[cval]))
				{
					cardViews[ef].setBackgroundResource(cardFaceIds[cval]);
					// add the imageview to the layout
					bottomLayout.addView(cardViews[ef]);
					AppLog.logWarning("<<<<<< bottomSpread 5555: "+ bottomLayout);
				}

			}
			AppLog.logWarning("<<<< bottomSpread CARD ADDED: ");

		}
		redrawCards();
		Handler h = new Handler();
		// Posting with zero delay puts DelayedScroll on the message queue, so it runs after the
		// current work, including the views just added, has finished.
		h.postDelayed(new DelayedScroll(this), 0L);

	}
	/**
	 * Tests the selection against each group of candidate lists in turn: straights, flushes, fours
	 * of a kind, full houses, then same-suit groups. A match sets that flag and sorts
	 * selectedCards2 for display. Flags set earlier are not cleared here, and enablePassButton
	 * runs on every path.
	 */
	private void checkHandTypes() {
		showPairTips();
		AppLog.logWarning(">>> CheckCards >>> " + checkCards);
		outerStraight:
		for (int j = 0; j < straightCombos.size(); ++j) {
			// Counts how many cards of candidate j are found in checkCards. It restarts at zero
			// for each candidate, and once it reaches the candidate's size w every card is
			// present. For example, a five-card candidate whose five labels are all in checkCards
			// reaches 5, and the search stops.
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) straightCombos.get(j)).size(); ++k) {
				int w = ((ArrayList) straightCombos.get(j)).size();
				AppLog.logWarning(">>> FinalArraynew Size >>> " + w);
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) straightCombos.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> Straight Perform >>> ");

						matchDetector++;
						AppLog.logWarning(">>> Counterrr 111 >>> " + matchDetector);
						if (matchDetector == w) {
							AppLog.logWarning(">>> isstraight Perform >>> ");
							// Asks the JDK for the legacy merge sort, which does not throw when a
							// comparator breaks its contract.
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards2, new CardRankComparator(this));
							isStraight = true;
							AppLog.logWarning(">>> PairCrads Tips 11 >>>> " + selectedCards2);
							// Leaves every nested loop at once, so only the first matching
							// straight sorts the selection.
							break outerStraight;
						}
					}
				}
			}
		}

		outerFlush:
		for (int j = 0; j < flushGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) flushGroups.get(j)).size(); ++k) {
				int w = ((ArrayList) flushGroups.get(j)).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) flushGroups.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> Flush Perform >>> ");
						matchDetector++;
						if (matchDetector == w) {
							// Flushes are ordered with FlushComparator; the other combinations use
							// CardRankComparator.
							Collections.sort(selectedCards2, new FlushComparator(this));
							isFlush = true;
							break outerFlush;
						}
					}
				}
			}
		}

		outerFour:
		for (int j = 0; j < fourCardsCandidates.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) fourCardsCandidates.get(j)).size(); ++k) {
				int w = ((ArrayList) fourCardsCandidates.get(j)).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) fourCardsCandidates.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> Straight Perform >>> ");
						matchDetector++;
						if (matchDetector == w) {
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards2, new CardRankComparator(this));
							isFourOfAKind = true;
							break outerFour;
						}
					}
				}
			}
		}

		outerFullHouse:
		for (int j = 0; j < fullHouseGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) fullHouseGroups.get(j)).size(); ++k) {
				int w = ((ArrayList) fullHouseGroups.get(j)).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) fullHouseGroups.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> FullHouse Perform >>> ");
						matchDetector++;
						if (matchDetector == w) {
							// A full house only sets its flag; the selection is left in its
							// current order.
							isFullHouse = true;
							break outerFullHouse;
						}
					}
				}
			}
		}

		for (int j = 0; j < sameColorGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) sameColorGroups.get(j)).size(); ++k) {
				int w = ((ArrayList) sameColorGroups.get(j)).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) sameColorGroups.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> StraightFlush Perform >>> ");
						matchDetector++;
						if (matchDetector == w) {
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards2, new CardRankComparator(this));
							isStraightFlush = true;
							// A same-suit match is the last check, so it returns at once after
							// enabling the pass button rather than going on.
							enablePassButton();
							return;
						}
					}
				}
			}
		}
		enablePassButton();
	}

	/**
	 * Runs the same five checks in the same order as checkHandTypes and sets the same flags. The
	 * straight check sorts without setting the legacy merge sort property, and there is less
	 * logging.
	 */
	private void checkHandTypesQuiet() {
		showPairTips();
		AppLog.logWarning(">>> CheckCards >>> " + checkCards);
		outerStraight:
		for (int j = 0; j < straightCombos.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) straightCombos.get(j)).size(); ++k) {
				int w = ((ArrayList) straightCombos.get(j)).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) straightCombos.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> Straight Perform >>> ");
						matchDetector++;
						if (matchDetector == w) {
							// Sorts without setting the legacy merge sort property first, unlike
							// the straight check in checkHandTypes.
							Collections.sort(selectedCards2, new CardRankComparator(this));
							isStraight = true;
							break outerStraight;
						}
					}
				}
			}
		}

		outerFlush:
		for (int j = 0; j < flushGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) flushGroups.get(j)).size(); ++k) {
				int w = ((ArrayList) flushGroups.get(j)).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) flushGroups.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> Flush Perform >>> ");
						matchDetector++;
						if (matchDetector == w) {
							Collections.sort(selectedCards2, new FlushComparator(this));
							isFlush = true;
							break outerFlush;
						}
					}
				}
			}
		}

		outerFour:
		for (int j = 0; j < fourCardsCandidates.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) fourCardsCandidates.get(j)).size(); ++k) {
				int w = ((ArrayList) fourCardsCandidates.get(j)).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) fourCardsCandidates.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> Straight Perform >>> ");
						matchDetector++;
						if (matchDetector == w) {
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards2, new CardRankComparator(this));
							isFourOfAKind = true;
							break outerFour;
						}
					}
				}
			}
		}

		outerFullHouse:
		for (int j = 0; j < fullHouseGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) fullHouseGroups.get(j)).size(); ++k) {
				int w = ((ArrayList) fullHouseGroups.get(j)).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) fullHouseGroups.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> FullHouse Perform >>> ");
						matchDetector++;
						if (matchDetector == w) {
							isFullHouse = true;
							break outerFullHouse;
						}
					}
				}
			}
		}

		for (int j = 0; j < sameColorGroups.size(); ++j) {
			int matchDetector = 0;
			for (int k = 0; k < ((ArrayList) sameColorGroups.get(j)).size(); ++k) {
				int w = ((ArrayList) sameColorGroups.get(j)).size();
				for (int s = 0; s < checkCards.size(); ++s) {
					if (((Card) checkCards.get(s)).getLabel().equals(((Card) ((ArrayList) sameColorGroups.get(j)).get(k)).getLabel())) {
						AppLog.logWarning(">>> StraightFlush Perform >>> ");
						matchDetector++;
						if (matchDetector == w) {
							System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
							Collections.sort(selectedCards2, new CardRankComparator(this));
							isStraightFlush = true;
							// A same-suit match still enables the pass button before the early
							// return, just as the end of the method does.
							enablePassButton();
							return;
						}
					}
				}
			}
		}
		enablePassButton();
	}

	/** Parses a "suit-value" string into a card; returns null if it cannot be parsed. */
	private static Card parseCard(final String str) {

		// Built before parsing, so a failed parse throws it away and returns null rather than a
		// half-filled card.
		Card c = new Card();

		AppLog.logWarning(">>>> String Crads " + str);

		try {

			// "H-12" splits into "H" and "12", giving suit "H" and value 12. Text with no "-"
			// fails when parts[1] is read, and the catch then returns null.
			final String[] parts = str.split("-");
			AppLog.logWarning(">>>> String 111 " + parts[0] + "...... " + parts[1]);

			c.setSuit( parts[0]);
			AppLog.logWarning(">>>> String Crads22221 " + c.toString());

			// A value that is not an integer throws NumberFormatException, and the catch below
			// returns null.
			c.setValue(Integer.parseInt(parts[1]));
			AppLog.logWarning(">>>> String Crads11111 " + c.toString());
			return c;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
