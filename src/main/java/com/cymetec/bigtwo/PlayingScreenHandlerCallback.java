package com.cymetec.bigtwo;

import android.os.Handler;
import android.os.Message;

/**
 * The callback of PlayingScreen's static handler. 3001 (Winner, start new) deals the next hand
 * after a fresh countdown; 2020 (Winner, leave or short of chips) leaves the table, and with arg1
 * 1001 also has DashBoard show its out-of-chips dialog (3051); 3055 (the ad before the results
 * has closed) opens Winner with the results kept in cardsJson.
 */
final class PlayingScreenHandlerCallback implements Handler.Callback {
   private PlayingScreen screen;

   PlayingScreenHandlerCallback(PlayingScreen screen) {
      this.screen = screen;
   }

   public final boolean handleMessage(Message msg) {
      if(msg.what == 3001) {
         // startNewRound turns secondsLeft from milliseconds into seconds, as on the first round.
         this.screen.secondsLeft = 5000;
         this.screen.startNewRound();
         return true;
      } else if(msg.what == 2020) {
         if(msg.arg1 == 1001 && DashBoard.uiHandler != null) {
            Message message = new Message();
            message.what = 3051;
            DashBoard.uiHandler.sendMessage(message);
         }

         PlayingScreen.releaseScreenResources(this.screen);
         this.screen.finish();
         this.screen.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);
         return true;
      } else if(msg.what == 3055) {
         this.screen.showWinnerScreen(this.screen.cardsJson);
         return true;
      }

      return false;
   }
}
