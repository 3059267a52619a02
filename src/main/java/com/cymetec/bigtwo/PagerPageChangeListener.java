/*
 * Keeps the how-to-play controls in step with the pager: each time a page is selected it moves the
 * page indicator to that position, then shows or hides the previous and next arrows. The first
 * page has only a next arrow, the sixth page has only a previous arrow, and pages in between show
 * both. Scroll callbacks do nothing.
 */
package com.cymetec.bigtwo;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.utils.RobotCardFinder;

final class PagerPageChangeListener implements ViewPager.OnPageChangeListener{

	private HowToPlay howToPlay;

	PagerPageChangeListener(HowToPlay howToPlay){
		this.howToPlay = howToPlay;
	}

	@Override
	public final void onPageSelected(int position){
		// The indicator is updated before the arrows, for every position, including those the
		// switch does not list.
		howToPlay.pageIndicator.setCurrentItem(position);
		RobotCardFinder.logVerbose(">>> Pager Position >>> " + position);
		switch (position) {
		case 0:
			RobotCardFinder.logVerbose(">>> Pager Position 0 >>> " + position);
			// Each arrow is checked for null because the screen may not have set it up yet; a
			// missing arrow is skipped.
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.GONE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		// Positions 1 to 4 are middle pages and show both arrows.
		case 1:
			RobotCardFinder.logVerbose(">>> Pager Position 1 >>> " + position);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			RobotCardFinder.logVerbose(">>> Pager Position 2 >>> " + position);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		case 3:
			RobotCardFinder.logVerbose(">>> Pager Position 3 >>> " + position);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			RobotCardFinder.logVerbose(">>> Pager Position 4 >>> " + position);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		// Position 5 is the last page handled, so only the next arrow is hidden.
		case 5:
			RobotCardFinder.logVerbose(">>> Pager Position 5 >>> " + position);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.GONE);
			}
			break;		
		// Any other position is treated like the first page: previous hidden, next shown.
		default:
			RobotCardFinder.logVerbose(">>> Pager Position default >>> " + position);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.GONE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	/**
	 * Required by ViewPager.OnPageChangeListener; scroll progress needs no handling here.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

	/**
	 * State changes are ignored, since arrow visibility depends only on the selected page.
	 */
	@Override
	public final void onPageScrollStateChanged(int state){

	}

}
