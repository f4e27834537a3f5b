/*
 * Builds the push repository from device info and the timetable API, passed to it in reverse
 * order. It then builds the push manager, which gets preferences, that repository and a new
 * PushMapper on each call.
 */
package app.di3

import app.checkout.PushManager
import app.error.TimetableApi
import app.mapper.PushMapper
import app.storage.PreferencesStore
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.data.repository.PushRepository

class PushModule {

    fun providePushRepository(api: TimetableApi, deviceInfo: DeviceInfo): PushRepository {
        return PushRepository(deviceInfo, api)
    }

    fun providePushUseCase(appPrefs: PreferencesStore, repository: PushRepository): PushManager {
        return PushManager(appPrefs, repository, PushMapper())
    }
}
