package com.cymetec.bigtwo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import java.util.ArrayList;

final class PlayingScreenRightAnimListener extends AnimatorListenerAdapter {
   final ArrayList list;
   final PlayingScreen screen;

   PlayingScreenRightAnimListener(PlayingScreen screen, ArrayList list) {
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
    * Hiding the top seat's two logos and both its rows waits 200 ms after the end, then the list goes to
    * completeTopSpread.
    */
   @Override
   public final void onAnimationEnd(Animator animation) {
      (new Handler()).postDelayed(new PlayingScreenHideRightTask(this), 200L);
   }
}
