/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming data message into a system
 * notification that opens MainActivity. A refreshed token is passed on to the Brarotro messaging
 * library. onMessageReceived parses the payload JSON into a NotificationDto and hands it to
 * sendNotification. sendNotification puts either a news id or an RSS feed id into the launch
 * intent, makes sure the notification channel exists on Android 8 and later, and posts the
 * notification. Any exception thrown along that path is caught and logged, so a bad message never
 * crashes the service.
 */
package eu.lorvetro.mportal.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import eu.lorvetro.mportal.R;
import eu.lorvetro.mportal.activities.MainActivity;
import eu.lorvetro.mportal.dto.NotificationDto;

import org.brarotro.mobile.messaging.cloud.firebase.MobileMessagingFirebaseService;

import java.util.Map;

public class MPortalFirebaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = "FBMessagingService";
    /**
     * Extra keys under which the launch intent carries the id to open; the activity that reads
     * them must use the same strings.
     */
    public static final String ARG_NEWS_ID = "argNewsId";
    public static final String ARG_RSS_FEED_ID = "argRssFeedId";
    private static String ARG_NOTIFICATION_TYPE = "argNotificationType";

    @Override
    public void onNewToken(String token) {
        // Hands the new token to Brarotro so its push registration follows the refreshed token.
        MobileMessagingFirebaseService.onNewToken(this, token);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The try also wraps sendNotification, so a missing payload string or a null custom block
        // ends as a thrown exception that is only logged.
        try {
            if (remoteMessage.getData() != null) {
                //get payload data
                Map<String, String> data = remoteMessage.getData();

                // The whole notification arrives as JSON under the single data key org_ib_d. If
                // that key is absent, Gson returns null and the getText call throws, which lands
                // in the catch below.
                NotificationDto notificationDto = new Gson().fromJson(data.get("org_ib_d"), NotificationDto.class);
                sendNotification(getApplication(), notificationDto.getText(), notificationDto);
            }
        } catch (Exception e) {
            // Malformed payloads are logged and dropped
            Log.w(TAG, "Dropped a push message", e);
        }
    }

    private void sendNotification(Context context, String message, NotificationDto notificationDto) {
        // Intent with the activity that opens when notification clicked
        Intent intent = new Intent(context, MainActivity.class);

        // A news id takes precedence when both are set. With neither set, the intent carries no id
        // extra and simply opens MainActivity.
        if(notificationDto.getCustom().getNewsId() != null){
            intent.putExtra(ARG_NEWS_ID, notificationDto.getCustom().getNewsId());
        } else if(notificationDto.getCustom().getRssFeedId() != null){
            intent.putExtra(ARG_RSS_FEED_ID, notificationDto.getCustom().getRssFeedId());
        }

        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The fixed request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent, whose extras
        // are replaced by the latest message. FLAG_IMMUTABLE is required when targeting Android 12
        // or later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2 /* requestCode */, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Sound set here
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Notification builder, .build() finally generates it
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "1")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(message)
                .setContentText("")
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel id must match the "1" given to the builder, because on Android 8 and later a
        // notification posted to a missing channel is not shown. Creating the existing channel
        // again on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel onScreenChannel = new NotificationChannel("1", "New data", NotificationManager.IMPORTANCE_DEFAULT);
            onScreenChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(onScreenChannel);
        }

        // The fixed id 2 means each new message replaces the notification already on screen
        // instead of adding another.
        notificationManager.notify(2 /* ID of notification */, notificationBuilder.build());
    }
}
