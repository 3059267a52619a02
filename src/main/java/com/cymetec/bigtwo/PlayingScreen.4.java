/*
 * Sets up the Big Two table screen. PlayingScreen, a BaseScreen that is also its own click
 * listener, binds every seat, card, button and label view from the layout in initViews and puts
 * each in its starting state. The four seats (bottom, top, left and right) each get a matching set
 * of views: throw areas, pass and point labels, dealer badge, avatar, progress frame and bid text.
 * Most of these start hidden so later game steps can reveal them. Buttons, avatars and the main
 * frame send clicks to this object, while the hand card views use the cardClickListener and
 * cardTouchListener fields instead. At the end of setup, initViews creates the shared static
 * handler if it is missing and schedules a StartDelayTask for 1.5 seconds later.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.SquareProgressView;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * One object is the View.OnClickListener for the main frame, the back button, all four avatars,
 * the combination buttons, the play, pass, reset, tips and skip buttons and the four bid-selected
 * labels. Its onClick therefore has to tell these sources apart by the view it receives.
 */
public class PlayingScreen extends BaseScreen implements View.OnClickListener {

    /**
     * Static, so one Handler is shared by every PlayingScreen instance. initViews creates it only
     * when it is still null, and each later instance reuses it. A Handler built with the
     * no-argument constructor is bound to the Looper of the thread that built it.
     */
    public static Handler handler;
    LinearLayout leftNewThrowLayout;
    LinearLayout rightNewThrowLayout;
    LinearLayout topNewThrowLayout;
    LinearLayout bottomNewThrowLayout;
    private TextView statusText;
    TextView leftPassText;
    TextView rightPassText;
    TextView topPassText;
    TextView bottomPassText;
    LinearLayout bottomThrowLayout;
    private LinearLayout leftCardsLayout;
    private LinearLayout rightCardsLayout;
    private LinearLayout topCardsLayout;
    LinearLayout actionLayout;
    Button pairButton;
    Button tripleButton;
    Button fourButton;
    Button flushButton;
    Button straightButton;
    Button fullHouseButton;
    Button straightFlushButton;
    Button passButton;
    Button resetButton;
    Button playButton;
    Button tipsButton;
    LinearLayout controlsLayout;
    private FrameLayout mainFrame;
    FrameLayout playingFrame;
    private ImageView backButtonImage;
    Button chipButton;
    private FrameLayout chipsFrame;
    ImageView topCard;
    ImageView rightCard;
    ImageView leftCard;
    ImageView bottomCard;
    ImageView topDealerBadge;
    ImageView leftDealerBadge;
    ImageView bottomDealerBadge;
    ImageView avatar2View;
    ImageView avatar1View;
    ImageView avatar3View;
    ImageView bottomUserImage;
    private ProgressBar topPicLoader;
    private ProgressBar leftPicLoader;
    private ProgressBar rightPicLoader;
    private ProgressBar bottomPicLoader;
    TextView bottomUserName;
    private TextView name2Text;
    private TextView leftUserName;
    private TextView name3Text;
    private SquareProgressView rightUserProgress;
    private SquareProgressView topUserProgress;
    private SquareProgressView bottomUserProgress;
    private SquareProgressView leftUserProgress;
    private TextView rightUserBids;
    private TextView leftUserBids;
    private TextView topUserBids;
    private TextView bottomUserBids;
    private ImageView bottomBootAmount;
    private ImageView topBootAmount;
    private ImageView leftBootAmount;
    ImageView topCardTop;
    ImageView leftCardLeft;
    ImageView rightCardRight;
    ImageView centerFaceCard1;
    ImageView centerFaceCard2;
    ImageView leftAnimCard;
    ImageView topAnimCard;
    ImageView rightAnimCard;
    ImageView bottomAnimCard;
    ImageView topCardTurn;
    ImageView leftCardTurn;
    ImageView rightCardTurn;
    ImageView bottomCardTurn;
    ImageView topCardHide;
    ImageView leftCardHide;
    ImageView rightCardHide;
    ImageView bottomCardHide;
    ImageView rightGlowView;
    ImageView bottomGlowView;
    ImageView topGlowView;
    ImageView leftGlowView;
    RelativeLayout rightUserFrame;
    RelativeLayout bottomUserFrame;
    RelativeLayout topUserFrame;
    RelativeLayout leftUserFrame;
    ImageView rightDealerBadge;
    private TextView topBidSelectedText;
    private TextView bottomBidSelectedText;
    private TextView leftBidSelectedText;
    private TextView rightBidSelectedText;
    private ImageView starImage;
    private Animation slideInRightAnimation;
    private Animation slideInLeftAnimation;
    private ImageView rightBootAmount;
    LinearLayout bootValueFrame;
    TextView privateLabel;
    private TextView maintenanceText;
    TextView bootValueText;
    private TextView bootValueTitleText;
    private TextView colLabelText;
    private ImageView betAmountChip;
    private TextView pointValueText;
    private TextView pointValueTitleText;
    private LinearLayout roundLayout;
    private TextView tableInfoText;
    private TextView info1Text;
    private TextView info2Text;
    private ImageView tableHorizontalLine;
    private LinearLayout topUserCardLayout;
    private LinearLayout leftUserCardLayout;
    private LinearLayout rightUserCardLayout;
    Button skipButton;
    TextView bottomPointText;
    TextView leftPointText;
    TextView rightPointText;
    TextView topPointText;
    ImageView bottomBackImage;
    ImageView bottomBigTwoBackImage;
    ImageView topBackImage;
    ImageView topBigTwoBackImage;
    ImageView rightBackImage;
    ImageView rightBigTwoBackImage;
    ImageView leftBigTwoBackImage;
    ImageView leftBackImage;
    LinearLayout leftThrowLayout;
    LinearLayout rightThrowLayout;
    LinearLayout topThrowLayout;
    private int selectedCount = 1;
    int stateValue;
    ArrayList bottomCardSequenceT;
    boolean doubledFlag;
    /**
     * Holds the player's own card views. initViews fills each slot by a numbered id and gives it
     * the card click and touch listeners, so the array must already be allocated to the wanted
     * size before initViews runs. A null array throws NullPointerException at the first loop.
     */
    ImageView[] handCardViews;
    /**
     * Filled by initViews with new coin ImageViews that are added straight into mainFrame and
     * start GONE. The array must be allocated before initViews runs, and its length sets how many
     * coins are created.
     */
    private ImageView[] coinViews;
    /**
     * Source of every text size set in initViews, through scaleTextSize and scaleTextSizeAlt. It
     * must be non-null before initViews reaches the sizing block, or the first setTextSize call
     * throws.
     */
    GameSettings screenInfo;
    /**
     * Passed unchanged to decideFirstTurn during initViews, so it must hold its intended value
     * before initViews is called.
     */
    int columnCount;
    /**
     * Attached to every hand card view next to cardClickListener. If its onTouch returns true, the
     * view does not process the touch itself, and cardClickListener then never fires for that
     * gesture.
     */
    View.OnTouchListener cardTouchListener;
    View.OnClickListener cardClickListener;
    JSONArray cardsJson;

    /**
     * Binds and prepares every view of the table in one pass. The order of steps matters. Views
     * are looked up before they are hidden or styled. Listeners are attached after sizing and
     * typefaces are set. The delayed StartDelayTask is posted near the end. Because findViewById
     * only searches the screen's current content view, the layout must already be inflated, or
     * every cast field ends up null and the first setVisibility call throws.
     */
    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    private void initViews() {
        // The four seats each have a throw layout, a new-throw layout, a back image and a second
        // back image. Each group is looked up here and hidden just below, so a seat shows none of
        // these until the game reveals them.
        actionLayout = (LinearLayout) findViewById(R.id.lnr_Pair_buttons);
        bottomBackImage = (ImageView) findViewById(R.id.image_back);
        bottomBigTwoBackImage = (ImageView) findViewById(R.id.image_backbigtwo);
        controlsLayout = (LinearLayout) findViewById(R.id.lnr_controls);
        bottomThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card);
        bottomNewThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new);
        topBackImage = (ImageView) findViewById(R.id.image_back_top);
        topBigTwoBackImage = (ImageView) findViewById(R.id.image_backbigtwo_top);
        topNewThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new_top);
        topThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_top);
        rightThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_right);
        rightBackImage = (ImageView) findViewById(R.id.image_back_right);
        rightBigTwoBackImage = (ImageView) findViewById(R.id.image_backbigtwo_right);
        rightNewThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new_right);
        leftThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_left);
        leftBackImage = (ImageView) findViewById(R.id.image_back_left);
        leftBigTwoBackImage = (ImageView) findViewById(R.id.image_backbigtwo_left);

        leftNewThrowLayout = (LinearLayout) findViewById(R.id.lnr_throws_card_new_left);

        // A pass label for each seat. All four start GONE so that no seat appears to have passed
        // before play begins.
        this.leftPassText = (TextView) findViewById(R.id.text_left_pass);
        this.rightPassText = (TextView) findViewById(R.id.text_right_pass);
        this.topPassText = (TextView) findViewById(R.id.text_top_pass);
        this.bottomPassText = (TextView) findViewById(R.id.text_bottom_pass);

        this.leftPassText.setVisibility(View.GONE);
        this.rightPassText.setVisibility(View.GONE);
        this.topPassText.setVisibility(View.GONE);
        this.bottomPassText.setVisibility(View.GONE);

        // GONE removes these views from layout entirely, so the table draws as if they were
        // absent. That includes the bottom player's controls layout and the combination action
        // layout.
        bottomBackImage.setVisibility(View.GONE);
        bottomBigTwoBackImage.setVisibility(View.GONE);
        bottomThrowLayout.setVisibility(View.GONE);
        bottomNewThrowLayout.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        actionLayout.setVisibility(View.GONE);
        topThrowLayout.setVisibility(View.GONE);
        topNewThrowLayout.setVisibility(View.GONE);
        topBackImage.setVisibility(View.GONE);
        topBigTwoBackImage.setVisibility(View.GONE);
        rightThrowLayout.setVisibility(View.GONE);
        rightNewThrowLayout.setVisibility(View.GONE);
        rightBigTwoBackImage.setVisibility(View.GONE);
        rightBackImage.setVisibility(View.GONE);
        leftThrowLayout.setVisibility(View.GONE);
        leftNewThrowLayout.setVisibility(View.GONE);
        leftBigTwoBackImage.setVisibility(View.GONE);
        leftBackImage.setVisibility(View.GONE);
        // bringToFront raises the view above its siblings in the same parent. This keeps the
        // combination row and the status text drawn over overlapping cards once they are shown.
        actionLayout.bringToFront();
        statusText = (TextView) findViewById(R.id.text_no_playable);
        statusText.setVisibility(View.GONE);
        statusText.bringToFront();

        // Core turn buttons. They stay visible here, and each sends clicks to this object further
        // down.
        passButton = (Button) findViewById(R.id.btn_pass);
        playButton = (Button) findViewById(R.id.btn_play);
        resetButton = (Button) findViewById(R.id.btn_reset);
        tipsButton = (Button) findViewById(R.id.btn_tips);

        // The seven combination buttons are bound here and then hidden. Their sizes, bold
        // typefaces and click routing are still set later, so they are ready whenever they are
        // made visible.
        pairButton = (Button) findViewById(R.id.btn_Pair);
        tripleButton = (Button) findViewById(R.id.btn_triple);
        fourButton = (Button) findViewById(R.id.btn_four);
        flushButton = (Button) findViewById(R.id.btn_flush);
        fullHouseButton = (Button) findViewById(R.id.btn_full_house);
        straightButton = (Button) findViewById(R.id.btn_straight);
        straightFlushButton = (Button) findViewById(R.id.btn_straight_flush);

        pairButton.setVisibility(View.GONE);
        tripleButton.setVisibility(View.GONE);
        fourButton.setVisibility(View.GONE);
        flushButton.setVisibility(View.GONE);
        fullHouseButton.setVisibility(View.GONE);
        straightButton.setVisibility(View.GONE);
        straightFlushButton.setVisibility(View.GONE);

        // Per-seat point labels. They start GONE and are sized later, with 25 for the bottom seat
        // and 26 for the other three.
        bottomPointText = (TextView) findViewById(R.id.bottom_point);
        topPointText = (TextView) findViewById(R.id.top_point);
        leftPointText = (TextView) findViewById(R.id.left_point);
        rightPointText = (TextView) findViewById(R.id.right_point);

        this.bottomPointText.setVisibility(View.GONE);
        this.topPointText.setVisibility(View.GONE);
        this.leftPointText.setVisibility(View.GONE);
        this.rightPointText.setVisibility(View.GONE);

        leftCardsLayout = (LinearLayout) findViewById(R.id.leftCards);
        rightCardsLayout = (LinearLayout) findViewById(R.id.rightCards);
        topCardsLayout = (LinearLayout) findViewById(R.id.topCards);
        this.roundLayout = (LinearLayout) findViewById(R.id.roundLinear);
        // The round layout starts GONE, so it takes no space until a later step shows it.
        roundLayout.setVisibility(View.GONE);
        this.mainFrame = (FrameLayout) findViewById(R.id.main_frame);
        // Taps on empty parts of the main frame also reach this object's onClick.
        this.mainFrame.setOnClickListener(this);

        this.playingFrame = (FrameLayout) findViewById(R.id.playing_frame);


        // Card image views per seat. The anim, turn and hide sets give each seat separate views
        // for moving cards, turned cards and face-down cards, while the two middle views show
        // face-up cards at the centre.
        topCard = (ImageView) findViewById(R.id.top_card);
        rightCard = (ImageView) findViewById(R.id.right_card);
        leftCard = (ImageView) findViewById(R.id.left_card);
        bottomCard = (ImageView) findViewById(R.id.bottom_card);
        centerFaceCard1 = (ImageView) findViewById(R.id.middle_card);
        centerFaceCard2 = (ImageView) findViewById(R.id.middle_card2);
        leftAnimCard = (ImageView) findViewById(R.id.left_anim_card);
        topAnimCard = (ImageView) findViewById(R.id.top_anim_card);
        rightAnimCard = (ImageView) findViewById(R.id.right_anim_card);
        bottomAnimCard = (ImageView) findViewById(R.id.bottom_anim_card);
        topCardTop = (ImageView) findViewById(R.id.top_card_top);
        rightCardRight = (ImageView) findViewById(R.id.right_card_right);
        leftCardLeft = (ImageView) findViewById(R.id.left_card_left);
        topCardTurn = (ImageView) findViewById(R.id.top_card_turn);
        leftCardTurn = (ImageView) findViewById(R.id.left_card_turn);
        rightCardTurn = (ImageView) findViewById(R.id.right_card_turn);
        bottomCardTurn = (ImageView) findViewById(R.id.bottom_card_turn);
        topCardHide = (ImageView) findViewById(R.id.top_card_hide);
        leftCardHide = (ImageView) findViewById(R.id.left_card_hide);
        rightCardHide = (ImageView) findViewById(R.id.right_card_hide);

        bottomCardHide = (ImageView) findViewById(R.id.bottom_card_hide);
        this.bootValueFrame = (LinearLayout) findViewById(R.id.boot_value_frame);
        this.bootValueText = (TextView) findViewById(R.id.boot_value_text);
        this.bootValueTitleText = (TextView) findViewById(R.id.boot_value_text_title);
        this.colLabelText = (TextView) findViewById(R.id.lable_col);
        this.betAmountChip = (ImageView) findViewById(R.id.bet_amount_chip);
        this.pointValueText = (TextView) findViewById(R.id.point_value_text);
        this.pointValueTitleText = (TextView) findViewById(R.id.point_value_text_title);
        topDealerBadge = (ImageView) findViewById(R.id.top_user_dealer);
        leftDealerBadge = (ImageView) findViewById(R.id.left_user_dealer);
        this.rightDealerBadge = (ImageView) findViewById(R.id.right_user_dealer);
        bottomDealerBadge = (ImageView) findViewById(R.id.bottom_user_dealer);

        // INVISIBLE, unlike GONE, keeps the badge's space in the layout. Showing a dealer badge
        // later therefore does not shift the avatar frames around it.
        this.topDealerBadge.setVisibility(View.INVISIBLE);
        this.leftDealerBadge.setVisibility(View.INVISIBLE);
        this.rightDealerBadge.setVisibility(View.INVISIBLE);
        this.bottomDealerBadge.setVisibility(View.INVISIBLE);
        // The boot value frame is the one info block that starts visible.
        this.bootValueFrame.setVisibility(View.VISIBLE);
        // All four face-down views share the back_card background. The right, bottom and left ones
        // are then hidden, while the top one keeps its visibility from the layout.
        topCardHide.setBackgroundResource(R.drawable.back_card);
        leftCardHide.setBackgroundResource(R.drawable.back_card);
        rightCardHide.setBackgroundResource(R.drawable.back_card);
        bottomCardHide.setBackgroundResource(R.drawable.back_card);
        centerFaceCard1.setVisibility(View.GONE);
        centerFaceCard2.setVisibility(View.GONE);
        topAnimCard.setVisibility(View.GONE);
        leftAnimCard.setVisibility(View.GONE);
        rightAnimCard.setVisibility(View.GONE);
        bottomAnimCard.setVisibility(View.GONE);
        rightCardHide.setVisibility(View.GONE);
        bottomCardHide.setVisibility(View.GONE);
        leftCardHide.setVisibility(View.GONE);
        // Hand card views are looked up by their numbered ids (my_card_1, my_card_2, ...)
        for (int i = 0; i < this.handCardViews.length; i++) {
            // getIdentifier turns the name into a resource id at run time and returns 0 when no
            // such id exists. findViewById(0) then yields null, which fails later when listeners
            // are attached. The layout must therefore define my_card_1 up to my_card_N. For
            // example, a 13-slot array needs my_card_1 through my_card_13.
            this.handCardViews[i] = (ImageView) findViewById(getResources().getIdentifier("my_card_" + (i + 1), "id", getPackageName()));
        }

        // Each seat is bound in the same pattern: a turn glow view, the user frame, the avatar
        // image, a picture loader, a name label, a SquareProgressView, and a boot amount image.
        this.bottomGlowView = (ImageView) findViewById(R.id.bottom_user_turn_bg);
        this.bottomUserFrame = (RelativeLayout) findViewById(R.id.bottom_user_frame);

        this.bottomUserImage = (ImageView) findViewById(R.id.bottom_user_image);
        this.bottomPicLoader = (ProgressBar) findViewById(R.id.bottom_pic_loader);
        this.bottomUserName = (TextView) findViewById(R.id.bottom_user_name);

        this.bottomUserProgress = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);
        this.bottomBootAmount = (ImageView) findViewById(R.id.bottom_user_boot_amount);
        this.bottomUserBids = (TextView) findViewById(R.id.bottom_user_bids);

        this.topGlowView = (ImageView) findViewById(R.id.top_user_turn_bg);
        this.topUserFrame = (RelativeLayout) findViewById(R.id.top_user_frame);

        this.avatar2View = (ImageView) findViewById(R.id.top_user_image);
        this.topPicLoader = (ProgressBar) findViewById(R.id.top_pic_loader);
        this.name2Text = (TextView) findViewById(R.id.top_user_name);

        this.topUserProgress = (SquareProgressView) findViewById(R.id.top_user_progress);
        this.topBootAmount = (ImageView) findViewById(R.id.top_user_boot_amount);
        this.leftGlowView = (ImageView) findViewById(R.id.left_user_turn_bg);

        this.leftUserFrame = (RelativeLayout) findViewById(R.id.left_user_frame);

        this.avatar1View = (ImageView) findViewById(R.id.left_user_image);
        this.leftPicLoader = (ProgressBar) findViewById(R.id.left_pic_loader);
        this.leftUserName = (TextView) findViewById(R.id.left_user_name);

        this.leftUserProgress = (SquareProgressView) findViewById(R.id.left_user_progress);
        this.leftBootAmount = (ImageView) findViewById(R.id.left_user_boot_amount);

        this.rightGlowView = (ImageView) findViewById(R.id.right_user_turn_bg);

        this.rightUserFrame = (RelativeLayout) findViewById(R.id.right_user_frame);

        this.avatar3View = (ImageView) findViewById(R.id.right_user_image);
        this.rightPicLoader = (ProgressBar) findViewById(R.id.right_pic_loader);
        this.name3Text = (TextView) findViewById(R.id.right_user_name);

        this.rightUserProgress = (SquareProgressView) findViewById(R.id.right_user_prgoress);
        this.topUserProgress = (SquareProgressView) findViewById(R.id.top_user_progress);

        this.bottomUserProgress = (SquareProgressView) findViewById(R.id.bottom_user_prgoress);

        this.starImage = (ImageView) findViewById(R.id.ic_star);
        // All four seat progress views share the user_progressbar colour, so each seat's progress
        // frame is drawn alike.
        this.rightUserProgress.setProgressColor(getResources().getColor(R.color.user_progressbar));
        this.topUserProgress.setProgressColor(getResources().getColor(R.color.user_progressbar));
        this.leftUserProgress.setProgressColor(getResources().getColor(R.color.user_progressbar));
        this.bottomUserProgress.setProgressColor(getResources().getColor(R.color.user_progressbar));
        // Each seat's progress view starts at one value on screens where isLargeScreen is true and
        // at a smaller value otherwise. The same test is repeated for top, right, left and bottom,
        // so all four seats always start with the same value.
        if (isLargeScreen()) {
            this.topUserProgress.setProgress(3);
        } else {
            this.topUserProgress.setProgress(2);
        }
        if (isLargeScreen()) {
            this.rightUserProgress.setProgress(3);
        } else {
            this.rightUserProgress.setProgress(2);
        }
        if (isLargeScreen()) {
            this.leftUserProgress.setProgress(3);
        } else {
            this.leftUserProgress.setProgress(2);
        }
        if (isLargeScreen()) {
            this.bottomUserProgress.setProgress(3);
        } else {
            this.bottomUserProgress.setProgress(2);
        }

        this.rightUserBids = (TextView) findViewById(R.id.right_user_bids);
        this.leftUserBids = (TextView) findViewById(R.id.left_user_bids);
        this.topUserBids = (TextView) findViewById(R.id.top_user_bids);

        // Three of the bid labels start with empty text. The bottom one is not cleared here and
        // keeps whatever the layout gives it.
        this.rightUserBids.setText("");
        this.leftUserBids.setText("");
        this.topUserBids.setText("");

        rightBootAmount = (ImageView) findViewById(R.id.right_user_boot_amount);

        // The four seat frames are forced visible whatever the layout says, so all avatars show
        // from the start.
        bottomUserFrame.setVisibility(View.VISIBLE);
        topUserFrame.setVisibility(View.VISIBLE);
        leftUserFrame.setVisibility(View.VISIBLE);
        rightUserFrame.setVisibility(View.VISIBLE);

        // The maintenance text starts GONE and is still sized and given a typeface later, so it is
        // ready if shown.
        this.maintenanceText = (TextView) findViewById(R.id.maintenance_text);
        this.maintenanceText.setVisibility(View.GONE);

        this.leftUserCardLayout = (LinearLayout) findViewById(R.id.left_user_card_linear);
        this.topUserCardLayout = (LinearLayout) findViewById(R.id.top_user_card_linear);
        this.rightUserCardLayout = (LinearLayout) findViewById(R.id.right_user_card_linear);

        // These views are bound but get no visibility change here. Only backButtonImage and
        // chipButton are wired further down, and chipButton is made display-only.
        this.chipsFrame = (FrameLayout) findViewById(R.id.chips_frame);
        this.backButtonImage = (ImageView) findViewById(R.id.back_btn);
        this.chipButton = (Button) findViewById(R.id.chip_btn);
        this.privateLabel = (TextView) findViewById(R.id.private_lable);
        this.skipButton = (Button) findViewById(R.id.skip);

        this.tableInfoText = (TextView) findViewById(R.id.tv_table_info);
        this.info1Text = (TextView) findViewById(R.id.info1);
        this.info2Text = (TextView) findViewById(R.id.info2);
        this.tableHorizontalLine = (ImageView) findViewById(R.id.table_horizontal_line);

        // Per-seat bid-selected labels. They start INVISIBLE, get scaleTextSizeAlt sizing and a
        // plain typeface, and route clicks to this object.
        this.topBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedTop);
        this.bottomBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedBottom);
        this.leftBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedLeft);
        this.rightBidSelectedText = (TextView) findViewById(R.id.txtBidSelectedRight);
        // Called here with true before decideFirstTurn and the delayed task, and again with true
        // at the very end once all listeners are attached.
        enableActionIcons(true);

        // Runs with the current columnCount after every view lookup above and before the handler
        // exists. Whatever decideFirstTurn touches must therefore be among the views already
        // bound, not the coin views or animations created later.
        decideFirstTurn(columnCount);

        // Lazy creation keeps the one static handler across screen instances. The first caller's
        // thread decides which Looper runs every posted task.
        if (handler == null) {
            handler = new Handler();
        }
        // The task goes into the handler's message queue. When initViews runs on that same thread,
        // the task cannot start until initViews has returned, so the coin views, animations, text
        // styling and listeners set below are always in place first. It fires 1500 milliseconds
        // after posting.
        handler.postDelayed(new StartDelayTask(this), 1500L);

        // One coin ImageView is created per slot in coinViews and added directly as a child of
        // mainFrame. Each starts GONE, so nothing shows until a later step makes a coin visible.
        // They use the application context, not the screen itself.
        for (int i = 0; i < this.coinViews.length; i++) {
            this.coinViews[i] = new ImageView(getApplicationContext());
            this.coinViews[i].setImageResource(R.drawable.coin_icon);
            this.mainFrame.addView(this.coinViews[i]);
            this.coinViews[i].setVisibility(View.GONE);
        }
        // Both slide animations are loaded once and kept in fields, so later calls can reuse the
        // same Animation objects instead of loading them again.
        this.slideInRightAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_right);
        this.slideInLeftAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);


        // The first argument 0 is TypedValue.COMPLEX_UNIT_PX. Each size is therefore the raw pixel
        // value returned by screenInfo, with no further density scaling by the TextView. Passing
        // 23 to scaleTextSize for all four names keeps the seat names matched.
        this.name2Text.setTextSize(0, this.screenInfo.scaleTextSize(23.0f));
        this.leftUserName.setTextSize(0, this.screenInfo.scaleTextSize(23.0f));
        this.name3Text.setTextSize(0, this.screenInfo.scaleTextSize(23.0f));
        this.bottomUserName.setTextSize(0, this.screenInfo.scaleTextSize(23.0f));
        this.rightUserBids.setTextSize(0, this.screenInfo.scaleTextSize(25.0f));
        this.bottomUserBids.setTextSize(0, this.screenInfo.scaleTextSize(25.0f));
        this.topUserBids.setTextSize(0, this.screenInfo.scaleTextSize(25.0f));
        this.leftUserBids.setTextSize(0, this.screenInfo.scaleTextSize(25.0f));
        // chipButton, colLabelText and the four bid-selected labels go through scaleTextSizeAlt
        // instead of scaleTextSize. Moving one of them to the other scaler can change its size
        // relative to its neighbours.
        this.chipButton.setTextSize(0, this.screenInfo.scaleTextSizeAlt(32.0f));
        this.bottomPointText.setTextSize(0, this.screenInfo.scaleTextSize(25.0f));
        this.topPointText.setTextSize(0, this.screenInfo.scaleTextSize(26.0f));
        this.leftPointText.setTextSize(0, this.screenInfo.scaleTextSize(26.0f));
        this.rightPointText.setTextSize(0, this.screenInfo.scaleTextSize(26.0f));
        this.tipsButton.setTextSize(0, this.screenInfo.scaleTextSize(40.0f));
        this.playButton.setTextSize(0, this.screenInfo.scaleTextSize(40.0f));
        this.passButton.setTextSize(0, this.screenInfo.scaleTextSize(40.0f));
        this.resetButton.setTextSize(0, this.screenInfo.scaleTextSize(40.0f));

        // The combination buttons get different base sizes: 30 for pair, triple and flush; 25 for
        // full house and straight; 22 for four; and 20 for straight flush.
        this.pairButton.setTextSize(0, this.screenInfo.scaleTextSize(30.0f));
        this.fourButton.setTextSize(0, this.screenInfo.scaleTextSize(22.0f));
        this.tripleButton.setTextSize(0, this.screenInfo.scaleTextSize(30.0f));
        this.fullHouseButton.setTextSize(0, this.screenInfo.scaleTextSize(25.0f));
        this.straightFlushButton.setTextSize(0, this.screenInfo.scaleTextSize(20.0f));
        this.straightButton.setTextSize(0, this.screenInfo.scaleTextSize(25.0f));
        this.flushButton.setTextSize(0, this.screenInfo.scaleTextSize(30.0f));

        this.tableInfoText.setTextSize(0, this.screenInfo.scaleTextSize(50.0f));
        this.info1Text.setTextSize(0, this.screenInfo.scaleTextSize(30.0f));
        this.info2Text.setTextSize(0, this.screenInfo.scaleTextSize(30.0f));

        this.bootValueText.setTextSize(0, this.screenInfo.scaleTextSize(28.0f));
        this.colLabelText.setTextSize(0, this.screenInfo.scaleTextSizeAlt(24.0f));
        this.bootValueTitleText.setTextSize(0, this.screenInfo.scaleTextSize(28.0f));
        this.pointValueText.setTextSize(0, this.screenInfo.scaleTextSize(28.0f));
        this.pointValueTitleText.setTextSize(0, this.screenInfo.scaleTextSize(28.0f));
        this.privateLabel.setTextSize(0, this.screenInfo.scaleTextSize(22.0f));
        this.maintenanceText.setTextSize(0, this.screenInfo.scaleTextSize(25.0f));
        this.skipButton.setTextSize(0, this.screenInfo.scaleTextSize(35.0f));

        this.topBidSelectedText.setTextSize(0, this.screenInfo.scaleTextSizeAlt(30.0f));
        this.leftBidSelectedText.setTextSize(0, this.screenInfo.scaleTextSizeAlt(30.0f));
        this.rightBidSelectedText.setTextSize(0, this.screenInfo.scaleTextSizeAlt(30.0f));
        this.bottomBidSelectedText.setTextSize(0, this.screenInfo.scaleTextSizeAlt(30.0f));

        // Names, combination buttons, bid counts and the chip button all take the typeface in
        // android.support.a.b_2.a with Typeface.BOLD. With the two-argument form, the bold style
        // is faked when that typeface has no bold variant.
        this.name2Text.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.leftUserName.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.name3Text.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.bottomUserName.setTypeface(android.support.a.b_2.a, Typeface.BOLD);

        this.pairButton.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.fourButton.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.tripleButton.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.flushButton.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.fullHouseButton.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.straightFlushButton.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.straightButton.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.flushButton.setTypeface(android.support.a.b_2.a, Typeface.BOLD);

        this.rightUserBids.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.bottomUserBids.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.leftUserBids.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.topUserBids.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.chipButton.setTypeface(android.support.a.b_2.a, Typeface.BOLD);

        // The one-argument setTypeface uses the typeface as given with no style request. The table
        // info texts, private label, maintenance text, skip button and bid-selected labels
        // therefore stay in that typeface's normal weight.
        this.privateLabel.setTypeface(android.support.a.b_2.a);
        this.tableInfoText.setTypeface(android.support.a.b_2.a);
        this.info1Text.setTypeface(android.support.a.b_2.a);
        this.info2Text.setTypeface(android.support.a.b_2.a);
        this.bootValueText.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.colLabelText.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.bootValueTitleText.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.pointValueText.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.pointValueTitleText.setTypeface(android.support.a.b_2.a, Typeface.BOLD);
        this.maintenanceText.setTypeface(android.support.a.b_2.a);
        this.skipButton.setTypeface(android.support.a.b_2.a);

        this.topBidSelectedText.setTypeface(android.support.a.b_2.a);
        this.leftBidSelectedText.setTypeface(android.support.a.b_2.a);
        this.rightBidSelectedText.setTypeface(android.support.a.b_2.a);
        this.bottomBidSelectedText.setTypeface(android.support.a.b_2.a);


        // Runs after every text size and typeface is set and before the player names and starting
        // visibilities below. Any measuring it does sees the final text styles but not the later
        // name text.
        layoutScreen();
        // The three opponent seats get fixed display names. The bottom player's name is not set
        // here.
        this.name2Text.setText("CallBreak");
        this.name3Text.setText("CrazyTwo");
        this.leftUserName.setText("Pop Bubble");

        // The boot amount images are INVISIBLE, not GONE, so each seat keeps their space reserved.
        this.bottomBootAmount.setVisibility(View.INVISIBLE);
        this.topBootAmount.setVisibility(View.INVISIBLE);
        this.leftBootAmount.setVisibility(View.INVISIBLE);

        this.rightBootAmount.setVisibility(View.INVISIBLE);

        // The whole playing frame is hidden after everything inside it has been prepared. Its
        // children keep the states set above and appear together when the frame is shown.
        this.playingFrame.setVisibility(View.GONE);

        this.topBidSelectedText.setVisibility(View.INVISIBLE);
        this.bottomBidSelectedText.setVisibility(View.INVISIBLE);
        this.leftBidSelectedText.setVisibility(View.INVISIBLE);
        this.rightBidSelectedText.setVisibility(View.INVISIBLE);

        this.backButtonImage.setOnClickListener(this);
        // setClickable(false) makes the chip button display-only. A later setOnClickListener on it
        // would turn clickable back on, because that call always marks a view clickable.
        this.chipButton.setClickable(false);
        this.bottomUserImage.setOnClickListener(this);
        this.avatar1View.setOnClickListener(this);
        this.avatar2View.setOnClickListener(this);

        this.avatar3View.setOnClickListener(this);
        this.tripleButton.setOnClickListener(this);
        this.pairButton.setOnClickListener(this);
        this.fourButton.setOnClickListener(this);

        this.flushButton.setOnClickListener(this);
        this.straightFlushButton.setOnClickListener(this);
        this.straightButton.setOnClickListener(this);
        this.fullHouseButton.setOnClickListener(this);

        this.tipsButton.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.passButton.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        this.skipButton.setOnClickListener(this);
        this.topBidSelectedText.setOnClickListener(this);
        this.leftBidSelectedText.setOnClickListener(this);
        this.bottomBidSelectedText.setOnClickListener(this);
        this.rightBidSelectedText.setOnClickListener(this);

        // Hand cards bypass this object's onClick and use the dedicated card listeners. Every slot
        // must hold a real view, or the first null slot throws NullPointerException here.
        for (int i = 0; i < this.handCardViews.length; i++) {
            this.handCardViews[i].setOnClickListener(this.cardClickListener);
            this.handCardViews[i].setOnTouchListener(this.cardTouchListener);
        }
        // The empty-string prefix turns whatever formatChips returns into a String, so the button
        // shows the player's formatted chip count from preferences.
        chipButton.setText("" + PreferenceManager.formatChips(PreferenceManager.getChips()));
        // Repeated as the last step, so the action icons end up enabled after all listeners and
        // styling have been applied.
        enableActionIcons(true);
    }
}
