package com.cymetec.bigtwo;

/**
 * Told by ChipsManager which screen showed an interstitial ad, and when that ad was closed.
 */
interface ScreenCallback {

	// The ad was closed: the screen named by setScreen gets its update message
	void notifyScreen();

	// An ad was shown for the screen with this name
	void setScreen(String name);
}
