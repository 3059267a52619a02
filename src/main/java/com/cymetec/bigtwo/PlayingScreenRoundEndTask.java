package com.cymetec.bigtwo;

import android.view.View;

import com.utils.Card;
import com.utils.RobotCardFinder;

final class PlayingScreenRoundEndTask implements Runnable {
   final PlayingScreen screen;

   PlayingScreenRoundEndTask(PlayingScreen screen) {
      this.screen = screen;
   }

   /**
    * Deals, hides the round labels, empties tableCards and resets, then schedules the after-round
    * step.
    */
   public final void run() {
      RobotCardFinder.logVerbose(">>>>>>------------- total uttarcards  = " + this.screen.tableCards);
      this.screen.distributeCards();
      // doubledFlag is set only when tableCards holds exactly one card labelled "K-2"; this task never
      // clears it.
      if(this.screen.tableCards.size() == 1) {
         for(int index = 0; index < this.screen.tableCards.size(); ++index) {
            if(((Card)this.screen.tableCards.get(index)).getLabel().equals("K-2")) {
               this.screen.doubledFlag = true;
            }
         }
      }

      this.screen.cardCountText.setVisibility(View.GONE);
      this.screen.topCardCountText.setVisibility(View.GONE);
      this.screen.leftCardCountText.setVisibility(View.GONE);
      this.screen.rightCardCountText.setVisibility(View.GONE);
      // tableCards is cleared after the "K-2" check, so the check must stay above this line.
      this.screen.tableCards.clear();
      PlayingScreen.hideTurnIndicators(this.screen);
      RobotCardFinder.logVerbose(">>>>>>---------leftCards  = " + this.screen.leftCardsLeft);
      RobotCardFinder.logVerbose(">>>>>>---------rightCards  = " + this.screen.rightCardsLeft);
      RobotCardFinder.logVerbose(">>>>>>---------topCards  = " + this.screen.topCardsLeft);
      RobotCardFinder.logVerbose(">>>>>>---------bottomCards  = " + this.screen.bottomCardsLeft);

      try {
         // The follow-up waits animDelayMillis plus 300 ms; any exception, including a null
         // handler, is only printed.
         PlayingScreen.handler.postDelayed(new PlayingScreenRoundEndDelayTask(this), this.screen.animDelayMillis + 300L);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
}
