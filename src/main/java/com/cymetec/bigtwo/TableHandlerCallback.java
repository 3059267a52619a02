/*
 * A Handler callback that consumes no message: returning false lets the Handler pass every message
 * on to its own handleMessage.
 */
package com.cymetec.bigtwo;

import android.os.Handler;
import android.os.Message;

final class TableHandlerCallback implements Handler.Callback {
   private PlayOnTable table;

   TableHandlerCallback(PlayOnTable table) {
      this.table = table;
   }

   public final boolean handleMessage(Message message) {
      return false;
   }
}
