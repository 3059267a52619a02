package com.cymetec.bigtwo;

import android.app.Activity;
import android.os.Bundle;
import com.utils.AppFont;
import android.util.DisplayMetrics;
import android.view.View;

import com.utils.GameSettings;

/**
 * Base of every screen. It keeps the window in immersive full screen (5894: layout stable and
 * full screen, navigation and status bars hidden, sticky) and lets SystemUiVisibilityListener put
 * the flags back when the bars come out.
 */
public class BaseScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android can reopen any screen in a new process without Splash, which otherwise is the
        // only place that measures the screen.
        GameSettings.setScreenSize(this);
        // The same for the design sizes every screen scales by: short side and long side.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        GameSettings.getInstance().designWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        GameSettings.getInstance().designHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        // The app font, read as AppFont.typeface by every screen, is loaded on the first screen.
        new AppFont(this);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));
        decorView.setSystemUiVisibility(5894);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
