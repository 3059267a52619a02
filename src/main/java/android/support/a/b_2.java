package android.support.a;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's font holder: the first instance loads the app font from assets into the static
 * typeface {@link #a}, which every screen reads.
 */
public class b_2 {

    public static Typeface a;

    public b_2(Context context) {
        if (a == null) {
            a = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
        }
    }
}
