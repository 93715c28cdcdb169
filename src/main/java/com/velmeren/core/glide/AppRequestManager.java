package com.velmeren.core.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.k_2;

import i3.h_2;
import i3.m_2;

import l3.f_2;

/**
 * This manager hands out AppRequestBuilder instances in place of the base builder type.
 */
public class AppRequestManager extends k_2 {

    public AppRequestManager(com.bumptech.glide.c_2 glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Every builder made through e() is an AppRequestBuilder, built from this manager and its a
     * and b fields.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> e(Class<ResourceType> resourceType) {
        return new AppRequestBuilder<>(this.a, this, resourceType, this.b);
    }

    @Override
    public AppRequestBuilder<Bitmap> i() {
        return (AppRequestBuilder<Bitmap>) super.i();
    }

    @Override
    public AppRequestBuilder<Drawable> n() {
        return (AppRequestBuilder<Drawable>) super.n();
    }

    @Override
    public AppRequestBuilder<Drawable> s(Integer resourceId) {
        return (AppRequestBuilder<Drawable>) super.s(resourceId);
    }

    @Override
    public AppRequestBuilder<Drawable> t(String string) {
        return (AppRequestBuilder<Drawable>) super.t(string);
    }

    /**
     * Options that are not already AppRequestOptions are passed through a() on a new
     * AppRequestOptions. As a result, super.y() always receives this subclass.
     */
    @Override
    protected void y(f_2 requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.y(requestOptions);
        } else {
            super.y(new AppRequestOptions().a(requestOptions));
        }
    }
}
