/*
 * Builds the payment request for the Samsung Pay custom sheet. It holds a single ticket line item
 * in rubles whose price is also the total, shown with the app name as merchant.
 */
package app.share

import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.payment.CustomSheetPaymentInfo
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.AmountBoxControl
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.SamsungPayInfo

class SamsungPayPaymentFactory {

    private fun buildAmountControl(samsungPayInfo: SamsungPayInfo) =
        AmountBoxControl("amountControlId", "RUB")
            .apply {
                addItem(
                    "PRODUCT_ITEM_ID",
                    "Билет",
                    samsungPayInfo.price,
                    ""
                )
                // The total equals the one item price, so the sheet shows a single amount.
                setAmountTotal(samsungPayInfo.price, "_price_only_")
            }

    /**
     * Only Visa and Mastercard are accepted, the cardholder name is requested, no address is shown
     * and recurring payments are off. serviceName serves as the merchant id and orderId as the
     * order number.
     */
    fun buildPaymentInfo(rm: ResourceProvider, samsungPayInfo: SamsungPayInfo): CustomSheetPaymentInfo {
        val allowedBrands = arrayListOf(SpaySdk.Brand.VISA, SpaySdk.Brand.MASTERCARD)
        val customSheet =
            CustomSheet().apply { addControl(buildAmountControl(samsungPayInfo)) }
        return CustomSheetPaymentInfo.Builder()
            .setMerchantName(rm.getString(R.string.appName))
            .setMerchantId(samsungPayInfo.serviceName)
            .setAddressInPaymentSheet(CustomSheetPaymentInfo.AddressInPaymentSheet.DO_NOT_SHOW)
            .setOrderNumber(samsungPayInfo.orderId.toString())
            .setAllowedCardBrands(allowedBrands)
            .setCardHolderNameEnabled(true)
            .setRecurringEnabled(false)
            .setCustomSheet(customSheet)
            .build()
    }
}
