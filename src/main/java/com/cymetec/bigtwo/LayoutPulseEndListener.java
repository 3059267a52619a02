package com.cymetec.bigtwo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the pulse of the bottom's thrown row (startLayoutHeartBeat): the spread is built and the
 * turn moves on (bottomSpread).
 */
final class LayoutPulseEndListener extends AnimatorListenerAdapter {
   private PlayingScreen screen;

   LayoutPulseEndListener(PlayingScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
   }

   @Override
   public final void onAnimationStart(Animator animation) {
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      PlayingScreen.bottomSpread(this.screen);
   }
}
