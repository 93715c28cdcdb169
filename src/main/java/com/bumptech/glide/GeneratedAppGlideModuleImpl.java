package com.bumptech.glide;

import android.content.Context;

import com.velmeren.core.glide.AppRequestManager;
import com.velmeren.core.glide.GlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for an app's AppGlideModule (no processor runs in
 * this build). Glide looks this class up by name when it starts: it hands Glide the app's
 * GlideModule (the SVG decoder and transcoder) and makes every RequestManager an AppRequestManager.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final GlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new GlideModule();
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
