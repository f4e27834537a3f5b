package app.network.chain

import coil.request.ImageResult as DirectionDao
import coil.request.ImageRequest as FavoritesDao
import app.view.size.Size

/**
 * Suspending interceptor: it gets a chain that exposes the request and config and returns a
 * DirectionDao.
 */
interface SuspendInterceptor {
    suspend fun intercept(chain: Chain): DirectionDao
    
    interface Chain {
        fun request(): FavoritesDao
        fun config(): Size
    }
}
