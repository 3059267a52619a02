package com.cymetec.bigtwo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the pulse of a combination logo (startCardHeartBeat). The pulse repeats in reverse, so
 * the logo is back at its size, and the seat's hide task takes the logo away: nothing is left to
 * do here.
 */
final class CardPulseEndListener extends AnimatorListenerAdapter {
   private PlayingScreen screen;

   CardPulseEndListener(PlayingScreen screen) {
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
   }
}
