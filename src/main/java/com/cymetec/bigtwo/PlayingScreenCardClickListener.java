package com.cymetec.bigtwo;

import android.view.View;

import com.utils.RobotCardFinder;

final class PlayingScreenCardClickListener implements View.OnClickListener {
   private PlayingScreen screen;

   PlayingScreenCardClickListener(PlayingScreen screen) {
      this.screen = screen;
   }

   /**
    * Plain clicks go to the same handleCardClick as the touch listener.
    */
   public final void onClick(View view) {
      RobotCardFinder.logVerbose(">>>>>>  card click........: clicked");
      PlayingScreen.handleCardClick(this.screen, view);
   }
}
