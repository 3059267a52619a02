/*
 * Ends the tooltip bounce started by AnimationStartRunnable, reaching the tooltip through that
 * runnable's handler and board.
 */
package com.cymetec.bigtwo;

import android.view.View;

final class AnimationStopRunnable implements Runnable {
    private AnimationStartRunnable runnable;

    AnimationStopRunnable(AnimationStartRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // If the animation was already cleared, the tooltip keeps its current visibility.
        if (runnable.handler.board.tooltipText.getAnimation() != null) {
            runnable.handler.board.tooltipText.clearAnimation();
            runnable.handler.board.tooltipText.setVisibility(View.GONE);
        }
    }

}
