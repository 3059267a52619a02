package com.cymetec.bigtwo;

import com.common.animation.AnimationCallback;
import com.common.animation.AnimationHandle;

/**
 * End of the pulse of the bottom's thrown row (startLayoutHeartBeat): the spread is built and the
 * turn moves on (bottomSpread).
 */
final class LayoutPulseEndListener implements AnimationCallback {
   private PlayingScreen screen;

   LayoutPulseEndListener(PlayingScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onRepeat() {
   }

   @Override
   public final void onStart(AnimationHandle animation) {
   }

   @Override
   public final void onEnd(AnimationHandle animation) {
      PlayingScreen.bottomSpread(this.screen);
   }
}
