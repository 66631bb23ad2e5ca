/*
 * Computes a Palette from a bitmap on a background thread, then sets a top-to-bottom gradient from
 * its vibrant to its muted colour as an ImageView's background. Weak references let the view and
 * the bitmap be collected while the task runs.
 */
package app.ui.gradient;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class BitmapGradientTask extends AsyncTask<Void, Void, androidx.palette.graphics.Palette> {

    public WeakReference<ImageView> imageViewRef;
    public WeakReference<Bitmap> bitmapRef;

    @Override
    public androidx.palette.graphics.Palette doInBackground(Void... voids) {
        // A bitmap that has already been collected yields a null palette, and onPostExecute then
        // leaves the view untouched.
        return bitmapRef.get() == null ? null : androidx.palette.graphics.Palette.from(bitmapRef.get()).generate();
    }

    @Override
    public void onPostExecute(androidx.palette.graphics.Palette palette) {
        super.onPostExecute(palette);

        ImageView imageView = imageViewRef.get();

        // Nothing is set if the view was collected or no palette was made.
        if (imageView != null && palette != null) {
            GradientDrawable gd = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{palette.getVibrantColor(0x000000), palette.getMutedColor(0x000000)});

            gd.setCornerRadius(0f);

            imageView.setBackground(gd);
        }
    }

    public BitmapGradientTask(ImageView imageView, Bitmap bitmap) {
        imageViewRef = new WeakReference<>(imageView);
        bitmapRef = new WeakReference<>(bitmap);
    }
}
