// Stand-in for Fabric's entry point under its obfuscated name (a.a.a.a.e = io.fabric.sdk.android.Fabric,
// not served): crash reporting is not used here, so starting it with its kits does nothing.
package a.a.a.a;

import android.content.Context;

public class e {

    private e() {
    }

    // Fabric.with(context, kits...)
    public static void a(Context context, Object... kits) {
    }
}
