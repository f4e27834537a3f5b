/*
 * Builds Google Pay requests in two forms: a JSON readiness query for card payments with 3DS
 * cryptogram auth over Mastercard and Visa, and a PaymentDataRequest for a final price in RUB,
 * tokenized through the payment gateway that GooglePayInfo names. The companion holds the shared
 * price formatter and creates a production PaymentsClient from an Activity, which is the client
 * these requests are meant for.
 */
package app.share

import android.app.Activity
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import io.welleria.android.timetable.data.entity.GooglePayInfo
import org.json.JSONArray
import org.json.JSONObject

class GooglePayRequestFactory {
    /**
     * These two arrays are shared by every cardPaymentMethod call rather than rebuilt each time.
     */
    private val authMethods: JSONArray = JSONArray(listOf("CRYPTOGRAM_3DS"))
    private val cardNetworks: JSONArray = JSONArray(listOf("MASTERCARD", "VISA"))

    private fun cardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        cardPaymentMethod.put("type", "CARD")

        val parameters = JSONObject()
        parameters.put("allowedAuthMethods", authMethods)
        parameters.put("allowedCardNetworks", cardNetworks)
        cardPaymentMethod.put("parameters", parameters)

        return cardPaymentMethod
    }

    /**
     * Every JSON request here starts from apiVersion 2 with apiVersionMinor 0.
     */
    private fun baseRequest(): JSONObject = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    /**
     * Gateway tokenization routes the card token to googlePayInfo.gateway under
     * googlePayInfo.gatewayMerchantId.
     */
    private fun tokenizationParameters(googlePayInfo: GooglePayInfo): PaymentMethodTokenizationParameters =
        PaymentMethodTokenizationParameters
            .newBuilder()
            .setPaymentMethodTokenizationType(
                WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY,
            ).addParameter("gateway", googlePayInfo.gateway)
            .addParameter(
                "gatewayMerchantId",
                googlePayInfo.gatewayMerchantId,
            ).build()

    /**
     * The result has only the version fields plus one allowed payment method, the CARD object.
     */
    fun isReadyToPayRequest(): JSONObject =
        baseRequest().apply {
            put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))
        }

    fun paymentDataRequest(googlePayInfo: GooglePayInfo): PaymentDataRequest {
        val transactionInfo =
            TransactionInfo
                .newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .run {
                    // The formatted price has its commas turned into dots, so if the formatter
                    // yields "1234,50" the price string becomes "1234.50".
                    setTotalPrice(
                        priceFormat
                            .format(googlePayInfo.totalPrice)
                            .replace(",", "."),
                    )
                }.setCurrencyCode("RUB")
                .build()

        // The accepted card networks and the tokenization settings repeat the JSON readiness
        // values, expressed through the builder API.
        return PaymentDataRequest
            .newBuilder()
            .setTransactionInfo(transactionInfo)
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
            .setCardRequirements(
                CardRequirements
                    .newBuilder()
                    .addAllowedCardNetworks(
                        listOf(
                            WalletConstants.CARD_NETWORK_MASTERCARD,
                            WalletConstants.CARD_NETWORK_VISA,
                        ),
                    ).build(),
            ).setPaymentMethodTokenizationParameters(tokenizationParameters(googlePayInfo))
            .build()
    }

    companion object {
        private val priceFormat = PriceFormatter.formatter

        fun createPaymentsClient(activity: Activity): PaymentsClient {
            val walletOptions =
                Wallet.WalletOptions
                    .Builder()
                    .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                    .build()
            return Wallet.getPaymentsClient(activity, walletOptions)
        }
    }
}
