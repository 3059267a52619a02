// Stand-in for the Crashlytics kit under its obfuscated name (com.crashlytics.android.a_2, not served):
// crash reporting is not used here; the kit does nothing.
package com.crashlytics.android;

public class a_2 {
}
