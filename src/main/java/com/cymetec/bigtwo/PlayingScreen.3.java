/*
 * Computes pixel sizes and margins for every element of the card table from the design dimensions
 * held in screenInfo, scaling constants given against a 1280 by 720 reference. designHeight serves
 * as the horizontal extent, paired with 1280 and with left and right margins, and designWidth
 * serves as the vertical extent, paired with 720 and with top and bottom margins. layoutScreen
 * either edits LayoutParams already attached to views or attaches new ones. It stores derived
 * coordinates in fields, such as the turn card positions, the center slot and the thrown card
 * offsets, where the rest of the class can read them. It also creates the small ImageViews that
 * fill the card rows and player frames, and it expects handCardHeight to be set, every view field
 * to be bound and every array field to be allocated before it runs.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.utils.GameSettings;
import com.utils.RobotCardFinder;

import org.json.JSONArray;

/**
 * Activity for the playing table. Its view fields reference the inflated layout that layoutScreen
 * resizes, and its int fields hold positions that layoutScreen computes once so the rest of the
 * class can read them without repeating the geometry.
 */
public class PlayingScreen extends BaseActivity implements View.OnClickListener {
    private LinearLayout bottomLeftCardRow;
    private LinearLayout bottomCenterCardRow;
    private LinearLayout bottomRightCardRow;
    private ImageView avatarImage;
    Button centerButton;
    private FrameLayout boardFrame;
    ImageView topAnimatedView;
    ImageView rightAnimatedView;
    ImageView animatedView;
    ImageView bottomAnimatedView;
    ImageView playerMarkerLeft;
    ImageView playerMarkerTop;
    ImageView playerMarkerBottom;
    ImageView avatar2View;
    ImageView avatar1View;
    ImageView avatar3View;
    ImageView bottomUserImage;
    private ProgressBar timerBarOne;
    private ProgressBar leftPicLoader;
    private ProgressBar bottomPicLoader;
    private ProgressBar rightPicLoader;
    TextView bottomUserName;
    private TextView name2Text;
    private TextView leftUserName;
    private TextView name3Text;
    private TextView countLabelLeft;
    private TextView countLabelBottom;
    private TextView countLabelRight;
    private TextView bottomUserBids;
    private ImageView portraitFrame;
    private ImageView badgeTwo;
    private ImageView badgeThree;
    ImageView cardImage;
    ImageView turnCardOne;
    ImageView rightTurnMarker;
    ImageView centerFaceCard1;
    ImageView centerFaceCard2;
    ImageView turnCardTwo;
    ImageView turnCardThree;
    ImageView turnCardFive;
    ImageView turnCardFour;
    ImageView centerBackCard1;
    ImageView centerBackCard2;
    ImageView centerBackCard3;
    ImageView bottomCardTurn;
    ImageView hiddenCardRight;
    ImageView hiddenCardLeft;
    ImageView hiddenCardTop;
    ImageView hiddenCardBottom;
    ImageView turnCardRight;
    ImageView turnCardMain;
    ImageView turnCardLeft;
    ImageView turnCardTop;
    RelativeLayout rightUserFrame;
    RelativeLayout bottomUserFrame;
    RelativeLayout rightPlayerArea;
    RelativeLayout bottomPlayerArea;
    ImageView playerMarkerRight;
    private ImageView tableIconView;
    /**
     * Vertical extent above the hand cards: the full vertical design size minus the hand card
     * height, plus one seventh of that height. layoutScreen sets it first and uses it to center
     * the animated views between the top player area and this line.
     */
    private int cardAreaHeight;
    /**
     * Left and top margins of the center card slot, shared by the face-up and face-down center
     * cards; layoutScreen sets both.
     */
    private int centerCardLeft;
    private int centerCardTop;
    /**
     * Left margins of the left and right turn markers. Both side markers share the same top
     * margin, and topTurnCardTop holds the top margin of the marker at the top center.
     */
    private int leftTurnCardLeft;
    private int rightTurnCardLeft;
    private int leftTurnCardTop;
    private int rightTurnCardTop;
    private int topTurnCardTop;
    /**
     * Float copies of the card slot size, so the half-card and twentieth-of-a-card offsets in
     * layoutScreen are computed in floating point instead of being truncated by integer division.
     */
    float cardHeight;
    float cardWidth;
    private ImageView badgeOne;
    LinearLayout bootValueFrame;
    TextView betBarText;
    private TextView chatTitle;
    TextView betText;
    private ImageView betAmountChip;
    private LinearLayout chatContainer;
    private TextView info1Text;
    private TextView expText;
    private ImageView progressStrip;
    private LinearLayout topCardRow;
    private LinearLayout leftCardRow;
    private LinearLayout rightCardRow;
    Button backButton;
    TextView cardCountText;
    TextView dealerLabel;
    TextView bottomLabel;
    TextView playerNameD;
    int screenState;
    /**
     * Size of each player frame: 124 units wide on the 1280 scale, with a height that keeps the
     * 124:175 ratio. It is applied to the bottom user frame, the right and bottom player areas and
     * the right user frame.
     */
    private int cardHeightPx;
    private int cardWidthPx;
    /**
     * Per-card horizontal offsets for thrown cards. The left array starts at 281 units and grows
     * by 30 per card, and the right array starts at 900 and shrinks by 30. The right array must be
     * at least as long as the left one, because the fill loop is bounded by the left array's
     * length.
     */
    private int[] thrownCardLeftOffsets;
    private int[] thrownCardRightOffsets;
    /**
     * Hand card views along the bottom edge. Its length must not exceed
     * handCardLeftMargins.length, because each view takes the margin at its own index.
     */
    ImageView[] handCardViews;
    private ImageView[] leftPlayerIcons;
    private ImageView[] bottomPlayerIcons;
    private ImageView[] rightPlayerIcons;
    private ImageView[] seatViewsD;
    /**
     * layoutScreen fills handViewsA, cardImageViews and handViewsC twice: first with views for the
     * top, left and right thrown card rows, then with views for the three bottom card rows. After
     * it returns, these arrays refer to the bottom-row views. Both loops index all three arrays
     * with a single bound, so the arrays are expected to have equal lengths.
     */
    ImageView[] handViewsA;
    ImageView[] cardImageViews;
    ImageView[] handViewsC;
    /**
     * Left margin of each hand card slot. It starts at designHeight / 5.7 and steps by two thirds
     * of a slot width, so adjacent cards overlap by one third of a card.
     */
    int[] handCardLeftMargins;
    /**
     * Supplies the design dimensions and the scaleWidthPx, scaleHeightPx and scaleToWidth helpers
     * used throughout layoutScreen; it must be non-null before layoutScreen is called.
     */
    GameSettings screenInfo;
    /**
     * Read at the start of layoutScreen to derive cardAreaHeight, so it has to be set before that
     * call. At zero, cardAreaHeight equals the whole vertical design size.
     */
    private int handCardHeight;
    JSONArray cardsJson;

    /**
     * Applies the whole table geometry in one pass. Most values follow value * designHeight / 1280
     * for horizontal sizes and value * designWidth / 720 for vertical ones, with the
     * multiplication done first so integer division truncates only once; for designHeight 1920,
     * 124 * 1920 / 1280 gives 186. Each cast of a view's LayoutParams must match that view's real
     * parent, or a ClassCastException is thrown; the annotation only silences lint's cast check.
     * Calling this method a second time adds the created ImageViews to their rows again.
     */
    @SuppressLint("WrongViewCast")
    private void layoutScreen() {

        // Example: with designWidth 720 and handCardHeight 140, this gives 720 - 140 + 20 = 600.
        cardAreaHeight = (screenInfo.designWidth - handCardHeight) + (handCardHeight / 7);

        /* Scaling of the game title */
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) findViewById(R.id.gametxt).getLayoutParams();
        // The title keeps a 500:126 ratio: 500 by 126 at designHeight 1280, and 750 by 189 at
        // 1920.
        parms.width = (500 * screenInfo.designHeight) / 1280;
        parms.height = (126 * parms.width) / 500;

        /* Player frame size */
        cardWidthPx = (124 * screenInfo.designHeight) / 1280;
        // The height is derived from the computed width, not from designHeight directly, so the
        // 124:175 ratio survives rounding. At 1920 the width is 186 and the height is 175 * 186 /
        // 124 = 262.
        cardHeightPx = (175 * cardWidthPx) / 124;

        /* Card slot size */
        final int cardSlotWidth = (130 * screenInfo.designHeight) / 1280;
        // The slot keeps a 130:154 ratio, giving 130 by 154 at 1280. These values are copied into
        // the float cardHeight and cardWidth used below.
        final int cardSlotHeight = (cardSlotWidth * 154) / 130;
        cardHeight = cardSlotHeight;
        cardWidth = cardSlotWidth;

        /* Animated view */
        final int lastAnimLeftMargin = screenInfo.designHeight / 2 - cardSlotHeight;
        // Bottom of the top player area: a 40-unit margin plus one player frame height, which is
        // 40 + 175 = 215 at 1280 by 720.
        final int topAreaBottom = (40 * screenInfo.designWidth) / 720 + cardHeightPx;
        // Centers a card vertically in the band between topAreaBottom and cardAreaHeight. With 215
        // and 600 this is 215 + 192 - 77.0 = 330; the integer division (600 - 215) / 2 drops the
        // half before the float subtraction.
        final int animTopPos = (int) (topAreaBottom + (cardAreaHeight - topAreaBottom) / 2 - cardHeight / 2.0f);
        final FrameLayout.LayoutParams parms31 = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        parms31.leftMargin = lastAnimLeftMargin;
        parms31.topMargin = animTopPos;
        animatedView.setLayoutParams(parms31);

        /* Left turn marker */
        final double cardStep = cardSlotWidth / 1.5;
        // cardStep is two thirds of a slot width, 86.67 at 1280. The left turn marker uses it
        // truncated to 86, while the hand margins below use the unrounded value.
        leftTurnCardLeft = (int) cardStep;
        // Top margin shared by both side turn markers: 323 on a 720 vertical extent. Each marker
        // is 80 by 100 units on the 1280 scale.
        leftTurnCardTop = (323 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams parms71 = new FrameLayout.LayoutParams((screenInfo.designHeight * 80) / 1280, (screenInfo.designHeight * 100) / 1280);
        parms71.leftMargin = leftTurnCardLeft;
        parms71.topMargin = leftTurnCardTop;
        turnCardOne.setLayoutParams(parms71);

        /* Animated view placed at the right edge */
        final FrameLayout.LayoutParams parms3 = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        // A left margin equal to the full horizontal extent places rightAnimatedView just past the
        // right edge of the frame, at the same height as animatedView.
        parms3.leftMargin = screenInfo.designHeight;
        parms3.topMargin = animTopPos;
        rightAnimatedView.setLayoutParams(parms3);

        /* Right turn marker */
        final double rightEdge = screenInfo.designHeight - (100 * screenInfo.designHeight) / 1280;
        final double markerWidth = (80 * screenInfo.designHeight) / 1280;
        // Mirrors the left marker: start 100 units in from the right edge, then step back by two
        // thirds of the marker width. At 1280 this is 1180 - 53.33, truncated to 1126.
        rightTurnCardLeft = (int) (rightEdge - markerWidth / 1.5);
        rightTurnCardTop = leftTurnCardTop;
        final FrameLayout.LayoutParams parms81 = new FrameLayout.LayoutParams((screenInfo.designHeight * 80) / 1280, (screenInfo.designHeight * 100) / 1280);
        parms81.leftMargin = rightTurnCardLeft;
        parms81.topMargin = rightTurnCardTop;
        rightTurnMarker.setLayoutParams(parms81);

        /* Animated views below and above the center */
        final int centerLeft = (int) (screenInfo.designHeight / 2 - cardStep);
        final float animTop = animTopPos;
        // The bottom view starts half a card below animTopPos, plus a tiny fraction of a card.
        // With a card height of 154 and animTopPos 330, this is 330 + 77 + 0.08, truncated to 407.
        final int bottomAnimTop = (int) (cardHeight / 2.0f + cardHeight / 2020.0f + animTop);
        final FrameLayout.LayoutParams parms21 = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        parms21.leftMargin = centerLeft;
        parms21.topMargin = bottomAnimTop;
        bottomAnimatedView.setLayoutParams(parms21);

        // With the same numbers, the top view's top edge is 330 + (77 - 7.7) - 154 = 245.3,
        // truncated to 245, so its lower part reaches past animTopPos.
        final int topAnimTop = (int) (animTop + (cardHeight / 2.0f - cardHeight / 20.0f) - cardHeight);
        final FrameLayout.LayoutParams parms22 = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        parms22.topMargin = topAnimTop;
        parms22.leftMargin = centerLeft;
        topAnimatedView.setLayoutParams(parms22);

        /* Top turn marker */
        final int halfScreen = screenInfo.designHeight / 2;
        final int halfSlotWidth = cardSlotWidth / 2;
        topTurnCardTop = (56 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams parms111 = new FrameLayout.LayoutParams((screenInfo.designHeight * 80) / 1280, (screenInfo.designHeight * 100) / 1280);
        // The top marker is offset from the horizontal center by half a slot width. At 1280 its
        // left margin is 640 - 65 = 575, and its top margin is 56 units on the 720 scale.
        parms111.leftMargin = halfScreen - halfSlotWidth;
        parms111.topMargin = topTurnCardTop;
        cardImage.setLayoutParams(parms111);

        /* Left margins of the hand cards */
        handCardLeftMargins[0] = (int) (screenInfo.designHeight / 5.7);
        for (int index = 1; index < handCardLeftMargins.length; index++) {
            handCardLeftMargins[index] = (int) (handCardLeftMargins[0] + index * cardStep);
        }

        /* Spacing card Image view*/
        FrameLayout.LayoutParams layoutParams;
        for (int index = 0; index < handCardViews.length; ++index) {
            layoutParams = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
            layoutParams.leftMargin = handCardLeftMargins[index];
            // 0x50 is the value of Gravity.BOTTOM, so every hand card sits on the bottom edge of
            // its frame and only the left margin varies by index.
            layoutParams.gravity = 0x50;
            handCardViews[index].setLayoutParams(layoutParams);
        }

        /* Center card slots */
        centerCardLeft = screenInfo.designHeight / 2 - halfSlotWidth;
        final int halfScreenHeight = screenInfo.designWidth / 2;
        final int halfSlotHeight = cardSlotHeight / 2;
        centerCardTop = halfScreenHeight - halfSlotHeight;
        // This reduces to half the vertical extent, up to rounding, so the slot's top edge sits on
        // the vertical midline: (720 - 154) / 2 + 154 - 77 = 360.
        centerCardTop = (screenInfo.designWidth - cardSlotHeight) / 2 + cardSlotHeight - halfSlotHeight;
        final FrameLayout.LayoutParams cardSlotParams = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        cardSlotParams.leftMargin = centerCardLeft;
        cardSlotParams.topMargin = centerCardTop;
        // All six face-up slots share one LayoutParams instance, so a later change to
        // cardSlotParams moves all of them together.
        centerFaceCard1.setLayoutParams(cardSlotParams);
        centerFaceCard2.setLayoutParams(cardSlotParams);
        turnCardFive.setLayoutParams(cardSlotParams);
        turnCardTwo.setLayoutParams(cardSlotParams);
        turnCardThree.setLayoutParams(cardSlotParams);
        turnCardFour.setLayoutParams(cardSlotParams);

        // The face-down center cards get their own params object with the same values, so they do
        // not share an instance with the face-up cards.
        final FrameLayout.LayoutParams cardSlotParamsBack = new FrameLayout.LayoutParams(cardSlotWidth, cardSlotHeight);
        cardSlotParamsBack.leftMargin = centerCardLeft;
        cardSlotParamsBack.topMargin = centerCardTop;
        centerBackCard1.setLayoutParams(cardSlotParamsBack);
        centerBackCard2.setLayoutParams(cardSlotParamsBack);
        centerBackCard3.setLayoutParams(cardSlotParamsBack);
        bottomCardTurn.setLayoutParams(cardSlotParamsBack);

        // All four face-down center views show the card back drawable.
        centerBackCard1.setBackgroundResource(R.drawable.back_card);
        centerBackCard2.setBackgroundResource(R.drawable.back_card);
        centerBackCard3.setBackgroundResource(R.drawable.back_card);
        bottomCardTurn.setBackgroundResource(R.drawable.back_card);

        /* Offsets of the thrown cards, growing from the left and shrinking from the right */
        thrownCardLeftOffsets[0] = (281 * screenInfo.designHeight) / 1280;
        thrownCardRightOffsets[0] = (900 * screenInfo.designHeight) / 1280;
        final int thrownCardStep = (30 * screenInfo.designHeight) / 1280;
        for (int index = 1; index < thrownCardLeftOffsets.length; index++) {
            thrownCardRightOffsets[index] = thrownCardRightOffsets[index - 1] - thrownCardStep;
            thrownCardLeftOffsets[index] = thrownCardLeftOffsets[index - 1] + thrownCardStep;
        }

        /*Scaling for Pass text view of AI and MainPlayer */
        final FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) findViewById(R.id.text_left_pass).getLayoutParams();
        // All four pass labels are 130 by 80 units on the 1280 scale, and each is pushed in from
        // its own edge.
        frameLayoutParams.width = (130 * screenInfo.designHeight) / 1280;
        frameLayoutParams.height = (80 * screenInfo.designHeight) / 1280;
        frameLayoutParams.leftMargin = (200 * screenInfo.designHeight) / 1280;
        final FrameLayout.LayoutParams frameLayoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.text_right_pass).getLayoutParams();
        frameLayoutParams2.width = (130 * screenInfo.designHeight) / 1280;
        frameLayoutParams2.height = (80 * screenInfo.designHeight) / 1280;
        // The right label's margin is scaled by designWidth over 720, while the left label's uses
        // designHeight over 1280. Both give 200 at 1280 by 720, but they differ at other aspect
        // ratios.
        frameLayoutParams2.rightMargin = (200 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams frameLayoutParams3 = (FrameLayout.LayoutParams) findViewById(R.id.text_top_pass).getLayoutParams();
        frameLayoutParams3.width = (130 * screenInfo.designHeight) / 1280;
        frameLayoutParams3.height = (80 * screenInfo.designHeight) / 1280;
        frameLayoutParams3.topMargin = (210 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams frameLayoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.text_bottom_pass).getLayoutParams();
        frameLayoutParams4.width = (130 * screenInfo.designHeight) / 1280;
        frameLayoutParams4.height = (80 * screenInfo.designHeight) / 1280;
        // The bottom pass label is lifted 160 units, and the row after it 185 units, both on the
        // 720 scale.
        frameLayoutParams4.bottomMargin = (160 * screenInfo.designWidth) / 720;
        ((FrameLayout.LayoutParams)findViewById(R.id.lnr_throws_card_new).getLayoutParams()).bottomMargin = (185 * screenInfo.designWidth) / 720;

        // Main player back views
        final FrameLayout.LayoutParams imParms = (FrameLayout.LayoutParams) findViewById(R.id.image_back).getLayoutParams();
        imParms.width = (500 * screenInfo.designHeight) / 1280;
        // This height comes from designWidth but is divided by 1280, so at 720 it is 230 * 720 /
        // 1280 = 129; the larger image below gets 550 * 720 / 1280 = 309.
        imParms.height = (230 * screenInfo.designWidth) / 1280;
        imParms.bottomMargin = (55 * screenInfo.designWidth) / 720;

        final FrameLayout.LayoutParams imBigParms = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo).getLayoutParams();
        imBigParms.width = (550 * screenInfo.designHeight) / 1280;
        imBigParms.height = (550 * screenInfo.designWidth) / 1280;
        imBigParms.bottomMargin = (55 * screenInfo.designWidth) / 720;

        /*Scaling for AI threw card*/
        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card).getLayoutParams()).bottomMargin = (200 * screenInfo.designWidth) / 720;
        ((FrameLayout.LayoutParams)findViewById(R.id.lnr_throws_card_left).getLayoutParams()).leftMargin = (190 * screenInfo.designHeight) / 1280;
        // Setting both a left margin of 220 and a right margin of 835 on the 1280 scale bounds
        // this row's space on both sides. The right-hand counterpart below uses 840 and a
        // designWidth-scaled 235.
        final FrameLayout.LayoutParams lp28 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_left).getLayoutParams();
        lp28.bottomMargin = (20 * screenInfo.designWidth) / 720;
        lp28.leftMargin = (220 * screenInfo.designHeight) / 1280;
        lp28.rightMargin = (835 * screenInfo.designHeight) / 1280;

        final FrameLayout.LayoutParams lp281 = (FrameLayout.LayoutParams) findViewById(R.id.image_back_left).getLayoutParams();
        lp281.width = (300 * screenInfo.designHeight) / 1280;
        lp281.height = (150 * screenInfo.designWidth) / 1280;
        lp281.topMargin = (40 * screenInfo.designWidth) / 720;
        lp281.leftMargin = (180 * screenInfo.designHeight) / 1280;

        final FrameLayout.LayoutParams lp291 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_left).getLayoutParams();
        lp291.width = (350 * screenInfo.designHeight) / 1280;
        lp291.height = (350 * screenInfo.designWidth) / 1280;
        lp291.topMargin = (10 * screenInfo.designWidth) / 720;
        lp291.leftMargin = (180 * screenInfo.designHeight) / 1280;

        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_right).getLayoutParams()).rightMargin = (170 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams lp310 = (FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_right).getLayoutParams();
        lp310.bottomMargin = (20 * screenInfo.designWidth) / 720;
        lp310.rightMargin = (235 * screenInfo.designWidth) / 720;
        lp310.leftMargin = (840 * screenInfo.designHeight) / 1280;

        final FrameLayout.LayoutParams lp311 = (FrameLayout.LayoutParams) findViewById(R.id.image_back_right).getLayoutParams();
        lp311.width = (300 * screenInfo.designHeight) / 1280;
        lp311.height = (150 * screenInfo.designWidth) / 1280;
        lp311.topMargin = (40 * screenInfo.designWidth) / 720;
        lp311.rightMargin = (180 * screenInfo.designWidth) / 720;

        final FrameLayout.LayoutParams lp321 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_right).getLayoutParams();
        lp321.width = (350 * screenInfo.designHeight) / 1280;
        lp321.height = (350 * screenInfo.designWidth) / 1280;
        lp321.topMargin = (10 * screenInfo.designWidth) / 720;
        lp321.rightMargin = (165 * screenInfo.designWidth) / 720;

        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_top).getLayoutParams()).topMargin = (200 * screenInfo.designWidth) / 720;
        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_throws_card_new_top).getLayoutParams()).topMargin = (220 * screenInfo.designWidth) / 720;
        final FrameLayout.LayoutParams lp330 = (FrameLayout.LayoutParams) findViewById(R.id.image_back_top).getLayoutParams();
        lp330.width = (300 * screenInfo.designHeight) / 1280;
        lp330.height = (160 * screenInfo.designWidth) / 1280;
        lp330.topMargin = (260 * screenInfo.designWidth) / 720;

        final FrameLayout.LayoutParams lp331 = (FrameLayout.LayoutParams) findViewById(R.id.image_backbigtwo_top).getLayoutParams();
        lp331.width = (340 * screenInfo.designHeight) / 1280;
        lp331.height = (340 * screenInfo.designWidth) / 1280;
        lp331.topMargin = (210 * screenInfo.designWidth) / 720;

        /* Scaling for the player controls: reset, pass, play, tips */
        ((FrameLayout.LayoutParams) findViewById(R.id.lnr_controls).getLayoutParams()).bottomMargin = (220 * screenInfo.designWidth) / 720;

        // The four control buttons are 180 units wide. Their height comes from the card slot
        // width, 130 * 90 / 180 = 65 at 1280, so they scale with the cards. The pass button gets
        // no left margin here.
        final LinearLayout.LayoutParams resetButtonLparams = (LinearLayout.LayoutParams) findViewById(R.id.btn_reset).getLayoutParams();
        resetButtonLparams.width = (180 * screenInfo.designHeight) / 1280;
        resetButtonLparams.height = (cardSlotWidth * 90) / 180;
        resetButtonLparams.leftMargin = (20 * screenInfo.designHeight) / 1280;
        final LinearLayout.LayoutParams resetButtonLparams1 = (LinearLayout.LayoutParams) findViewById(R.id.btn_pass).getLayoutParams();
        resetButtonLparams1.width = (180 * screenInfo.designHeight) / 1280;
        resetButtonLparams1.height = (cardSlotWidth * 90) / 180;

        final LinearLayout.LayoutParams lp450 = (LinearLayout.LayoutParams) findViewById(R.id.btn_play).getLayoutParams();
        lp450.width = (180 * screenInfo.designHeight) / 1280;
        lp450.height = (cardSlotWidth * 90) / 180;
        lp450.leftMargin = (20 * screenInfo.designHeight) / 1280;
        final LinearLayout.LayoutParams lp451 = (LinearLayout.LayoutParams) findViewById(R.id.btn_tips).getLayoutParams();
        lp451.width = (180 * screenInfo.designHeight) / 1280;
        lp451.height = (cardSlotWidth * 90) / 180;
        lp451.leftMargin = (20 * screenInfo.designHeight) / 1280;

        ((FrameLayout.LayoutParams) findViewById(R.id.text_no_playable).getLayoutParams()).width = (600 * screenInfo.designHeight) / 1280;
        ((FrameLayout.LayoutParams) findViewById(R.id.text_no_playable).getLayoutParams()).height = (70 * screenInfo.designHeight) / 1280;
        ((FrameLayout.LayoutParams) findViewById(R.id.text_no_playable).getLayoutParams()).bottomMargin = (20 * screenInfo.designWidth) / 720;

        final FrameLayout.LayoutParams lnr_ButtonslayoutParameters= (FrameLayout.LayoutParams) findViewById(R.id.lnr_Pair_buttons).getLayoutParams();
        lnr_ButtonslayoutParameters.bottomMargin = (-12 * screenInfo.designWidth) / 720;
        lnr_ButtonslayoutParameters.leftMargin = (70 * screenInfo.designHeight) / 1280;
        lnr_ButtonslayoutParameters.bottomMargin = (10 * screenInfo.designWidth) / 720;

        final LinearLayout.LayoutParams btn_Pair= (LinearLayout.LayoutParams) findViewById(R.id.btn_Pair).getLayoutParams();
        // The combination buttons are squares of 100 units on the 1280 scale. Each one after
        // btn_Pair is spaced 10 units from its neighbour.
        btn_Pair.width = (100 * screenInfo.designHeight) / 1280;
        btn_Pair.height = (100 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams btn_four= (LinearLayout.LayoutParams) findViewById(R.id.btn_four).getLayoutParams();
        btn_four.width = (100 * screenInfo.designHeight) / 1280;
        btn_four.height = (100 * screenInfo.designHeight) / 1280;
        btn_four.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams btn_triple= (LinearLayout.LayoutParams) findViewById(R.id.btn_triple).getLayoutParams();
        btn_triple.width = (100 * screenInfo.designHeight) / 1280;
        btn_triple.height = (100 * screenInfo.designHeight) / 1280;
        btn_triple.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams btn_straight= (LinearLayout.LayoutParams) findViewById(R.id.btn_straight).getLayoutParams();
        btn_straight.width = (100 * screenInfo.designHeight) / 1280;
        btn_straight.height = (100 * screenInfo.designHeight) / 1280;
        btn_straight.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams btn_flush= (LinearLayout.LayoutParams) findViewById(R.id.btn_flush).getLayoutParams();
        btn_flush.width = (100 * screenInfo.designHeight) / 1280;
        btn_flush.height = (100 * screenInfo.designHeight) / 1280;
        btn_flush.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams btn_straight_flush= (LinearLayout.LayoutParams) findViewById(R.id.btn_straight_flush).getLayoutParams();
        btn_straight_flush.width = (100 * screenInfo.designHeight) / 1280;
        btn_straight_flush.height = (100 * screenInfo.designHeight) / 1280;
        btn_straight_flush.leftMargin = (10 * screenInfo.designHeight) / 1280;

        final LinearLayout.LayoutParams btn_full_house= (LinearLayout.LayoutParams) findViewById(R.id.btn_full_house).getLayoutParams();
        btn_full_house.width = (100 * screenInfo.designHeight) / 1280;
        btn_full_house.height = (100 * screenInfo.designHeight) / 1280;
        btn_full_house.leftMargin = (10 * screenInfo.designHeight) / 1280;

        /* Sizes computed for the trick animation cards */
        final int trickCardWidth = (378 * screenInfo.designHeight) / 1280;
        final int trickCardHeight = (trickCardWidth * 254) / 378;
        new FrameLayout.LayoutParams(trickCardWidth, trickCardHeight);
        final int bigTrickCardWidth = (514 * screenInfo.designHeight) / 1280;
        final int bigTrickCardHeight = (bigTrickCardWidth * 265) / 514;
        new FrameLayout.LayoutParams(bigTrickCardWidth, bigTrickCardHeight);

        /* Thrown card rows of the AI players */
        final int thrownCardWidth = (90 * screenInfo.designHeight) / 1280;
        final int thrownCardHeight = (thrownCardWidth * 123) / 90;
        new LinearLayout.LayoutParams(thrownCardWidth, thrownCardHeight);

        // Builds the top, left and right thrown card rows from cards of 90 by 123 units at 1280.
        // Each card starts as GONE, so the rows take no space until cards are shown.
        for (int i = 0; i < cardImageViews.length; i++) {

            LinearLayout.LayoutParams thrownCardParams;
            // The first card has no negative margin. Each later card is pulled left by half a card
            // width, 45 at 1280, so the row shows overlapping cards. A fresh params object is made
            // per index and shared by the three views of that index.
            if (i == 0) {
                thrownCardParams = new LinearLayout.LayoutParams(thrownCardWidth, thrownCardHeight);
            } else {
                thrownCardParams = new LinearLayout.LayoutParams(thrownCardWidth, thrownCardHeight);
                thrownCardParams.leftMargin = -(thrownCardWidth / 2);
            }

            // These views use the application context, and their array entries are overwritten by
            // the loop at the end of this method.
            cardImageViews[i] = new ImageView(getApplicationContext());
            handViewsA[i] = new ImageView(getApplicationContext());
            handViewsC[i] = new ImageView(getApplicationContext());

            cardImageViews[i].setLayoutParams(thrownCardParams);
            handViewsA[i].setLayoutParams(thrownCardParams);
            handViewsC[i].setLayoutParams(thrownCardParams);
            cardImageViews[i].setBackgroundResource(R.drawable.card_c_1);
            handViewsA[i].setBackgroundResource(R.drawable.card_c_1);
            handViewsC[i].setBackgroundResource(R.drawable.card_c_1);
            topCardRow.addView(cardImageViews[i]);
            leftCardRow.addView(handViewsA[i]);
            rightCardRow.addView(handViewsC[i]);
            cardImageViews[i].setVisibility(View.GONE);
            handViewsA[i].setVisibility(View.GONE);
            handViewsC[i].setVisibility(View.GONE);

        }

        FrameLayout.LayoutParams lparams;
        // The top row is centered horizontally, 20 units from the top. The side rows sit 225 units
        // down the 720 scale, 20 units in from the left or right edge.
        lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lparams.topMargin = ((20 * screenInfo.designWidth) / 720);
        topCardRow.setLayoutParams(lparams);
        lparams = (FrameLayout.LayoutParams) tableIconView.getLayoutParams();
        // Makes the table icon square, 140 units on the 1280 scale, by editing its existing params
        // in place.
        lparams.height = lparams.width = (140 * screenInfo.designHeight)/1280;
        lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        lparams.topMargin = ((225 * screenInfo.designWidth)/720);
        lparams.leftMargin = ((20 * screenInfo.designHeight)/1280);
        leftCardRow.setLayoutParams(lparams);
        lparams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        lparams.topMargin = ((225 * screenInfo.designWidth)/720);
        lparams.rightMargin = ((20 * screenInfo.designHeight)/1280);
        rightCardRow.setLayoutParams(lparams);

        // card count text
        ((RelativeLayout.LayoutParams) cardCountText.getLayoutParams()).leftMargin = ((90 * screenInfo.designHeight) / 1280);
        ((RelativeLayout.LayoutParams) cardCountText.getLayoutParams()).bottomMargin = ((200 * screenInfo.designWidth) / 720);

        RelativeLayout.LayoutParams relParms;

        // The bottom user frame and the right and bottom player areas all take the player frame
        // size, 124 by 175 at 1280; only their margins differ.
        relParms = (RelativeLayout.LayoutParams) bottomUserFrame.getLayoutParams();
        relParms.height = cardHeightPx;
        relParms.width = cardWidthPx;
        relParms.leftMargin = ((40 * screenInfo.designHeight)/1280);
        relParms.bottomMargin = ((30 * screenInfo.designWidth)/720);

        FrameLayout.LayoutParams frameParms = (FrameLayout.LayoutParams) rightPlayerArea.getLayoutParams();
        frameParms.height = cardHeightPx;
        frameParms.width = cardWidthPx;
        frameParms.topMargin = ((20 * screenInfo.designWidth)/720);

        relParms = (RelativeLayout.LayoutParams) bottomPlayerArea.getLayoutParams();
        relParms.height = cardHeightPx;
        relParms.width = cardWidthPx;
        relParms.leftMargin = ((40 * screenInfo.designHeight)/1280);

        // The turn badges keep a 180:230 ratio, 180 by 230 at 1280. turnCardMain's params are
        // RelativeLayout params, unlike the FrameLayout params of the other three badges.
        final int badgeWidth = (screenInfo.designHeight * 180) / 1280;
        final int badgeHeight = (badgeWidth * 230) / 180;

        final FrameLayout.LayoutParams badgeLp_1 =(FrameLayout.LayoutParams) turnCardTop.getLayoutParams();
        badgeLp_1.height = badgeHeight;
        badgeLp_1.width = badgeWidth;
        badgeLp_1.leftMargin = (12 * screenInfo.designHeight) /1280;

        final FrameLayout.LayoutParams badgeLp_T =(FrameLayout.LayoutParams) turnCardLeft.getLayoutParams();
        badgeLp_T.height = badgeHeight;
        badgeLp_T.width = badgeWidth;
        badgeLp_T.topMargin = (-5 * screenInfo.designWidth)/720;

        final FrameLayout.LayoutParams badgeLp_R =(FrameLayout.LayoutParams) turnCardRight.getLayoutParams();
        badgeLp_R.height = badgeHeight;
        badgeLp_R.width = badgeWidth;
        // Java integer division truncates toward zero, so this margin is -1 at 1280 but 0 for any
        // designHeight below 1280.
        badgeLp_R.rightMargin = (-1 *screenInfo.designHeight)/1280;

        final RelativeLayout.LayoutParams badgeLp_S =(RelativeLayout.LayoutParams) turnCardMain.getLayoutParams();
        badgeLp_S.height = badgeHeight;
        badgeLp_S.width = badgeWidth;
        badgeLp_S.leftMargin = (12 * screenInfo.designHeight) /1280;
        badgeLp_S.bottomMargin = (5 * screenInfo.designWidth) /720;

        RobotCardFinder.logVerbose(">>>>>>>  mydata.height =  " +screenInfo.designWidth);

        // Only a vertical design size of exactly 1536 switches the main badge's bottom margin from
        // 5 units to 10, which is 10 * 1536 / 720 = 21 instead of 10.
        if (screenInfo.designWidth == 1536) {
            badgeLp_S.bottomMargin = (10 * screenInfo.designWidth) /720;
        }

        final int progressWidth = ((500 * screenInfo.designHeight)/1280);
        // The strip keeps a 700:42 ratio on a 500-unit width, giving 500 * 42 / 700 = 30 at 1280.
        final int progressHeight = (progressWidth * 42) / 700;
        final LinearLayout.LayoutParams lp_SW = (LinearLayout.LayoutParams) progressStrip.getLayoutParams();
        lp_SW.height = progressHeight;
        lp_SW.width = progressWidth;

        final LinearLayout.LayoutParams lp_WW =(LinearLayout.LayoutParams) info1Text.getLayoutParams();
        lp_WW.topMargin = (15 * screenInfo.designWidth)/720;

        final LinearLayout.LayoutParams lp_OW =(LinearLayout.LayoutParams) expText.getLayoutParams();
        lp_OW.topMargin = (15 * screenInfo.designWidth)/720;

        // The right user frame also takes the player frame size, with a 28-unit right margin on
        // the 1280 scale.
        final FrameLayout.LayoutParams lp_EW = (FrameLayout.LayoutParams) rightUserFrame.getLayoutParams();
        lp_EW.height = cardHeightPx;
        lp_EW.width = cardWidthPx;
        lp_EW.rightMargin = ((28 * screenInfo.designHeight)/1280);

        // The three picture loaders and the timer bar get the same 15-unit padding on every side.
        final int loaderPadding = ((15 * screenInfo.designHeight)/1280);
        bottomPicLoader.setPadding(loaderPadding, loaderPadding, loaderPadding, loaderPadding);
        leftPicLoader.setPadding(loaderPadding, loaderPadding, loaderPadding, loaderPadding);
        timerBarOne.setPadding(loaderPadding, loaderPadding, loaderPadding, loaderPadding);
        rightPicLoader.setPadding(loaderPadding, loaderPadding, loaderPadding, loaderPadding);

        final RelativeLayout.LayoutParams avatar3Params =(RelativeLayout.LayoutParams) avatar3View.getLayoutParams();
        final RelativeLayout.LayoutParams avatar2Params =(RelativeLayout.LayoutParams) avatar2View.getLayoutParams();
        final RelativeLayout.LayoutParams avatar1Params =(RelativeLayout.LayoutParams) avatar1View.getLayoutParams();
        final RelativeLayout.LayoutParams bottomUserImageParams =(RelativeLayout.LayoutParams) bottomUserImage.getLayoutParams();

        final int avatorWidth = ((100 * screenInfo.designHeight)/1280);
        final int  avatorHeigh = (100 * screenInfo.designWidth)/720;

        // The four avatar images are 100 units on each scale, so they are square only when
        // designHeight / 1280 equals designWidth / 720, as at 1280 by 720, where they are 100 by
        // 100.
        avatar3Params.height=avatar1Params.height=bottomUserImageParams.height=avatar2Params.height= avatorHeigh;
        avatar3Params.width=avatar1Params.width=bottomUserImageParams.width=avatar2Params.width= avatorWidth;

        //margin top
        final int marginTop = (avatorHeigh*3)/100;
        avatar3Params.topMargin = avatar1Params.topMargin = bottomUserImageParams.topMargin = avatar2Params.topMargin = marginTop;

        bottomLabel.getLayoutParams();
        bottomLabel.setGravity(Gravity.CENTER);

        playerNameD.getLayoutParams();
        playerNameD.setGravity(Gravity.CENTER);

        dealerLabel.getLayoutParams();
        dealerLabel.setGravity(Gravity.CENTER);

        // The four count labels share one recipe: 40 units high, a 5-unit top margin, text aligned
        // center-bottom, and 2 units of bottom padding, all through scaleWidthPx.
        RelativeLayout.LayoutParams titlepram_2 = (RelativeLayout.LayoutParams) countLabelLeft.getLayoutParams();
        titlepram_2.height = screenInfo.scaleWidthPx(40);
        titlepram_2.topMargin = screenInfo.scaleWidthPx(5);
        countLabelLeft.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        countLabelLeft.setPadding(0, 0, 0, screenInfo.scaleWidthPx(2));

        RelativeLayout.LayoutParams titlepram_3 = (RelativeLayout.LayoutParams) bottomUserBids.getLayoutParams();
        titlepram_3.height = screenInfo.scaleWidthPx(40);
        titlepram_3.topMargin = screenInfo.scaleWidthPx(5);
        bottomUserBids.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        bottomUserBids.setPadding(0, 0, 0, screenInfo.scaleWidthPx(2));

        RelativeLayout.LayoutParams titlepram_4 = (RelativeLayout.LayoutParams) countLabelRight.getLayoutParams();
        titlepram_4.height = screenInfo.scaleWidthPx(40);
        titlepram_4.topMargin = screenInfo.scaleWidthPx(5);
        countLabelRight.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        countLabelRight.setPadding(0, 0, 0, screenInfo.scaleWidthPx(2));

        RelativeLayout.LayoutParams titlepram_5 = (RelativeLayout.LayoutParams) countLabelBottom.getLayoutParams();
        titlepram_5.height = screenInfo.scaleWidthPx(40);
        titlepram_5.topMargin = screenInfo.scaleWidthPx(5);
        countLabelBottom.setGravity(Gravity.CENTER|Gravity.BOTTOM);
        countLabelBottom.setPadding(0, 0, 0, screenInfo.scaleWidthPx(2));

        // A single LayoutParams instance, 87 by 105 units and vertically centered at the left, is
        // shared by every player icon created in the loop below.
        final int playerIconWidth = (screenInfo.designHeight * 87) / 1280;
        final int playerIconHeight = (playerIconWidth * 105) / 87;
        final FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(playerIconWidth, playerIconHeight, Gravity.CENTER_VERTICAL | Gravity.LEFT);

        /* Player markers */
        final RelativeLayout.LayoutParams markerBottomParams = (RelativeLayout.LayoutParams) playerMarkerBottom.getLayoutParams();
        final RelativeLayout.LayoutParams markerRightParams = (RelativeLayout.LayoutParams) playerMarkerRight.getLayoutParams();
        final RelativeLayout.LayoutParams markerTopParams = (RelativeLayout.LayoutParams) playerMarkerTop.getLayoutParams();
        final RelativeLayout.LayoutParams markerLeftParams = (RelativeLayout.LayoutParams) playerMarkerLeft.getLayoutParams();
        // The markers are 39-unit squares at 1280, with a top margin of 70 on the 720 scale.
        final int markerSize = (screenInfo.designHeight * 39) / 1280;
        markerBottomParams.width = markerSize;
        markerBottomParams.height = markerSize;
        markerLeftParams.width = markerSize;
        markerLeftParams.height = markerSize;
        markerTopParams.width = markerSize;
        markerTopParams.height = markerSize;
        markerRightParams.width = markerSize;
        markerRightParams.height = markerSize;
        final int markerTop = (70 * screenInfo.designWidth) / 720;
        markerBottomParams.topMargin = markerTop;
        markerTopParams.topMargin = markerTop;
        markerLeftParams.topMargin = markerTop;
        markerRightParams.topMargin = markerTop;
        // This negative margin pulls the markers past their parent's edge. Integer division
        // truncates toward zero, so at designHeight 1000 it gives -15000 / 1280 = -11, not -12.
        final int markerSideMargin = (-15 * screenInfo.designHeight) / 1280;
        markerBottomParams.leftMargin = markerSideMargin;
        markerTopParams.leftMargin = markerSideMargin;
        markerLeftParams.leftMargin = markerSideMargin;
        // The right marker uses rightMargin, so it extends past the right side, while the other
        // three extend past the left.
        markerRightParams.rightMargin = markerSideMargin;

        // Adds one icon per index to each of four frames. The icons are INVISIBLE, so they keep
        // their space in the layout. leftPlayerIcons go into bottomUserFrame and seatViewsD into
        // rightUserFrame. The other three arrays must be at least as long as leftPlayerIcons.
        for (int i = 0; i < leftPlayerIcons.length; i++) {

            leftPlayerIcons[i] = new ImageView(getApplicationContext());
            leftPlayerIcons[i].setLayoutParams(layout);
            bottomUserFrame.addView(leftPlayerIcons[i]);
            leftPlayerIcons[i].setVisibility(View.INVISIBLE);

            bottomPlayerIcons[i] = new ImageView(getApplicationContext());
            bottomPlayerIcons[i].setLayoutParams(layout);
            bottomPlayerArea.addView(bottomPlayerIcons[i]);
            bottomPlayerIcons[i].setVisibility(View.INVISIBLE);

            rightPlayerIcons[i] = new ImageView(getApplicationContext());
            rightPlayerIcons[i].setLayoutParams(layout);
            rightPlayerArea.addView(rightPlayerIcons[i]);
            rightPlayerIcons[i].setVisibility(View.INVISIBLE);

            seatViewsD[i] = new ImageView(getApplicationContext());
            seatViewsD[i].setLayoutParams(layout);
            rightUserFrame.addView(seatViewsD[i]);
            seatViewsD[i].setVisibility(View.INVISIBLE);
        }

        // Requests a redraw of the four frames that just received icons.
        rightUserFrame.invalidate();
        bottomUserFrame.invalidate();
        rightPlayerArea.invalidate();
        bottomPlayerArea.invalidate();

        final RelativeLayout.LayoutParams lp_TW =(RelativeLayout.LayoutParams) name3Text.getLayoutParams();
        lp_TW.topMargin = (5 * screenInfo.designWidth)/720;

        final RelativeLayout.LayoutParams mUL =(RelativeLayout.LayoutParams) bottomUserName.getLayoutParams();
        mUL.topMargin = ((5 * screenInfo.designWidth)/720);

        final RelativeLayout.LayoutParams mUL212 =(RelativeLayout.LayoutParams) leftUserName.getLayoutParams();
        mUL212.topMargin =( (5 * screenInfo.designWidth)/720);

        final RelativeLayout.LayoutParams namePrampTopMargin =(RelativeLayout.LayoutParams) name2Text.getLayoutParams();
        namePrampTopMargin.topMargin = (5 * screenInfo.designWidth)/720;

        /* Hidden cards of the players */
        final double slotHeight = cardSlotHeight;
        // The hidden cards are thin strips. The height is the slot height divided by 1.7,
        // truncated, and the width is 5/178 of that height, so at 1280 the strip is 90 high and 2
        // wide.
        final float bottomCardHide_H = (int) (slotHeight / 1.7);
        final int bottomCardHide_W = (int) (5.0f * bottomCardHide_H / 178.0f);
        final int bottomCardHide_Hpx = (int) bottomCardHide_H;
        final FrameLayout.LayoutParams bottomCardHide_layoutP = new FrameLayout.LayoutParams(bottomCardHide_W, bottomCardHide_Hpx);
        // markerSize / 10 is integer division done before widening, so 39 gives 3.0, not 3.9.
        final double markerOffset = markerSize / 10;
        final double hiddenCardLeftOffset = slotHeight / 1.5;
        final double screenHeight = screenInfo.designWidth;
        final double slotHeightScaled = slotHeight / 1.2;
        final double slotHeightRest = slotHeight - slotHeightScaled;
        final float halfHiddenCard = bottomCardHide_H / 2.0f;
        final double halfHiddenCardD = halfHiddenCard;
        final double halfSlotHeightScaled = slotHeightScaled / 2.0;
        // At 1280 by 720, the bottom strip's left margin is 3 + 102.67, truncated to 105.
        bottomCardHide_layoutP.leftMargin = (int) (markerOffset + hiddenCardLeftOffset);
        // Measured up from the bottom edge: 720 - 25.67 - 45 - 64.17 = 585.17, truncated to 585.
        bottomCardHide_layoutP.topMargin = (int) (screenHeight - slotHeightRest - halfHiddenCardD - halfSlotHeightScaled);
        hiddenCardBottom.setLayoutParams(bottomCardHide_layoutP);

        final FrameLayout.LayoutParams cardLeftHide_layoutP = new FrameLayout.LayoutParams(bottomCardHide_W, bottomCardHide_Hpx);
        // designWidth / 2 is integer-divided before the float half-card is subtracted, giving 360
        // - 45 = 315. Then 315 - 67.54 truncates to 247 for the left strip.
        final double sideHiddenTop = screenInfo.designWidth / 2 - halfHiddenCard;
        final double sideHiddenOffset = slotHeightScaled / 1.9;
        // markerSize / 2 is integer division, giving 19 for 39, so the margin is 19 + 102.67,
        // truncated to 121.
        cardLeftHide_layoutP.leftMargin = (int) (markerSize / 2 + hiddenCardLeftOffset);
        cardLeftHide_layoutP.topMargin = (int) (sideHiddenTop - sideHiddenOffset);
        hiddenCardLeft.setLayoutParams(cardLeftHide_layoutP);

        final FrameLayout.LayoutParams cardRightHide_layoutP = new FrameLayout.LayoutParams(bottomCardHide_W, bottomCardHide_Hpx);
        // The right strip's left margin is the horizontal midpoint plus markerSize / 12, which is
        // 640 + 3 = 643 at 1280.
        cardRightHide_layoutP.leftMargin = screenInfo.designHeight / 2 + markerSize / 12;
        // Starts from the slot height where the bottom strip started from the full vertical
        // extent: 154 - 25.67 - 45 - 64.17 = 19.17, truncated to 19.
        cardRightHide_layoutP.topMargin = (int) (slotHeight - slotHeightRest - halfHiddenCardD - halfSlotHeightScaled);
        hiddenCardRight.setLayoutParams(cardRightHide_layoutP);

        final FrameLayout.LayoutParams cardTopHide_layoutP = new FrameLayout.LayoutParams(bottomCardHide_W, bottomCardHide_Hpx);
        final double topHiddenTop = screenInfo.designWidth / 2 - halfHiddenCard;
        // Measured from the right edge: 1280 - 39 - 12.19 = 1228.8, truncated to 1228. The top
        // margin repeats the left strip's 247.
        cardTopHide_layoutP.leftMargin = (int) ((screenInfo.designHeight - markerSize) - markerSize / 3.2);
        cardTopHide_layoutP.topMargin = (int) (topHiddenTop - sideHiddenOffset);
        hiddenCardTop.setLayoutParams(cardTopHide_layoutP);

        RelativeLayout.LayoutParams trumpParms = (RelativeLayout.LayoutParams) badgeOne.getLayoutParams();
        // All four small badges, including portraitFrame, become 48-unit squares on the 1280 scale
        // through edits to their existing params.
        final int lp_trumpParams = (48*screenInfo.designHeight)/1280;

        trumpParms.width=lp_trumpParams;
        trumpParms.height=lp_trumpParams;
        trumpParms = (RelativeLayout.LayoutParams) badgeTwo.getLayoutParams();
        trumpParms.width = lp_trumpParams;
        trumpParms.height = lp_trumpParams;

        trumpParms = (RelativeLayout.LayoutParams) badgeThree.getLayoutParams();
        trumpParms.width = lp_trumpParams;
        trumpParms.height =lp_trumpParams;

        trumpParms = (RelativeLayout.LayoutParams) portraitFrame.getLayoutParams();
        trumpParms.width=lp_trumpParams;
        trumpParms.height=lp_trumpParams;

        LinearLayout.LayoutParams chipParams = (LinearLayout.LayoutParams) betAmountChip.getLayoutParams();
        chipParams.width = (int) screenInfo.scaleToWidth(25.0F);
        // The cast applies only to the product, so the float is truncated first and then
        // integer-divided by 21; a scaled width of 25 gives 500 / 21 = 23.
        chipParams.height = (int) (screenInfo.scaleToWidth(25.0F) * 20.0F) / 21;

        final int backbtnHeight = (84 * screenInfo.designHeight)/1280;
        // The LayoutParams constructor takes (width, height), so backbtnHeight becomes the width:
        // avatarImage is 84 wide and 83 high at 1280.
        final int backbtnWidth = (backbtnHeight * 83)/84;
        final LinearLayout.LayoutParams plHeight = new LinearLayout.LayoutParams(backbtnHeight, backbtnWidth);
        avatarImage.setLayoutParams(plHeight);

        // The back button is two and a half of those widths, 210 by 83 at 1280, pinned top-left.
        // Both of its 15-unit margins are scaled by designWidth over 720.
        final FrameLayout.LayoutParams plHeight_1 = new FrameLayout.LayoutParams((int)(backbtnHeight * 2.5), backbtnWidth, Gravity.TOP|Gravity.LEFT);
        plHeight_1.leftMargin = ((15 * screenInfo.designWidth)/720);
        plHeight_1.topMargin = ((15 * screenInfo.designWidth)/720);
        backButton.setLayoutParams(plHeight_1);

        final FrameLayout.LayoutParams plHeightLP = new FrameLayout.LayoutParams(backbtnHeight, backbtnWidth);
        plHeightLP.leftMargin = (backbtnHeight/20);

        final int height_back = (30 * screenInfo.designHeight)/1280;
        final int width_back = (height_back * 31)/30;
        final FrameLayout.LayoutParams plHeight_back= new FrameLayout.LayoutParams(height_back, width_back,Gravity.TOP|Gravity.RIGHT);
        plHeight_back.rightMargin = -(height_back/4);
        plHeight_back.topMargin = -(width_back/4);

        final int btn_settingHeight = (84 * screenInfo.designHeight)/1280;
        final int btn_settingWidth = (btn_settingHeight * 83)/84;
        final FrameLayout.LayoutParams btn_setting = new FrameLayout.LayoutParams(btn_settingHeight, btn_settingWidth);
        btn_setting.leftMargin = (btn_settingHeight/20);

        final int btn_setting_H = (30 * screenInfo.designHeight)/1280;
        final int btn_setting_W = (btn_setting_H * 31)/30;
        final FrameLayout.LayoutParams btn_setting_back= new FrameLayout.LayoutParams(btn_setting_H, btn_setting_W,Gravity.TOP|Gravity.RIGHT);
        btn_setting_back.rightMargin = -(btn_setting_H/4);
        btn_setting_back.topMargin = -(btn_setting_W/4);

        final int width_boardNumber = (270 * screenInfo.designHeight)/1280;
        // The board frame keeps a 270:83 ratio, 270 by 83 at 1280, and both of its margins scale
        // with designHeight.
        final int height_board = (width_boardNumber * 83)/270;
        final LinearLayout.LayoutParams plWidth = new LinearLayout.LayoutParams(width_boardNumber, height_board);
        plWidth.leftMargin = ((15 * screenInfo.designHeight)/1280);
        plWidth.topMargin = ((5 * screenInfo.designHeight)/1280);
        boardFrame.setLayoutParams(plWidth);

        final int centerHeight = (280 * screenInfo.designHeight)/1280;
        final int centeWidth = (centerHeight * 83)/280;
        // The center button is 280 wide and 83 high at 1280, centered in its FrameLayout parent.
        final FrameLayout.LayoutParams centerHeightlp = new FrameLayout.LayoutParams(centerHeight, centeWidth,Gravity.CENTER);
        centerButton.setLayoutParams(centerHeightlp);

        final int leftbtnHeight = (37 * screenInfo.designHeight)/1280;
        final int leftbtnWidth = (leftbtnHeight * 34)/37;
        final FrameLayout.LayoutParams leftButton = new FrameLayout.LayoutParams(leftbtnHeight, leftbtnWidth,Gravity.CENTER_VERTICAL|Gravity.LEFT);
        leftButton.leftMargin = ((22 * screenInfo.designHeight)/1280);

        final int rightHeight = (88 * screenInfo.designHeight)/1280;
        final int rightWidth = (rightHeight * 89)/88;
        final LinearLayout.LayoutParams rightButton = new LinearLayout.LayoutParams(rightHeight, rightWidth);
        rightButton.leftMargin = (rightHeight/17);

        final int layoutC_height = (84 * screenInfo.designHeight)/1280;
        final int layoutC_Width = (layoutC_height * 83)/84;
        LinearLayout.LayoutParams layoutC = new LinearLayout.LayoutParams(layoutC_height, layoutC_Width);
        layoutC.rightMargin = screenInfo.scaleHeightPx(15);
        FrameLayout.LayoutParams frameHeightLP = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        frameHeightLP.bottomMargin = ((155 * screenInfo.designWidth)/720);
        // chatTitle is centered horizontally, 155 units above the bottom on the 720 scale.
        chatTitle.setLayoutParams(frameHeightLP);

        final int btnChat_width = (200 * screenInfo.designHeight)/1280;
        final int btnChat_height = (btnChat_width * 80)/200;
        final FrameLayout.LayoutParams btnReady = new FrameLayout.LayoutParams(btnChat_width, btnChat_height, Gravity.TOP | Gravity.RIGHT);
        layoutC.rightMargin = (15 * screenInfo.designHeight) / 1280;
        btnReady.topMargin = (screenInfo.scaleWidthPx(10));
        // bootValueFrame is 200 by 80 units, pinned top-right and moved down 10 units through
        // scaleWidthPx. betText's width is set separately through scaleHeightPx.
        bootValueFrame.setLayoutParams(btnReady);
        ((LinearLayout.LayoutParams)betText.getLayoutParams()).width = (screenInfo.scaleHeightPx(220));

        final int timerBar_Width = (330 * screenInfo.designHeight)/1280;
        final int timerBar_Height = (timerBar_Width * 115)/330;

        final LinearLayout.LayoutParams paramss = (LinearLayout.LayoutParams) chatContainer.getLayoutParams();
        paramss.leftMargin = (30 * screenInfo.designHeight)/1280;
        paramss.topMargin = (screenInfo.scaleWidthPx(8));

        final int arrowHeight_3 = (75 * screenInfo.designWidth)/720;
        final FrameLayout.LayoutParams timerBar = new FrameLayout.LayoutParams(screenInfo.designHeight/2, arrowHeight_3,Gravity.CENTER);
        timerBar.topMargin = ((100 * screenInfo.designWidth)/720);

        final FrameLayout.LayoutParams timerBar_2 = new FrameLayout.LayoutParams(screenInfo.designHeight/2, arrowHeight_3,Gravity.CENTER);
        timerBar_2.topMargin = ((250 * screenInfo.designWidth)/720);

        final FrameLayout.LayoutParams betBar = new FrameLayout.LayoutParams(timerBar_Width, timerBar_Height,Gravity.TOP|Gravity.LEFT);
        betBar.leftMargin =  ( 804 * screenInfo.designHeight)/1280;
        betBar.topMargin =  (195 * screenInfo.designWidth)/720;
        // The bet bar text is 330 by 115 at 1280, placed 804 units across and 195 units down.
        betBarText.setLayoutParams(betBar);

        //for emoji
        final int height = (84 * screenInfo.designHeight)/1280;
        final int widthEmoji = (height * 83)/84;
        final LinearLayout.LayoutParams emoji_end = new LinearLayout.LayoutParams(height, widthEmoji);
        emoji_end.leftMargin = (height/7);
        emoji_end.topMargin =  (emoji_end.height/7);
        emoji_end.bottomMargin =  (emoji_end.height/6);

        //for gift
        final int giftheight = (50 * screenInfo.designHeight)/1280;
        final int giftwidthEmoji = giftheight;
        final LinearLayout.LayoutParams giftParams_end = new LinearLayout.LayoutParams(giftheight, giftwidthEmoji);
        giftParams_end.rightMargin = giftParams_end.leftMargin = ((10 * screenInfo.designHeight)/1280);

        final int widthHeight_btnBoot = (365 * screenInfo.designHeight)/1280;
        final LinearLayout.LayoutParams bootValueButtonFrameLayout = new LinearLayout.LayoutParams(widthHeight_btnBoot, FrameLayout.LayoutParams.WRAP_CONTENT);

        final FrameLayout.LayoutParams leftCardRowParam = (FrameLayout.LayoutParams) bottomLeftCardRow.getLayoutParams();
        // The left and center bottom rows are lifted 150 units through scaleWidthPx, while the
        // right row only gets a 20-unit left margin.
        leftCardRowParam.bottomMargin = screenInfo.scaleWidthPx(150);

        final FrameLayout.LayoutParams centerCardParam = (FrameLayout.LayoutParams) bottomCenterCardRow.getLayoutParams();
        centerCardParam.bottomMargin = screenInfo.scaleWidthPx(150);

        final FrameLayout.LayoutParams rightCardParam = (FrameLayout.LayoutParams) bottomRightCardRow.getLayoutParams();
        rightCardParam.leftMargin = screenInfo.scaleWidthPx(20);


        // Replaces the array entries from the earlier loop with new views, created with the
        // activity context, in the three bottom rows. The earlier views stay in their rows and
        // remain GONE.
        for (int i = 0; i < handViewsA.length; i++) {
            handViewsA[i] = new ImageView(this);
            handViewsC[i] = new ImageView(this);
            cardImageViews[i] = new ImageView(this);

            bottomLeftCardRow.addView(handViewsA[i]);
            bottomCenterCardRow.addView(handViewsC[i]);
            bottomRightCardRow.addView(cardImageViews[i]);

            // Each bottom-row card is scaleHeightPx(80) wide and scaleWidthPx(90) high. Every card
            // after the first is pulled left by scaleHeightPx(40), and the params object made for
            // each index is shared by that index's three views.
            LinearLayout.LayoutParams mCardImgParams = new LinearLayout.LayoutParams(screenInfo.scaleHeightPx(80), screenInfo.scaleWidthPx(90));
            if (i != 0) {
                mCardImgParams.leftMargin = -screenInfo.scaleHeightPx(40);
            }

            handViewsA[i].setLayoutParams(mCardImgParams);
            handViewsC[i].setLayoutParams(mCardImgParams);
            cardImageViews[i].setLayoutParams(mCardImgParams);
        }

    }
}
