// Stand-in for the animator library's listener interface (NineOldAndroids-style Animator.AnimatorListener,
// kept here under an obfuscated/renamed name); AnimationHandle adapts it to android.animation.
package com.common.animation;

public interface AnimationCallback {

    void onStart(AnimationHandle animation);

    void onEnd(AnimationHandle animation);

    void onRepeat();
}
