// Stand-in for the Crashlytics kit (not served): crash reporting is not used here; the kit does
// nothing.
package com.crashlytics.android;

public class Crashlytics {
}
