/*
 * Sets the app-wide Glide default so image requests decode to ARGB_8888 unless a request overrides
 * it. The GlideModule annotation lets Glide's annotation processor find this module.
 */
package com.daldavik.stylieapp.ui.custom;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public final class LimicoGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(
                new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888));
    }
}
