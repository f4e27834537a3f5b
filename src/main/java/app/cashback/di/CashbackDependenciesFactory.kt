/*
 * Builds the cashback push configuration and the cashback manager that uses it.
 */
package app.cashback.di

import android.content.Context
import app.cashback.CashbackManager
import cashback3.CashbackPushConfig
import app.repository.AppSettingsRepository
import io.welleria.android.timetable.data.entity.DeviceInfo

class CashbackDependenciesFactory(
) {
    fun createDependencies(
      settingsRepository: AppSettingsRepository,
      deviceInfo: DeviceInfo
    ): CashbackPushConfig {
        return CashbackDependencies(settingsRepository, deviceInfo)
    }

    /**
     * Takes any push configuration, not just the one made above.
     */
    fun createCashbackView(context: Context, cashbackDependencies: CashbackPushConfig): CashbackManager {
        return CashbackManager(context, cashbackDependencies)
    }
}
