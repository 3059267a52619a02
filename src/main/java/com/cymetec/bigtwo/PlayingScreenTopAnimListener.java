package com.cymetec.bigtwo;

import android.os.Handler;

import com.common.animation.AnimationCallback;
import com.common.animation.AnimationHandle;

final class PlayingScreenTopAnimListener implements AnimationCallback {
   final PlayingScreen screen;

   PlayingScreenTopAnimListener(PlayingScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void onRepeat() {
   }

   @Override
   public final void onStart(AnimationHandle animation) {
   }

   /**
    * Waits 200 ms on a Handler bound to the current thread's looper before hiding the avatars and
    * pair layout.
    */
   @Override
   public final void onEnd(AnimationHandle animation) {
      (new Handler()).postDelayed(new PlayingScreenHideDelayTask(this), 200L);
   }
}
