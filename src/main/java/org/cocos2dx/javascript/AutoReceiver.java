/*
 * Broadcast receiver that starts NotificationService on every broadcast it receives; the service's
 * onCreate then launches its polling worker thread.
 */
package org.cocos2dx.javascript;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AutoReceiver extends BroadcastReceiver {
    @Override
     public void onReceive(Context context, Intent intent) {
        Log.i("Receiver", "test");  
       
        Intent service = new Intent(context, NotificationService.class);
            context.startService(service);
   
     }
}
