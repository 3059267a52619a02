package com.cymetec.bigtwo;

import android.view.animation.Animation;

final class ThirdCardAnimator implements Runnable {
   private Animation animation;
   private PlayingScreen screen;

   ThirdCardAnimator(PlayingScreen screen, Animation animation) {
      this.screen = screen;
      this.animation = animation;
   }

   /**
    * Posted so leftUserImage's animation starts when this runs, not when built.
    */
   public final void run() {
      this.screen.leftUserImage.startAnimation(this.animation);
   }
}
