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

   /**
    * Plays a click, then shows an alert whose text depends on whether any network reports
    * CONNECTED.
    */
   public final void onClick(View view) {
      this.table.soundPlayer.playClick();
      ConnectivityManager manager = (ConnectivityManager)this.table.getSystemService(Context.CONNECTIVITY_SERVICE);
      boolean defaultConnected = false;
      boolean connected;
      if(manager != null) {
         // A null manager or null network array counts as disconnected; the first CONNECTED entry
         // ends the scan.
         NetworkInfo[] networks = manager.getAllNetworkInfo();
         connected = defaultConnected;
         if(networks != null) {
            int index = 0;

            while(true) {
               connected = defaultConnected;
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
         connected = defaultConnected;
      }

      PlayOnTable target;
      String message;
      String title;
      if(connected) {
         target = this.table;
         message = "Video Loading Process is Running....";
         title = "Please Wait";
      } else {
         target = this.table;
         message = "No Network is Available. Please Check Your Network Connections..";
         title = "No Internet Available";
      }

      // Both branches show the alert on the same activity; only message and title differ.
      target.showAlert(false, message, title);
   }
}
