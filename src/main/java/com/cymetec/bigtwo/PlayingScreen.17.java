/*
 * Scores the cards each seat still holds when a hand ends, records the local player's win or loss
 * in stored preferences, and passes a JSON result list to the result view or parks it while an ad
 * shows. It also searches the local hand for plays that can beat or match earlier plays.
 * finishGame reads the four hands, the per-seat scores, the per-seat sequence lists and
 * doubledFlag, so these must be filled in before it runs. collectSameSuitBeaters and
 * countMatchingCards show or hide action controls from what they find. findStraights grows the
 * shared combinationList in place, so callers must seed that list before calling it.
 */
package com.cymetec.bigtwo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.utils.Card;
import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayingScreen extends BaseScreen implements
		View.OnClickListener {

	public static Handler handler;

	ImageView crownImage, avatarB, avatarE, avatarF, avatarG, avatarH;

	ImageView turnIndicatorBottom, turnIndicatorLeft, turnIndicatorTop, turnIndicatorRight;

	LinearLayout infoLayout, actionLayout, handLayout, bottomRowLayout, pairLayout, bottomLayout2,
			extraLayout;

	Button actionButton2, chipsButton;

	TextView bottomUserName, playerNameD, cardCountText, bottomLabel;

	/**
	 * Indexes into GameSettings.playerNames; finishGame writes them as each opponent's "pp" value
	 * and uses them to look up the name it stores as "un".
	 */
	int leftPlayerIndex, topPlayerIndex, rightPlayerIndex;

	AnimationDrawable dealAnimation;

	private int maxRounds = 2;

	boolean isMyTurn;
	int selectedIndex;
	/**
	 * Per-seat scores; finishGame multiplies each by 10 to get that seat's base points before any
	 * doubling.
	 */
	int bottomScore, topScore, rightScore, leftScore;
	boolean clickCheck;

	int roundCount;

	/**
	 * Card groups scanned by countMatchingCards; each group is compared against candidateCards by
	 * label.
	 */
	private ArrayList pairs;

	/**
	 * arrayForBottom and the bottomCardSequence lists feed finishGame: for a seat that still holds
	 * cards, every entry after the first multiplies its points by 4, and all entries are copied
	 * into its "cardsequence".
	 */
	ArrayList selectedCards2, candidateCards, arrayForBottom, bottomCardSequenceR,
			bottomCardSequenceL, bottomCardSequenceT;

	/**
	 * Filled by findSameColorGroups, then narrowed by collectSameSuitBeaters to only the groups
	 * that beat the last play.
	 */
	private ArrayList sameColorGroups;

	/**
	 * When set, finishGame doubles the points of every seat that still holds cards.
	 */
	boolean doubledFlag;

	ArrayList handCards, leftHand, topHand, rightHand;

	GameSettings screenInfo;

	boolean gameOver;

	/**
	 * Candidate card lists that findStraights extends in place; lists holding the same cards in
	 * the same order count as duplicates.
	 */
	private ArrayList combinationList;

	// Round result held back while an ad is shown
	JSONArray cardsJson;

	// Scores the cards every player still holds, records the outcome and shows the result
	static void finishGame(PlayingScreen screen) {
		// Runs before any scoring, so the table stops animating and shows no turn marker even if
		// building the result fails.
		screen.gameOver = true;
		screen.dealAnimation.stop();
		screen.turnIndicatorBottom.setVisibility(View.INVISIBLE);
		screen.turnIndicatorLeft.setVisibility(View.INVISIBLE);
		screen.turnIndicatorRight.setVisibility(View.INVISIBLE);
		screen.turnIndicatorTop.setVisibility(View.INVISIBLE);
		new JSONObject();
		// Gets one object per seat, starting with the seat that went out and continuing round the
		// table; showResults or cardsJson receives this order.
		JSONArray results = new JSONArray();
		try {
			// Seat number "si" runs 0 bottom, 1 left, 2 top, 3 right; the placeholder "chips"
			// value of 1 is replaced once the points are known.
			JSONObject bottomPlayer = new JSONObject();
			JSONArray bottomCards = new JSONArray();
			JSONArray bottomSequence = new JSONArray();
			bottomPlayer.put("pp", 0);
			bottomPlayer.put("un", screen.bottomUserName.getText().toString());
			bottomPlayer.put("chips", 1);
			bottomPlayer.put("si", 0);
			long bottomChips;
			int bottomPoints;
			if (screen.handCards.size() > 0) {
				for (int i = 0; i < screen.handCards.size(); i++) {
					bottomCards.put(screen.handCards.get(i));
				}
				// Worked example: bottomScore 3 gives 30; holding 8 cards doubles it to 60; one
				// card of value 2 gives 120; a card labelled F-3 gives 360; doubledFlag gives 720;
				// three entries in arrayForBottom apply two shifts of 2 bits, giving 11520.
				int basePoints = screen.bottomScore * 10;
				bottomPoints = screen.handCards.size() >= 7 ? basePoints << 1 : basePoints;
				for (int i = 0; i < screen.handCards.size(); i++) {
					if (((Card) screen.handCards.get(i)).getValue() == 2) {
						bottomPoints <<= 1;
						RobotCardFinder.logWarning(">>> bbbbbbb 111 >>>> " + bottomPoints);
					}
				}
				RobotCardFinder.logWarning(">>> bbbbbbb >>>> " + bottomPoints);
				for (int i = 0; i < screen.handCards.size(); i++) {
					if (((Card) screen.handCards.get(i)).getLabel().equals("F-3")) {
						bottomPoints *= 3;
					}
				}
				if (screen.doubledFlag) {
					bottomPoints <<= 1;
				}
				RobotCardFinder.logWarning(">>>> arrryForBottom size >>> "
						+ screen.arrayForBottom.size());
				if (screen.arrayForBottom.size() > 0) {
					// The loop runs size minus one times, so a single sequence entry leaves the
					// points unchanged.
					for (int i = 0; i < screen.arrayForBottom.size() - 1; i++) {
						bottomPoints <<= 2;
					}
					for (int i = 0; i < screen.arrayForBottom.size(); i++) {
						bottomSequence.put(screen.arrayForBottom.get(i));
					}
				}
				RobotCardFinder.logWarning(">>>> arraycB1  >>> " + bottomSequence);
				bottomChips = screen.screenInfo.chipsPerPoint * bottomPoints;
			} else {
				bottomChips = 0L;
				bottomPoints = 0;
			}
			bottomPlayer.put("point", bottomPoints);
			bottomPlayer.put("chips", bottomChips);
			bottomPlayer.put("cards", bottomCards);
			bottomPlayer.put("cardsequence", bottomSequence);

			// The left seat is scored exactly like the bottom one, using leftScore, leftHand and
			// bottomCardSequenceL.
			JSONObject leftPlayer = new JSONObject();
			JSONArray leftCards = new JSONArray();
			JSONArray leftSequence = new JSONArray();
			leftPlayer.put("pp", screen.leftPlayerIndex);
			leftPlayer.put("un", GameSettings.playerNames[screen.leftPlayerIndex]);
			leftPlayer.put("chips", 1);
			leftPlayer.put("si", 1);
			int leftPoints;
			long leftChips;
			if (screen.leftHand.size() > 0) {
				for (int i = 0; i < screen.leftHand.size(); i++) {
					leftCards.put(screen.leftHand.get(i));
				}
				int basePoints = screen.leftScore * 10;
				leftPoints = screen.leftHand.size() >= 7 ? basePoints << 1 : basePoints;
				for (int i = 0; i < screen.leftHand.size(); i++) {
					if (((Card) screen.leftHand.get(i)).getValue() == 2) {
						leftPoints <<= 1;
						RobotCardFinder.logWarning(">>> llllll 111 >>>> " + leftPoints);
					}
				}
				RobotCardFinder.logWarning(">>> lllllll >>>> " + leftPoints);
				for (int i = 0; i < screen.leftHand.size(); i++) {
					if (((Card) screen.leftHand.get(i)).getLabel().equals("F-3")) {
						leftPoints *= 3;
					}
				}
				if (screen.doubledFlag) {
					leftPoints <<= 1;
				}
				if (screen.bottomCardSequenceL.size() > 0) {
					for (int i = 0; i < screen.bottomCardSequenceL.size() - 1; i++) {
						leftPoints <<= 2;
					}
					for (int i = 0; i < screen.bottomCardSequenceL.size(); i++) {
						leftSequence.put(screen.bottomCardSequenceL.get(i));
					}
				}
				RobotCardFinder.logWarning(">>>> arraycL1  >>> " + leftSequence);
				leftChips = leftPoints * screen.screenInfo.chipsPerPoint;
			} else {
				leftPoints = 0;
				leftChips = 0L;
			}
			leftPlayer.put("point", leftPoints);
			leftPlayer.put("chips", leftChips);
			leftPlayer.put("cards", leftCards);
			leftPlayer.put("cardsequence", leftSequence);

			// The top seat uses topScore, topHand and bottomCardSequenceT with the same
			// multipliers.
			JSONObject topPlayer = new JSONObject();
			JSONArray topCards = new JSONArray();
			JSONArray topSequence = new JSONArray();
			topPlayer.put("pp", screen.topPlayerIndex);
			topPlayer.put("un", GameSettings.playerNames[screen.topPlayerIndex]);
			topPlayer.put("chips", 1);
			topPlayer.put("si", 2);
			long topChips;
			int topPoints;
			if (screen.topHand.size() > 0) {
				for (int i = 0; i < screen.topHand.size(); i++) {
					topCards.put(screen.topHand.get(i));
				}
				int basePoints = screen.topScore * 10;
				topPoints = screen.topHand.size() >= 7 ? basePoints << 1 : basePoints;
				for (int i = 0; i < screen.topHand.size(); i++) {
					if (((Card) screen.topHand.get(i)).getValue() == 2) {
						topPoints <<= 1;
						RobotCardFinder.logWarning(">>> tttttt 111 >>>> " + topPoints);
					}
				}
				RobotCardFinder.logWarning(">>> tttttt >>>> " + topPoints);
				for (int i = 0; i < screen.topHand.size(); i++) {
					if (((Card) screen.topHand.get(i)).getLabel().equals("F-3")) {
						topPoints *= 3;
					}
				}
				if (screen.doubledFlag) {
					topPoints <<= 1;
				}
				if (screen.bottomCardSequenceT.size() > 0) {
					for (int i = 0; i < screen.bottomCardSequenceT.size() - 1; i++) {
						topPoints <<= 2;
					}
					for (int i = 0; i < screen.bottomCardSequenceT.size(); i++) {
						topSequence.put(screen.bottomCardSequenceT.get(i));
					}
				}
				RobotCardFinder.logWarning(">>>> arraycT1  >>> " + topSequence);
				topChips = topPoints * screen.screenInfo.chipsPerPoint;
			} else {
				topPoints = 0;
				topChips = 0L;
			}
			topPlayer.put("point", topPoints);
			topPlayer.put("chips", topChips);
			topPlayer.put("cards", topCards);
			topPlayer.put("cardsequence", topSequence);

			// The right seat uses rightScore, rightHand and bottomCardSequenceR with the same
			// multipliers.
			JSONObject rightPlayer = new JSONObject();
			JSONArray rightCards = new JSONArray();
			JSONArray rightSequence = new JSONArray();
			rightPlayer.put("pp", screen.rightPlayerIndex);
			rightPlayer.put("un", GameSettings.playerNames[screen.rightPlayerIndex]);
			rightPlayer.put("chips", 1);
			rightPlayer.put("si", 3);
			long rightChips;
			int rightPoints;
			if (screen.rightHand.size() > 0) {
				for (int i = 0; i < screen.rightHand.size(); i++) {
					rightCards.put(screen.rightHand.get(i));
				}
				int basePoints = screen.rightScore * 10;
				rightPoints = screen.rightHand.size() >= 7 ? basePoints << 1 : basePoints;
				for (int i = 0; i < screen.rightHand.size(); i++) {
					if (((Card) screen.rightHand.get(i)).getValue() == 2) {
						rightPoints <<= 1;
						RobotCardFinder.logWarning(">>> rrrrrr 111 >>>> " + rightPoints);
					}
				}
				RobotCardFinder.logWarning(">>> rrrrrr >>>> " + rightPoints);
				for (int i = 0; i < screen.rightHand.size(); i++) {
					if (((Card) screen.rightHand.get(i)).getLabel().equals("F-3")) {
						rightPoints *= 3;
					}
				}
				if (screen.doubledFlag) {
					rightPoints <<= 1;
				}
				if (screen.bottomCardSequenceR.size() > 0) {
					for (int i = 0; i < screen.bottomCardSequenceR.size() - 1; i++) {
						rightPoints <<= 2;
					}
					for (int i = 0; i < screen.bottomCardSequenceR.size(); i++) {
						rightSequence.put(screen.bottomCardSequenceR.get(i));
					}
				}
				RobotCardFinder.logWarning(">>>> arraycR1  >>> " + rightSequence);
				rightChips = rightPoints * screen.screenInfo.chipsPerPoint;
			} else {
				rightPoints = 0;
				rightChips = 0L;
			}
			rightPlayer.put("point", rightPoints);
			rightPlayer.put("chips", rightChips);
			rightPlayer.put("cards", rightCards);
			rightPlayer.put("cardsequence", rightSequence);

			// The winner is the first empty hand in the order bottom, right, top, left, and its
			// totals sum the other three seats. If no hand is empty, no branch runs and results
			// stays empty.
			if (screen.handCards.size() <= 0) {
				bottomPlayer.put("totalP", leftPoints + rightPoints + topPoints);
				long totalChips = rightChips + leftChips + topChips;
				bottomPlayer.put("totalC", totalChips);
				results.put(bottomPlayer);
				results.put(rightPlayer);
				results.put(topPlayer);
				results.put(leftPlayer);
				// On a local win the summed chips are added to the stored balance, the loss streak
				// resets, and the win streak and games-won count rise; best win and maximum
				// balance only ever increase.
				PreferenceManager.setChips(PreferenceManager.getChips() + totalChips);
				PreferenceManager.setLossStreak(0L);
				screen.screenInfo.winStreak = screen.screenInfo.winStreak + 1;
				RobotCardFinder.logWarning(">>> GameWon >>>> " + PreferenceManager.getGamesWon());
				PreferenceManager.setGamesWon(PreferenceManager.getGamesWon() + 1L);
				if (totalChips > (int) PreferenceManager.getBestWin()) {
					PreferenceManager.setBestWin(totalChips);
				}
				// The balance is read again after the update so the stored maximum is compared
				// with the new total.
				long chips = (int) PreferenceManager.getChips();
				if (chips > (int) PreferenceManager.getMaxChips()) {
					PreferenceManager.setMaxChips(chips);
				}
				screen.roundCount = 0;
				screen.chipsButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
				RobotCardFinder.logWarning(">>> GameWon 111 >>>> " + PreferenceManager.getGamesWon());
				// The rating prompt is flagged only when the win streak is exactly 2 and the app
				// has not been rated.
				screen.screenInfo.showRateDialog = screen.screenInfo.winStreak == 2
						&& !PreferenceManager.hasRatedApp();
				RobotCardFinder.logWarning(">>> Chipssssmmm >>>> " + PreferenceManager.getChips());
			} else if (screen.rightHand.size() <= 0) {
				rightPlayer.put("totalP", leftPoints + bottomPoints + topPoints);
				rightPlayer.put("totalC", bottomChips + leftChips + topChips);
				results.put(rightPlayer);
				results.put(topPlayer);
				results.put(leftPlayer);
				results.put(bottomPlayer);
				screen.screenInfo.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
				screen.screenInfo.showRateDialog = false;
				RobotCardFinder.logWarning(">>> Chipssssrrrr >>>> " + PreferenceManager.getChips());
			} else if (screen.topHand.size() <= 0) {
				topPlayer.put("totalP", leftPoints + bottomPoints + rightPoints);
				topPlayer.put("totalC", bottomChips + leftChips + rightChips);
				results.put(topPlayer);
				results.put(leftPlayer);
				results.put(bottomPlayer);
				results.put(rightPlayer);
				screen.screenInfo.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
				screen.screenInfo.showRateDialog = false;
				RobotCardFinder.logWarning(">>> Chipssssttttt >>>> " + PreferenceManager.getChips());
			} else if (screen.leftHand.size() <= 0) {
				leftPlayer.put("totalP", rightPoints + bottomPoints + topPoints);
				leftPlayer.put("totalC", bottomChips + rightChips + topChips);
				results.put(leftPlayer);
				results.put(bottomPlayer);
				results.put(rightPlayer);
				results.put(topPlayer);
				screen.screenInfo.winStreak = 0;
				PreferenceManager.setChips(PreferenceManager.getChips() - bottomChips);
				PreferenceManager.setLossStreak(PreferenceManager.getLossStreak() + 1L);
				screen.screenInfo.showRateDialog = false;
				RobotCardFinder.logWarning(">>> Chipsssslllll >>>> " + PreferenceManager.getChips());
			}
		} catch (JSONException e) {
			RobotCardFinder.logVerbose("_SCORE_SCREEN : exception in setting user");
		}
		// With ads enabled and an ad loaded, the results are kept in cardsJson instead of being
		// shown here; in every other case they are shown at once.
		if (!PreferenceManager.isAdsRemoved() && !PreferenceManager.isPremium()) {
			if (DashBoard.adManager != null && DashBoard.adManager.isAdLoaded()) {
				Toast.makeText(screen, "Ad showing", Toast.LENGTH_SHORT).show();
				DashBoard.adManager.showAd("startwinner");
				screen.cardsJson = results;
				return;
			}
			screen.showResults(results);
			return;
		}
		screen.showResults(results);
	}

	/**
	 * Keeps only the same-suit groups from the hand that beat lastPlay. A higher first-card rank
	 * always beats; for an equal first rank of 14 the second card's value decides, with suitRank
	 * breaking a tie; for any other equal rank, suitRank decides. lastPlay needs two cards
	 * whenever its first rank equals a group's first rank of 14.
	 */
	private void collectSameSuitBeaters(ArrayList lastPlay) {
		ArrayList arrayMirror2;

		findSameColorGroups(handCards, true);
		// Controls are hidden first so they stay hidden when no group beats lastPlay.
		actionLayout.setVisibility(View.GONE);
		actionButton2.setVisibility(View.GONE);
		// The groups are copied before sameColorGroups is cleared, because that same list is
		// refilled with only the winning groups.
		arrayMirror2 = new ArrayList();
		arrayMirror2.addAll(sameColorGroups);

		sameColorGroups.clear();

		RobotCardFinder.logWarning(">>> Straightflush Second newCards 000 >>> "
				+ arrayMirror2);

		for (int i = 0; i < arrayMirror2.size(); i++) {
			RobotCardFinder
					.logWarning(">>> Straightflush Second First >>> ");

			for (int j = 0; j < ((ArrayList) arrayMirror2.get(i)).size(); j++) {
				RobotCardFinder.logWarning(">>> Straightflush Second >>> ");
				// Example: a last play led by rank 9 loses to a group led by rank 11; against a
				// group also led by 9, it loses only if that group's first card has the higher
				// suitRank.
				if (((Card) lastPlay.get(0)).getRank() == ((Card) ((ArrayList) arrayMirror2
						.get(i)).get(0)).getRank()) {
					RobotCardFinder
							.logWarning(">>> Straightflush Second Third >>> ");
					if (((Card) lastPlay.get(0)).getRank() == 14) {
						RobotCardFinder
								.logWarning(">>> Straightflush Second Forth >>> ");
						if (((Card) lastPlay.get(1)).getValue() == ((Card) ((ArrayList) arrayMirror2
								.get(i)).get(1)).getValue()) {
							RobotCardFinder
									.logWarning(">>> Straightflush Second Fifth >>> ");
							if (((Card) lastPlay.get(0)).suitRank() < ((Card) ((ArrayList) arrayMirror2
									.get(i)).get(0)).suitRank()) {

								sameColorGroups.add(new ArrayList((ArrayList) arrayMirror2.get(i)));

								RobotCardFinder
										.logWarning(">>> Straightflush Second FinalArraySameColornew 111 >>> "
												+ sameColorGroups);
							}
						} else if (((Card) lastPlay.get(1)).getValue() < ((Card) ((ArrayList) arrayMirror2
								.get(i)).get(1)).getValue()) {
							
							sameColorGroups.add(new ArrayList((ArrayList) arrayMirror2.get(i)));
							
							RobotCardFinder
									.logWarning(">>> Straightflush Second FinalArraySameColornew 222 >>> "
											+ sameColorGroups);
						}
					} else {
						RobotCardFinder
								.logWarning(">>> Straightflush Second Six >>> ");
						if (((Card) lastPlay.get(0)).suitRank() < ((Card) ((ArrayList) arrayMirror2
								.get(i)).get(0)).suitRank()) {
							sameColorGroups.add(new ArrayList((ArrayList) arrayMirror2.get(i)));
							
							RobotCardFinder
									.logWarning(">>> Straightflush Second FinalArraySameColornew 333 >>> "
											+ sameColorGroups);
						}
					}
				} else if (((Card) lastPlay.get(0)).getRank() < ((Card) ((ArrayList) arrayMirror2
						.get(i)).get(0)).getRank()) {
					
					sameColorGroups.add(new ArrayList((ArrayList) arrayMirror2.get(i)));
					
					RobotCardFinder
							.logWarning(">>> Straightflush Second FinalArraySameColornew 555 >>> "
									+ sameColorGroups);
				}
			}
		}

		if (sameColorGroups.size() > 0) {
			actionLayout.bringToFront();
			actionLayout.setVisibility(View.VISIBLE);
			actionButton2.setVisibility(View.VISIBLE);
		}

		RobotCardFinder.logWarning(">>> Straightflush Second FinalArraySameColornew 444 >>> "
				+ sameColorGroups);
	}

	/**
	 * For each combination and each card position, asks findSameRankCards for cards in cardObj of
	 * that rank and builds a copy of the combination with the card swapped, sorted by
	 * CardRankComparator. After a pass that adds anything, it restarts over the grown list, so it
	 * returns only after a full pass adds nothing. The returned list is combinationList itself.
	 */
	private ArrayList findStraights(ArrayList cardObj) {

		ArrayList mycardsYoda;

		ArrayList arraytst1;

		// The index i comes from each combination's size, so a combination longer than five cards
		// would overrun this array.
		boolean[] myObjectlen = new boolean[5];

		for (int r = 0; r < combinationList.size(); r++) {

			arraytst1 = (ArrayList) combinationList.get(r);

			RobotCardFinder
					.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 1 "
							+ arraytst1);

			for (int i = 0; i < arraytst1.size(); i++) {
				Card cards = (Card) arraytst1.get(i);

				RobotCardFinder
						.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 2 "
								+ cards);

				ArrayList sameRankCards = findSameRankCards(cardObj, cards);

				RobotCardFinder
						.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 3 "
								+ sameRankCards);

				if (sameRankCards.size() > 0) {
					myObjectlen[i] = true;

					int count = 0;
					
					for (Card c : (ArrayList<Card>) sameRankCards) {
						mycardsYoda = (ArrayList) ((ArrayList) combinationList
								.get(r)).clone();

						mycardsYoda.remove(cards);
						mycardsYoda.add(c);

						System.setProperty(
								"java.util.Arrays.useLegacyMergeSort", "true");
						Collections.sort(mycardsYoda, new CardRankComparator(this));

						RobotCardFinder
								.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 11111 "
										+ combinationList);
						// contains compares lists element by element, so sorting first makes swaps
						// that yield the same cards count as one combination.
						if (combinationList.contains(mycardsYoda) != true) {
							combinationList.add(mycardsYoda);
							count++;
						}

						RobotCardFinder
								.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 22222 "
										+ combinationList);
					}
					// Restarting ensures new combinations are also expanded; each restart is a
					// deeper recursive call.
					if (count > 0) {
						combinationList = findStraights(cardObj);
						RobotCardFinder
								.logWarning(">>> Straight TestArray MMMMVVVVV>>>> 33333 "
										+ combinationList);
						return combinationList;
					}
				}
			}
		}

		return combinationList;

	}

	/**
	 * For each group in pairs, counts its cards found in candidateCards by label and collects the
	 * matching candidates into selectedCards2. The first group with exactly three matches enables
	 * the pass button and stops the scan, leaving its matches in selectedCards2. Every group
	 * checked before it disables the play button. If no group reaches three, selectedCards2 ends
	 * up holding the last group's matches.
	 */
	final void countMatchingCards() {

		for (int i = 0; i < pairs.size(); i++) {
			selectedCards2.clear();

			int myCardT = 0;

			for (int j = 0; j < ((ArrayList) pairs.get(i)).size(); j++) {
				for (int k = 0; k < candidateCards.size(); k++) {

					if (((Card) ((ArrayList) pairs.get(i)).get(j)).getLabel()
							.equals(((Card) candidateCards.get(k)).getLabel())) {
						RobotCardFinder
								.logVerbose(">>>>>>>  mycard Count increse T >>> "
										+ myCardT);
						myCardT += 1;

						selectedCards2.add(candidateCards.get(k));

						RobotCardFinder
								.logVerbose(">>>>>>>  mycard Count increse 11 T >>> "
										+ myCardT
										+ " >>> OPAircards "
										+ selectedCards2);
						// Stopping at the first label match counts each group card at most once;
						// for example, a group of three cards that all appear among the candidates
						// reaches three.
						break;
					}
				}
			}

			// The count must be exactly three; a group with four matches is treated like one with
			// two.
			if (myCardT == 3) {
				RobotCardFinder.logVerbose(">>>>>>>  mycard Count 2222 T >>> ");
				enablePassButton();
				break;
			} else {
				disablePlayButton2();
			}
		}
	}
}
