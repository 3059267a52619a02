/*
 * Handles a click by playing the click sound, checking whether any network the ConnectivityManager
 * reports is in the CONNECTED state, and showing one of two alerts through PlayOnTable.showAlert
 * with false as its first argument.
 */
package com.cymetec.bigtwo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

final class AlertButton2Listener implements View.OnClickListener {
   private PlayOnTable table;

   AlertButton2Listener(PlayOnTable table) {
      this.table = table;
   }

   public final void onClick(View view) {
      this.table.soundPlayer.playClick();
      ConnectivityManager manager = (ConnectivityManager)this.table.getSystemService(Context.CONNECTIVITY_SERVICE);
      boolean connected;
      // A null manager counts as not connected, so the no-network alert is shown.
      if(manager != null) {
         NetworkInfo[] networks = manager.getAllNetworkInfo();
         connected = false;
         if(networks != null) {
            int index = 0;

            // The scan stops at the first CONNECTED entry, and an empty or null array leaves
            // connected false; for example, states DISCONNECTED then CONNECTED set connected to
            // true at index 1.
            while(true) {
               connected = false;
               if(index >= networks.length) {
                  break;
               }

               if(networks[index].getState() == NetworkInfo.State.CONNECTED) {
                  connected = true;
                  break;
               }

               ++index;
            }
         }
      } else {
         connected = false;
      }

      String message;
      String title;
      if(connected) {
         message = "Video Loading Process is Running....";
         title = "Please Wait";
      } else {
         message = "No Network is Available. Please Check Your Network Connections..";
         title = "No Internet Available";
      }

      this.table.showAlert(false, message, title);
   }
}
