/*
 * Shows the dashboard tooltip and bobs it 20 dp down and back while it is visible, then schedules
 * AnimationStopRunnable five seconds later to hide it. The static DashBoard.uiHandler is shared
 * with the dashboard message code and is created here if it does not exist yet.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

final class AnimationStartRunnable implements Runnable {

    final DashBoardMessageHandler handler;

    AnimationStartRunnable(DashBoardMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.board.tooltipText.setVisibility(View.VISIBLE);
        // Moves only along y, from 0 to 20 dp; with REVERSE and INFINITE it goes down in 800 ms
        // and back up in 800 ms, endlessly.
        TranslateAnimation anim = new TranslateAnimation(0.0f, 0.0f, 0.0f,
                handler.board.displayHelper.dpToPx(20));
        anim.setDuration(800L);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        handler.board.tooltipText.startAnimation(anim);
        if (DashBoard.uiHandler == null) {
            DashBoard.uiHandler = new Handler();
        }
        DashBoard.uiHandler.postDelayed(new AnimationStopRunnable(this), 5000L);
    }
}
