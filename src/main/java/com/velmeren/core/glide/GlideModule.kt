package com.velmeren.core.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.io.InputStream
import r3.g_2
import app.mapmarker.SvgDrawableTranscoder
import app.mapmarker.SvgStreamDecoder

class GlideModule : j3.a_2() {
    override fun a(
        context: Context,
        glide: Glide,
        registry: Registry
    ) {
        // InputStream sources decode to g_2, which then transcodes to PictureDrawable. append
        // places this decoder after any already registered.
        registry
            .register(g_2::class.java, PictureDrawable::class.java, SvgDrawableTranscoder())
            .append(InputStream::class.java, g_2::class.java, SvgStreamDecoder())
    }
}
