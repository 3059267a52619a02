/*
 * Plays four short effects through one lazily built singleton. Construction loads the raw
 * resources into a static SoundPool and keeps their sample ids. Each play method rereads the
 * music-stream volume and plays only when the sound preference is on, the app's task is on top and
 * the lock screen is not showing. The pool, the ids and the application context are static and set
 * only by the constructor, so getInstance must run before any play call. release frees the pool
 * and clears the instance, after which getInstance loads everything again.
 */
package com.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.cymetec.bigtwo.R;

import java.util.List;

public class SoundPlayer {

    @SuppressLint("StaticFieldLeak")
    private static SoundPlayer instance = null;

    private static Context appContext;
    /**
     * Sample ids belong to the pool that loaded them, so a pool rebuilt after release hands out
     * fresh ids that overwrite these.
     */
    private static int clickSoundId, dealSoundId, throwSoundId, magicSoundId;
    private static SoundPool soundPool;
    private AudioManager audioManager;
    private float volume;

    private SoundPlayer(Context context) {

        // At most 10 streams play at once, all on the music stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        SoundLoadListener listener = new SoundLoadListener(this);
        soundPool.setOnLoadCompleteListener(listener);

        appContext = context.getApplicationContext();
        clickSoundId = soundPool.load(appContext, R.raw.button_click, 1);
        dealSoundId = soundPool.load(appContext, R.raw.dealt_card, 1);
        throwSoundId = soundPool.load(appContext, R.raw.throw_card, 1);
        magicSoundId = soundPool.load(appContext, R.raw.magic_collect, 1);

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        assert audioManager != null;
        // The cast makes this a float division, so 7 of 15 gives about 0.47 rather than the
        // integer 0.
        volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }
    /**
     * The context is read only on the first call; later calls return the existing player whatever
     * context they pass.
     */
    public static SoundPlayer getInstance(Context context) {
        if (instance == null) {
            instance = new SoundPlayer(context);
        }
        return instance;
    }

    /**
     * Releases the pool and drops the player, so the next getInstance builds a new one.
     */
    public static void release() {
        soundPool.release();
        instance = null;
    }

    public final void playClick() {
        try {
            // Any exception from these checks or from play, such as one from an empty task list,
            // is printed and the sound is skipped.
            if (PreferenceManager.isSound() && isAppInForeground() && !isKeyguardLocked()) {
                volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(clickSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playDeal() {
        try {
            if (PreferenceManager.isSound() && isAppInForeground() && !isKeyguardLocked()) {
                volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(dealSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playThrow() {
        try {
            if (PreferenceManager.isSound() && isAppInForeground() && !isKeyguardLocked()) {
                volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(throwSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void playMagic() {
        try {
            if (PreferenceManager.isSound() && isAppInForeground() && !isKeyguardLocked()) {
                volume = (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                soundPool.play(magicSoundId, volume, volume, 1, 0, 1f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares, ignoring case, the package of the top activity in the first running task with this
     * app's package. An empty task list throws from get(0).
     */
    private static boolean isAppInForeground() {

        ActivityManager activityManager = (ActivityManager) appContext.getSystemService
                (Context.ACTIVITY_SERVICE);

        assert activityManager != null;
        List<ActivityManager.RunningTaskInfo> tasks = activityManager
                .getRunningTasks(Integer.MAX_VALUE);
        return tasks.get(0).topActivity.getPackageName().equalsIgnoreCase(
                appContext.getPackageName());

    }

    private static boolean isKeyguardLocked() {

        KeyguardManager keyguardManager = (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);

        assert keyguardManager != null;
        return keyguardManager.inKeyguardRestrictedInputMode();

    }

}
