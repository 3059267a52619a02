/*
 * Shows the help pages in a ViewPager with previous and next arrows, a circle page indicator and a
 * close button, each wired to a listener class that receives this activity. onCreate scales the
 * arrow, close, title and line views through the shared GameSettings instance before attaching the
 * adapter and indicator. playNow either starts PlayingScreen with a boot value stored in that
 * shared settings object, or hands off to DashBoard through its static handler. onDestroy clears
 * the images and backgrounds of the view tree under a time limit that releaseViews measures from
 * releaseStartTime.
 */
package com.cymetec.bigtwo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.utils.AppFont;
import com.utils.GameSettings;
import com.utils.PreferenceManager;
import com.utils.RobotCardFinder;
import com.utils.SoundPlayer;
import com.viewpagerindicator.CirclePageIndicator;

public class HowToPlay extends BaseScreen {

    ViewPager pager;
    ImageView prevImage, nextImage;
    GameSettings screenHelper = GameSettings.getInstance();
    /**
     * Read from the boolean "DATA" intent extra in onCreate; it stays false when the extra is
     * absent.
     */
    boolean fromDataExtra=false;
    CirclePageIndicator pageIndicator;
    private AppFont typefaces;
    SoundPlayer soundPlayer;

    // Index of the page at the given offset from the current one.
    int getItem(int offset) {
        // The result is not clamped, so an offset past the first or last page gives an index
        // outside the adapter's range.
        return pager.getCurrentItem() + offset;
    }

    // Clears images and backgrounds of all child views; gives up once 8 seconds have passed.
    private void releaseViews(ViewGroup group) {
        // The deadline is checked on every call, including each nested group, so once it passes
        // the remaining subtrees are left as they are. Because releaseStartTime starts at 0, a
        // call made before onDestroy sets it returns here at once.
        if(SystemClock.elapsedRealtime() - releaseStartTime > 8000){
            RobotCardFinder.logVerbose("_RELEASING_MEMORY : returning");
            return;
        }
        if(group==null)
            return;
        // Child groups are handled recursively, depth first, walking from the last child back to
        // the first.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {

            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                releaseViews((ViewGroup) child);
            } else if (child != null) {
                try{
                    // An ImageView loses its image and then its background, and any other leaf
                    // view loses only its background. The inner try lets the background still be
                    // cleared if clearing the image throws.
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

    // Starts a game right away when the player has enough chips, otherwise asks the dashboard to handle it.
    void playNow() {
        int chips = (int) PreferenceManager.getChips();
        long tempBootValue;
        // Example: 1300 chips gives boot 2 and opens the game, while 1299 gives 0 and falls
        // through to the dashboard path.
        if (PreferenceManager.getChips() >= 1300L) {
            tempBootValue = 2L;
        } else {
            tempBootValue = 0L;
        }
        RobotCardFinder.logVerbose(">>>>>>  a = " + chips + " tempBootValue " + tempBootValue);
        if (tempBootValue > 0L) {
            screenHelper.bootValue = tempBootValue;
            RobotCardFinder.logVerbose(">>>>>>  a = " + chips + " myData.bootValue = " + screenHelper.bootValue);
            startActivity(new Intent(getApplicationContext(), PlayingScreen.class));
            finish();
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
            return;
        }
        // If DashBoard has no handler, nothing happens and this screen stays open.
        if (DashBoard.uiHandler != null) {
            Message message = new Message();
            message.what = 3051;
            DashBoard.uiHandler.sendMessage(message);
            finish();
            overridePendingTransition(R.anim.from_righttoleft, R.anim.none);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.howtohelp);
        soundPlayer=SoundPlayer.getInstance(getApplicationContext());
        fromDataExtra=getIntent().getBooleanExtra("DATA", false);
        pager = (ViewPager)findViewById(R.id.pager);

        prevImage = (ImageView)findViewById(R.id.imgPrvious);
        nextImage = (ImageView)findViewById(R.id.imgNext);
        typefaces=new AppFont(getApplicationContext());
        ImageView titleText = (ImageView) findViewById(R.id.title);
        ImageView closeButton = (ImageView) findViewById(R.id.close);
        ImageView line = (ImageView) findViewById(R.id.line);
        AlphaAnimation animation = new AlphaAnimation(1,0.5f);
        closeButton.setOnClickListener(new CloseHowToPlayListener(this, animation));

        screenHelper.applyLayout(closeButton,84,83, 0, 14, 18, 0);
        screenHelper.applyLayout(titleText,50,500, 0, 20, 0, 0);
        screenHelper.applyLayout(line,30,850, 0, 14, 0, 0);
        RelativeLayout.LayoutParams prevParams = (RelativeLayout.LayoutParams) findViewById(R.id.imgPrvious).getLayoutParams();
        // The arrows are square, and every size and margin goes through the same vertical scale,
        // so they keep their shape on any screen.
        prevParams.width = screenHelper.scaleVertical(91);
        prevParams.height  = screenHelper.scaleVertical(91);
        prevParams.rightMargin = screenHelper.scaleVertical(20);
        RelativeLayout.LayoutParams nextParams = (RelativeLayout.LayoutParams) findViewById(R.id.imgNext).getLayoutParams();
        nextParams.width = screenHelper.scaleVertical(91);
        nextParams.height  = screenHelper.scaleVertical(91);
        nextParams.leftMargin = screenHelper.scaleVertical(20);
        RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) pager.getLayoutParams();
        pagerParams.width=android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        // These margins are raw pixels and are not scaled by screenHelper, unlike the arrow sizes
        // above.
        pagerParams.topMargin = 6;
        pagerParams.leftMargin=96;
        pagerParams.rightMargin=96;
        pager.setAdapter(new HelpPagerAdapter(this));
        pageIndicator = (CirclePageIndicator) findViewById(R.id.titles);
        // The adapter must be set before the indicator is bound, because the indicator reads its
        // pages from the pager.
        pageIndicator.setViewPager(pager);
        pageIndicator.setCurrentItem(0);
        final float density = getResources().getDisplayMetrics().density;
        // The cast binds to density before the multiply, so a density of 1.5 becomes 1 × 2 = 2 px
        // of padding on each side.
        pageIndicator.setPadding((int) density * 2, (int) density * 2,
                (int) density * 2, (int) density * 2);

        pager.addOnPageChangeListener(new PagerPageChangeListener(this));
        prevImage.setOnClickListener(new PreviousPageClickListener(this));
        nextImage.setOnClickListener(new NextPageClickListener(this));
    }

    /**
     * Set at the start of onDestroy and read by releaseViews to enforce its time limit.
     */
    private long releaseStartTime = 0l;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try{
            releaseStartTime = SystemClock.elapsedRealtime();
            RobotCardFinder.logVerbose("_RELEASING_MEMORY : start "+releaseStartTime);
            // The cast and lookup sit inside the try, so a missing or differently typed root view
            // only logs and skips the release.
            releaseViews((RelativeLayout) findViewById(R.id.main_frame));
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
        // Each return to this screen goes back to the first help page.
        pager.setCurrentItem(0);


    }
}
