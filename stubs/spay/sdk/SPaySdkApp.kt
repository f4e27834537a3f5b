// Stands in for spay.sdk.SPaySdkApp (the SberPay SDK, not served on Maven Central), only as far as
// App and BasePaymentMethodsFragment need it: initialize records the stage and reads the gateway's remote
// config (app.payment.sPaySdkConfigCoroutine); the SDK is ready once that config is known. A pay call opens the
// SDK's own flow (spay.sdk.RedirectActivity) with a fresh SDK component (app.payment.SdkFlowComponent), which signs
// the order in at the gateway and loads its cards and BNPL plan; whether it is paid is the gateway's word.
// The flow's gateway APIs come from the SDK's own graph (app.payment.SdkComponent2: its HTTP client with the
// gateway's headers, cookies and body logging).
// The SDK's remote config is read from the stand-in backend's gateway (app.payment.SdkApi), kept in
// shared preferences, and its bnplEnabled flag applied; Dynatrace (the SDK's analytics) is not started.
package spay.sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.network.BackendUrl
import app.payment.PaymentSessionState
import app.payment.SdkApi
import app.payment.IpServiceApi
import app.payment.SdkFlowComponent
import app.payment.ApiModule
import app.payment.AppContextModule
import app.payment.ConfigModule
import app.payment.ContextModule
import app.payment.EmptyMarkerA
import app.payment.EmptyMarkerB
import app.payment.ErrorModule
import app.payment.FingerprintSdkFactory
import app.payment.ReservedHolder
import app.payment.ScheduleStationDao_Impl
import app.payment.SdkComponent2
import app.payment.SecureHttpClientFactory
import app.payment.sPaySdkConfigCoroutine
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import spay.sdk.domain.model.response.SPaySdkConfig
import spay.sdk.api.PaymentTokenResult
import spay.sdk.api.SPayStage
import spay.sdk.data.dto.MerchantDataWithOrderId

class SPaySdkApp private constructor() {

    var stage: SPayStage? = null
        private set

    var enableBnpl: Boolean = false
        private set

    fun initialize(application: Application, enableBnpl: Boolean, stage: SPayStage) {
        this.enableBnpl = enableBnpl
        this.stage = stage
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            runCatching { sPaySdkConfigCoroutine(this@SPaySdkApp, application) }
        }
    }

    /**
     * Ready once initialize() ran, the gateway's remote config is known (fresh or saved) and the
     * bank's app, where the payer signs in, is installed.
     */
    fun isReadyForSPaySdk(context: Context): Boolean = stage != null && config != null &&
        runCatching { context.packageManager.getPackageInfo(BANK_APP_PACKAGE, 0) }.isSuccess

    /** The store of the payment flow in progress (the merchant's order data), if any. */
    var session: PaymentSessionState? = null
        private set

    /**
     * Starts the SDK's payment flow for an order the merchant registered with the bank: a new SDK
     * component and store for this flow, the merchant's callback for the PaymentTokenResult, and the
     * SDK's RedirectActivity. Returns false (and calls nothing) when the SDK isn't ready.
     */
    fun payWithOrderId(context: Context, orderData: MerchantDataWithOrderId, callback: (PaymentTokenResult) -> Unit): Boolean {
        if (!isReadyForSPaySdk(context)) return false
        session = PaymentSessionState().also { it.setOrderData(orderData) }
        flow = SdkComponent2(ErrorModule(), ApiModule(), ReservedHolder(), SecureHttpClientFactory(), ScheduleStationDao_Impl(), EmptyMarkerA(), ContextModule(), AppContextModule(), ConfigModule(), FingerprintSdkFactory(), EmptyMarkerB(), context.applicationContext, emptyList()).let { SdkFlowComponent(session!!, it) }
        SdkHolder.instance = flow!!.component
        SdkHolder.callback = callback
        flow!!.start()
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("spaysdk://payment"), context, RedirectActivity::class.java)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        )
        return true
    }

    /** The SDK graph of the payment flow in progress (its store, state, reducer and view models). */
    internal var flow: SdkFlowComponent? = null
        private set

    /** The bank's gateway (the stand-in backend's /sdk/ routes). */
    private fun gateway(): Retrofit = Retrofit.Builder()
        .baseUrl(BackendUrl.of(GATEWAY_URL, "sdk"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    /** The SDK's remote config, once sPaySdkConfigCoroutine has read it. */
    var config: SPaySdkConfig? = null

    /** The gateway's remote config, or null when it can't be read. */
    suspend fun requestConfig(context: Application): SPaySdkConfig? = withContext(Dispatchers.IO) {
        runCatching {
            gateway()
                .create(SdkApi::class.java)
                .getRemoteConfig()
                .body()
                ?.toModel()
        }.getOrNull()
    }

    fun saveConfigToSharedPreferences(context: Application, config: SPaySdkConfig) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_CONFIG, Gson().toJson(config)).apply()
    }

    fun getConfigFromSharedPreferences(context: Application): SPaySdkConfig? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CONFIG, null)
            ?.let { runCatching { Gson().fromJson(it, SPaySdkConfig::class.java) }.getOrNull() }

    /** The SDK's Dynatrace analytics can't be had: nothing is started. */
    fun initDynatrace(context: Application) = Unit

    fun processConfig(config: SPaySdkConfig, context: Application) {
        config.bnplEnabled?.let { enableBnpl = enableBnpl && it }
    }

    companion object {
        /** The bank's app the SDK signs the payer in with. */
        const val BANK_APP_PACKAGE = "ru.sberbankmobile"
        private const val GATEWAY_URL = "https://gate1.checkout.example/"
        private const val PREFS = "spay_sdk"
        private const val KEY_CONFIG = "config"

        @JvmField
        val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
