/*
 * Final subclass of f_2 whose overrides re-declare the inherited chained option setters and cast
 * each result back to GlideRequestOptions, so a chain keeps this type. GlideRequestManager.a(f_2)
 * builds one of these around any other options it receives, copying them in with a(f.b.a.t.a).
 * Only c() and the transformation overload do more than a super call plus a cast.
 */
package app.ui.common;

import android.graphics.drawable.Drawable;

import f.b.a.p.n.k_2;
import f.b.a.p.p.c.l_2;

public final class GlideRequestOptions extends f.b.a.t.f_2 implements Cloneable {

    @Override
    public f.b.a.t.a a() {
        // Each cast here throws ClassCastException if the superclass returns anything other than a
        // GlideRequestOptions; returning this same instance meets that.
        return (GlideRequestOptions) super.a();
    }

    @Override
    public f.b.a.t.a b(Drawable drawable) {
        return (GlideRequestOptions) super.b(drawable);
    }

    @Override
    public f.b.a.t.a c() {
        // Does not call the superclass: it only sets the inherited field u to true and returns
        // this instance, so calling it twice has the same effect as once.
        u = true;
        return this;
    }

    @Override
    public f.b.a.t.a clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public f.b.a.t.a d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public f.b.a.t.a e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public f.b.a.t.a f() {
        return (GlideRequestOptions) super.f();
    }

    @Override
    public f.b.a.t.a a(Class resourceClass) {
        return (GlideRequestOptions) super.a(resourceClass);
    }

    @Override
    public f.b.a.t.a b(boolean enabled) {
        return (GlideRequestOptions) super.b(enabled);
    }

    @Override
    public f.b.a.t.a a(k_2 strategy) {
        return (GlideRequestOptions) super.a(strategy);
    }

    @Override
    public f.b.a.t.a a(l_2 downsampleStrategy) {
        return (GlideRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    public f.b.a.t.a a(Drawable drawable) {
        return (GlideRequestOptions) super.a(drawable);
    }

    @Override
    public f.b.a.t.a a(f.b.a.p.b format) {
        return (GlideRequestOptions) super.a(format);
    }

    @Override
    public f.b.a.t.a a(int width, int height) {
        return (GlideRequestOptions) super.a(width, height);
    }

    @Override
    public f.b.a.t.a a(f.b.a.h_2 priority) {
        return (GlideRequestOptions) super.a(priority);
    }

    @Override
    public f.b.a.t.a a(f.b.a.p.g_2 option, Object value) {
        return (GlideRequestOptions) super.a(option, value);
    }

    @Override
    public f.b.a.t.a a(f.b.a.p.f_2 key) {
        return (GlideRequestOptions) super.a(key);
    }

    @Override
    public f.b.a.t.a a(float multiplier) {
        return (GlideRequestOptions) super.a(multiplier);
    }

    @Override
    public f.b.a.t.a a(boolean enabled) {
        return (GlideRequestOptions) super.a(enabled);
    }

    @Override
    public f.b.a.t.a a(f.b.a.p.l_2 transformation) {
        // Delegates to the two-argument a with true rather than to the superclass.
        return (GlideRequestOptions) a(transformation, true);
    }

    @Override
    public GlideRequestOptions a(f.b.a.t.a<?> options) {
        // This is the merge step GlideRequestManager relies on; unlike the other overrides it
        // declares GlideRequestOptions as its return type, so the caller gets the concrete type
        // without a cast.
        return (GlideRequestOptions) super.a(options);
    }
}
