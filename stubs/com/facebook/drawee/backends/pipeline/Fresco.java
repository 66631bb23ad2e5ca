// Stand-in for com.facebook.drawee.backends.pipeline.Fresco (Fresco): the image pipeline set-up the image viewer needs.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

/**
 * The image viewer stand-in loads through Glide, so there is no pipeline to set up.
 */
public class Fresco {

    public static void initialize(Context context) {
    }
}
