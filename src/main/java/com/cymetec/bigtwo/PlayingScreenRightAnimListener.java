package com.cymetec.bigtwo;

import android.os.Handler;

import com.common.animation.AnimationCallback;
import com.common.animation.AnimationHandle;

import java.util.ArrayList;

final class PlayingScreenRightAnimListener implements AnimationCallback {
   final ArrayList list;
   final PlayingScreen screen;

   PlayingScreenRightAnimListener(PlayingScreen screen, ArrayList list) {
      this.screen = screen;
      this.list = list;
   }

   @Override
   public final void onRepeat() {
   }

   @Override
   public final void onStart(AnimationHandle animation) {
   }

   /**
    * Hiding avatars C and D and both layouts waits 200 ms after the end, then the list goes to
    * completeTopSpread.
    */
   @Override
   public final void onEnd(AnimationHandle animation) {
      (new Handler()).postDelayed(new PlayingScreenHideRightTask(this), 200L);
   }
}
