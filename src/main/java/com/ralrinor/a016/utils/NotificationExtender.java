/*
 * Intercepts each OneSignal push, reads its title, body, image address and link data, and posts a
 * notification of its own. onNotificationProcessing copies the payload into fields and into
 * Constant.story and chooses the address to open. sendNotification then builds a notification that
 * opens that address, or SplashActivity, when tapped, downloading any big picture synchronously
 * before posting.
 */
package com.ralrinor.a016.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.ralrinor.a016.R;
import com.ralrinor.a016.activities.SplashActivity;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NotificationExtender extends NotificationExtenderService {
    /**
     * Kept as fields because sendNotification reads message and bigpicture from here, not from its
     * arguments.
     */
    String message;
    String title;
    private String bigpicture;

    /**
     * Returning true tells OneSignal that this service has handled display, so the SDK does not
     * post its own copy.
     */
    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {
        title = receivedResult.payload.title;
        message = receivedResult.payload.body;
        bigpicture = receivedResult.payload.bigPicture;
        // Stays empty if the read fails. An empty link and a null link both later open
        // SplashActivity.
        String intentLink = "";
        try {
            intentLink = receivedResult.payload.launchURL;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cleared first so a story from an earlier push cannot carry over. If additionalData is
        // null, optString throws and the catch below runs; Constant.story then stays null and
        // intentLink keeps the launch URL.
        Constant.story = null;
        try {
            // A payload without "story" leaves Constant.story null, and one without
            // "external_link" keeps the launch URL.
            intentLink = receivedResult.payload.additionalData.optString("external_link", intentLink);
            Constant.story = receivedResult.payload.additionalData.optString("story", null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sendNotification(title, message, intentLink);

        return true;
    }

    // Integrating Custom Notification
    public static final String CHANNEL_ID = "story_channel";
    /**
     * Fixed id, so each push replaces the previous notification instead of adding another one.
     */
    public static final int NOTIFICATION_ID = 1;


    /**
     * link is the address to open; empty, null or the text "false" opens SplashActivity instead.
     */
    private void sendNotification(String title, String msg, String link) {
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent;

        // null is tested first so that equals and trim cannot throw. A link made only of spaces
        // counts as empty.
        if (link == null || link.equals("false") || link.trim().isEmpty()) {
            notificationIntent = new Intent(this, SplashActivity.class);
        } else {
            notificationIntent = new Intent(Intent.ACTION_VIEW);
            notificationIntent.setData(Uri.parse(link));
        }

        PendingIntent resultIntent = PendingIntent.getActivity(
                this,
                0 /* Request code */, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);



        // Channels exist only from Android O onward. Creating a channel whose id already exists
        // keeps its importance, so running this on every push does not change it. From O onward
        // the channel, not the builder's sound or lights, decides how the notification alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Story Push", importance);
            mNotifyMgr.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setLights(Color.RED, 800, 800)
                .setContentText(msg).setChannelId(CHANNEL_ID);
        notificationBuilder.setSmallIcon(getNotificationIcon(notificationBuilder));
        try {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "errror large- " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setTicker(message);
        // The image is downloaded here, before notify. A failed download gives BigPictureStyle a
        // null bitmap.
        if (bigpicture != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(getBitmapFromURL(bigpicture)));
        } else {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        notificationBuilder.setContentIntent(resultIntent);
        mNotifyMgr.notify(NOTIFICATION_ID, notificationBuilder.build());



    }


    /**
     * Lollipop and later draw the small icon as a one-colour silhouette, so a separate icon plus
     * an accent colour is used there. Older versions get the full app icon.
     */
    private int getNotificationIcon(NotificationCompat.Builder notificationBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setColor(getColour());
            return R.drawable.ic_notification;
        }
        return R.drawable.app_icon;
    }

    /**
     * Returns null on any IOException; both http and https addresses are opened.
     */
    public static Bitmap getBitmapFromURL(String src) {
        // MalformedURLException is an IOException, so a bad address also returns null. If the data
        // is not an image, decodeStream returns null as well.
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            return null;
        }
    }

    private int getColour() {
        return 9131568;
    }

}
