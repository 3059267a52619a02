/*
 * Lists ten tables in a grid and starts a game at the one the player picks, with a boot value
 * chosen from how many chips they hold. populateTable builds one row per table from
 * GameSettings.boot_label, and joinTable later reads that row back by the same grid position. When
 * no level of the table is affordable, showAlert builds a scaled custom dialog offering chips.
 * Click timestamps held in fields keep taps less than one second apart from being acted on twice.
 * The shared GameSettings instance carries the chosen boot value and table name to PlayingScreen,
 * and onDestroy clears the view tree's images under an 8-second limit.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout.LayoutParams;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.AppFont;
import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;
import com.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.HashMap;

public class PlayOnTable extends BaseScreen implements View.OnClickListener {
	TextView titleText;
	private ImageView closeButton;
	private Handler handler;
	private Dialog alertDialog = null;
	private boolean alertShown = false;
	private AppFont typefaces;
	SoundPlayer soundPlayer;
	private GridView tableList;
	private TableAdapter tableAdapter;
	/**
	 * Each row is a HashMap holding "boot_value". The row index equals the grid position that
	 * joinTable receives.
	 */
	ArrayList tableItems = new ArrayList();
	int bootIndex = 1;
	GameSettings screenHelper= GameSettings.getInstance();
	/**
	 * Each debounce timestamp starts at 0, so the first tap is only ignored if it comes within a
	 * second of device boot.
	 */
	private long lastClickTime = 0;
	AlphaAnimation clickAnimation = new AlphaAnimation(1,0.5f);
	long lastBootTime = 0;
	/**
	 * Set in onDestroy; releaseViews measures its time limit from this value.
	 */
	private long releaseStartTime = 0l;

	private void populateTable() {
		// Clearing first keeps repeated calls from adding the same ten rows twice. boot_label must
		// hold at least ten entries, or the loop throws.
		tableItems.clear();
		for (int i = 0; i < 10; i++) {
			HashMap row = new HashMap();
			row.put("boot_value", screenHelper.boot_label[i]);
			tableItems.add(row);
		}
		tableAdapter = new TableAdapter(PlayOnTable.this, tableItems);

		// A new adapter is attached on each call rather than the old one being refreshed.
		tableList.setAdapter(tableAdapter);

	}

	// Clears images and backgrounds of all child views; gives up once 8 seconds have passed.
	private void releaseViews(ViewGroup group) {
		if(SystemClock.elapsedRealtime() - releaseStartTime > 8000){
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : returning");
			return;
		}
		if(group==null)
			return;
		for (int i = group.getChildCount() - 1; i >= 0; i--) {

			View child = group.getChildAt(i);
			if (child instanceof ViewGroup) {
				releaseViews((ViewGroup) child);
			} else if (child != null) {
				try{
					if (child instanceof ImageView)
						try{
							((ImageView) child).setImageResource(0);
						}catch (Exception e){
							e.printStackTrace();
						}
					child.setBackgroundResource(0);
				}catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Picks the highest boot the player can afford at the chosen table and starts the game.
	void joinTable(int position) {
		// A second tap within 1000 ms of an accepted one is dropped, so one table cannot start two
		// games.
		if (SystemClock.elapsedRealtime() - lastBootTime < 1000L) {
			return;
		}
		lastBootTime = SystemClock.elapsedRealtime();
		long chips = PreferenceManager.getChips();
		long bootValue = 0L;
		// The search starts at the table's highest level and steps down until one is affordable or
		// none is left.
		int level = screenHelper.jewelValues1[position].length - 1;
		// A level is affordable when the player holds five times its chip requirement.
		while (level >= 0 && screenHelper.jewelValues1[position][level] * 5L > chips) {
			level--;
		}
		// Example: with requirements {100, 500, 2000} and 3000 chips, level 2 needs 10000 and
		// fails, then level 1 needs 2500 and passes, so the boot is jewelBoot1[position][1].
		if (level >= 0) {
			bootValue = screenHelper.jewelBoot1[position][level];
		} else if (position == 0 && chips >= screenHelper.jewelValues1[position][0] * 5L) {
			bootValue = screenHelper.jewelBoot1[position][0];
		}
		if (bootValue > 0L) {
			HashMap detail = new HashMap();
			detail.put("boot_value", String.valueOf(bootValue));
			// The boot is stored both in the shared settings object and in preferences before the
			// game screen starts.
			screenHelper.bootValue = bootValue;
			HashMap table = (HashMap) tableItems.get(position);
			screenHelper.tableName = (String) table.get("name");
			PreferenceManager.setValue(screenHelper.bootValue);
			RobotCardFinder.logVerbose(">>> Boot Amount >> " + PreferenceManager.getValue());
			RobotCardFinder.logVerbose(">>>>>>  myData.bootValue = " + screenHelper.bootValue);
			Intent intent = new Intent(getApplicationContext(), PlayingScreen.class);
			intent.putExtra("Detail", detail);
			startActivity(intent);
			overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
			finish();
			return;
		}
		// Reached whenever no boot above zero was found; the true flag gives the dialog its
		// buy-chips form.
		showAlert(true, "You don't have enough chips! Buy Now..!", "Out Of Chips");
	}


	@SuppressLint({ "SetTextI18n", "RtlHardcoded" })
	final void showAlert(boolean onlyOk, String message, String title) {
		Dialog alertDialog = new Dialog(PlayOnTable.this,R.style.Theme_Transparent);
		alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		alertDialog.setContentView(R.layout.alert);
		alertDialog.setCancelable(false);
		alertDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
		TextView dialogTitle = (TextView) alertDialog.findViewById(R.id.txt_title);
		TextView dialogMessage = (TextView) alertDialog.findViewById(R.id.txt_message);
		ImageView closeImage = (ImageView) alertDialog.findViewById(R.id.img_close);
		Button okButton = (Button) alertDialog.findViewById(R.id.button1);
		Button btnBuyChips = (Button) alertDialog.findViewById(R.id.button2);
		dialogTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHelper.scaleHeight(40));
		dialogMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenHelper.scaleHeight(28));
		okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenHelper.scaleHeight(30));
		btnBuyChips.setTextSize(TypedValue.COMPLEX_UNIT_PX,screenHelper.scaleHeight(30));
		dialogTitle.setTypeface(AppFont.typeface);
		dialogMessage.setTypeface(AppFont.typeface);
		okButton.setTypeface(AppFont.typeface);
		btnBuyChips.setTypeface(AppFont.typeface);
		dialogTitle.setText( "" + title);
		dialogMessage.setText( "" + message);
		okButton.setText("Ok");
		btnBuyChips.setText("Buy Chips");
		// The width is taken from designHeight and the height from designWidth. With 1280 and 720
		// they come to exactly 900 × 500, and a designHeight of 1920 gives a width of 1350.
		int dialogWidth = (screenHelper.designHeight*900)/1280;
		int dialogHeight = (screenHelper.designWidth*500)/720;
		LayoutParams backParams = (LayoutParams) alertDialog.findViewById(R.id.const_back).getLayoutParams();
		backParams.width = dialogWidth;
		backParams.height  = dialogHeight;

		LayoutParams titleParams =(LayoutParams)dialogTitle.getLayoutParams();
		titleParams.topMargin = GameSettings.screenScaleHeight(10);
		LayoutParams messageParams = (LayoutParams)dialogMessage.getLayoutParams();
		messageParams.leftMargin = messageParams.rightMargin = GameSettings.screenScaleWidth(20);
		LayoutParams buttonsParams = (LayoutParams)alertDialog.findViewById(R.id.const_buttons).getLayoutParams();
		buttonsParams.topMargin = GameSettings.screenScaleHeight(60);
		int buttonWidth = GameSettings.screenScaleWidth(200);
		int buttonHeight = GameSettings.screenScaleWidth(77);
		LayoutParams buyChipsParams = (LayoutParams)btnBuyChips.getLayoutParams();
		buyChipsParams.width = buttonWidth;
		buyChipsParams.height  = buttonHeight;
		buyChipsParams.leftMargin = GameSettings.screenScaleWidth(30);
		LayoutParams okParams = (LayoutParams)okButton.getLayoutParams();
		okParams.width = buttonWidth;
		okParams.height  = buttonHeight;
		int closeWidth = GameSettings.screenScaleWidth(80);
		int closeHeight = GameSettings.screenScaleWidth(89);
		LayoutParams closeParams = (LayoutParams)closeImage.getLayoutParams();
		closeParams.width = closeWidth;
		closeParams.height  = closeHeight;
		closeParams.topMargin = GameSettings.screenScaleHeight(30);
		// With onlyOk set, the OK button is relabelled "Buy Chips" and the close image is shown.
		// Both are passed on to AlertOkListener.
		if (onlyOk) {
			okButton.setText("Buy Chips");
			closeImage.setVisibility(View.VISIBLE);
		}

		// The second button is always hidden, whatever onlyOk is, so only the OK and close
		// controls are reachable.
		btnBuyChips.setVisibility(View.GONE);
		btnBuyChips.setOnClickListener(new AlertButton2Listener(this));
		okButton.setOnClickListener(new AlertOkListener(this, alertDialog, onlyOk));

		closeImage.setOnClickListener(new AlertCloseListener(this, alertDialog));

		// Showing a dialog on a finishing activity would fail, so it is skipped in that case.
		if (!isFinishing()) {
			// The window is kept unfocusable while it is shown so it cannot take focus before the
			// activity's system UI flags are copied onto it. The flag is then cleared so the
			// dialog can accept taps.
			alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			alertDialog.show();
			int visibility = getWindow().getDecorView().getSystemUiVisibility();
			alertDialog.getWindow().getDecorView().setSystemUiVisibility(visibility);
			alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}

	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.none,R.anim.to_lefttoright);

	}

	@Override
	public void onClick(View view) {
		long newTime = SystemClock.elapsedRealtime();
		// Taps less than a second apart are ignored, and the timestamp only moves on a tap that is
		// accepted.
		if (newTime - lastClickTime < 1000)
			return;
		lastClickTime = SystemClock.elapsedRealtime();
		if (view == closeButton) {
			soundPlayer.playClick();
			view.startAnimation(clickAnimation);
			finish();
			overridePendingTransition(R.anim.none,R.anim.to_lefttoright);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playontable);
		try {
			// A failure here is only logged, and the rest of the screen is still built.
			GameSettings.initBundle();
		} catch (Exception e) {
			e.printStackTrace();
		}

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		typefaces = new AppFont(getApplicationContext());
		soundPlayer=SoundPlayer.getInstance(getApplicationContext());
		titleText = (TextView) findViewById(R.id.title);
		closeButton = (ImageView) findViewById(R.id.close);
		tableList = (GridView)findViewById(R.id.table_list);

		closeButton.setOnClickListener(this);

		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenHelper.scaleHeight(45));
		titleText.setTypeface(AppFont.typeface);
		LayoutParams closeParams = (LayoutParams)findViewById(R.id.close).getLayoutParams();
		// Both sides scale from designHeight against 1280, so a designHeight of 1920 gives a 126 ×
		// 124 close button.
		closeParams.width = (screenHelper.designHeight*84)/1280;
		closeParams.height  = (screenHelper.designHeight*83)/1280;
		closeParams.topMargin = GameSettings.screenScaleHeight(15);
		closeParams.rightMargin = GameSettings.screenScaleWidth(15);

		LayoutParams tableListParams = (LayoutParams)findViewById(R.id.table_list).getLayoutParams();
		tableListParams.leftMargin = tableListParams.rightMargin = (screenHelper.designHeight*40)/1280;
		tableListParams.topMargin = (screenHelper.designWidth*10)/720;
		tableList.setHorizontalSpacing((screenHelper.designHeight*20)/1280);
		tableList.setVerticalSpacing((screenHelper.designHeight*30)/1280);
		handler = new Handler(new TableHandlerCallback(this));


		RobotCardFinder.logVerbose("_CHIP_ADDED_ANIM Method called");
		// Called from onCreate, which is already on the UI thread, so the task runs at once,
		// before populateTable.
		runOnUiThread(new ChipAddAnimationTask(this));
		populateTable();
		// Cleared only after the grid has been filled.
		screenHelper.isReady = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try{
			releaseStartTime = SystemClock.elapsedRealtime();
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : start "+releaseStartTime);
			// The lookup and cast sit inside the try, so a missing root view is logged instead of
			// failing onDestroy.
			releaseViews((ViewGroup) findViewById(R.id.main_frame));
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : time taken "+(SystemClock.elapsedRealtime() - releaseStartTime));
		}catch (Exception e){
			RobotCardFinder.logVerbose("_RELEASING_MEMORY : start exception occured");
			e.printStackTrace();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();


	}
}
