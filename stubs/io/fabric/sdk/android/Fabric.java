// Stand-in for Fabric's entry point (io.fabric.sdk.android.Fabric, not served): crash reporting
// is not used here, so starting it with its kits does nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
    }
}
