/*
 * Logs the start, each repeat and the end of an Animator as verbose messages and changes no game
 * state.
 */
package com.cymetec.bigtwo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import com.utils.RobotCardFinder;

/**
 * Extends AnimatorListenerAdapter, so the cancel callback keeps the adapter's empty behaviour.
 */
final class ChipAddedAnimListener extends AnimatorListenerAdapter {
   private ChipAddAnimationTask task;

   ChipAddedAnimListener(ChipAddAnimationTask task) {
      this.task = task;
   }

   @Override
   public final void onAnimationRepeat(Animator animation) {
      RobotCardFinder.logVerbose("_CHIP_ADDED_ANIM repeat");
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      RobotCardFinder.logVerbose("_CHIP_ADDED_ANIM started");
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      RobotCardFinder.logVerbose("_CHIP_ADDED_ANIM end");
   }
}
