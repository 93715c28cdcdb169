/*
 * Suspending size lookup whose companion builds a fixed-size resolver.
 */
package app.size

import coil.size.Size

interface SizeResolver {

    companion object FACTORY {

        fun create(size: Size): SizeResolver = RealSizeResolver(size)
    }

    suspend fun resolve(): Size
}
