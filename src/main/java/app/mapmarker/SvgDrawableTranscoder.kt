/*
 * Provides a Glide transcoder that renders a decoded SVG into a Picture and wraps it in a
 * PictureDrawable tinted red.
 */
package app.mapmarker

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/**
 * Converts an SVG from Glide to an Android Drawable
 */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
        val svg = toTranscode.get()
        val picture = svg.renderToPicture()
        val drawable = PictureDrawable(picture)
        // SRC_IN keeps the SVG's alpha but replaces the colour of every visible pixel with red, so
        // multicolour artwork becomes a red silhouette.
        drawable.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN)

        return SimpleResource(drawable)
    }
}
