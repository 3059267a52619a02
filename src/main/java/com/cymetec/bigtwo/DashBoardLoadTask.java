/*
 * Calls the dashboard's loadData on the AsyncTask's background thread and returns nothing to the
 * UI thread.
 */
package com.cymetec.bigtwo;

import android.os.AsyncTask;

final class DashBoardLoadTask extends AsyncTask{

	private DashBoard board;

	DashBoardLoadTask(DashBoard dashboard){
		board=dashboard;
	}

	@Override
	protected final Object doInBackground(Object[] params){
		board.loadData();
		return null;
	}

}
