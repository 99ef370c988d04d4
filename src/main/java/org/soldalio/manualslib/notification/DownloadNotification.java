/*
 * Posts Android notifications for manual downloads and keeps a database record of the result
 * notices it shows. An instance builds a progress notification in showNotification, and each
 * onProgressUpdate call posts it. At 100 percent or more, onProgressUpdate hands off to the static
 * completion path. showDownloadResult posts the completed or failed notice, with a tap intent that
 * opens MainActivity carrying the manual id, and stores that id through
 * ManualNotificationModelDBService. cancelNotification and cancelAllNotification each start a new
 * thread that removes posted notices and their stored rows. showNotification must run before
 * onProgressUpdate, because it sets the builder and manager that the update uses.
 */
package org.soldalio.manualslib.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import java.util.List;

import org.soldalio.manualslib.R;
import org.soldalio.manualslib.app.ManualsLibApp;
import org.soldalio.manualslib.mvp.model.db.ManualNotificationModel;
import org.soldalio.manualslib.mvp.service.db.DaoServiceFactory;
import org.soldalio.manualslib.mvp.service.db.ManualNotificationModelDBService;
import org.soldalio.manualslib.ui.activity.MainActivity;

public class DownloadNotification {


    /**
     * Both stay null until showNotification assigns them, and onProgressUpdate dereferences both
     * without a check.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyManager;
    private static final String NOTIFICATION_CHANNEL_NAME = "ManualsLib Notifications";
    private static final String NOTIFICATION_CHANNEL_ID = "manuals_lib_notification_channel";
    public static final String PARAM_NOTIFICATION_MANUAL_ID = "notificationManualId";

    private String downloadName;
    /**
     * The id cast to int serves as the notification id and the PendingIntent request code. The
     * cast keeps the low 32 bits, so 4294967297 becomes 1.
     */
    private long id;

    private static void showDownloadResult(long id, String downloadName, @StringRes int messageId) {
        Context context = ManualsLibApp.getAppComponent().getContext();
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification posted to a missing channel is not shown. Creating a channel
        // again with the same id keeps the user's existing settings.
        createChanel(notificationManager);
        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.setAction("ACTION.MAIN_ACTION");
        // If MainActivity is already on top, that instance receives the intent through onNewIntent
        // instead of a new copy being started.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        resultIntent.putExtra(PARAM_NOTIFICATION_MANUAL_ID, id);
        // PendingIntents that differ only in extras are treated as the same one. A request code
        // per manual therefore keeps each notice's manual id separate.
        int uniqueId = (int) id;
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(context, uniqueId, resultIntent,
                        PendingIntent.FLAG_ONE_SHOT
                                | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setOnlyAlertOnce(true)
                .setVibrate(new long[]{0L})
                .setContentTitle(ManualsLibApp.getStringById(messageId))
                .setContentText(downloadName)
                .setSmallIcon(getIcon())
                .setContentIntent(resultPendingIntent);
        if (notificationManager != null) {
            // The progress notice uses the same id. Cancelling first makes the result a fresh
            // notification rather than an update that setOnlyAlertOnce would keep silent.
            notificationManager.cancel(uniqueId);
            notificationManager.notify(uniqueId, builder.build());
            // The stored id lets cancelAllNotification find this notice later.
            DaoServiceFactory.getInstance().getService(ManualNotificationModelDBService.class).add(id);

        }
    }

    public static void onProgressError(long id, String downloadName) {
        showDownloadResult(id, downloadName, R.string.notification_download_error);
    }

    public static void cancelNotification(final long id) {
        // The work runs on its own thread, so the caller returns before the notice is removed and
        // its row deleted.
        new Thread(() -> {
            Context context = ManualsLibApp.getAppComponent().getContext();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel((int) id);
                DaoServiceFactory.getInstance().getService(ManualNotificationModelDBService.class).deleteManualById(id);
            }
        }).start();
    }


    public static void cancelAllNotification() {
        new Thread(() -> {
            Context context = ManualsLibApp.getAppComponent().getContext();
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null)
                return;
            ManualNotificationModelDBService db = DaoServiceFactory.getInstance()
                    .getService(ManualNotificationModelDBService.class);
            List<ManualNotificationModel> list = db.readAll();
            if (list != null && !list.isEmpty()) {
                for (ManualNotificationModel model : list) {
                    // Each item is caught on its own, so one failing cancel or delete does not
                    // stop the rest.
                    try {
                        long id = model.getServerId();
                        // Uses the same int cast as posting, so the stored id maps back to the
                        // posted notification id.
                        notificationManager.cancel((int) id);
                        db.deleteManualById(id);
                    } catch (Exception ex) {
                        Log.e(ex.getMessage(), ex.getMessage(), ex);
                    }
                }
                db.readAll();
            }
        }).start();
    }

    private static void createChanel(NotificationManager notificationManager) {
        // Notification channels exist only from API 26, so older devices skip this.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("Channel description");
            AudioAttributes usage = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                    usage);
            channel.enableLights(true);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setVibrationPattern(new long[]{0L});
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
    }

    private static int getIcon() {
        int icon;
        // API 21 and above get the ic_app_icon drawable, and older devices fall back to the
        // launcher mipmap.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            icon = R.drawable.ic_app_icon;
        } else {
            icon = R.mipmap.ic_launcher;
        }
        return icon;
    }

    /**
     * Nothing is posted here. The first visible notice comes from the first onProgressUpdate below
     * 100.
     */
    public void showNotification(long id, String downloadName) {
        this.downloadName = downloadName;
        this.id = id;
        Context context = ManualsLibApp.getAppComponent().getContext();
        mNotifyManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createChanel(mNotifyManager);
        mBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setVibrate(new long[]{0L})
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(getIcon())
                .setOnlyAlertOnce(true)
                .setContentTitle(context.getString(R.string.notification_downloading))
                .setContentText(downloadName);
    }

    public void onProgressUpdate(int progress) {
        // Progress is read as a percent of 100. For example, 42 draws the bar at 42/100, while 100
        // or any higher value posts the completion notice instead.
        if (progress < 100) {
            int uniqueId = (int) id;
            mBuilder.setProgress(100, progress, false)
                    .setOnlyAlertOnce(true)
                    .setVibrate(new long[]{0L});
            // Reusing the id updates the notice in place, and setOnlyAlertOnce keeps each update
            // from sounding again.
            mNotifyManager.notify(uniqueId, mBuilder.build());
        } else {
            onProgressComplete(id, downloadName);
        }
    }

    /**
     * Being static, this can be called without an instance, for example when no progress was
     * shown.
     */
    public static void onProgressComplete(long id, String downloadName) {
        showDownloadResult(id, downloadName, R.string.notification_download_complete);
    }

}
