// Stand-in for the SberPay SDK's spay.sdk.view.CardLogoCompositeView (not served): the SDK's copied internals need it to compile.
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView

/** The SDK's card logo: up to three stacked logos (a card and its additional cards). */
class CardLogoCompositeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    @JvmField val firstImage = AppCompatImageView(context)
    @JvmField val secondImage = AppCompatImageView(context)
    @JvmField val thirdImage = AppCompatImageView(context)

    /** The logo's own view, the view shown when it can't be loaded, and the images for that. */
    val logoView: AppCompatImageView get() = firstImage
    val fallbackView: AppCompatImageView get() = secondImage
    val fallbackImage: Int = android.R.drawable.ic_menu_gallery
    val inactiveFallbackImage: Int = android.R.drawable.ic_menu_gallery

    /** Shows the logo named by its address; the bank's images can't be fetched, so the fallback image stands in. */
    fun loadLogo(logo: String?, logoView: android.widget.ImageView, fallbackView: android.widget.ImageView, fallbackImage: Int) {
        logoView.contentDescription = logo
        logoView.setImageResource(fallbackImage)
        fallbackView.visibility = GONE
        thirdImage.visibility = GONE
    }

    init {
        orientation = HORIZONTAL
        val size = (24 * resources.displayMetrics.density).toInt()
        listOf(firstImage, secondImage, thirdImage).forEach { addView(it, LayoutParams(size, size)) }
    }
}
