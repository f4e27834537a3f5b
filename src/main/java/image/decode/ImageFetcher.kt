package image.decode

import coil.ImageLoader
import coil.fetch.FetchResult
import coil.request.Options

/**
 * A component that produces a [DecodeResult].
 */
interface ImageFetcher {

    /**
     * Produce the [DecodeResult].
     */
    suspend fun fetch(): DecodeResult?

    fun interface Factory {

        /**
         * Create a new fetcher for [result].
         *
         * @param result The result to handle.
         * @param options The options to apply.
         * @param imageLoader The image loader in use.
         * @return A new [ImageFetcher].
         */
        fun create(result: FetchResult, options: Options, imageLoader: ImageLoader): ImageFetcher
    }
}
