// Stand-in for the animator library's AnimatorSet under its obfuscated name (com.c.a.d,
// NineOldAndroids-style); the body is com.animation.core.AnimatorSetBuilder over android.animation.AnimatorSet.
package com.c.a;

import android.animation.AnimatorSet;

import com.animation.core.AnimatorSetBuilder;

public class d extends AnimatorSetBuilder {

    // play(first): the returned builder orders the next animator after it
    public Builder a(o first) {
        return new Builder(((AnimatorSet) animator).play(first.animator));
    }

    // start
    public void a() {
        start();
    }

    // AnimatorSet.Builder
    public static final class Builder {
        private final AnimatorSet.Builder builder;

        Builder(AnimatorSet.Builder builder) {
            this.builder = builder;
        }

        // before(next)
        public Builder b(o next) {
            builder.before(next.animator);
            return this;
        }
    }
}
