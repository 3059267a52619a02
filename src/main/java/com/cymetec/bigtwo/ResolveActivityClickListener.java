/*
 * Launches the app the player picked from a chooser list built with AppChooserAdapter, and stores
 * that app's label on the board.
 */
package com.cymetec.bigtwo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;

final class ResolveActivityClickListener implements DialogInterface.OnClickListener {

    private DashBoard board;
    private Intent intent;
    private AppChooserAdapter adapter;

    ResolveActivityClickListener(DashBoard board, AppChooserAdapter adapter, Intent intent) {
        this.board = board;
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        // which is the tapped position in the adapter; the label is kept in pendingMessage.
        ResolveInfo item = (ResolveInfo) adapter.getItem(which);
        assert item != null;
        board.pendingMessage = item.activityInfo.loadLabel(board.getPackageManager()).toString();

        // Setting the package sends the intent straight to the chosen app, and its result comes
        // back to the board under request code 5.
        intent.setPackage(item.activityInfo.packageName);
        board.startActivityForResult(intent, 5);

    }
}
