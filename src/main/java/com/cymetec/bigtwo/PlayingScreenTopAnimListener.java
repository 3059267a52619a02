/*
 * Waits for an Animator to end, then posts PlayingScreenHideDelayTask 200 ms later on a Handler
 * bound to the thread that delivers onAnimationEnd, so the right seat's views are hidden and its
 * spread is shown after that pause.
 */
package com.cymetec.bigtwo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

final class PlayingScreenTopAnimListener extends AnimatorListenerAdapter {
   final PlayingScreen screen;

   PlayingScreenTopAnimListener(PlayingScreen screen) {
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
      (new Handler()).postDelayed(new PlayingScreenHideDelayTask(this), 200L);
   }
}
