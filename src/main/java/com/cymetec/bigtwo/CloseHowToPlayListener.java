/*
 * Closes the how-to-play screen on click: it plays the click animation and sound, tells the
 * dashboard about a first run through its UI handler, then finishes the activity with a slide-out
 * transition.
 */
package com.cymetec.bigtwo;

import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.utils.PreferenceManager;

final class CloseHowToPlayListener implements View.OnClickListener{

	private HowToPlay howToPlay;
	private AlphaAnimation animation;

	CloseHowToPlayListener(HowToPlay howToPlay,AlphaAnimation animation){
		this.howToPlay = howToPlay;
		this.animation = animation;

	}

	@Override
	public final void onClick(View view){
		view.startAnimation(animation);
		howToPlay.soundPlayer.playClick();
		// Only on the first run is message 23395 posted to the dashboard.
		if(PreferenceManager.isFirstRun()) {
			Message msg=new Message();
			msg.what=23395;
			// uiHandler is static and may not be set, so the message is sent only when it exists.
			if (DashBoard.uiHandler != null) {
				DashBoard.uiHandler.sendMessage(msg);
			}
		}

		howToPlay.finish();
		howToPlay.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
	}

}
