/*
 * Builds the registration repository on the timetable API, then the user authorizer, which takes
 * that repository together with settings, favorites and device info. The repository is the
 * authorizer's first argument, so it has to be built first. Each call returns a new object.
 */
package app.di3

import app.checkout.UserAuthorizer
import app.error.TimetableApi
import app.repository.AppSettingsRepository
import app.repository.FavoritesRepository
import app.repository.RegistrationRepository
import io.welleria.android.timetable.data.entity.DeviceInfo

class AgreementModule {

    fun provideAgreementsRepository(api: TimetableApi): RegistrationRepository {
        return RegistrationRepository(api)
    }

    fun provideAgreementsUseCase(agreementsRepository: RegistrationRepository, settingsRepository: AppSettingsRepository,
                                 favoritesRepository: FavoritesRepository, deviceInfo: DeviceInfo): UserAuthorizer {
        return UserAuthorizer(agreementsRepository, settingsRepository, favoritesRepository, deviceInfo)
    }
}
