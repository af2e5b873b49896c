/*
 * Builds and posts one reminder notification on each run. The app name serves both as the channel
 * name and as the title. On Android O and later the channel is created first, because the builder
 * must name a channel there. A PendingIntent opens MainActivity when the notification is tapped.
 * doWork always returns true, so every run is reported as done.
 */
package pririzo.khatabook.app.notif;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import a.x.Worker;

import pririzo.khatabook.R;
import pririzo.khatabook.app.Helpers;
import pririzo.khatabook.app.MainActivity;

/**
 * Hourly work: posts a reminder notification whose tap opens MainActivity.
 */
public class NotificationWorker extends Worker {
    public static final String CHANNEL_ID = "reminder";
    /**
     * A fixed id means each run replaces the reminder already showing rather than stacking another
     * one.
     */
    public static final int NOTIFICATION_ID = 1;

    public NotificationWorker(Context context) {
        super(context);
    }

    @Override
    public boolean doWork() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = Helpers.appName(context);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists with the same values changes nothing, so
            // doing it on every run is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, MainActivity.class);
        // Request code 0 with an unchanged intent yields the same PendingIntent on every run.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(appName)
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
        return true;
    }
}
