// Stand-in for the SberPay SDK's spay.sdk.view.LoadImageListener (not served): the SDK's copied internals need it to compile.
package spay.sdk.view

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/** Tells [onLoaded] whether an image (a card or merchant logo) loaded (true) or failed (false). */
class LoadImageListener(private val onLoaded: (Boolean) -> Unit) : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) = onLoaded(true)

    override fun onError(request: ImageRequest, result: ErrorResult) = onLoaded(false)
}
