package com.cymetec.bigtwo;

import android.support.v4.view.at;
import android.view.View;

import com.utils.Logger;

/**
 * Keeps the page indicator and the previous/next arrows in step with the pager's current page.
 */
final class PagerPageChangeListener implements at{

	private HowToPlay howToPlay;

	PagerPageChangeListener(HowToPlay howToPlay2){
		howToPlay = howToPlay2;
	}

	@Override
	public final void a(int pagestate){
		howToPlay.pageIndicator.selectPage(pagestate);
		Logger.debug(">>> Pager Position >>> " + pagestate);
		switch (pagestate) {
		case 0:
			Logger.debug(">>> Pager Position 0 >>> " + pagestate);
			// Each view is null-checked because the arrows may not be set when a page change
			// arrives.
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.GONE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			Logger.debug(">>> Pager Position 1 >>> " + pagestate);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			Logger.debug(">>> Pager Position 2 >>> " + pagestate);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		case 3:
			Logger.debug(">>> Pager Position 3 >>> " + pagestate);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		case 4:
			Logger.debug(">>> Pager Position 4 >>> " + pagestate);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		case 5:
			Logger.debug(">>> Pager Position 5 >>> " + pagestate);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.VISIBLE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.GONE);
			}
			break;		
		// Any other position is treated like the first page: previous hidden, next shown.
		default:
			Logger.debug(">>> Pager Position default >>> " + pagestate);
			if (howToPlay.prevImage != null) {
				howToPlay.prevImage.setVisibility(View.GONE);
			}
			if (howToPlay.nextImage != null) {
				howToPlay.nextImage.setVisibility(View.VISIBLE);
			}
			break;
		}
	}

	@Override
	public final void a(int arg0, float arg1, int arg2){}

	@Override
	public final void b(int state){

	}

}
