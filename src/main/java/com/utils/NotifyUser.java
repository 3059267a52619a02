package com.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class NotifyUser extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        Calendar calendar = Calendar.getInstance();

        int d = calendar.get(Calendar.DAY_OF_MONTH);

        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(System.currentTimeMillis());

        Calendar endDate = Calendar.getInstance();
        // This overwrites startDate with the stored last date, so endDate stays at the current
        // time and the earlier now-value is lost.
        startDate.setTimeInMillis(PreferenceManager.getLastDate());

        Calendar sDate = (Calendar) startDate.clone();
        Calendar eDate = (Calendar) endDate.clone();

        // Day difference between the two dates; the result is not used
        long difference = 0;
        if (sDate.get(Calendar.YEAR) == eDate.get(Calendar.YEAR)) {
            difference = Math.abs(sDate.get(Calendar.DAY_OF_YEAR) - eDate.get(Calendar.DAY_OF_YEAR));
        } else {

            // The later year is moved into sDate, so the loop walks back toward eDate's year.
            if (eDate.get(Calendar.YEAR) > sDate.get(Calendar.YEAR)) {
                Calendar tempDate = sDate;
                sDate = eDate;
                eDate = tempDate;
            }

            difference += sDate.get(Calendar.DAY_OF_YEAR);
            // Each full year stepped back adds its length, 365 or 366, so leap years are counted
            // exactly.
            while (sDate.get(Calendar.YEAR) > eDate.get(Calendar.YEAR)) {
                sDate.add(Calendar.YEAR, -1);
                difference += sDate.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            // From 10 Jan 2024 back to 20 Dec 2023 this gives 10 + 365 - 354 = 21 days.
            difference -= eDate.get(Calendar.DAY_OF_YEAR);
        }

        Context mContext = context.getApplicationContext();

    }
}
