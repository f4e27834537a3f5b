/*
 * Measures a view and suspends until layout gives it a usable size. suspendForSize first tries the
 * current measurements. If either side cannot be resolved, it registers a pre-draw listener that
 * retries on each frame, resumes once both sides resolve, and then removes itself. Cancelling the
 * coroutine also removes the listener.
 */
package app.view.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun <T : View> awaitSize(provider: ViewSizeProvider<T>): Size {
    return provider.suspendForSize()
}
/**
 * WRAP_CONTENT gives Undefined. Otherwise the layout param minus padding is used if it is
 * positive, then the measured size minus padding. For example, MATCH_PARENT on a 300 px view with
 * 20 px padding gives 280. Null means the axis cannot be resolved yet.
 */
private fun resolveDimension(provider: ViewSizeProvider<*>, paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
    if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
        return Dimension.Undefined
    }
    val finalParam = paramSize - paddingSize
    if (finalParam > 0) {
        return toDimension(finalParam)
    }
    val finalView = viewSize - paddingSize
    if (finalView > 0) {
        return toDimension(finalView)
    }
    return null
}
private fun resolveHeight(provider: ViewSizeProvider<*>): Dimension? {
    // A missing LayoutParams is treated as MATCH_PARENT, so the measured height decides.
    return resolveDimension(provider, provider.view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT, provider.view.height, if (provider.subtractPadding) provider.view.run { paddingTop + paddingBottom } else 0)
}
private fun resolveWidth(provider: ViewSizeProvider<*>): Dimension? {
    return resolveDimension(provider, provider.view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT, provider.view.width, if (provider.subtractPadding) provider.view.run { paddingLeft + paddingRight } else 0)
}
private fun resolveSize(provider: ViewSizeProvider<*>): Size? {
    val width = resolveWidth(provider) ?: return null
    val height = resolveHeight(provider) ?: return null
    return Size(width, height)
}
private fun currentSize(provider: ViewSizeProvider<*>): Size? {
    return resolveSize(provider)
}
private fun unregisterListener(provider: ViewSizeProvider<*>, observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
    // The captured observer may have died since registration; in that case the listener is removed
    // through the view's current observer.
    if (observer.isAlive) {
        observer.removeOnPreDrawListener(listener)
    } else {
        provider.view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
private suspend fun <T : View> ViewSizeProvider<T>.suspendForSize(): Size {
    val provider = this
    currentSize(provider)?.run {
        return this@run
    }
    
    return suspendCancellableCoroutine { continuation ->
        val observer = provider.view.viewTreeObserver
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            
            private var resumed = false // Keep this flag to prevent resuming a continuation multiple times.
            override fun onPreDraw(): Boolean {
                val size = currentSize(provider)
                if (size != null) {
                    unregisterListener(provider, observer, this)
                    if (!resumed) {
                        resumed = true
                        continuation.resume(size)
                    }
                }
                // Returning true lets every frame draw, whether or not a size was found.
                return true
            }
            
        }
        observer.addOnPreDrawListener(listener)
        continuation.invokeOnCancellation { unregisterListener(provider, observer, listener) }
    }
}
