// Stand-in for the animator library's ObjectAnimator (NineOldAndroids-style, renamed); hands on to
// android.animation.ObjectAnimator through com.common.animation.AnimationHandle.
package com.animation.core;

import android.animation.ObjectAnimator;

import com.common.animation.AnimationHandle;

public class ViewAnimator extends AnimationHandle {

    protected ViewAnimator(ObjectAnimator animator) {
        super(animator);
    }

    public static ViewAnimator ofFloat(Object target, String property, float... values) {
        return new ViewAnimator(ObjectAnimator.ofFloat(target, property, values));
    }
}
