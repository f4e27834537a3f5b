// Stands in for spay.sdk.SPaySdkApp (the SberPay SDK, not served on Maven Central), only as far as
// App and BasePaymentMethodsFragment need it: initialize records the stage and reads the gateway's remote
// config (app.payment.sPaySdkConfigCoroutine); the SDK is ready once that config is known and the bank's
// app is installed. The app pays with SberPay through the payment page (method 13), so nothing here
// starts the SDK's own payment flow.
// The SDK's remote config is read from the stand-in backend's gateway (app.payment.SdkApi), kept in
// shared preferences, and its bnplEnabled flag applied; Dynatrace (the SDK's analytics) is not started.
package spay.sdk

import android.app.Application
import android.content.Context
import app.network.BackendUrl
import app.payment.SdkApi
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
import spay.sdk.api.SPayStage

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
