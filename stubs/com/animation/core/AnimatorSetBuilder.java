// Stand-in for the animator library's AnimatorSet (NineOldAndroids-style, renamed); hands on to
// android.animation.AnimatorSet through com.common.animation.AnimationHandle.
package com.animation.core;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.common.animation.AnimationHandle;

public class AnimatorSetBuilder extends AnimationHandle {

    public AnimatorSetBuilder() {
        super(new AnimatorSet());
    }

    public void playTogether(AnimationHandle... items) {
        Animator[] animators = new Animator[items.length];
        for (int i = 0; i < items.length; i++) {
            animators[i] = items[i].animator;
        }
        ((AnimatorSet) animator).playTogether(animators);
    }

    public AnimatorSetBuilder setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }
}
