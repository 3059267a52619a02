package com.cymetec.bigtwo;

import android.os.Handler;

import com.common.animation.AnimationCallback;
import com.common.animation.AnimationHandle;

import java.util.ArrayList;

final class SpreadAnimationListener implements AnimationCallback {
   final ArrayList list;
   final PlayingScreen screen;

   SpreadAnimationListener(PlayingScreen screen, ArrayList list) {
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
    * Hiding avatars G and H and the bottom row is deferred 200 ms, then the list goes to
    * completeLeftSpread.
    */
   @Override
   public final void onEnd(AnimationHandle animation) {
      if(this.screen.hintCards.size() != 1) {
         this.screen.hintCards.size();
      }

      (new Handler()).postDelayed(new PlayingScreenHideTopTask(this), 200L);
   }
}
