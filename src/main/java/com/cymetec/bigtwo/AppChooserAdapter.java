package com.cymetec.bigtwo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Rows of the "Share Via..." chooser: each item is a ResolveInfo of an app that takes ACTION_SEND,
 * shown with its icon and label in the given row layout.
 */
final class AppChooserAdapter extends ArrayAdapter<Object> {

    private int layoutRes;

    AppChooserAdapter(Context context, int layoutRes, Object[] items) {
        super(context, layoutRes, items);
        this.layoutRes = layoutRes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        }
        ResolveInfo info = (ResolveInfo) getItem(position);
        PackageManager packageManager = getContext().getPackageManager();
        ((ImageView) row.findViewById(R.id.share_icon)).setImageDrawable(info.loadIcon(packageManager));
        ((TextView) row.findViewById(R.id.share_name)).setText(info.loadLabel(packageManager));
        return row;
    }
}
