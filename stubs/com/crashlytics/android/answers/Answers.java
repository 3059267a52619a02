// Stand-in for the Crashlytics Answers kit (not served): analytics is not used here; the kit does
// nothing.
package com.crashlytics.android.answers;

public class Answers {
}
