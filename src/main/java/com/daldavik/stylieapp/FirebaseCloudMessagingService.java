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

import d.h.e.g_2;
import d.h.e.h_2;
import d.h.e.i_2;
import d.h.f.a;

import f.e.a.b.y.v;
import f.e.b.l.b;

import g.b.c_2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FirebaseCloudMessagingService extends FirebaseMessagingService
{
    //region Fields

    public NotificationDao notificationDao;

    //endregion

    //region Service Methods

    @Override
    public void onCreate() {
        super.onCreate();
        v.a((Object) this, "service");
        Application application = getApplication();
        // The application must implement c_2; otherwise the service fails at creation with a
        // message naming both classes.
        if (!(application instanceof c_2)) {
            throw new RuntimeException(String.format("%s does not implement %s",
                    application.getClass().getCanonicalName(), c_2.class.getCanonicalName()));
        }
        v.a(this, (c_2) application);
    }

    @Override
    public void a(b remoteMessage) {
        super.a(remoteMessage);

        Bitmap bitmap[] = {null};

        Map<String,String>data = remoteMessage.k();
        final String link;

        // With no image the notification is shown at once. Otherwise showNotification is not
        // called here: the image value is appended as is to the fixed host prefix, with no
        // separator added, and the data map goes to ImageTarget.
        if (TextUtils.isEmpty(data.get("image")))
        {
            showNotification(data,null);
        }
        else
        {
            link = "https://dashboard.example"+data.get("image");
            f.b.a.c_2.b(getApplicationContext()).e().a(link).a(new ImageTarget(this,bitmap,data));
        }
    }

    @Override
    public void a(String s) {
        // The new token is stored after the base handling, through the dao, which must be a
        // UserDaoImpl or this throws ClassCastException.
        super.a(s);
        ((UserDaoImpl) notificationDao).updateFcm(s);
    }


    //endregion

    //region Helper Methods

    public final void showNotification(Map<String,String>data,Bitmap bitmap)
    {
        // case_id and notification_type must be present and numeric; a missing or malformed value
        // throws NumberFormatException before anything is shown.
        long caseId = Long.parseLong(data.get("case_id"));
        int notificationType = Integer.parseInt(data.get("notification_type"));
        String title = data.get("title");
        String body = data.get("body");
        String image = data.get("image");
        // Type 1 opens order details; every other type opens the main screen.
        Intent cartIntent = new Intent(this, notificationType == 1 ? OrderDetailsActivity.class : MainActivity.class);

        cartIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        cartIntent.putExtra("notification_type",notificationType);
        // Type 1 also records that an order state changed and broadcasts order_state_changed.
        if (notificationType == 1){
            PrefsStore.saveOrderStateChanged(getApplicationContext(),true);
            cartIntent.putExtra("order-id",caseId);
            sendBroadcast(new Intent("order_state_changed"));
        }

        // Only type 0 carries the title, body and image into the intent.
        if (notificationType ==0){
            PushNotification pushNotification = new PushNotification();
            pushNotification.setTitle(title);
            pushNotification.setBody(body);
            pushNotification.setImage(image);
            cartIntent.putExtra("NOTIFICATION",pushNotification);
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, cartIntent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        i_2 mBuilder = new i_2(this, channelId);
        mBuilder.N.icon = R.drawable.ic_logo_2;
        mBuilder.y = true;
        mBuilder.z = true;
        mBuilder.l = Notification.PRIORITY_HIGH;
        mBuilder.C = a.a(getApplicationContext(), R.color.colorAccent);
        mBuilder.a(a.a(getApplicationContext(), R.color.colorAccent), 3000, 3000);
        mBuilder.N.defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND;
        mBuilder.a(title);
        mBuilder.a(true);
        mBuilder.a(defaultSoundUri);
        mBuilder.f = pendingIntent;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            mBuilder.l = NotificationManager.IMPORTANCE_DEFAULT;
        }
        //region Branch For Android Oreo or greater
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // On Oreo and later a notification needs its channel to exist first. Creating an
            // existing channel again does not change its importance.
            NotificationChannel notificationChannel = new NotificationChannel(channelId,getString(R.string.app_name),importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.setImportance(importance);
            notificationChannel.setLightColor(a.a(getApplicationContext(), R.color.colorAccent));
            // With no notification manager, nothing is shown and the channel is not created.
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
        new h_2(mBuilder).a(body);
        // This text style stays only when there is no bitmap; the picture style below replaces it.
        h_2 textStyle = new h_2();
        textStyle.a(body);

        if (mBuilder.o != textStyle)
        {
            mBuilder.o = textStyle;
            mBuilder.o.a(mBuilder);
        }

        if (bitmap != null)
        {
            mBuilder.a(bitmap);
            g_2 pictureStyle = new g_2();
            pictureStyle.e = bitmap;
            pictureStyle.c = i_2.b(body);
            pictureStyle.d_4 = true;
            pictureStyle.f = null;
            pictureStyle.g = true;

            if (mBuilder.o != pictureStyle)
            {
                mBuilder.o = pictureStyle;
                mBuilder.o.a(mBuilder);
            }
        }

        // A new counter starting at 0 always yields id 1, so each notification replaces the one
        // before it.
        notificationManager.notify(new AtomicInteger(0).incrementAndGet(),mBuilder.a());
    }

    //endregion
}
