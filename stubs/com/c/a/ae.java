// Stand-in for the animator library's PropertyValuesHolder under its obfuscated name (com.c.a.ae,
// NineOldAndroids-style); hands on to android.animation.PropertyValuesHolder.
package com.c.a;

import android.animation.PropertyValuesHolder;

public class ae {

    final PropertyValuesHolder holder;

    private ae(PropertyValuesHolder holder) {
        this.holder = holder;
    }

    // PropertyValuesHolder.ofFloat
    public static ae a(String property, float... values) {
        return new ae(PropertyValuesHolder.ofFloat(property, values));
    }
}
