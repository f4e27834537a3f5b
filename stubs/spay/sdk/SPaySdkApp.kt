// Stands in for spay.sdk.SPaySdkApp (the SberPay SDK, not served on Maven Central), only as far as
// App and BasePaymentMethodsFragment need it: initialize records the stage; no payment is possible through it.
// The SDK's remote config is read from the stand-in backend's gateway (app.payment.SdkApi), kept in
// shared preferences, and its bnplEnabled flag applied; Dynatrace (the SDK's analytics) is not started.
package spay.sdk

import android.app.Application
import android.content.Context
import app.network.BackendUrl
import app.payment.SdkApi
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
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
    }

    /** No SberPay app or SDK session here: always not ready, so the SberPay button stays hidden. */
    fun isReadyForSPaySdk(context: Context): Boolean = false

    /** The SDK's remote config, once sPaySdkConfigCoroutine has read it. */
    var config: SPaySdkConfig? = null

    /** The gateway's remote config, or null when it can't be read. */
    suspend fun requestConfig(context: Application): SPaySdkConfig? = withContext(Dispatchers.IO) {
        runCatching {
            Retrofit.Builder()
                .baseUrl(BackendUrl.of(GATEWAY_URL, "sdk"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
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
        private const val GATEWAY_URL = "https://gate1.checkout.example/"
        private const val PREFS = "spay_sdk"
        private const val KEY_CONFIG = "config"

        @JvmField
        val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
