package com.cymetec.bigtwo;

import android.view.animation.Animation;

final class SecondCardAnimator implements Runnable {
   private Animation animation;
   private PlayingScreen screen;

   SecondCardAnimator(PlayingScreen screen, Animation animation) {
      this.screen = screen;
      this.animation = animation;
   }

   /**
    * Posted so topUserImage's animation starts when this runs, not when built.
    */
   public final void run() {
      this.screen.topUserImage.startAnimation(this.animation);
   }
}
