// Stand-in for the SberPay SDK's spay.sdk.view.SpayUserDataCompositeView (not served): the SDK's copied internals need it to compile.
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.payment.ClientData
import app.payment.TextResolverKt
import app.payment.UserDataCardBinding

/** The SDK's client header (spay_composite_layout_user_data): the client's name, icon and bank logo. */
class SpayUserDataCompositeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = UserDataCardBinding.inflate(LayoutInflater.from(context), this)

    fun setClientData(clientData: ClientData) {
        binding.userNameView.text = TextResolverKt.resolveText(clientData.name, context)
        if (clientData.icon != 0) binding.userIconView.setImageResource(clientData.icon)
        binding.logoView.contentDescription = clientData.bankLogo
    }
}
