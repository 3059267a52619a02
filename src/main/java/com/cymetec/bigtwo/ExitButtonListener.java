/*
 * Exits the app on click: it plays feedback, dismisses the exit dialog, turns debug mode off,
 * finishes the dashboard with a slide transition, then ends the process.
 */
package com.cymetec.bigtwo;

import android.os.Process;
import android.view.View;

import com.utils.RobotCardFinder;
import com.utils.PreferenceManager;

final class ExitButtonListener implements View.OnClickListener {

	private DashBoard board;

	ExitButtonListener(DashBoard dashboard) {
		board= dashboard;
	}

	@Override
	public final void onClick(final View view) {
		view.startAnimation(board.clickAnimation);
		board.audioPlayer.playClick();
		PreferenceManager.dismissDialog(board.exitDialog);
		PreferenceManager.setDebugMode(false);
		
		// The log line records the debug mode value just after it was set to false.
		RobotCardFinder.logVerbose("_isAppisRunning : Class : "+ getClass().getName()+" : "+"onclick() "+PreferenceManager.isDebugMode());
		PreferenceManager.setDebugMode(false);
		// The dashboard is finished and given its transition before the process is killed.
		board.finish();

		board.overridePendingTransition(R.anim.none, R.anim.to_lefttoright);

		// Ends the whole app process after closing the dashboard
		Process.killProcess(Process.myPid());
		System.exit(0);

	}

}
