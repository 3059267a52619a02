/*
 * Builds the six pages of the how-to-play pager by inflating one layout per position and rescaling
 * its text and images to the screen. The HowToPlay screen passed in supplies the scaling helper,
 * resources, package name, navigation images and the fromDataExtra flag. instantiateItem picks a
 * layout, resizes it, adds it to the container and returns the view itself as the page key, and
 * destroyItem and isViewFromObject both rely on that same view identity. The last page gets a
 * HelpPageClickListener, which reads the howToPlay field back through this adapter.
 */
package com.cymetec.bigtwo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.utils.AppFont;

final class HelpPagerAdapter extends PagerAdapter {

    /**
     * Set once in the constructor; read for every size through screenHelper, for strings and ids
     * through its resources, and by HelpPageClickListener to start play, which is why it is
     * package-visible.
     */
    final HowToPlay howToPlay;

    HelpPagerAdapter(HowToPlay howToPlay) {
        this.howToPlay = howToPlay;
    }

    /**
     * Must stay in step with the cases in instantiateItem; raising it without adding a layout
     * would show the first page's layout again at the new positions.
     */
    @Override
    public int getCount() {
        // The six help pages, positions 0 to 5.
        return 6;
    }

    /**
     * Inflates the page for a position, then applies one of six resize blocks, each chosen by
     * comparing resId with one layout, so at most one block runs. Font sizes come from
     * screenHelper.scaleHeight in raw pixels; every image height and width scales by
     * designHeight/1280, every top margin by designWidth/720, the left margins by designHeight and
     * the one right margin by designWidth, all in integer arithmetic that truncates.
     */
    @Override
    @SuppressLint("CutPasteId")
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is taken from the container's context, so pages are inflated against that
        // context.
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Default layout: a position outside 0 to 5 still inflates the first page but skips the
        // navigation-image change made in case 0.
        int resId = R.layout.helpone;
        // Only the layout choice and the page-0 navigation change happen in this switch; all
        // resizing is keyed on resId further down.
        switch (position) {
            case 0:

                resId = R.layout.helpone;
                // Page 0 hides the previous arrow and shows the next one on the HowToPlay screen;
                // the null checks skip whichever image the screen has not assigned. Only position
                // 0 touches these images here.
                if (howToPlay.prevImage != null) {
                    howToPlay.prevImage.setVisibility(View.GONE);
                }

                if (howToPlay.nextImage != null) {
                    howToPlay.nextImage.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                resId = R.layout.helptwo;
                break;
            case 2:
                resId = R.layout.helpthree;
                break;
            case 3:
                resId = R.layout.helpfour;
                break;
            case 4:
                resId = R.layout.helpfive;
                break;
            case 5:
                resId = R.layout.helpsix;
                break;
        }

        // Assertions are ignored unless enabled at run time, so this does not stop a null
        // inflater; inflate on the next line would then throw a NullPointerException.
        assert inflater != null;
        // Inflated with no parent, so the root gets its layout params when addView attaches it
        // below; inner views keep the params of their XML parents, and each cast below depends on
        // that parent's type.
        View pageView = inflater.inflate(resId, null);

        // First page: headings at 40 and text_first at 25 in scaleHeight terms. text_suits and
        // image_suits sit in a FrameLayout and are cast to FrameLayout.LayoutParams; casting a
        // view to the wrong params type throws a ClassCastException.
        if (resId == R.layout.helpone) {
            TextView playerText = pageView.findViewById(R.id.text_palyer);
            TextView text_first = pageView.findViewById(R.id.text_first);
            TextView text_rank = pageView.findViewById(R.id.text_rank);
            TextView text_suits = pageView.findViewById(R.id.text_suits);
            View image_under_line = pageView.findViewById(R.id.iamge_under_line);
            View image_rank = pageView.findViewById(R.id.iamge_rank);

            View image_under_line_two = pageView.findViewById(R.id.iamge_under_line_two);
            View image_suits = pageView.findViewById(R.id.image_suits);

            // COMPLEX_UNIT_PX takes the value as plain pixels, so any sp size written in the XML
            // is replaced by the scaled one.
            playerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(40.0F));
            playerText.setTypeface(AppFont.typeface);

            text_rank.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(40.0F));
            text_rank.setTypeface(AppFont.typeface);

            text_suits.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(40.0F));
            text_suits.setTypeface(AppFont.typeface);

            text_first.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(25.0F));
            text_first.setTypeface(AppFont.typeface);

            LinearLayout.LayoutParams textFirstParams = (LayoutParams) text_first.getLayoutParams();
            // Params are changed in place before the page is attached, so the first layout pass
            // uses them without a setLayoutParams call. With designWidth 1080, 18 * 1080 / 720
            // gives 27 pixels.
            textFirstParams.topMargin = 18 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textRankParams = (LayoutParams) text_rank.getLayoutParams();
            textRankParams.topMargin = 18 * howToPlay.screenHelper.designWidth / 720;

            FrameLayout.LayoutParams textSuitsParams = (FrameLayout.LayoutParams) text_suits.getLayoutParams();
            textSuitsParams.topMargin = 18 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams imageUnderLineParams = (LayoutParams) image_under_line.getLayoutParams();
            // Heights scale by designHeight/1280: at designHeight 1920 this is 40 * 1920 / 1280 =
            // 60 pixels, and the rank image below gets 150.
            imageUnderLineParams.height = 40 * howToPlay.screenHelper.designHeight / 1280;
            imageUnderLineParams.topMargin = 18 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams imageRankParams = (LayoutParams) image_rank.getLayoutParams();
            imageRankParams.height = 100 * howToPlay.screenHelper.designHeight / 1280;
            imageRankParams.topMargin = 18 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams imageUnderLineTwoParams = (LayoutParams) image_under_line_two.getLayoutParams();
            imageUnderLineTwoParams.height = 40 * howToPlay.screenHelper.designHeight / 1280;
            imageUnderLineTwoParams.topMargin = 18 * howToPlay.screenHelper.designWidth / 720;

            FrameLayout.LayoutParams imageSuitsParams = (FrameLayout.LayoutParams) image_suits.getLayoutParams();
            imageSuitsParams.height = 100 * howToPlay.screenHelper.designHeight / 1280;
            imageSuitsParams.topMargin = 18 * howToPlay.screenHelper.designWidth / 720;
            // This left margin scales by designHeight like the image sizes rather than by
            // designWidth like the top margins; at designHeight 1920 it is 150 pixels.
            imageSuitsParams.leftMargin = 100 * howToPlay.screenHelper.designHeight / 1280;

        }
        // Second page: title at 32, section headings at 28, descriptions at 26. Top margins use 12
        // design units and truncate under integer division, for example 12 * 1000 / 720 = 16.
        if (resId == R.layout.helptwo) {

            TextView text_playable = pageView.findViewById(R.id.text_palyeble);
            TextView text_playableDis = pageView.findViewById(R.id.text_palyebleDis);
            TextView text_single = pageView.findViewById(R.id.text_single);
            TextView text_singleDis = pageView.findViewById(R.id.text_singleDis);
            TextView text_single2Dis = pageView.findViewById(R.id.text_single2Dis);
            TextView text_pair = pageView.findViewById(R.id.text_pair);
            TextView text_pairDis = pageView.findViewById(R.id.text_pairDis);
            TextView text_pair2Dis = pageView.findViewById(R.id.text_pair2Dis);
            TextView text_pair3Dis = pageView.findViewById(R.id.text_pair3Dis);
            TextView text_triple = pageView.findViewById(R.id.text_triple);
            TextView text_tripleDis = pageView.findViewById(R.id.text_tripleDis);
            TextView text_tripleDis1 = pageView.findViewById(R.id.text_tripleDis1);
            TextView text_tripleDis2 = pageView.findViewById(R.id.text_tripleDis2);
            TextView text_fivecard = pageView.findViewById(R.id.text_fivecard);
            TextView text_fiveDis2 = pageView.findViewById(R.id.text_fiveDis2);
            TextView text_fiveDis = pageView.findViewById(R.id.text_fiveDis);

            View image_pairexample = pageView.findViewById(R.id.image_pairexample);
            View image_triplexample = pageView.findViewById(R.id.image_triplexample);

            text_playable.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(32.0F));
            text_playable.setTypeface(AppFont.typeface);

            text_playableDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_playableDis.setTypeface(AppFont.typeface);

            text_single.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(28.0F));
            text_single.setTypeface(AppFont.typeface);

            text_singleDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_singleDis.setTypeface(AppFont.typeface);

            text_single2Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_single2Dis.setTypeface(AppFont.typeface);

            text_pair.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(28.0F));
            text_pair.setTypeface(AppFont.typeface);

            text_pairDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_pairDis.setTypeface(AppFont.typeface);

            text_pair2Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_pair2Dis.setTypeface(AppFont.typeface);

            text_pair3Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_pair3Dis.setTypeface(AppFont.typeface);

            text_triple.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(28.0F));
            text_triple.setTypeface(AppFont.typeface);

            text_tripleDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_tripleDis.setTypeface(AppFont.typeface);

            text_tripleDis1.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_tripleDis1.setTypeface(AppFont.typeface);

            text_tripleDis2.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_tripleDis2.setTypeface(AppFont.typeface);

            text_fivecard.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(28.0F));
            text_fivecard.setTypeface(AppFont.typeface);

            text_fiveDis2.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_fiveDis2.setTypeface(AppFont.typeface);

            text_fiveDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(26.0F));
            text_fiveDis.setTypeface(AppFont.typeface);

            //Margin Top
            LinearLayout.LayoutParams textSingleParams = (LayoutParams) text_single.getLayoutParams();
            // Of the sixteen texts found above, only the nine below get a top margin; the others
            // keep the spacing given in the XML.
            textSingleParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textSingleDisParams = (LayoutParams) text_singleDis.getLayoutParams();
            textSingleDisParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textPairParams = (LayoutParams) text_pair.getLayoutParams();
            textPairParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textPairDisParams = (LayoutParams) text_pairDis.getLayoutParams();
            textPairDisParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textTripleParams = (LayoutParams) text_triple.getLayoutParams();
            textTripleParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textTripleDisParams = (LayoutParams) text_tripleDis.getLayoutParams();
            textTripleDisParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textTripleDis1Params = (LayoutParams) text_tripleDis1.getLayoutParams();
            textTripleDis1Params.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textFivecardParams = (LayoutParams) text_fivecard.getLayoutParams();
            textFivecardParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textFiveDisParams = (LayoutParams) text_fiveDis.getLayoutParams();
            textFiveDisParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams imagePairexampleParams = (LayoutParams) image_pairexample.getLayoutParams();
            imagePairexampleParams.height = 110 * howToPlay.screenHelper.designHeight / 1280;
            imagePairexampleParams.topMargin = 15 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams imageTriplexampleParams = (LayoutParams) image_triplexample.getLayoutParams();
            // Width and height both scale by designHeight, keeping a 2:1 shape whatever the screen
            // width; at designHeight 1920 the image is 120 by 60 pixels with a 15-pixel left
            // margin.
            imageTriplexampleParams.width = 80 * howToPlay.screenHelper.designHeight / 1280;
            imageTriplexampleParams.height = 40 * howToPlay.screenHelper.designHeight / 1280;
            imageTriplexampleParams.leftMargin = 10 * howToPlay.screenHelper.designHeight / 1280;
            imageTriplexampleParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;
        }

        // Third page reuses several id names from the second page, but each lookup searches only
        // this page's view. Title and headings are 32, descriptions 25, and text_tripleDis2 24.
        if (resId == R.layout.helpthree) {

            TextView text_playable = pageView.findViewById(R.id.text_palyeble);
            TextView text_playableDis = pageView.findViewById(R.id.text_palyebleDis);
            TextView text_single = pageView.findViewById(R.id.text_single);
            TextView text_singleDis = pageView.findViewById(R.id.text_singleDis);
            TextView text_single2Dis = pageView.findViewById(R.id.text_single2Dis);
            TextView text_pair2Dis = pageView.findViewById(R.id.text_pair2Dis);
            TextView text_triple = pageView.findViewById(R.id.text_triple);
            TextView text_tripleDis = pageView.findViewById(R.id.text_tripleDis);
            TextView text_tripleDis2 = pageView.findViewById(R.id.text_tripleDis2);

            View image_straight = pageView.findViewById(R.id.image_straight);

            text_playable.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(32.0F));
            text_playable.setTypeface(AppFont.typeface);

            text_playableDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(25.0F));
            text_playableDis.setTypeface(AppFont.typeface);

            text_single.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(32.0F));
            text_single.setTypeface(AppFont.typeface);

            text_singleDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(25.0F));
            text_singleDis.setTypeface(AppFont.typeface);

            text_single2Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(25.0F));
            text_single2Dis.setTypeface(AppFont.typeface);

            text_pair2Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(25.0F));
            text_pair2Dis.setTypeface(AppFont.typeface);

            text_triple.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(32.0F));
            text_triple.setTypeface(AppFont.typeface);

            text_tripleDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(25.0F));
            text_tripleDis.setTypeface(AppFont.typeface);

            text_tripleDis2.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_tripleDis2.setTypeface(AppFont.typeface);

            // The string resource is parsed as HTML, so its markup becomes styled text; it
            // replaces whatever text the layout gave text_pair2Dis.
            text_pair2Dis.setText(Html.fromHtml(howToPlay.getResources().getString(R.string.thirdpage_straightexamplebracket)));
            LinearLayout.LayoutParams textSingleParams = (LayoutParams) text_single.getLayoutParams();
            textSingleParams.topMargin = 13 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textSingleDisParams = (LayoutParams) text_singleDis.getLayoutParams();
            textSingleDisParams.topMargin = 13 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams imageStraightParams = (LayoutParams) image_straight.getLayoutParams();
            imageStraightParams.height = 110 * howToPlay.screenHelper.designHeight / 1280;
            // The straight image and text_pair2Dis get 20-unit top margins, more than the 13 units
            // of the headings; at designWidth 1080 these are 30 and 19 pixels.
            imageStraightParams.topMargin = 20 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textPair2DisParams = (LayoutParams) text_pair2Dis.getLayoutParams();
            textPair2DisParams.topMargin = 20 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textTripleParams = (LayoutParams) text_triple.getLayoutParams();
            textTripleParams.topMargin = 13 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textTripleDisParams = (LayoutParams) text_tripleDis.getLayoutParams();
            textTripleDisParams.topMargin = 13 * howToPlay.screenHelper.designWidth / 720;

        }

        // Fourth page: the three headings at 32, every other text at 24, and the full-house
        // example text set from an HTML string resource.
        if (resId == R.layout.helpfour) {
            TextView text_straightflush = pageView.findViewById(R.id.text_straightflush);
            TextView text_straightflushDis = pageView.findViewById(R.id.text_straightflushDis);
            TextView text_straightflush1Dis = pageView.findViewById(R.id.text_straightflush1Dis);
            TextView text_straightexample = pageView.findViewById(R.id.text_straightexample);
            TextView text_straightexampleDis = pageView.findViewById(R.id.text_straightexampleDis);

            TextView text_four1Dis = pageView.findViewById(R.id.text_four1Dis);
            TextView text_fourDis = pageView.findViewById(R.id.text_fourDis);
            TextView text_four = pageView.findViewById(R.id.text_four);

            TextView text_fullexample = pageView.findViewById(R.id.text_fullexample);
            TextView text_full2Dis = pageView.findViewById(R.id.text_full2Dis);
            TextView text_full1Dis = pageView.findViewById(R.id.text_full1Dis);
            TextView text_full = pageView.findViewById(R.id.text_full);

            View image_flush = pageView.findViewById(R.id.image_flush);
            View image_straightflush = pageView.findViewById(R.id.image_straightflush);

            text_straightflush.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(32.0F));
            text_straightflush.setTypeface(AppFont.typeface);

            text_four.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(32.0F));
            text_four.setTypeface(AppFont.typeface);

            text_full.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(32.0F));
            text_full.setTypeface(AppFont.typeface);

            text_straightflushDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_straightflushDis.setTypeface(AppFont.typeface);

            text_straightflush1Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_straightflush1Dis.setTypeface(AppFont.typeface);

            text_straightexample.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_straightexample.setTypeface(AppFont.typeface);

            text_straightexampleDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_straightexampleDis.setTypeface(AppFont.typeface);

            text_four1Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_four1Dis.setTypeface(AppFont.typeface);

            text_fourDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_fourDis.setTypeface(AppFont.typeface);

            text_fullexample.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_fullexample.setTypeface(AppFont.typeface);

            text_fullexample.setText(Html.fromHtml(howToPlay.getResources().getString(R.string.forthpage_fullhouseexample)));

            text_full2Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_full2Dis.setTypeface(AppFont.typeface);

            text_full1Dis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(24.0F));
            text_full1Dis.setTypeface(AppFont.typeface);

            LinearLayout.LayoutParams imageFlushParams = (LayoutParams) image_flush.getLayoutParams();
            imageFlushParams.height = 90 * howToPlay.screenHelper.designHeight / 1280;
            // The flush image is 90 units tall with a 5-unit top margin: 135 pixels at
            // designHeight 1920 and 7 pixels at designWidth 1080, since 5400 / 720 truncates from
            // 7.5.
            imageFlushParams.topMargin = 5 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textFullParams = (LayoutParams) text_full.getLayoutParams();
            textFullParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textFull1DisParams = (LayoutParams) text_full1Dis.getLayoutParams();
            textFull1DisParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textFourParams = (LayoutParams) text_four.getLayoutParams();
            textFourParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textFourDisParams = (LayoutParams) text_fourDis.getLayoutParams();
            textFourDisParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textStraightflushParams = (LayoutParams) text_straightflush.getLayoutParams();
            textStraightflushParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textStraightflushDisParams = (LayoutParams) text_straightflushDis.getLayoutParams();
            textStraightflushDisParams.topMargin = 12 * howToPlay.screenHelper.designWidth / 720;

            // R.id.linear is looked up only to set its top margin, so its XML parent must be a
            // LinearLayout for this cast to hold.
            LinearLayout.LayoutParams linearParams = (LayoutParams) pageView.findViewById(R.id.linear).getLayoutParams();
            linearParams.topMargin = 5 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams imageStraightflushParams = (LayoutParams) image_straightflush.getLayoutParams();
            // Both sides scale by designHeight, keeping a 4:1 shape; at designHeight 1920 the
            // image is 300 by 75 pixels.
            imageStraightflushParams.width = 200 * howToPlay.screenHelper.designHeight / 1280;
            imageStraightflushParams.height = 50 * howToPlay.screenHelper.designHeight / 1280;

        }

        // Fifth page: the six score lines and their six examples are found by building id names at
        // run time; the heading is 30 and every other text 23.
        if (resId == R.layout.helpfive) {

            TextView[] scoreTexts = new TextView[6];
            TextView[] scoreExampleTexts = new TextView[6];


            for (int k = 0; k < 6; k++) {
                // getIdentifier turns a name such as text_score1 into its id; if the name is not
                // among the package's ids it returns 0, findViewById then gives null and the next
                // line throws.
                scoreTexts[k] = pageView.findViewById(howToPlay.getResources().getIdentifier("text_score" + (k + 1), "id", howToPlay.getPackageName()));
                scoreTexts[k].setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(23.0F));
                scoreTexts[k].setTypeface(AppFont.typeface);
            }

            // The index k here matches text_score(k + 1) and fifthpage_score(k + 1). For example,
            // scoreTexts[0] shows fifthpage_score1.
            scoreTexts[0].setText(Html.fromHtml(howToPlay.getResources().getString(R.string.fifthpage_score1)));
            scoreTexts[1].setText(Html.fromHtml(howToPlay.getResources().getString(R.string.fifthpage_score2)));
            scoreTexts[2].setText(Html.fromHtml(howToPlay.getResources().getString(R.string.fifthpage_score3)));
            scoreTexts[3].setText(Html.fromHtml(howToPlay.getResources().getString(R.string.fifthpage_score4)));
            scoreTexts[4].setText(Html.fromHtml(howToPlay.getResources().getString(R.string.fifthpage_score5)));
            scoreTexts[5].setText(Html.fromHtml(howToPlay.getResources().getString(R.string.fifthpage_score6)));

            // Same lookup for text_scoreexampleDis1 to text_scoreexampleDis6; unlike the score
            // lines above, these keep the text from the layout.
            for (int k = 0; k < 6; k++) {
                scoreExampleTexts[k] = pageView.findViewById(howToPlay.getResources().getIdentifier("text_scoreexampleDis" + (k + 1), "id", howToPlay.getPackageName()));
                scoreExampleTexts[k].setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(23.0F));
                scoreExampleTexts[k].setTypeface(AppFont.typeface);
            }

            TextView text_score = pageView.findViewById(R.id.text_score);
            TextView text_scoreDis = pageView.findViewById(R.id.text_scoreDis);
            TextView text_scoreDis2 = pageView.findViewById(R.id.text_scoreDis2);

            TextView text_scoreexample = pageView.findViewById(R.id.text_scoreexample);

            text_score.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(30.0F));
            text_score.setTypeface(AppFont.typeface);

            text_scoreDis.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(23.0F));
            text_scoreDis.setTypeface(AppFont.typeface);

            text_scoreDis2.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(23.0F));
            text_scoreDis2.setTypeface(AppFont.typeface);

            text_scoreexample.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(23.0F));
            text_scoreexample.setTypeface(AppFont.typeface);


            // Each score line and example gets the same 6-unit top margin, 9 pixels at designWidth
            // 1080; the views are found again here by their fixed ids.
            LinearLayout.LayoutParams textScore1Params = (LayoutParams) pageView.findViewById(R.id.text_score1).getLayoutParams();
            textScore1Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScore2Params = (LayoutParams) pageView.findViewById(R.id.text_score2).getLayoutParams();
            textScore2Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScore3Params = (LayoutParams) pageView.findViewById(R.id.text_score3).getLayoutParams();
            textScore3Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScore4Params = (LayoutParams) pageView.findViewById(R.id.text_score4).getLayoutParams();
            textScore4Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScore5Params = (LayoutParams) pageView.findViewById(R.id.text_score5).getLayoutParams();
            textScore5Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScore6Params = (LayoutParams) pageView.findViewById(R.id.text_score6).getLayoutParams();
            textScore6Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams textScoreexampleParams = (LayoutParams) pageView.findViewById(R.id.text_scoreexample).getLayoutParams();
            textScoreexampleParams.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScoreexampleDis1Params = (LayoutParams) pageView.findViewById(R.id.text_scoreexampleDis1).getLayoutParams();
            textScoreexampleDis1Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScoreexampleDis2Params = (LayoutParams) pageView.findViewById(R.id.text_scoreexampleDis2).getLayoutParams();
            textScoreexampleDis2Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScoreexampleDis3Params = (LayoutParams) pageView.findViewById(R.id.text_scoreexampleDis3).getLayoutParams();
            textScoreexampleDis3Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScoreexampleDis4Params = (LayoutParams) pageView.findViewById(R.id.text_scoreexampleDis4).getLayoutParams();
            textScoreexampleDis4Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScoreexampleDis5Params = (LayoutParams) pageView.findViewById(R.id.text_scoreexampleDis5).getLayoutParams();
            textScoreexampleDis5Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;
            LinearLayout.LayoutParams textScoreexampleDis6Params = (LayoutParams) pageView.findViewById(R.id.text_scoreexampleDis6).getLayoutParams();
            textScoreexampleDis6Params.topMargin = 6 * howToPlay.screenHelper.designWidth / 720;

        }

        // Last page: resizes the winner, enjoy, play-now and logo images and wires a tap on
        // play-now to HelpPageClickListener.
        if (resId == R.layout.helpsix) {
            TextView text_winner = pageView.findViewById(R.id.text_winner);

            ImageView image_playnow = pageView.findViewById(R.id.image_playnow);

            text_winner.setTextSize(TypedValue.COMPLEX_UNIT_PX, howToPlay.screenHelper.scaleHeight(32.0F));
            text_winner.setTypeface(AppFont.typeface);

            LinearLayout.LayoutParams imageWinnerParams = (LayoutParams) pageView.findViewById(R.id.image_winner).getLayoutParams();
            // The winner image is 400 by 100 units scaled by designHeight, a 4:1 shape of 600 by
            // 150 pixels at designHeight 1920; its 40-unit top margin uses designWidth.
            imageWinnerParams.width = 400 * howToPlay.screenHelper.designHeight / 1280;
            imageWinnerParams.height = 100 * howToPlay.screenHelper.designHeight / 1280;
            imageWinnerParams.topMargin = 40 * howToPlay.screenHelper.designWidth / 720;


            // linear_play sits in a FrameLayout, so its params are cast to
            // FrameLayout.LayoutParams; its right margin scales by designWidth, 15 pixels at 1080.
            FrameLayout.LayoutParams linearPlayParams = (FrameLayout.LayoutParams) pageView.findViewById(R.id.linear_play).getLayoutParams();
            linearPlayParams.rightMargin = 10 * howToPlay.screenHelper.designWidth / 720;

            LinearLayout.LayoutParams imageEnjoyParams = (LayoutParams) pageView.findViewById(R.id.image_enjoy).getLayoutParams();
            imageEnjoyParams.width = 300 * howToPlay.screenHelper.designHeight / 1280;
            imageEnjoyParams.height = 80 * howToPlay.screenHelper.designHeight / 1280;

            LinearLayout.LayoutParams imagePlaynowParams = (LayoutParams) image_playnow.getLayoutParams();
            // Play-now and enjoy share a 300-unit width; only play-now gets a top margin, 30 units
            // or 45 pixels at designWidth 1080.
            imagePlaynowParams.width = 300 * howToPlay.screenHelper.designHeight / 1280;
            imagePlaynowParams.height = 100 * howToPlay.screenHelper.designHeight / 1280;
            imagePlaynowParams.topMargin = 30 * howToPlay.screenHelper.designWidth / 720;


            FrameLayout.LayoutParams imageLogoParams = (FrameLayout.LayoutParams) pageView.findViewById(R.id.image_logo).getLayoutParams();
            // The logo is 420 by 300 units with a 160-unit left margin, all by designHeight: 630
            // by 450 with 240 pixels of left margin at designHeight 1920.
            imageLogoParams.width = 420 * howToPlay.screenHelper.designHeight / 1280;
            imageLogoParams.height = 300 * howToPlay.screenHelper.designHeight / 1280;
            imageLogoParams.topMargin = 40 * howToPlay.screenHelper.designWidth / 720;
            imageLogoParams.leftMargin = 160 * howToPlay.screenHelper.designHeight / 1280;

            // Shown by default, then hidden when HowToPlay's fromDataExtra is true, so the
            // play-now image appears only when that flag is false.
            image_playnow.setVisibility(View.VISIBLE);

            if(howToPlay.fromDataExtra){
                image_playnow.setVisibility(View.GONE);
            }else {
                image_playnow.setVisibility(View.VISIBLE);
            }
            // The listener is attached in either case, but a GONE view takes no taps, so it fires
            // only while the image is shown. HelpPagerAdapter.this is this adapter, passed so the
            // listener can reach howToPlay.
            image_playnow.setOnClickListener(new HelpPageClickListener(HelpPagerAdapter.this));
        }

        // The view added at child index 0 is also the returned key object; destroyItem removes
        // this same view and isViewFromObject compares against it by identity.
        container.addView(pageView, 0);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so the cast holds for every page
        // this adapter made.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

}
