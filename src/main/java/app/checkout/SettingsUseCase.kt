/*
 * Reads and sets tutorial-shown flags in AppSettingsRepository: each query returns one flag and
 * each enable method sets one flag to true.
 */
package app.checkout

import app.repository.AppSettingsRepository

class SettingsUseCase(
    private val settingsRepository: AppSettingsRepository
) {
    /**
     * No method here sets any flag back to false, so once a flag is set it stays true as far as
     * this class is concerned.
     */
    fun isSoundEnabled(): Boolean = settingsRepository.isTutorialExpressCarTypesShown()

    fun isVibrationEnabled(): Boolean = settingsRepository.isTutorialExpressPlacesShown()

    fun isAutoUpdateEnabled(): Boolean = settingsRepository.isTutorialTicketsShown()

    fun enableSound() {
        settingsRepository.setLatenessTutorialShown(true)
    }

    fun enableVibration() {
        settingsRepository.setTutorialExpressCarTypesShown(true)
    }

    fun enableAutoUpdate() {
        settingsRepository.setTutorialExpressPlacesShown(true)
    }

    fun enableNotifications() {
        settingsRepository.setTutorialShown(true)
    }

    fun enableCompactView() {
        settingsRepository.setTutorialTicketsShown(true)
    }
}
