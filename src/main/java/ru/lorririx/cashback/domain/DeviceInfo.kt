/*
 * Exposes device and build details read from Android on each access: the secure ANDROID_ID setting
 * and the Build model, brand and OS version fields, plus fixed version values.
 */
package ru.lorririx.cashback.domain

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.prefs.SharedPrefs

class DeviceInfo(private val context: Context, private val appPrefs: SharedPrefs) {

    /**
     * The HardwareIds lint warning is suppressed for this getter only.
     */
    @get:SuppressLint("HardwareIds")
    val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    val versionName: String
        get() = "1.0"

    val versionCode: Int
        get() = 1

    val deviceModel: String
        get() = Build.MODEL

    val deviceBrand: String
        get() = Build.BRAND

    val androidSDKVersion: Int
        get() = Build.VERSION.SDK_INT

    val androidDisplayedVersion: String
        get() = Build.VERSION.RELEASE

    val buildDisplayedVersion: String
        get() = Build.DISPLAY

    companion object {
        const val X_DEVICE_ID_KEY = "x_device_id"
    }

}
