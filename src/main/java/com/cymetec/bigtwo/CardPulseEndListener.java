package com.cymetec.bigtwo;

import com.common.animation.AnimationCallback;
import com.common.animation.AnimationHandle;

/**
 * End of the pulse of a combination logo (startCardHeartBeat). The pulse repeats in reverse, so
 * the logo is back at its size, and the seat's hide task takes the logo away: nothing is left to
 * do here.
 */
final class CardPulseEndListener implements AnimationCallback {
   private PlayingScreen screen;

   CardPulseEndListener(PlayingScreen screen) {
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
   }
}
