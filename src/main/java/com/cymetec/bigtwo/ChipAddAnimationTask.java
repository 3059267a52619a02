/*
 * Shows the table's titleText and animates it for one second, sliding it down into place while
 * fading it in, then gives a ChipAddedAnimListener built around this task to the animation set.
 */
package com.cymetec.bigtwo;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.utils.RobotCardFinder;

final class ChipAddAnimationTask implements Runnable {

    private PlayOnTable table = null;

    ChipAddAnimationTask(PlayOnTable table) {
        this.table = table;
    }

    @Override
    public void run() {

        table.titleText.setVisibility(View.VISIBLE);
        RobotCardFinder.logVerbose("_CHIP_ADDED_ANIM visibility set");

        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators run together; the start offset is 150 design units scaled by
        // designHeight/1280 in integer arithmetic, so at designHeight 1920 the text starts 225
        // pixels above its resting place.
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(table.titleText, "translationY",
                        new float[]{-((150 * table.screenHelper.designHeight) / 1280), 0}),
                ObjectAnimator.ofFloat(table.titleText, "alpha", new float[]{0, 0.65f, 1})
        );

        animatorSet.setDuration(1000L).start();
        animatorSet.addListener(new ChipAddedAnimListener(this));
    }
}
