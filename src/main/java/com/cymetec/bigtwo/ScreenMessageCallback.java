package com.cymetec.bigtwo;

import android.text.TextUtils;

import com.utils.PrefKeys;

/**
 * Routes an update to whichever screen the shared ad screen tag names; handlers that are null are
 * skipped.
 */
final class ScreenMessageCallback implements ScreenCallback{

	private DashBoard board;

	ScreenMessageCallback(DashBoard dashBoard) {
		board=dashBoard;
	}

	// Sends the update message to the handler of the screen that is currently shown
	@Override
	public final void notifyScreen(){
		// The dashboard branch matches "DashBoard_Screen" ignoring case, the name setScreen stores.
		if (DashBoard.adScreenTag.isEmpty() == false
				&& DashBoard.adScreenTag.equalsIgnoreCase("DashBoard_Screen")
				&& DashBoard.uiHandler != null) {
			DashBoard.uiHandler.sendEmptyMessage(PrefKeys.screenUpdateMessage);
		}
		if (DashBoard.adScreenTag.isEmpty() == false
				&& DashBoard.adScreenTag.equalsIgnoreCase("playing")
				&& Winner.handler != null) {
			Winner.handler.sendEmptyMessage(3055);
		}
		// Unlike the checks above, this one is case sensitive.
		if (!TextUtils.isEmpty(DashBoard.adScreenTag) && DashBoard.adScreenTag.equals("startwinner")) {
			if(PlayingScreen.handler != null) {
				PlayingScreen.handler.sendEmptyMessage(3055);
			}
		}

	}

	@Override
	public final void setScreen(final String name){
		if (name.equals("DashBoard_Screen")) {
			DashBoard.adScreenTag = "DashBoard_Screen";
		} else if (name.equals("playing")) {
			DashBoard.adScreenTag = "playing";
		} else if(name.equals("startwinner")) {
			DashBoard.adScreenTag = "startwinner";
		}
	}

}
