/*
 * Subclass of k_2 that re-declares the inherited chained setters so that callers who start from
 * this builder can keep chaining placeholder, diskCacheStrategy and loadString. Most overrides
 * call the superclass and cast its result back to this class. A few return this after the super
 * call. The two String loaders set inherited fields directly instead of calling super.
 * GlideRequestManager creates instances through its a(Class) override, passing its own b and c
 * fields.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import f.b.a.k_2;
import f.b.a.p.p.c.l_2;

import java.io.File;

public class GlideRequestBuilder<TranscodeType> extends k_2 implements Cloneable {

    @Override
    public k_2 a(f.b.a.t.e_2 listener) {
        super.a(listener);
        return this;
    }

    /**
     * This cast, like every cast override here, throws ClassCastException if the inherited call
     * returns an object that is not a GlideRequestBuilder; returning this same builder satisfies
     * it.
     */
    @Override
    public f.b.a.t.a b(boolean enabled) {
        return (GlideRequestBuilder) super.b(enabled);
    }

    @Override
    public f.b.a.t.a d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public f.b.a.t.a e() {
        return (GlideRequestBuilder) super.e();
    }

    @Override
    public f.b.a.t.a f() {
        return (GlideRequestBuilder) super.f();
    }

    @Override
    public k_2 a_5(f.b.a.t.a options) {
        return (GlideRequestBuilder) super.a_5(options);
    }

    /**
     * This overload goes to super.a_5 rather than super.a, so both option entry points end in the
     * same a_5 call.
     */
    @Override
    public f.b.a.t.a a(f.b.a.t.a options) {
        return (GlideRequestBuilder) super.a_5(options);
    }

    @Override
    public f.b.a.t.a a(Class resourceClass) {
        return (GlideRequestBuilder) super.a(resourceClass);
    }

    @Override
    public f.b.a.t.a a(f.b.a.p.n.k_2 strategy) {
        return (GlideRequestBuilder) super.a(strategy);
    }

    @Override
    public f.b.a.t.a a(l_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.a(downsampleStrategy);
    }

    @Override
    public f.b.a.t.a a(Drawable drawable) {
        return (GlideRequestBuilder) super.a(drawable);
    }

    @Override
    public k_2 a(File file) {
        super.a(file);
        return this;
    }

    @Override
    public k_2 a(Object model) {
        super.a(model);
        return this;
    }

    /**
     * Neither String loader calls the superclass: each assigns the path to G, sets M to true and
     * returns this builder, so a null or empty path is stored unchanged.
     */
    @Override
    public k_2 a(String path) {
        G = path;
        M = true;
        return this;
    }

    /**
     * Same body as a(String) but declared with this class as its return type, so chained calls
     * after it need no cast.
     */
    public GlideRequestBuilder<TranscodeType> loadString(String path) {
        G = path;
        M = true;
        return this;
    }

    @Override
    public f.b.a.t.a a(int width, int height) {
        return (GlideRequestBuilder) super.a(width, height);
    }

    @Override
    public f.b.a.t.a a(f.b.a.h_2 priority) {
        return (GlideRequestBuilder) super.a(priority);
    }

    @Override
    public f.b.a.t.a a(f.b.a.p.g_2 option, Object value) {
        return (GlideRequestBuilder) super.a(option, value);
    }

    @Override
    public f.b.a.t.a a(f.b.a.p.f_2 key) {
        return (GlideRequestBuilder) super.a(key);
    }

    @Override
    public f.b.a.t.a a(float multiplier) {
        return (GlideRequestBuilder) super.a(multiplier);
    }

    @Override
    public f.b.a.t.a a(boolean enabled) {
        return (GlideRequestBuilder) super.a(enabled);
    }

    @Override
    public f.b.a.t.a a(f.b.a.p.l_2 transformation) {
        // Goes through the two-argument a with true instead of the superclass, then casts the
        // result to this class.
        return (GlideRequestBuilder) a(transformation, true);
    }

    public GlideRequestBuilder(f.b.a.c_2 glide, f.b.a.l_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * placeholder and diskCacheStrategy are typed aliases: they make the same superclass calls as
     * a(Drawable) and the strategy overload of a.
     */
    public GlideRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequestBuilder) super.a(drawable);
    }

    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(f.b.a.p.n.k_2 strategy) {
        return (GlideRequestBuilder) super.a(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b(Drawable drawable) {
        return (GlideRequestBuilder) super.b(drawable);
    }

    public GlideRequestBuilder<TranscodeType> b(f.b.a.t.e_2<TranscodeType> listener) {
        return (GlideRequestBuilder) super.b(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // The cast fails if the inherited clone returns an object of another class.
        return (GlideRequestBuilder) super.clone();
    }
}
