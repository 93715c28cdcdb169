package com.velmeren.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c3.m_2;

import com.bumptech.glide.g_2;
import com.bumptech.glide.j_2;
import com.bumptech.glide.k_2;
import com.bumptech.glide.l_2;

import l3.e_2;

import s2.h_2;

/**
 * This class follows the same pattern as AppRequestOptions. Every override casts the superclass
 * result back to AppRequestBuilder<TranscodeType>, so chained calls keep both the subclass and its
 * generic parameter. A superclass method left without an override here drops back to the base type
 * after that call.
 */
public class AppRequestBuilder<TranscodeType> extends j_2<TranscodeType> {

    /**
     * The constructor is package-private. In this code only AppRequestManager.e() creates one.
     */
    AppRequestBuilder(com.bumptech.glide.c_2 glide, k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> m0(e_2<TranscodeType> requestListener) {
        return (AppRequestBuilder<TranscodeType>) super.m0(requestListener);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a(l3.a_2<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> d(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.d(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e(v2.j_2 diskCacheStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.e(diskCacheStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f(m_2 downsampleStrategy) {
        return (AppRequestBuilder<TranscodeType>) super.f(downsampleStrategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g(Drawable drawable) {
        return (AppRequestBuilder<TranscodeType>) super.g(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> z0(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.z0(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> A0(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.A0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> B0(String string) {
        return (AppRequestBuilder<TranscodeType>) super.B0(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> M() {
        return (AppRequestBuilder<TranscodeType>) super.M();
    }

    @Override
    public AppRequestBuilder<TranscodeType> N() {
        return (AppRequestBuilder<TranscodeType>) super.N();
    }

    @Override
    public AppRequestBuilder<TranscodeType> O() {
        return (AppRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    public AppRequestBuilder<TranscodeType> S(int width, int height) {
        return (AppRequestBuilder<TranscodeType>) super.S(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> V(Drawable placeholder) {
        return (AppRequestBuilder<TranscodeType>) super.V(placeholder);
    }

    @Override
    public AppRequestBuilder<TranscodeType> W(g_2 priority) {
        return (AppRequestBuilder<TranscodeType>) super.W(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> b0(s2.e_2<Y> option, Y value) {
        return (AppRequestBuilder<TranscodeType>) super.b0(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c0(s2.c_2 key) {
        return (AppRequestBuilder<TranscodeType>) super.c0(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d0(float sizeMultiplier) {
        return (AppRequestBuilder<TranscodeType>) super.d0(sizeMultiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e0(boolean skipMemoryCache) {
        return (AppRequestBuilder<TranscodeType>) super.e0(skipMemoryCache);
    }

    /**
     * This takes the base j_2 type, so the thumbnail request does not need to be an
     * AppRequestBuilder itself.
     */
    @Override
    public AppRequestBuilder<TranscodeType> E0(j_2<TranscodeType> thumbnailRequest) {
        return (AppRequestBuilder<TranscodeType>) super.E0(thumbnailRequest);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h0(h_2<Bitmap> transformation) {
        return (AppRequestBuilder<TranscodeType>) super.h0(transformation);
    }

    /**
     * The second type bound is "? super TranscodeType", so options written for a supertype of the
     * result type are also accepted.
     */
    @Override
    public AppRequestBuilder<TranscodeType> F0(l_2<?, ? super TranscodeType> transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.F0(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> l0(boolean isRequiredOriginalViewSize) {
        return (AppRequestBuilder<TranscodeType>) super.l0(isRequiredOriginalViewSize);
    }
}
