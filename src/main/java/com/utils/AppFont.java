package com.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's font holder: the first instance loads the app font from assets into the static
 * {@link #typeface}, which every screen reads.
 */
public class AppFont {

    public static Typeface typeface;

    public AppFont(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
        }
    }
}
