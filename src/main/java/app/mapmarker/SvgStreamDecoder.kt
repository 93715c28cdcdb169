/*
 * Provides a Glide decoder that parses an input stream into an AndroidSVG object, for later
 * transcoding or rendering.
 */
package app.mapmarker

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {
    @Throws(IOException::class)
    override fun decode(source: InputStream,
                        width: Int,
                        height: Int,
                        options: Options
    ): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            // Parse failures are rethrown as IOException, the checked type this decoder declares,
            // with the parse error kept as the cause.
            throw IOException("Cannot load SVG from stream", e)
        }
    }

    /**
     * Accepts every stream without checking its content first, so any stream given to this decoder
     * is parsed as SVG.
     */
    override fun handles(source: InputStream, options: Options) = true
}
