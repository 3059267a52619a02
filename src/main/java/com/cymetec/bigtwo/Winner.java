/*
 * Shows the end-of-round results and routes the player's next step. onCreate binds four player
 * slots and, when the intent has extras, installs a handler bound to this instance and calls
 * populateResults, which reads the "usernew" JSON array: entry 0 fills slot 3 with "+" totals, and
 * entries 1 to 3 fill slots 2 to 0 with "-" amounts and an overlapping row of card images.
 * Starting a new round checks the player's chips against the table's boot value, then finishes
 * with message 3001, shows an interstitial ad or sends message 2020; leaving sends 2020. onDestroy
 * clears the static handler.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import com.utils.AppFont;
import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;
import com.utils.SoundPlayer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Winner extends BaseScreen implements View.OnClickListener {

	private TextView pointText, chipsText, bootValueText, winnerText,
			penaltyText;
	SoundPlayer soundPlayer;
	private LinearLayout user1CardsLayout, user2CardsLayout, user3CardsLayout;
	private Button startNewButton, leaveButton;

	/**
	 * Card codes in the same order as cardDrawableIds, so the code at index j is drawn with the
	 * drawable at index j. Within each suit rank 14 comes first and pairs with the _1 drawable,
	 * e.g. "F-14" at index 13 uses card_f_1 and "F-2" at index 14 uses card_f_2. All 52 codes are
	 * distinct, so a lookup matches at most one index.
	 */
	private String[] cardCodes = { "S-14", "S-2", "S-3", "S-4", "S-5", "S-6",
			"S-7", "S-8", "S-9", "S-10", "S-11", "S-12", "S-13", "F-14", "F-2",
			"F-3", "F-4", "F-5", "F-6", "F-7", "F-8", "F-9", "F-10", "F-11",
			"F-12", "F-13", "K-14", "K-2", "K-3", "K-4", "K-5", "K-6", "K-7",
			"K-8", "K-9", "K-10", "K-11", "K-12", "K-13", "L-14", "L-2", "L-3",
			"L-4", "L-5", "L-6", "L-7", "L-8", "L-9", "L-10", "L-11", "L-12",
			"L-13" };

	/**
	 * Must keep exactly 52 entries in the same order as cardCodes, since populateResults indexes
	 * both arrays with the same j from 0 to 51.
	 */
	private int cardDrawableIds[] = { R.drawable.card_c_1, R.drawable.card_c_2,
			R.drawable.card_c_3, R.drawable.card_c_4, R.drawable.card_c_5,
			R.drawable.card_c_6, R.drawable.card_c_7, R.drawable.card_c_8,
			R.drawable.card_c_9, R.drawable.card_c_10, R.drawable.card_c_11,
			R.drawable.card_c_12, R.drawable.card_c_13, R.drawable.card_f_1,
			R.drawable.card_f_2, R.drawable.card_f_3, R.drawable.card_f_4,
			R.drawable.card_f_5, R.drawable.card_f_6, R.drawable.card_f_7,
			R.drawable.card_f_8, R.drawable.card_f_9, R.drawable.card_f_10,
			R.drawable.card_f_11, R.drawable.card_f_12, R.drawable.card_f_13,
			R.drawable.card_k_1, R.drawable.card_k_2, R.drawable.card_k_3,
			R.drawable.card_k_4, R.drawable.card_k_5, R.drawable.card_k_6,
			R.drawable.card_k_7, R.drawable.card_k_8, R.drawable.card_k_9,
			R.drawable.card_k_10, R.drawable.card_k_11, R.drawable.card_k_12,
			R.drawable.card_k_13, R.drawable.card_l_1, R.drawable.card_l_2,
			R.drawable.card_l_3, R.drawable.card_l_4, R.drawable.card_l_5,
			R.drawable.card_l_6, R.drawable.card_l_7, R.drawable.card_l_8,
			R.drawable.card_l_9, R.drawable.card_l_10, R.drawable.card_l_11,
			R.drawable.card_l_12, R.drawable.card_l_13 };

	/**
	 * Slot order in the player arrays here and below is fixed by populateResults: index 0 is
	 * result entry 3, index 1 is entry 2, index 2 is entry 1, and index 3 is the winner at entry
	 * 0, who gets no card row; each card view array is sized to that player's card count.
	 */
	private ImageView[] playerPicViews, bottomCardViews, rightCardViews,
			leftCardViews;
	private TextView[] playerNameViews, playerPointViews, playerChipViews;

	/**
	 * Parsed "usernew" array; it stays null when parsing fails.
	 */
	private JSONArray resultArray;

	/**
	 * Raw lists of the card values copied from each player's "cards" array; they are only appended
	 * to, and populateResults runs only from onCreate, so they hold this screen's single round.
	 */
	private ArrayList bottomCardlist = new ArrayList();
	private ArrayList rightCardlist = new ArrayList();
	private ArrayList leftCardlist = new ArrayList();

	private boolean ratedBefore = false;
	/**
	 * Static, so other screens can reach this handler. onCreate replaces it with one bound to the
	 * current instance whenever extras are present, and onDestroy clears it.
	 */
	public static Handler handler = new Handler();
	/**
	 * Tapped buttons fade from full to half opacity.
	 */
	AlphaAnimation fadeAnimation = new AlphaAnimation(1.0F, 0.5F);
	/**
	 * Shared settings singleton; this screen reads the design size, the table boot value, the boot
	 * and chip tier tables and the rate prompt flag from it.
	 */
	GameSettings gameState = GameSettings.getInstance();
	/**
	 * Time of the last accepted tap, in elapsedRealtime milliseconds, used by onClick to drop taps
	 * that come within one second.
	 */
	private long lastClickTime = 0;


	/**
	 * Fills the four player slots from the intent's "usernew" JSON array and the boot amount from
	 * its "jobj" extra. Any failure after parsing, such as a missing key or an avatar index out of
	 * range, lands in the outer catch, so slots filled before it keep their values and later ones
	 * stay at their defaults; the boot amount step runs either way.
	 */
	@SuppressLint("SetTextI18n")
	private void populateResults() {

		RobotCardFinder.logVerbose(">>>>>> setData From onCreate: ");
		try {
			try {
				String result = getIntent().getStringExtra("usernew");
				resultArray = new JSONArray(result);

			} catch (Exception e) {
				e.printStackTrace();
				// finish() only schedules the close and does not stop this method; resultArray
				// stays null, so the next getJSONObject throws and the outer catch skips every
				// player row.
				finish();
			}

			JSONObject userObj = resultArray.getJSONObject(0);
			playerNameViews[3].setText(userObj.getString("un"));

			// A nonzero "si" picks a built-in avatar by the "pp" index; zero uses the picture path
			// stored in PreferenceManager, or the default profile image when that path is empty.
			int socialId = userObj.getInt("si");

			if (socialId != 0) {
				int avatarIndex = userObj.getInt("pp");
				playerPicViews[3]
						.setBackgroundResource(GameSettings.avatarIds[avatarIndex]);

			} else {
				String picturePath = PreferenceManager.getUserPicture();
				if (picturePath.equals("")) {
					playerPicViews[3]
							.setImageResource(PreferenceManager.getProfilePic());
				} else {
					Bitmap myBitmap = BitmapFactory
							.decodeFile(PreferenceManager.getUserPicture());
					// The decoded picture is scaled to 256 by 256 pixels without filtering before
					// it is shown.
					myBitmap = Bitmap.createScaledBitmap(myBitmap, 256, 256,
							false);
					playerPicViews[3].setImageBitmap(myBitmap);
				}
			}

			// The winner row shows "totalP" and "totalC" with a plus sign; the other rows use
			// "point" and "chips" with a minus sign.
			playerPointViews[3].setText("+"
					+ PreferenceManager.formatChipString(userObj
							.getString("totalP")));
			playerChipViews[3].setText("+"
					+ PreferenceManager.formatChipString(userObj
							.getString("totalC")));

			// Each further entry is optional; with a two-entry array only the winner and slot 2
			// are filled, and slots 1 and 0 keep their layout defaults.
			if (resultArray.length() > 1) {

				JSONObject bottomUser = resultArray.getJSONObject(1);

				playerNameViews[2].setText(bottomUser.getString("un"));

				int bottomSocialId = bottomUser.getInt("si");

				if (bottomSocialId != 0) {

					int bottomAvatarIndex = bottomUser.getInt("pp");
					playerPicViews[2]
							.setBackgroundResource(GameSettings.avatarIds[bottomAvatarIndex]);
				} else {
					// As in the winner row, a zero "si" uses the picture stored on this device,
					// not one taken from the result entry.
					String picturePath = PreferenceManager.getUserPicture();
					if (picturePath.equals("")) {
						playerPicViews[2]
								.setImageResource(PreferenceManager
										.getProfilePic());
					} else {
						Bitmap myBitmap = BitmapFactory
								.decodeFile(PreferenceManager.getUserPicture());
						myBitmap = Bitmap.createScaledBitmap(myBitmap, 256,
								256, false);
						playerPicViews[2].setImageBitmap(myBitmap);
					}
				}

				playerPointViews[2].setText("-"
						+ PreferenceManager.formatChipString(bottomUser
								.getString("point")));
				playerChipViews[2].setText("-"
						+ PreferenceManager.formatChipString(bottomUser
								.getString("chips")));

				JSONArray bottomCards = bottomUser.getJSONArray("cards");

				// The card sequence is read only for logging; the layout below uses "cards".
				JSONArray bottomCardSequence = bottomUser
						.getJSONArray("cardsequence");
				RobotCardFinder.logWarning(">>>> result333 >>> "
						+ bottomCardSequence);

				// The values are copied into the list first so that the image array below can be
				// sized to the exact card count.
				for (int i = 0; i < bottomCards.length(); i++)
					bottomCardlist.add(bottomCards.get(i));

				RobotCardFinder.logWarning(">>>> bottomThrownCardlist >>> "
						+ bottomCardlist);
				RobotCardFinder
						.logWarning(">>>> bottomThrownCardlist size() >>> "
								+ bottomCardlist.size());

				bottomCardViews = new ImageView[bottomCardlist.size()];

				for (int i = 0; i < bottomCardlist.size(); i++) {
					bottomCardViews[i] = new ImageView(this);

					// Card size scales from a 70 by 90 card at a design height of 1280:
					// designHeight 1280 gives 70 by 90, and 720 gives 720*70/1280 = 39 wide and
					// 39*90/70 = 50 high after integer division.
					int scaledCardThrowWidth = (gameState.designHeight * 70) / 1280;
					int scaledCardThrowHeight = (scaledCardThrowWidth * 90) / 70;

					// The first card keeps its place; each later card gets a negative left margin
					// so that it sits over the card before it.
					if (i == 0) {
						RobotCardFinder.logWarning("<<<<<< bottomSpread 2222: ");
						LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
								scaledCardThrowWidth, scaledCardThrowHeight);
						bottomCardViews[i].setLayoutParams(cardParams);

					} else {
						RobotCardFinder.logWarning("<<<<<< bottomSpread 4444: ");
						// The overlap is 40 of 70 design units, so at designHeight 1280 each
						// earlier card shows a 30 pixel strip; at 720 the margin is -22.
						LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
								scaledCardThrowWidth, scaledCardThrowHeight);
						// Overlap each card with the previous one
						cardParams.leftMargin = -((gameState.designHeight * 40) / 1280);

						bottomCardViews[i].setLayoutParams(cardParams);
					}
					// Linear search for the card's code. A value that matches no entry leaves its
					// ImageView unadded, so the row just shows fewer cards; because codes are
					// unique, each view is added at most once.
					for (int j = 0; j < 52; j++) {
						String cardCode = bottomCardlist.get(i).toString();
						if (cardCode.equals(cardCodes[j])) {

							bottomCardViews[i]
									.setBackgroundResource(cardDrawableIds[j]);
							user3CardsLayout.addView(bottomCardViews[i]);

							RobotCardFinder.logWarning("<<<<<< user1_cards "
									+ user1CardsLayout);

						}
					}
				}
			}

			// Same steps as the entry above, filling slot 1 and the left card row in
			// user2CardsLayout.
			if (resultArray.length() > 2) {

				JSONObject leftUser = resultArray.getJSONObject(2);

				playerNameViews[1].setText(leftUser.getString("un"));

				int leftSocialId = leftUser.getInt("si");

				if (leftSocialId != 0) {

					int leftAvatarIndex = leftUser.getInt("pp");
					playerPicViews[1]
							.setBackgroundResource(GameSettings.avatarIds[leftAvatarIndex]);
				} else {
					String picturePath = PreferenceManager.getUserPicture();
					if (picturePath.equals("")) {
						playerPicViews[1]
								.setImageResource(PreferenceManager
										.getProfilePic());
					} else {
						Bitmap myBitmap = BitmapFactory
								.decodeFile(PreferenceManager.getUserPicture());
						myBitmap = Bitmap.createScaledBitmap(myBitmap, 256,
								256, false);
						playerPicViews[1].setImageBitmap(myBitmap);
					}
				}

				playerPointViews[1].setText("-"
						+ PreferenceManager.formatChipString(leftUser
								.getString("point")));
				playerChipViews[1].setText("-"
						+ PreferenceManager.formatChipString(leftUser
								.getString("chips")));

				JSONArray leftCards = leftUser.getJSONArray("cards");

				JSONArray leftCardSequence = leftUser
						.getJSONArray("cardsequence");
				RobotCardFinder.logWarning(">>>> result222 >>> "
						+ leftCardSequence);

				for (int i = 0; i < leftCards.length(); i++)
					leftCardlist.add(leftCards.get(i));

				RobotCardFinder.logWarning(">>>> leftThrownCardlist >>> "
						+ leftCardlist);
				RobotCardFinder.logWarning(">>>> leftThrownCardlist size>>> "
						+ leftCardlist.size());

				leftCardViews = new ImageView[leftCardlist.size()];

				for (int i = 0; i < leftCardlist.size(); i++) {
					leftCardViews[i] = new ImageView(this);

					int scaledCardThrowWidth = (gameState.designHeight * 70) / 1280;
					int scaledCardThrowHeight = (scaledCardThrowWidth * 90) / 70;

					if (i == 0) {
						RobotCardFinder.logWarning("<<<<<< bottomSpread 2222: ");
						LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
								scaledCardThrowWidth, scaledCardThrowHeight);
						leftCardViews[i].setLayoutParams(cardParams);

					} else {
						RobotCardFinder.logWarning("<<<<<< bottomSpread 4444: ");
						LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
								scaledCardThrowWidth, scaledCardThrowHeight);
						cardParams.leftMargin = -((gameState.designHeight * 40) / 1280);

						leftCardViews[i].setLayoutParams(cardParams);
					}
					for (int j = 0; j < 52; j++) {
						String cardCode = leftCardlist.get(i).toString();
						if (cardCode.equals(cardCodes[j])) {

							leftCardViews[i]
									.setBackgroundResource(cardDrawableIds[j]);
							user2CardsLayout.addView(leftCardViews[i]);
							RobotCardFinder.logWarning("<<<<<< user2_cards: "
									+ user2CardsLayout);

						}
					}
				}

			}

			// Same steps again, filling slot 0 and the right card row in user1CardsLayout.
			if (resultArray.length() > 3) {

				JSONObject rightUser = resultArray.getJSONObject(3);

				playerNameViews[0].setText(rightUser.getString("un"));

				int rightSocialId = rightUser.getInt("si");

				if (rightSocialId != 0) {

					int rightAvatarIndex = rightUser.getInt("pp");

					playerPicViews[0]
							.setBackgroundResource(GameSettings.avatarIds[rightAvatarIndex]);
				} else {
					String picturePath = PreferenceManager.getUserPicture();
					if (picturePath.equals("")) {
						playerPicViews[0]
								.setImageResource(PreferenceManager
										.getProfilePic());
					} else {
						Bitmap myBitmap = BitmapFactory
								.decodeFile(PreferenceManager.getUserPicture());
						myBitmap = Bitmap.createScaledBitmap(myBitmap, 256,
								256, false);
						playerPicViews[0].setImageBitmap(myBitmap);
					}
				}

				playerPointViews[0].setText("-"
						+ PreferenceManager.formatChipString(rightUser
								.getString("point")));
				playerChipViews[0].setText("-"
						+ PreferenceManager.formatChipString(rightUser
								.getString("chips")));

				JSONArray rightCards = rightUser.getJSONArray("cards");

				JSONArray rightCardSequence = rightUser
						.getJSONArray("cardsequence");
				RobotCardFinder.logWarning(">>>> result111 >>> "
						+ rightCardSequence);

				for (int i = 0; i < rightCards.length(); i++)
					rightCardlist.add(rightCards.get(i));

				RobotCardFinder.logWarning(">>>> rightThrownCardlist >>> "
						+ rightCardlist);
				RobotCardFinder
						.logWarning(">>>> rightThrownCardlist size() >>> "
								+ rightCardlist.size());

				rightCardViews = new ImageView[rightCardlist.size()];

				for (int i = 0; i < rightCardlist.size(); i++) {
					rightCardViews[i] = new ImageView(this);

					int scaledCardThrowWidth = (gameState.designHeight * 70) / 1280;
					int scaledCardThrowHeight = (scaledCardThrowWidth * 90) / 70;

					if (i == 0) {
						RobotCardFinder.logWarning("<<<<<< bottomSpread 2222: ");
						LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
								scaledCardThrowWidth, scaledCardThrowHeight);
						rightCardViews[i].setLayoutParams(cardParams);

					} else {
						RobotCardFinder.logWarning("<<<<<< bottomSpread 4444: ");
						LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(
								scaledCardThrowWidth, scaledCardThrowHeight);
						cardParams.leftMargin = -((gameState.designHeight * 40) / 1280);

						rightCardViews[i].setLayoutParams(cardParams);
					}
					for (int j = 0; j < 52; j++) {
						String cardCode = rightCardlist.get(i).toString();
						if (cardCode.equals(cardCodes[j])) {

							rightCardViews[i]
									.setBackgroundResource(cardDrawableIds[j]);
							user1CardsLayout.addView(rightCardViews[i]);
							RobotCardFinder.logWarning("<<<<<< user1_cards: "
									+ user1CardsLayout);

						}
					}

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even when the player rows failed. extras is not null-checked, but onCreate calls this
		// only when extras exist.
		Bundle extras = getIntent().getExtras();
		// The boot amount comes from data.boot.bootvalue inside the "jobj" string; a parse failure
		// only logs and leaves the text as it was.
		if (extras.containsKey("jobj")) {
			String jobjText = getIntent().getExtras().getString("jobj");
			try {
				JSONObject jobj = new JSONObject(jobjText);
				JSONObject data = jobj.getJSONObject("data");
				bootValueText.setText("Boot Amount :- "
						+ data.getJSONObject("boot").getString("bootvalue"));

			} catch (Exception e) {
				RobotCardFinder
						.logVerbose("_SCORE_SCREEN : exception in fetching winner data");
				e.printStackTrace();
			}
		}

	}

	 /**
	  * Sends message 3001 to the playing screen's handler when one exists, then closes this
	  * screen; overridePendingTransition right after finish() sets the animation for this close.
	  */
	 final void finishWithResult() {
		 if(PlayingScreen.handler != null) {
		 Message message = new Message();
		 message.what = 3001;
		 PlayingScreen.handler.sendMessage(message);
		 }

		 finish();
		 overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	 }

	// Opens the app's store page, falling back to the web store when no market app is present
	static void openPlayStore(Winner winner) {
		try {
			Uri uri = Uri.parse("market://details?id=" + "com.cymetec.bigtwo");
			winner.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {
			winner.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ "com.cymetec.bigtwo")));
		}
	}
	
	/**
	 * The back key is ignored, so this screen closes only through its buttons or the paths they
	 * start.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * Taps within 1000 ms of the last accepted tap return early; e.g. with lastClickTime 5000, a
	 * tap at 5600 is dropped, while one at 6000 goes through and becomes the new lastClickTime.
	 */
	@Override
	public void onClick(View view) {
		if (SystemClock.elapsedRealtime() - lastClickTime < 1000){

			return;
		}
		lastClickTime = SystemClock.elapsedRealtime();
		view.startAnimation(fadeAnimation);

		switch (view.getId()) {
		case R.id.button_start_new:
			view.startAnimation(fadeAnimation);
			soundPlayer.playClick();
			long chips = PreferenceManager.getChips();
			// bootValue is the table's boot value. The value 2 has its own fixed
			// chip threshold of 1300 instead of the tier lookup.
			long tableBootValue = gameState.bootValue;

			RobotCardFinder.logVerbose(">>>>>  user chips = " + chips
					+ " table bootvalue = " + tableBootValue);

			if (tableBootValue == 2) {

				RobotCardFinder.logVerbose(">>>>>  BootValu 2 >>> ");
				if (chips >= 1300) {
					RobotCardFinder.logVerbose(">>>>>  enough chips");
					finishWithResult();
				} else {
					RobotCardFinder.logVerbose(">>>>>  not enough chips");
					if(DashBoard.uiHandler != null){
						Message message = new Message();
						message.what = 3051;
					}
					// Not enough chips: message 2020 goes out with arg1 1001, which sets it apart
					// from the leave button's 2020, whose arg1 stays 0; then this screen closes.
					if (PlayingScreen.handler != null) {
						Message message = new Message();
						message.what = 2020;
						message.arg1 = 1001;
						PlayingScreen.handler.sendMessage(message);

					}
					finish();
					overridePendingTransition(R.anim.none,
							R.anim.to_lefttoright);

				}
			} else {

				// Find the table's boot value in the tiers and check the player's chips against its tier
				for (int i = 0; i < 10; i++) {

					// Rows 0 to 9 are scanned, so jewelBoot1 and jewelValues1 need at least 10
					// rows of matching shapes. Each row is scanned from its last index down, and
					// the first match in a row decides; if no row holds the boot value, the tap
					// only plays the click.
					for (int j = gameState.jewelBoot1[i].length - 1; j >= 0; j--) {

						if (gameState.jewelBoot1[i][j] == tableBootValue) {

							// The player needs five times the tier's chip value, e.g. a value of
							// 200 needs at least 1000 chips. The 5L makes the product a long,
							// matching chips and keeping large values from overflowing int.
							if (gameState.jewelValues1[i][j] * 5L <= chips) {

								RobotCardFinder
										.logVerbose(">>>>>  new round started");

								// The ad is skipped and the round starts at once when ads were
								// removed by purchase or restore, or when no manager or loaded ad
								// exists; otherwise showAd("playing") runs, and this screen is not
								// finished here.
								if ( ( PreferenceManager.isRemoveAdPurchased() || PreferenceManager.isRestoreBtnClicked() ) || (DashBoard.chipsManager == null || !DashBoard.chipsManager.isAdLoaded() )){
									finishWithResult();
								}else{
									DashBoard.chipsManager.showAd("playing");
									RobotCardFinder.logWarning(">>>>> show ad .... 3 Winner");
								}

							} else {
								if(DashBoard.uiHandler != null){
									Message message = new Message();
									message.what = 3051;
								}
								RobotCardFinder
										.logVerbose(">>>>>  not enough chips");

								if (PlayingScreen.handler != null) {
									Message message = new Message();
									message.what = 2020;
									message.arg1 = 1001;
									PlayingScreen.handler.sendMessage(message);
								}

								finish();
								overridePendingTransition(R.anim.none,
										R.anim.to_lefttoright);

							}
							// break ends only this row's scan; the outer loop goes on to the later
							// rows.
							break;
						}
					}
				}

			}

			break;
		case R.id.button_leave:

			view.startAnimation(fadeAnimation);
			soundPlayer.playClick();


			// Leaving sends 2020 with arg1 left at 0 and closes with the same slide-out as the
			// other exits.
			if (PlayingScreen.handler != null) {
				Message message = new Message();
				message.what = 2020;
				PlayingScreen.handler.sendMessage(message);
			}
			finish();
			overridePendingTransition(R.anim.none,
					R.anim.to_lefttoright);

			break;
		}

	}

	/**
	 * Binds the views and applies the app font. Only when the intent has extras does it clear the
	 * card rows, show both buttons, install the instance handler and fill the results; without
	 * extras the screen keeps its layout defaults and populateResults never runs.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.winner);
		pointText = (TextView) findViewById(R.id.txt_point);
		chipsText = (TextView) findViewById(R.id.txt_chips);
		user1CardsLayout = (LinearLayout) findViewById(R.id.user1_cards); // right cards
		user2CardsLayout = (LinearLayout) findViewById(R.id.user2_cards); // left cards
		user3CardsLayout = (LinearLayout) findViewById(R.id.user3_cards); // bottom cards
		winnerText = (TextView) findViewById(R.id.user4_winner);
		bootValueText = (TextView) findViewById(R.id.txt_bootValue);
		penaltyText = (TextView) findViewById(R.id.txt_penalty);

		// Slot order matches populateResults: the user4 views are slot 3, the winner, and user1 to
		// user3 are slots 0 to 2.
		playerPicViews = new ImageView[] {
				(ImageView) findViewById(R.id.user1_pic),
				(ImageView) findViewById(R.id.user2_pic),
				(ImageView) findViewById(R.id.user3_pic),
				(ImageView) findViewById(R.id.user4_pic) };

		playerNameViews = new TextView[] {
				(TextView) findViewById(R.id.user1_name),
				(TextView) findViewById(R.id.user2_name),
				(TextView) findViewById(R.id.user3_name),
				(TextView) findViewById(R.id.user4_name) };

		playerPointViews = new TextView[] {
				(TextView) findViewById(R.id.user1_point),
				(TextView) findViewById(R.id.user2_point),
				(TextView) findViewById(R.id.user3_point),
				(TextView) findViewById(R.id.user4_point) };

		playerChipViews = new TextView[] {
				(TextView) findViewById(R.id.user1_chips),
				(TextView) findViewById(R.id.user2_chips),
				(TextView) findViewById(R.id.user3_chips),
				(TextView) findViewById(R.id.user4_chips) };

		// All four arrays hold four entries, so one loop styles each slot's name, point and chip
		// text.
		for (int i = 0; i < playerChipViews.length; i++) {
			playerChipViews[i].setTypeface(AppFont.typeface);
			playerPointViews[i].setTypeface(AppFont.typeface);
			playerNameViews[i].setTypeface(AppFont.typeface);
		}

		startNewButton = (Button) findViewById(R.id.button_start_new);
		leaveButton = (Button) findViewById(R.id.button_leave);

		startNewButton.setOnClickListener(this);
		leaveButton.setOnClickListener(this);

		bootValueText.setTypeface(AppFont.typeface);
		penaltyText.setTypeface(AppFont.typeface);
		chipsText.setTypeface(AppFont.typeface);
		pointText.setTypeface(AppFont.typeface);
		winnerText.setTypeface(AppFont.typeface);

		leaveButton.setTypeface(AppFont.typeface);
		startNewButton.setTypeface(AppFont.typeface);

		soundPlayer = SoundPlayer.getInstance(getApplicationContext());

		if (getIntent().getExtras() != null) {

			// The card rows are emptied before populateResults adds the new card views.
			user1CardsLayout.removeAllViews();
			user2CardsLayout.removeAllViews();
			user3CardsLayout.removeAllViews();

			startNewButton.setVisibility(View.VISIBLE);
			leaveButton.setVisibility(View.VISIBLE);

			handler = new Handler(new WinnerMessageHandler(this));

			populateResults();

		}

		if (PreferenceManager.isRemoveAdPurchased()
				&& PreferenceManager.isRestoreBtnClicked()) {

			ratedBefore = true;

		}

		// The rate dialog appears when gameState.showRatePrompt is set. setCancelable(false) means only
		// the two listeners close it.
		if((gameState.showRatePrompt)) {

			final Dialog alert = new Dialog(this, R.style.Theme_Transparent);
			alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
			alert.setContentView(R.layout.alert);
			alert.setCancelable(false);

			Window window = alert.getWindow();
			window.getAttributes().windowAnimations = R.style.PauseDialogAnimation;
			TextView txtTitle, txtMessage;
			Button rateButton;
			ImageView closeImage;

			txtTitle = (TextView) alert.findViewById(R.id.txt_title);
			txtMessage = (TextView) alert.findViewById(R.id.txt_message);
			rateButton = (Button) alert.findViewById(R.id.button1);
			closeImage = (ImageView) alert.findViewById(R.id.img_close);
			closeImage.setVisibility(View.VISIBLE);

			txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleHeight(40.0F));
			txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleHeight(30.0F));
			rateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleHeight(30.0F));


			txtTitle.setTypeface(AppFont.typeface);
			txtMessage.setTypeface(AppFont.typeface);
			rateButton.setTypeface(AppFont.typeface);

			txtTitle.setText("Rate our App");
			txtMessage.setText("If you love our app, please take a moment to rate it in the Play Store");
			rateButton.setText("Rate");

			// The dialog box is 900 by 520 on a 1280 by 720 design; its width scales with
			// designHeight and its height with designWidth, so designHeight 1280 and designWidth
			// 720 give exactly 900 by 520.
			int dialogWidth = gameState.designHeight * 900 / 1280;
			int dialogHeight = gameState.designWidth * 520 / 720;


			ConstraintLayout.LayoutParams containerLayoutParams = (ConstraintLayout.LayoutParams) alert.findViewById(R.id.const_back).getLayoutParams();
			containerLayoutParams.width = dialogWidth;
			containerLayoutParams.height = dialogHeight;

			ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) txtTitle.getLayoutParams();
			titleLayoutParams.topMargin = GameSettings.screenScaleHeight(10);

			ConstraintLayout.LayoutParams messageLayoutParams = (ConstraintLayout.LayoutParams) txtMessage.getLayoutParams();
			messageLayoutParams.leftMargin = GameSettings.screenScaleWidth(20);
			messageLayoutParams.rightMargin = GameSettings.screenScaleWidth(20);

			ConstraintLayout.LayoutParams buttonsLayoutParams = (ConstraintLayout.LayoutParams) alert.findViewById(R.id.const_buttons).getLayoutParams();
			buttonsLayoutParams.topMargin = GameSettings.screenScaleHeight(60);

			// Both button sizes scale with screen width; the same two variables are reused below
			// for the close image's 80 by 89 size.
			int buttonWidth = GameSettings.screenScaleWidth(185);
			int buttonHeight = GameSettings.screenScaleWidth(77);


			ConstraintLayout.LayoutParams rateButtonLayoutParams = (ConstraintLayout.LayoutParams) rateButton.getLayoutParams();
			rateButtonLayoutParams.width = buttonWidth;
			rateButtonLayoutParams.height = buttonHeight;

			buttonWidth = GameSettings.screenScaleWidth(80);
			buttonHeight = GameSettings.screenScaleWidth(89);


			ConstraintLayout.LayoutParams closeLayoutParams = (ConstraintLayout.LayoutParams) closeImage.getLayoutParams();
			closeLayoutParams.width = buttonWidth;
			closeLayoutParams.height = buttonHeight;
			closeLayoutParams.topMargin = GameSettings.screenScaleHeight(30);

			// This overrides the size of 30 set above, so the rate button text ends at the scaled
			// 26.
			rateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, gameState.scaleHeight(26.0F));

			rateButton.setOnClickListener(new RateAppClickListener(this, alert));
			closeImage.setOnClickListener(new DialogCancelClickListener(this, alert));

			if(!isFinishing()) {
				// Show the dialog unfocusable so it keeps the activity's system UI visibility
				alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
				alert.show();

				// After show, the dialog takes on the activity's system UI flags, then drops
				// FLAG_NOT_FOCUSABLE so it can take focus and key input.
				alert.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
				alert.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			}

		}


	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the static handler makes the null checks in other screens skip this finished
		// instance.
		handler = null;
		try {

			long startTimer = SystemClock.elapsedRealtime();
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : start " + startTimer);
			long timeTaken = SystemClock.elapsedRealtime() - startTimer;
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : time taken " + timeTaken);
		}catch (Exception e){
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : start exception occured");
			e.printStackTrace();
		}
	}

}
