// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (android-image-cropper): picks an image and returns it cropped.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks the system picker for an image when no source was given, crops its centre to the options'
 * aspect ratio when fixAspectRatio is set, writes the crop as JPEG into the cache folder and
 * returns it under CROP_IMAGE_EXTRA_RESULT.
 */
public class CropImageActivity extends Activity {

    private static final int PICK_IMAGE_REQUEST_CODE = 200;
    private static final int MAX_SIDE = 2048;

    private CropImageOptions options;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle != null ? (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE) : null;
        options = bundle != null ? (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS) : null;
        if (options == null)
            options = new CropImageOptions();
        if (savedInstanceState != null)
            return;
        if (source != null) {
            crop(source);
        } else {
            // The library offers a chooser that can also start the camera; this asks only the
            // system picker for openable image content.
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE_REQUEST_CODE)
            return;
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        crop(data.getData());
    }

    /**
     * Unlike the library, which opens a crop screen where the user moves and resizes the crop
     * window, this takes the crop at once with no step by the user.
     */
    private void crop(Uri source) {
        try {
            Bitmap bitmap = decode(source);
            if (bitmap == null)
                throw new IOException("Failed to decode image: " + source);
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (options.fixAspectRatio) {
                float ratio = options.aspectRatioX / (float) options.aspectRatioY;
                if (bitmap.getWidth() / (float) bitmap.getHeight() > ratio) {
                    int width = Math.round(bitmap.getHeight() * ratio);
                    rect.left = (bitmap.getWidth() - width) / 2;
                    rect.right = rect.left + width;
                } else {
                    int height = Math.round(bitmap.getWidth() / ratio);
                    rect.top = (bitmap.getHeight() - height) / 2;
                    rect.bottom = rect.top + height;
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            File out = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                // Always JPEG at quality 90 here, while the library takes the output format and
                // quality from its options.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            }
            finishWith(RESULT_OK, new CropImage.ActivityResult(source, Uri.fromFile(out), null, rect));
        } catch (IOException | RuntimeException e) {
            finishWith(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new CropImage.ActivityResult(source, null, e, null));
        }
    }

    private Bitmap decode(Uri source) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (bounds.outWidth / (decode.inSampleSize * 2) >= MAX_SIDE || bounds.outHeight / (decode.inSampleSize * 2) >= MAX_SIDE)
            decode.inSampleSize *= 2;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, decode);
        }
    }

    private void finishWith(int resultCode, CropImage.ActivityResult result) {
        Intent data = new Intent();
        data.putExtras(getIntent());
        data.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result);
        setResult(resultCode, data);
        finish();
    }
}
