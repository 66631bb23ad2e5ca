/*
 * Subclass of l_2 whose requests come back typed as GlideRequestBuilder. a(Class) constructs one
 * from the inherited b and c fields, while f(), e() and the File loader cast the inherited results
 * to that type. a(String) and fromString both start from f() and load the path on it.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import f.b.a.k_2;
import f.b.a.l_2;
import f.b.a.q.m_2;

import java.io.File;

public class GlideRequestManager extends l_2 {

    @Override
    public k_2 a(Class resourceClass) {
        return new GlideRequestBuilder<>(b, this, resourceClass, c);
    }

    @Override
    public k_2 f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public k_2 a(File file) {
        return (GlideRequestBuilder) super.a(file);
    }

    @Override
    public k_2 a(String path) {
        return (GlideRequestBuilder) f().a(path);
    }

    public GlideRequestBuilder<Drawable> fromString(String path) {
        return (GlideRequestBuilder) f().a(path);
    }

    public GlideRequestManager(f.b.a.c_2 glide, f.b.a.q.h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void a(f.b.a.t.f_2 options) {
        // Options that are not already GlideRequestOptions are first copied into a new
        // GlideRequestOptions through its a(options). GlideRequestOptions instances pass to the
        // superclass unchanged.
        super.a(!(options instanceof GlideRequestOptions) ? new GlideRequestOptions().a(options) : options);
    }

    @Override
    public GlideRequestBuilder<Bitmap> e() {
        return (GlideRequestBuilder) super.e();
    }
}
