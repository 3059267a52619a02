/*
 * Keeps a BaseScreen view in full screen: whenever the system UI becomes visible again, the stored
 * view's visibility flags are set back.
 */
package com.cymetec.bigtwo;

import android.view.View;

final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    private BaseScreen host;
    private View view;

    SystemUiVisibilityListener(BaseScreen host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        // Only acts when the full-screen flag is cleared, so a change that keeps it set does
        // nothing.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // Re-apply the immersive full-screen flags
            view.setSystemUiVisibility(5894);
        }
    }
}
