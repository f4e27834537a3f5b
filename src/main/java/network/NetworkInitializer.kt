package network

import android.content.Context
import app.device.DeviceIdentifierHolder
import app.fingerprint.IdentifierStorage
import app.fingerprint.ScheduleStationJoinDao
import app.tracker.init.ComponentProvider
import app.tracker.init.FavoritesDao
import app.tracker.init.InitializationListener
import app.tracker.init.InitializerBuilder
import app.tracker.init.Router
import device.identifiers.IdentifierCollector
import logging.Logger

/**
 * Network start-up step run from App.onCreate: takes the device identifier holder, starts the
 * device fingerprint tracker, collects the device identifiers into it and logs that the network
 * layer is ready.
 */
class NetworkInitializer(private val context: Context) {

    private var deviceIdentifier: DeviceIdentifierHolder? = null

    fun withDeviceIdentifier(holder: DeviceIdentifierHolder): NetworkInitializer = apply {
        deviceIdentifier = holder
    }

    fun start() {
        val provider = InitializerBuilder(context, object : FavoritesDao {}, object : Router {})
            .setListener(object : InitializationListener {
                override fun onInitialized() = Logger.tag("AppSystem").info("Fingerprint tracker initialized")

                override fun onInitializationFailed(msg: String) = Logger.tag("AppSystem").warn(msg)
            })
            .build()
        val identifiers = IdentifierCollector.collect(context, IdentifierStorage())
        (provider.component.tracker.components as ScheduleStationJoinDao)
            .putComponents(mapOf(IdentifierStorage::class.java to identifiers))
        tracker = provider
        Logger.tag("AppSystem").info("Network initialized for ${context.packageName}")
    }

    companion object {
        /** The fingerprint tracker started with the process; its components hold the identifiers. */
        @JvmStatic
        var tracker: ComponentProvider? = null
            private set
    }
}
