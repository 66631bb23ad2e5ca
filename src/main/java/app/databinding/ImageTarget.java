package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daldavik.stylieapp.FirebaseCloudMessagingService;

import java.util.Map;

/**
 * Receives a push message's image and then shows the message's notification with it; if the image
 * fails to load, the notification is shown without one.
 */
public class ImageTarget extends CustomTarget<Bitmap> {

    public final FirebaseCloudMessagingService service;
    public final Bitmap[] bitmap;
    public final Map<String, String> data;

    public ImageTarget(FirebaseCloudMessagingService service, Bitmap[] bitmap, Map<String, String> data) {
        this.service = service;
        this.bitmap = bitmap;
        this.data = data;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        bitmap[0] = resource;
        service.showNotification(data, resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        service.showNotification(data, null);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
