// Stand-in for the animator library's Animator (NineOldAndroids-style, under obfuscated/renamed names).
// The one body behind com.animation.core.* and com.c.a.*: it holds an android.animation.Animator and
// hands every call on to it.
package com.common.animation;

import android.animation.Animator;

public class AnimationHandle {

    public final Animator animator;

    protected AnimationHandle(Animator animator) {
        this.animator = animator;
    }

    public void start() {
        animator.start();
    }

    public void addListener(final AnimationCallback callback) {
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onStart(AnimationHandle.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onEnd(AnimationHandle.this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                callback.onRepeat();
            }
        });
    }
}
