/*
 * Runs the main card table screen. onCreate lays out the views, sets up the shared static handler
 * and starts a round; onClick then routes every tap by comparing the source view with the stored
 * view fields. The card-play buttons each set one of five hand-type flags (straight, flush, full
 * house, four of a kind, straight flush), call the matching highlight helper and then enable the
 * pass button. The player's selection is kept in selectedCards2 and the hand in handCards, and the
 * size of cardsF decides which hint the second play button gives. The exit dialog is built once
 * and reused; when animationRunning is set, it shows a leave penalty computed from the current
 * hand.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.utils.Card;
import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;
import com.utils.SoundPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance; onCreate creates it only while it is still null.
     */
    public static Handler handler;
    private RobotCardFinder debugLog;
    private TextView statusText;
    TextView bottomPassText;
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
    private FrameLayout backgroundFrame;
    private ImageView avatarImage;
    Button centerButton;
    private ArrayList cardQueue;
    ImageView bottomUserImage;
    ImageView cardImage;
    ImageView backCardFour;
    ImageView avatarD;
    ImageView avatarE;
    TextView betText;
    private TextView coinText;
    Timer exitTimer;
    SoundPlayer controller;
    Dialog exitDialog;
    TextView bottomLabel;
    TextView centerLabel;
    TextView bottomRankText;
    ImageView centerBackCard1;
    ImageView avatarImage2;
    LinearLayout handLayout;
    private int levelOne = 1;
    private int levelTwo = 2;
    private int levelThree = 3;
    private int timeLimit = 1000;
    boolean isMyTurn;
    int selectedCount;
    int selectedIndex;
    int cardCountD;
    int cardCountE;
    boolean isMyTurn2;
    boolean isStraight;
    boolean isStraightFlush;
    boolean isFourOfAKind;
    boolean isFlush;
    boolean isFullHouse;
    ArrayList pileCards;
    ArrayList tempPileCardsF;
    ArrayList selectedCards2;
    private ArrayList bottomCards2;
    ArrayList arrayForBottom;
    ArrayList cardsE;
    boolean doubledFlag;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; onClick drops any click
     * that comes within 1000 ms of it.
     */
    private long lastClickTime;
    ArrayList handCards;
    ArrayList cardsF;
    ArrayList cardsG;
    boolean pass;
    boolean animationRunning;
    GameSettings info;
    boolean gameOver;
    /**
     * Cleared and then refilled with the contents of cardsF each time the play button is pressed.
     */
    private ArrayList resultCards;

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View src) {
        // Debounce on a monotonic clock. A tap 400 ms after the last accepted one is dropped
        // without updating lastClickTime, so the 1000 ms window still counts from the earlier tap.
        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime=SystemClock.elapsedRealtime();
        if (src == backgroundFrame) {
            // taps on the background are ignored
        } else if(src == avatarImage){

            controller.playClick();
            if(Profile.messageHandler !=null){
                Profile.messageHandler.sendEmptyMessage(2009);
            }
            // The dialog is built only on the first avatar tap. Later taps reuse it and only
            // refresh its texts, sizes and listeners.
            if(exitDialog ==null) {
                exitDialog = new Dialog(PlayingScreen.this, R.style.Theme_Transparent);
                exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //Removing Title-Bar
                exitDialog.setContentView(R.layout.alert);
                exitDialog.setCancelable(false);
                exitDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
            }

            TextView title = exitDialog.findViewById(R.id.txt_title);
            TextView message= exitDialog.findViewById(R.id.txt_message);
            Button no = exitDialog.findViewById(R.id.button2);
            Button yes= exitDialog.findViewById(R.id.button1);
            // Stays 0 unless animationRunning is set and handCards is not empty, and in that case
            // the exit listener receives 0.
            long betForTip=0;

            // setTextSize unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled heights are applied
            // as raw pixels.
            title.setTextSize(0, info.scaleToHeight(40));
            message.setTextSize(0,info.scaleToHeight(30));
            yes.setTextSize(0,info.scaleToHeight(30));
            no.setTextSize(0,info.scaleToHeight(30));
            title.setTypeface(android.support.a.b_2.a);
            message.setTypeface(android.support.a.b_2.a);
            yes.setTypeface(android.support.a.b_2.a);
            no.setTypeface(android.support.a.b_2.a);

            // the second button is always shown in this dialog
            no.setVisibility(View.VISIBLE);

            int widthC, heightC;

            // With animationRunning false, the dialog is a plain confirmation that uses the string
            // resource. Otherwise the penalty below is worked out first.
            if(!animationRunning){
                title.setText("Confirmation");
                message.setText(getResources().getString(R.string.exit_message_1));
            }
            else{
                // distributeCards is called first, so the checks below read cardsF, handCards and
                // arrayForBottom as it leaves them.
                distributeCards();
                // doubledFlag is set only when cardsF holds exactly one card with that label, and
                // this method never clears it.
                if (cardsF.size()==1){
                    for(int i=0; i<cardsF.size(); i++){
                        if(((Card) cardsF.get(i)).getLabel().equals("K-2")){
                            doubledFlag=true;
                        }
                    }
                }
                if(handCards.size()>0){
                    // The base is selectedIndex*10. It is doubled when seven or more cards remain,
                    // doubled again for each card of value 2, tripled for each card labelled F-3,
                    // doubled if doubledFlag is set, and multiplied by 4 for every arrayForBottom
                    // entry beyond the first. Example: selectedIndex 3, eight cards including one
                    // 2, and arrayForBottom of size 2 give 30, then 60, then 120, then 480.
                    long minBet=selectedIndex*10;
                    long bottomMuliForTip=minBet;
                    if(handCards.size()>=7){
                        bottomMuliForTip=minBet*2;
                    }
                    for(int i=0; i<handCards.size(); i++){
                        if(((Card) handCards.get(i)).getValue()==2){
                            bottomMuliForTip=bottomMuliForTip*2;
                            RobotCardFinder.logWarning(">>> bbbbbbb 111 >>>> "+bottomMuliForTip);
                        }
                    }
                    RobotCardFinder.logWarning(">>> bbbbbbb >>>> "+bottomMuliForTip);
                    for(int i=0; i<handCards.size(); i++){
                        if(((Card) handCards.get(i)).getLabel().equals("F-3")){
                            bottomMuliForTip=bottomMuliForTip*3;
                        }
                    }

                    if (doubledFlag) {
                        bottomMuliForTip=bottomMuliForTip*2;
                    }
                    RobotCardFinder.logWarning(">>>> arrryForBottom size >>> " + arrayForBottom.size());
                    RobotCardFinder.logWarning(">>>> arrryForBottom  >>> " + arrayForBottom);
                    if (arrayForBottom.size()>0) {
                        // The loop runs size-1 times, so one entry adds no factor and three
                        // entries multiply by 16.
                        for (int i = 0; i <arrayForBottom.size() - 1; i++) {
                            bottomMuliForTip = bottomMuliForTip * 4;
                        }
                    }
                    RobotCardFinder.logWarning(">>> btttttttt >>> "+bottomMuliForTip);
                    // Caps the multiplier at 1000 before scaling by info.minVersion. For example,
                    // 480 gives 480*minVersion, while 1200 gives 1000*minVersion.
                    if(bottomMuliForTip>=1000) {
                        betForTip = (info.minVersion * 1000L);
                    }
                    else
                        betForTip = (bottomMuliForTip * info.minVersion);
                    RobotCardFinder.logWarning(">>> btttttttt 11 >>> "+ betForTip);
                }
                title.setText("Exit");
                message.setText("If you leave, you will lose " + betForTip + " your bet amount.\n Are you sure?");
            }
            yes.setText("Yes");
            no.setText("No");
            // Sizes are written in design units and scaled to the screen. The button height is
            // also scaled by width, so 185 by 77 keeps its ratio on any screen.
            widthC= GameSettings.screenScaleWidth(900);
            heightC=GameSettings.screenScaleHeight(520);
            ConstraintLayout.LayoutParams mainlayoutparams=(ConstraintLayout.LayoutParams)exitDialog.findViewById(R.id.const_back).getLayoutParams();
            mainlayoutparams.width=widthC;
            mainlayoutparams.height=heightC;
            ConstraintLayout.LayoutParams layoutParams21=(ConstraintLayout.LayoutParams)title.getLayoutParams();
            layoutParams21.topMargin=GameSettings.screenScaleHeight(10);
            ConstraintLayout.LayoutParams layoutParams3=(ConstraintLayout.LayoutParams)message.getLayoutParams();
            layoutParams3.leftMargin=GameSettings.screenScaleWidth(20);
            layoutParams3.rightMargin=GameSettings.screenScaleWidth(20);
            ConstraintLayout.LayoutParams layoutParams0=(ConstraintLayout.LayoutParams)exitDialog.findViewById(R.id.const_buttons).getLayoutParams();
            layoutParams0.topMargin=GameSettings.screenScaleHeight(60);
            widthC=GameSettings.screenScaleWidth(185);
            heightC=GameSettings.screenScaleWidth(77);
            ConstraintLayout.LayoutParams layoutParams4=(ConstraintLayout.LayoutParams)no.getLayoutParams();
            layoutParams4.width=widthC;
            layoutParams4.height=heightC;
            layoutParams4.leftMargin=GameSettings.screenScaleWidth(30);
            ConstraintLayout.LayoutParams layoutParams=(ConstraintLayout.LayoutParams)yes.getLayoutParams();
            layoutParams.width=widthC;
            layoutParams.height=heightC;

            // Both listeners are replaced on every open, so the exit listener carries the
            // betForTip from this tap.
            yes.setOnClickListener(new PlayingScreenExitClickListener(this, betForTip));
            no.setOnClickListener(new PlayingScreenNewRoundClickListener(this));

            // exitTimer is cancelled before the dialog shows, and the dialog is shown only if it
            // is not already visible.
            if(exitTimer !=null)
                exitTimer.cancel();
            if(exitDialog !=null && !exitDialog.isShowing())
                PreferenceManager.showDialog(exitDialog);

            avatarImage.setVisibility(View.VISIBLE);
            enableActionIcons(true);
        }

        else if (src == centerButton) {

            GameSettings.initBundle();
            controller.playClick();
            final Intent showStore = new Intent(getApplicationContext(), Store.class);
            startActivity(showStore);// Go to store
            overridePendingTransition(R.anim.activity_transition_in, R.anim.activity_transition_out);

        } else if (src == bottomUserImage) {
            GameSettings.initBundle();
            controller.playClick();
            final Intent showProfile = new Intent(getApplicationContext(), Profile.class);
            showProfile.putExtra("MyProfile", true);
            showProfile.putExtra("FromWhere", true);
            showProfile.putExtra("user", 0);
            startActivity(showProfile);
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        }
        else if (src == passButton) {
            // Passing clears pass, sets gameOver, disables every hand card, shows the pass label
            // and runs PlayingScreenPassRunnable after 1000 ms. The action rows are hidden right
            // away, so no other action can be chosen in that second.
            resetCardViews();
            pass = false;
            gameOver=true;

            for(int i=0; i<handCards.size(); i++){
                disableHandCard(i);
            }

            bottomPassText.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new PlayingScreenPassRunnable(this), 1000);

            bottomLayout2.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
        } else if (src == playButton) {
            resetCardViews();
            resultCards.clear();
            // Only a selection already ordered 14,5,4,3,2 by index is re-sorted with
            // AceLowStraightComparator. The same five cards in any other order skip this sort.
            if(selectedCards2.size()==5){
                int value1=((Card) selectedCards2.get(0)).getValue();
                int value2=((Card) selectedCards2.get(1)).getValue();
                int value3=((Card) selectedCards2.get(2)).getValue();
                int value4=((Card) selectedCards2.get(3)).getValue();
                int value5=((Card) selectedCards2.get(4)).getValue();
                if(value1==14 && value2==5 && value3==4 && value4==3 && value5==2){
                    Collections.sort(selectedCards2, new AceLowStraightComparator(this));
                }
            }

            // showThrowType runs before the copy, so resultCards receives cardsF as it stands
            // after the throw.
            showThrowType();
            resultCards.addAll(cardsF);
            bottomLayout2.setVisibility(View.GONE);
            actionLayout.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);

        } else if (src == resetButton) {

            // Reset clears all five hand-type flags at once, then resets the card views and
            // disables the second play button.
            isStraight=isStraightFlush=isFlush=isFullHouse=isFourOfAKind=false;
            resetCardViews();
            disablePlayButton2();
        }

        else if (src == playButton2) {

            // Acts only while pass is true. The size of cardsF picks the hint: 1 highlights
            // singles from cardsG, 2 pairs, 3 triples, 5 runs the quiet five-card check and 0 the
            // full check. A size of 4 or more than 5 does nothing.
            if(pass){
                if(cardsF.size()==1){
                    resetHandFlags();
                    highlightSingle(cardsG);
                    enablePassButton();
                }
                else if(cardsF.size()==2){
                    resetHandFlags();
                    showPairTips(handCards);
                    enablePassButton();
                }
                else if (cardsF.size()==3){
                    resetHandFlags();
                    highlightTriples(handCards);
                    enablePassButton();
                }
                else if(cardsF.size()==5){
                    checkHandTypesQuiet();
                }
                else if(cardsF.size()==0){
                    checkHandTypes();
                }
            }
        }

        else if (src == hintButton) {
            resetHandFlags();
            showPairTips(handCards);
            enablePassButton();

        }

        else if (src == hintButton2) {
            resetHandFlags();
            highlightTriples(handCards);
            enablePassButton();

        }
        else if (src == flushButton) {
            // Each of the five-card buttons leaves exactly one hand-type flag true before it calls
            // its highlight helper.
            isStraight=false;
            isStraightFlush=false;
            isFlush=false;
            isFullHouse=false;
            isFourOfAKind=true;
            showStraightTips2();
            enablePassButton();

        }
        else if(src == flushButton2){
            isStraight=false;
            isStraightFlush=false;
            isFlush=true;
            isFullHouse=false;
            isFourOfAKind=false;
            highlightStraights();
            // The sort runs after the helper, so it orders selectedCards2 as the helper leaves it.
            FlushComparator flushComparator = new FlushComparator(this);
            Collections.sort(selectedCards2, flushComparator);
            enablePassButton();
        }
        else if (src == actionButton) {

            isStraight=false;
            isStraightFlush=false;
            isFlush=false;
            isFullHouse=true;
            isFourOfAKind=false;
            highlightPairs();

            enablePassButton();
        }

        else if (src == actionButton2) {

            isStraight=false;
            isStraightFlush=true;
            isFlush=false;
            isFullHouse=false;
            isFourOfAKind=false;
            showStraightFlushTips();
            // Sets a process-wide system property before sorting, and it stays set after this
            // handler returns.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            CardRankComparator cardRankComparator = new CardRankComparator(this);
            Collections.sort(selectedCards2, cardRankComparator);
            enablePassButton();
        }

        else if (src == straightButton) {
            isStraight=true;
            isStraightFlush=false;
            isFlush=false;
            isFullHouse=false;
            isFourOfAKind=false;
            // Works like the straight-flush branch, but sets isStraight and calls
            // showStraightTips.
            showStraightTips();
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            CardRankComparator cardRankComparator = new CardRankComparator(this);
            Collections.sort(selectedCards2, cardRankComparator);
            enablePassButton();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up its views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playing);

        if (info.designHeight == 0
                || info.designWidth == 0) {
            coinText.setText("");
        }
        debugLog = new RobotCardFinder(this);

        info.soundOn=true;

        // Later instances keep the existing handler and its callback rather than building a new
        // one.
        if(handler ==null) {
            handler = new Handler(new PlayingScreenHandlerCallback(this));
        }
        // A failure in initBundle is only printed, so the screen still opens.
        try {
            GameSettings.initBundle();
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // The sound player singleton is built from the application context, not from the activity.
        controller = SoundPlayer.getInstance(getApplicationContext());
        // Keeps the display awake for as long as this window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();

        // The bet label shows info.minVersion, the same value that scales the exit penalty.
        betText.setText(""+info.minVersion);
        // The round starts only after the views and bet label are set up. lastPlayed is then read
        // from the stored chips.
        startNewRound();

        info.lastPlayed = PreferenceManager.getChips();
        randomizeAvatars();
        info.ready = false;
    }
}
