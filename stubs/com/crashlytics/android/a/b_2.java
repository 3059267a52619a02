// Stand-in for the Crashlytics Answers kit under its obfuscated name (com.crashlytics.android.a.b_2,
// not served): analytics is not used here; the kit does nothing.
package com.crashlytics.android.a;

public class b_2 {
}
