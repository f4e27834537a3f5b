/*
 * Registers the device with every consent flag sent as true. On success it records the registered
 * and agreements flags locally, migrates favorites and reorders them using the migration result.
 * disableFlags resets those two flags without any network call.
 */
package app.checkout

import app.repository.AppSettingsRepository
import app.repository.FavoritesRepository
import app.repository.RegistrationRepository
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.data.entity.RegistrationRequest
import io.reactivex.Completable

class UserAuthorizer(
    private val agreementsRepository: RegistrationRepository,
    private val settingsRepository: AppSettingsRepository,
    private val favoritesRepository: FavoritesRepository,
    private val deviceInfo: DeviceInfo
) {
    fun authorizeUser(): Completable {
        val registrationRequest = RegistrationRequest(
            appVersion = deviceInfo.versionName,
            model = deviceInfo.deviceModel,
            pushToken = deviceInfo.token,
            privacyPolicy = true,
            agreement = true,
            personalData = true,
            deviceId = deviceInfo.deviceId
        )
        return agreementsRepository
            .register(registrationRequest)
            .doOnComplete {
                settingsRepository.setRegistered(true)
                settingsRepository.setAgreementsAccepted(true)
            }
            .andThen(favoritesRepository.migrateFavorites())
            .doOnSuccess { favoritesRepository.reorderFavorites(it) }
            .ignoreElement()
    }

    fun disableFlags() {
        settingsRepository.setRegistered(false)
        settingsRepository.setAgreementsAccepted(false)
    }
}
