package com.velmeren.core.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import c3.m_2;

import com.bumptech.glide.g_2;

import l3.f_2;

import s2.e_2;
import s2.h_2;

import v2.j_2;

/**
 * Each override only casts the superclass result to AppRequestOptions, so chained calls keep this
 * type. A superclass method with no override here returns the base type, and the chain loses the
 * subclass type from that call on.
 */
public final class AppRequestOptions extends f_2 {

    @Override
    public AppRequestOptions a(l3.a_2<?> requestOptions) {
        return (AppRequestOptions) super.a(requestOptions);
    }

    @Override
    public AppRequestOptions b() {
        return (AppRequestOptions) super.b();
    }

    /**
     * clone() narrows its return type as well, so a copy can be assigned to AppRequestOptions
     * without a cast.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions d(Class<?> resourceClass) {
        return (AppRequestOptions) super.d(resourceClass);
    }

    @Override
    public AppRequestOptions e(j_2 diskCacheStrategy) {
        return (AppRequestOptions) super.e(diskCacheStrategy);
    }

    @Override
    public AppRequestOptions f(m_2 downsampleStrategy) {
        return (AppRequestOptions) super.f(downsampleStrategy);
    }

    @Override
    public AppRequestOptions g(Drawable drawable) {
        return (AppRequestOptions) super.g(drawable);
    }

    @Override
    public AppRequestOptions L() {
        return (AppRequestOptions) super.L();
    }

    @Override
    public AppRequestOptions M() {
        return (AppRequestOptions) super.M();
    }

    @Override
    public AppRequestOptions N() {
        return (AppRequestOptions) super.N();
    }

    @Override
    public AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }

    @Override
    public AppRequestOptions S(int width, int height) {
        return (AppRequestOptions) super.S(width, height);
    }

    @Override
    public AppRequestOptions V(Drawable drawable) {
        return (AppRequestOptions) super.V(drawable);
    }

    @Override
    public AppRequestOptions W(g_2 priority) {
        return (AppRequestOptions) super.W(priority);
    }

    @Override
    public <Y> AppRequestOptions b0(e_2<Y> option, Y value) {
        return (AppRequestOptions) super.b0(option, value);
    }

    @Override
    public AppRequestOptions c0(s2.c_2 key) {
        return (AppRequestOptions) super.c0(key);
    }

    @Override
    public AppRequestOptions d0(float sizeMultiplier) {
        return (AppRequestOptions) super.d0(sizeMultiplier);
    }

    @Override
    public AppRequestOptions e0(boolean skipMemoryCache) {
        return (AppRequestOptions) super.e0(skipMemoryCache);
    }

    @Override
    public AppRequestOptions h0(h_2<Bitmap> transformation) {
        return (AppRequestOptions) super.h0(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    public final AppRequestOptions k0(h_2... transformations) {
        return (AppRequestOptions) super.k0(transformations);
    }

    @Override
    public AppRequestOptions l0(boolean flag) {
        return (AppRequestOptions) super.l0(flag);
    }
}
