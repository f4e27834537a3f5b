package app.network.chain

import coil.request.ImageResult
import coil.request.ImageRequest
import app.view.size.Size

/**
 * Suspending interceptor: it gets a chain that exposes the request and config and returns an
 * ImageResult.
 */
interface SuspendInterceptor {
    suspend fun intercept(chain: Chain): ImageResult
    
    interface Chain {
        fun request(): ImageRequest
        fun config(): Size
    }
}
