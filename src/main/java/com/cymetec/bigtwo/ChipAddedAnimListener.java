package com.cymetec.bigtwo;

import com.common.animation.AnimationCallback;
import com.common.animation.AnimationHandle;
import com.utils.RobotCardFinder;

/**
 * Chip-added animation callback; every stage only writes a verbose log line and changes no game
 * state.
 */
final class ChipAddedAnimListener implements AnimationCallback {
   private ChipAddAnimationTask game;

   ChipAddedAnimListener(ChipAddAnimationTask task) {
      this.game = task;
   }

   @Override
   public final void onRepeat() {
      RobotCardFinder.logVerbose("_CHIP_ADDED_ANIM repeat");
   }

   @Override
   public final void onStart(AnimationHandle animation) {
      RobotCardFinder.logVerbose("_CHIP_ADDED_ANIM started");
   }

   @Override
   public final void onEnd(AnimationHandle animation) {
      RobotCardFinder.logVerbose("_CHIP_ADDED_ANIM end");
   }
}
