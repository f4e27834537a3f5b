/*
 * Creates the tariff repository from the timetable API, stored preferences and device info. It
 * then builds a ticket-buying interactor that pairs that repository with the app settings
 * repository. Each provider returns a new object per call.
 */
package app.di3

import app.checkout.BuyTicketInteractor
import app.error.TimetableApi
import app.repository.AppSettingsRepository
import app.repository.TariffRepository
import app.storage.PreferencesStore
import io.welleria.android.timetable.data.entity.DeviceInfo

class BuyTicketModule {

    fun provideBuyTicketRepository(api: TimetableApi, appPrefs: PreferencesStore, deviceInfo: DeviceInfo): TariffRepository {
        return TariffRepository(api, appPrefs, deviceInfo)
    }

    fun provideBuyTicketUseCase(buyTicketRepository: TariffRepository, settingsRepository: AppSettingsRepository): BuyTicketInteractor {
        return BuyTicketInteractor(buyTicketRepository, settingsRepository)
    }

}
