/*
 * Forwards Glide's generated-module hooks to one LimicoGlideModule built in the constructor, so
 * its options, component registrations and manifest-parsing choice reach Glide unchanged.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.daldavik.stylieapp.ui.custom.LimicoGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor makes from LimicoGlideModule: Glide finds this class by name,
 * and applies the module's options.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final LimicoGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new LimicoGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set tells Glide to skip no library module classes when it combines modules.
        return Collections.emptySet();
    }
}
