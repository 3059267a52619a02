package com.cymetec.bigtwo;

import android.view.animation.Animation;

final class FirstCardAnimator implements Runnable {
   private Animation animation;
   private PlayingScreen screen;

   FirstCardAnimator(PlayingScreen screen, Animation animation) {
      this.screen = screen;
      this.animation = animation;
   }

   /**
    * Posted so rightUserImage's animation starts when this runs, not when built.
    */
   public final void run() {
      this.screen.rightUserImage.startAnimation(this.animation);
   }
}
