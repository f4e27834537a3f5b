package network

import android.content.Context
import app.device.DeviceIdentifierHolder
import logging.Logger

/**
 * Network start-up step run from App.onCreate: takes the device identifier holder and logs that
 * the network layer is ready.
 */
class NetworkInitializer(private val context: Context) {

    private var deviceIdentifier: DeviceIdentifierHolder? = null

    fun withDeviceIdentifier(holder: DeviceIdentifierHolder): NetworkInitializer = apply {
        deviceIdentifier = holder
    }

    fun start() {
        Logger.tag("AppSystem").info("Network initialized for ${context.packageName}")
    }
}
