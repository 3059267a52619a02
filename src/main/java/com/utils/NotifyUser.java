/*
 * Handles a broadcast by counting the calendar days between the date stored through
 * PreferenceManager.setLastDate and the current time. It posts a single reminder notification that
 * opens Splash when push notifications are enabled and that count is at least one. Days are
 * compared by day of year, so crossing midnight counts as a day even if less than 24 hours have
 * passed.
 */
package com.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.cymetec.bigtwo.R;
import com.cymetec.bigtwo.Splash;

import java.util.Calendar;

public class NotifyUser extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());

        Calendar endDate = Calendar.getInstance();
        // startDate ends up holding the stored date, or the epoch when nothing was stored
        // (getLastDate returns 0), while endDate keeps the current time from getInstance.
        startDate.setTimeInMillis(PreferenceManager.getLastDate());

        // Clones let the loop below move sDate back year by year without altering startDate or
        // endDate.
        Calendar sDate = (Calendar) startDate.clone();
        Calendar eDate = (Calendar) endDate.clone();

        // Day difference between the last launch and now
        long difference = 0;
        if (sDate.get(Calendar.YEAR) == eDate.get(Calendar.YEAR)) {
            difference = Math.abs(sDate.get(Calendar.DAY_OF_YEAR) - eDate.get(Calendar.DAY_OF_YEAR));
        } else {

            // After the swap sDate is always in the later year. Example: stored day 364 of a
            // 365-day year, now day 2 of the next year: 2 + 365 - 364 = 3.
            if (eDate.get(Calendar.YEAR) > sDate.get(Calendar.YEAR)) {
                Calendar tempDate = sDate;
                sDate = eDate;
                eDate = tempDate;
            }

            difference += sDate.get(Calendar.DAY_OF_YEAR);
            while (sDate.get(Calendar.YEAR) > eDate.get(Calendar.YEAR)) {
                sDate.add(Calendar.YEAR, -1);
                // getActualMaximum returns 365 or 366 for the year just stepped into, so leap
                // years are counted correctly.
                difference += sDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            difference -= eDate.get(Calendar.DAY_OF_YEAR);
        }

        Context appContext = context.getApplicationContext();

        // The reminder is posted only when reminders are on and the app was not opened today.
        if (PreferenceManager.isPushNotifications() && difference >= 1) {
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                // Channels are required from API 26, and the id must match the "reminder" id given
                // to the builder below, or the notification is not shown there.
                manager.createNotificationChannel(new NotificationChannel("reminder", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for Splash.
            // FLAG_IMMUTABLE forbids the intent from being altered by whoever fires it.
            PendingIntent open = PendingIntent.getActivity(appContext, 0, new Intent(appContext, Splash.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(appContext, "reminder")
                    .setSmallIcon(R.drawable.coin_icon)
                    .setContentTitle(appContext.getString(R.string.app_name))
                    .setContentText("Come back and play!")
                    .setContentIntent(open)
                    .setAutoCancel(true)
                    .build();
            // The fixed id 1 makes each new reminder replace one still showing instead of
            // stacking.
            manager.notify(1, notification);
        }
    }
}
