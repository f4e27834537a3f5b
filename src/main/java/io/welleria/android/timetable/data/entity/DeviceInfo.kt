package io.welleria.android.timetable.data.entity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.storage.PreferencesStore
import java.util.UUID

/**
 * Facts about the device and app sent with each request (see DeviceInfoInterceptor). The device id
 * is ANDROID_ID where the device gives one, else an id made once and kept in preferences.
 */
class DeviceInfo(private val context: Context, private val appPrefs: PreferencesStore) {

    @get:SuppressLint("HardwareIds")
    val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?.takeIf { it.isNotBlank() }
            ?: appPrefs.getString(X_DEVICE_ID_KEY) ?: UUID.randomUUID().toString().also {
                appPrefs.putString(X_DEVICE_ID_KEY, it)
            }

    val versionName: String
        get() = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: "1.0"

    val versionCode: Int
        get() = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionCode }
            .getOrDefault(1)

    val deviceModel: String
        get() = Build.MODEL ?: ""

    val deviceBrand: String
        get() = Build.BRAND ?: ""

    val androidSDKVersion: Int
        get() = Build.VERSION.SDK_INT

    val androidDisplayedVersion: String
        get() = Build.VERSION.RELEASE ?: ""

    val buildDisplayedVersion: String
        get() = Build.DISPLAY ?: ""

    /** The Device-Info header: platform, OS version, brand, model and app version. */
    val deviceInfo: String
        get() = "android;$androidDisplayedVersion;$androidSDKVersion;$deviceBrand;$deviceModel;$versionName;$versionCode"

    val userAgent: String
        get() = "Timetable/$versionName (Android $androidDisplayedVersion; $deviceBrand $deviceModel)"

    /** The push token the push manager saved, or empty before one is known. */
    val token: String
        get() = appPrefs.getString(PREF_PUSH_TOKEN) ?: ""

    /**
     * The id the server first knew this device by: kept once and sent as X-Device-ID-OLD, so orders
     * and favourites made under it stay reachable after the device id changes.
     */
    fun getOldDeviceIdAndMigrate(): String =
        appPrefs.getString(X_DEVICE_ID_OLD_KEY) ?: deviceId.also { appPrefs.putString(X_DEVICE_ID_OLD_KEY, it) }

    companion object {
        const val X_DEVICE_ID_KEY = "x_device_id"
        const val X_DEVICE_ID_OLD_KEY = "x_device_id_old"
        const val PREF_PUSH_TOKEN = "pref_push_token"
    }
}
