/*
 * Receives push messages and turns each one into a system notification, with dependencies injected
 * from the application when the service is created. For each message, onMessageReceived looks at
 * the "image" entry of the data map: if it is empty, it calls showNotification at once with no
 * picture; otherwise it starts an asynchronous image load and hands the service and data to an
 * ImageTarget. showNotification reads the payload, picks the screen to open, builds a
 * PendingIntent and a styled notification, and posts it. Posting uses an id from a counter that
 * every instance shares. onNewToken passes each refreshed token to the injected DAO.
 */
package com.daldavik.stylieapp;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.daldavik.stylieapp.ui.main.MainActivity;
import com.daldavik.stylieapp.ui.order_details.OrderDetailsActivity;

import app.databinding.ImageTarget;
import app.data.dao.NotificationDao;
import app.data.dao.UserDaoImpl;
import app.storage.PrefsStore;
import app.bag.model.PushNotification;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import com.google.firebase.messaging.RemoteMessage;
import dagger.android.HasAndroidInjector;

import dagger.internal.Preconditions;
import javax.inject.Inject;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FirebaseCloudMessagingService extends FirebaseMessagingService
{
    //region Fields

    @Inject
    public NotificationDao notificationDao;

    private static final AtomicInteger NOTIFICATION_IDS = new AtomicInteger(0);

    //endregion

    //region Service Methods

    @Override
    public void onCreate() {
        super.onCreate();
        Preconditions.checkNotNull((Object) this, "service");
        Application application = getApplication();
        // Injection must happen here, before any message arrives, because onNewToken uses
        // notificationDao; an Application without an injector stops the service with a
        // RuntimeException.
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        ((HasAndroidInjector) application).androidInjector().inject(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // A one-element array that is handed to ImageTarget together with the message data on the
        // image branch.
        Bitmap bitmap[] = {null};

        Map<String,String>data = remoteMessage.getData();
        final String link;

        // TextUtils.isEmpty is true for both a missing key (null) and an empty string, so either
        // case shows a plain notification immediately.
        if (TextUtils.isEmpty(data.get("image")))
        {
            showNotification(data,null);
        }
        else
        {
            link = "https://dashboard.example"+data.get("image");
            // Glide loads asynchronously, so this method returns before the bitmap exists and does
            // not call showNotification itself on this branch. The relative image path is appended
            // to a fixed base address.
            com.bumptech.glide.Glide.with(getApplicationContext()).asBitmap().load(link).into(new ImageTarget(this,bitmap,data));
        }
    }

    @Override
    public void onNewToken(String s) {
        // The injected NotificationDao is cast to UserDaoImpl to store the token, so an injected
        // DAO of any other type fails here with a ClassCastException.
        super.onNewToken(s);
        ((UserDaoImpl) notificationDao).updateFcm(s);
    }


    //endregion

    //region Helper Methods

    public final void showNotification(Map<String,String>data,Bitmap bitmap)
    {
        // Both ids are parsed directly, so a missing or non-numeric "case_id" or
        // "notification_type" throws NumberFormatException and no notification is shown.
        long caseId = Long.parseLong(data.get("case_id"));
        int notificationType = Integer.parseInt(data.get("notification_type"));
        String title = data.get("title");
        String body = data.get("body");
        String image = data.get("image");
        // Type 1 opens order details; every other type, including 0, opens the main screen.
        Intent cartIntent = new Intent(this, notificationType == 1 ? OrderDetailsActivity.class : MainActivity.class);

        // With SINGLE_TOP, an instance of the target activity already at the top receives the
        // intent instead of a new copy being stacked.
        cartIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        cartIntent.putExtra("notification_type",notificationType);
        // For an order update, the changed flag is saved and a broadcast is sent before the user
        // taps anything, so screens already open can refresh. The case id becomes the order id
        // extra.
        if (notificationType == 1){
            PrefsStore.saveOrderStateChanged(getApplicationContext(),true);
            cartIntent.putExtra("order-id",caseId);
            sendBroadcast(new Intent("order_state_changed"));
        }

        // Only type 0 carries the full title, body and image as a PushNotification; type 1 and
        // unknown types carry only their ids.
        if (notificationType ==0){
            PushNotification pushNotification = new PushNotification();
            pushNotification.setTitle(title);
            pushNotification.setBody(body);
            pushNotification.setImage(image);
            cartIntent.putExtra("NOTIFICATION",pushNotification);
        }

        // The first call returns 1, then 2, and so on. The same number is used as the
        // PendingIntent request code, so each notification gets its own PendingIntent with its own
        // extras. FLAG_ONE_SHOT lets it fire only once.
        int notificationId = NOTIFICATION_IDS.incrementAndGet();
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                notificationId, cartIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId);
        mBuilder.setSmallIcon(R.drawable.ic_logo_2);
        mBuilder.setColorized(true);
        // Priority affects devices below Android O; from O on, the channel importance set below
        // controls how the notification is shown.
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        mBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        mBuilder.setLights(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), 3000, 3000);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
        mBuilder.setContentTitle(title);
        mBuilder.setAutoCancel(true);
        mBuilder.setSound(defaultSoundUri);
        mBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mBuilder.setPriority(Notification.PRIORITY_HIGH);
        }
        //region Branch For Android Oreo or greater
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The channel is rebuilt on each message; creating a channel with an id that already
            // exists does not create a second channel.
            NotificationChannel notificationChannel = new NotificationChannel(channelId,getString(R.string.app_name),importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setImportance(importance);
            notificationChannel.setLightColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
            if (notificationManager == null)
            {
                return;
            }
            notificationManager.createNotificationChannel(notificationChannel);
        }
        //endregion

        if (notificationManager == null)
        {
            return;
        }

       // populating text style to the notification builder.
        new NotificationCompat.BigTextStyle(mBuilder).bigText(body);
        // The style that takes effect is the one passed to setStyle; it shows the full body when
        // the notification is expanded.
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(body);

        mBuilder.setStyle(textStyle);

        // When a bitmap is given, the picture style replaces the text style, and the body is moved
        // into the summary line under the picture.
        if (bitmap != null)
        {
            mBuilder.setLargeIcon(bitmap);
            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            pictureStyle.bigPicture(bitmap);
            pictureStyle.setSummaryText(body);
            // A null big large icon hides the thumbnail while the notification is expanded, so the
            // picture shows only once.
            pictureStyle.bigLargeIcon(null);

            mBuilder.setStyle(pictureStyle);
        }

        // Each notification takes the next id of the shared counter, so none replaces the one
        // before it.
        notificationManager.notify(notificationId,mBuilder.build());
    }

    //endregion
}
