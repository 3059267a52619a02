/*
 * Moves the how-to-play pager back on click, with a click sound.
 */
package com.cymetec.bigtwo;

import android.view.View;

final class PreviousPageClickListener implements View.OnClickListener{

	private HowToPlay howToPlay;

	PreviousPageClickListener(HowToPlay howToPlay){
		this.howToPlay = howToPlay;

	}

	@Override
	public final void onClick(View view){
		howToPlay.soundPlayer.playClick();
		// Offset -1 goes to getItem, and the pager scrolls to the returned index with animation.
		howToPlay.pager.setCurrentItem(howToPlay.getItem(-1), true);

	}

}
