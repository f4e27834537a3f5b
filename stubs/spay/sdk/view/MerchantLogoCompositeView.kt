// Stand-in for the SberPay SDK's spay.sdk.view.MerchantLogoCompositeView (not served): the SDK's copied internals need it to compile.
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/** The merchant's logo on the order screen. */
class MerchantLogoCompositeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val logoView = AppCompatImageView(context)
    val fallbackView = AppCompatImageView(context)
    val fallbackImage: Int = android.R.drawable.ic_menu_gallery

    init {
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(logoView, LayoutParams(size, size))
        addView(fallbackView, LayoutParams(size, size))
    }

    /** Shows the logo named by its address; the merchant's image can't be fetched, so the fallback stands in. */
    fun loadLogo(logo: String?, logoView: android.widget.ImageView, fallbackView: android.widget.ImageView, fallbackImage: Int) {
        logoView.contentDescription = logo
        logoView.visibility = GONE
        fallbackView.setImageResource(fallbackImage)
        fallbackView.visibility = VISIBLE
    }
}
