/*
 * Wraps a Context to post the app's notifications. On Android 8.0 or later, creating an instance
 * registers the "creditapp" channel, which every builder from buildNotification names, so the
 * channel is in place before any of them is posted. getManager fetches the system
 * NotificationManager on first use and caches it. buildNotification picks one of two shapes from
 * the title: a "SERVICE"-prefixed title opens MainActivity and stays after a tap, and any other
 * title opens Mynotification and clears itself.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lanbefen.topupbd.MainActivity;
import com.lanbefen.topupbd.Mynotification;
import com.lanbefen.topupbd.R;

public class NotificationHelper extends ContextWrapper {


    public NotificationManager manager;


    public NotificationHelper(Context base) {
        super(base);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Creating a channel whose id already exists does not add a second one, so making a
            // helper for each notification still leaves one "creditapp" channel.
            NotificationChannel channel = new NotificationChannel("creditapp","creditapp_NOTIFICATION_CHANNEL", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLightColor(getColor(R.color.colorPrimary));
            channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PRIVATE);
            getManager().createNotificationChannel(channel);
        }
    }

    public NotificationManager getManager(){
        if(manager == null){
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }return manager;
    }

    /**
     * Example: "SERVICERECHARGE PROCESSED SUCCESSFUL!!" starts with the seven letters of
     * "SERVICE", so substring(7) leaves "RECHARGE PROCESSED SUCCESSFUL!!" as the shown title. A
     * null title throws NullPointerException at startsWith.
     */
    public NotificationCompat.Builder buildNotification(String title, String message){
        if(title.startsWith("SERVICE")){
            // Drop the leading "SERVICE" marker from the title
            String title2=title.substring(7,title.length()-0);
            Intent intent=new Intent(this, MainActivity.class);
            intent.putExtra("AMOUNT","");
            // Both branches use request code 2 with FLAG_UPDATE_CURRENT, so when a pending intent
            // for the same target already exists it is reused with its extras replaced by this
            // intent's.
            PendingIntent pendingIntent=PendingIntent.getActivity(this,2,intent,PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationCompat.Builder builder =new NotificationCompat.Builder(getApplicationContext(),"creditapp");
            builder.setContentTitle(title2);
            builder.setContentText(message);
            builder.setSmallIcon(R.drawable.notificationiconn);
            // Auto-cancel is off, so tapping a service notification opens the activity but leaves
            // the notification in place.
            builder.setAutoCancel(false);
            builder.setContentIntent(pendingIntent);

            return builder;
        }else{
            Intent intent = new Intent(this,Mynotification.class);
            PendingIntent pendingIntent=PendingIntent.getActivity(this,2,intent,PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder =new NotificationCompat.Builder(getApplicationContext(),"creditapp");
            builder.setContentTitle(title);
            builder.setContentText(message);
            builder.setSmallIcon(R.drawable.notificationiconn);
            builder.setAutoCancel(true);
            builder.setContentIntent(pendingIntent);

            return builder;
        }

    }

}
