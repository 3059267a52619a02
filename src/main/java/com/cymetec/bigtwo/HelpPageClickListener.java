/*
 * Handles taps on the last help page's play-now image by calling playNow on the adapter's
 * HowToPlay screen, then storing false as the first-run preference.
 */
package com.cymetec.bigtwo;

import android.view.View;

import com.utils.PreferenceManager;

final class HelpPageClickListener implements View.OnClickListener {

    private HelpPagerAdapter adapter = null;

    HelpPageClickListener(HelpPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.howToPlay.playNow();
        PreferenceManager.setFirstRun(Boolean.FALSE);
    }
}
