package com.cymetec.bigtwo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import java.util.ArrayList;

final class SpreadAnimationListener extends AnimatorListenerAdapter {
   final ArrayList list;
   final PlayingScreen screen;

   SpreadAnimationListener(PlayingScreen screen, ArrayList list) {
      this.screen = screen;
      this.list = list;
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
   }

   @Override
   public final void onAnimationStart(Animator animation) {
   }

   /**
    * Hiding the left seat's two logos and its new-throw row is deferred 200 ms, then the list goes to
    * completeLeftSpread.
    */
   @Override
   public final void onAnimationEnd(Animator animation) {
      if(this.screen.leftPlayedCards.size() != 1) {
         this.screen.leftPlayedCards.size();
      }

      (new Handler()).postDelayed(new PlayingScreenHideTopTask(this), 200L);
   }
}
