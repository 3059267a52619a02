package com.cymetec.bigtwo;

import android.view.View;

/**
 * Moves the pager one page back with a smooth scroll.
 */
final class PreviousPageClickListener implements View.OnClickListener{

	private HowToPlay howToPlay;

	PreviousPageClickListener(HowToPlay howToPlay2){
		this.howToPlay = howToPlay2;

	}

	@Override
	public final void onClick(View v){
		howToPlay.soundPlayer.playClick();
		// The page index comes from getCurrentPage with an offset of -1.
		howToPlay.pager.setCurrentItem(howToPlay.getItem(-1), true);

	}

}
