// Stand-in for the animator library's ObjectAnimator under its obfuscated name (com.c.a.o,
// NineOldAndroids-style); the body is com.animation.core.ViewAnimator over android.animation.ObjectAnimator.
package com.c.a;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import com.animation.core.ViewAnimator;
import com.common.animation.AnimationCallback;

public class o extends ViewAnimator {

    private o(ObjectAnimator animator) {
        super(animator);
    }

    // ObjectAnimator.ofPropertyValuesHolder
    public static o a(Object target, ae... values) {
        PropertyValuesHolder[] holders = new PropertyValuesHolder[values.length];
        for (int i = 0; i < values.length; i++) {
            holders[i] = values[i].holder;
        }
        return new o(ObjectAnimator.ofPropertyValuesHolder(target, holders));
    }

    // setDuration
    public void b(long duration) {
        animator.setDuration(duration);
    }

    // setStartDelay
    public void d(long delay) {
        animator.setStartDelay(delay);
    }

    // setRepeatCount
    public void a(int count) {
        ((ObjectAnimator) animator).setRepeatCount(count);
    }

    // setRepeatMode
    public void b(int mode) {
        ((ObjectAnimator) animator).setRepeatMode(mode);
    }

    // addListener
    public void a(AnimationCallback callback) {
        addListener(callback);
    }
}
