/*
 * Provides the device key and the encryptor, builds ProtectedRepository from them, and exposes
 * that repository as SecureRepository.
 */
package app.di4

import app.prefs.ProtectedRepository
import app.prefs.SecureRepository
import app.prefs.SharedPrefs
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.lorririx.cashback.domain.DeviceInfo
import util.CryptoUtils

@Module
class SecurityModule {
    /**
     * Dagger binds this unqualified String to the secretKey parameter below. Brand, model and id
     * are joined and spaces become underscores, so brand Acme, model X 1 and id 42 give AcmeX_142.
     */
    @Provides
    @Singleton
    fun createDeviceKey(deviceInfo: DeviceInfo) = "${deviceInfo.deviceBrand}${deviceInfo.deviceModel}${deviceInfo.deviceId}".replace(
        " ",
        "_"
    )

    @Provides
    @Singleton
    fun provideAppEncryptor() = CryptoUtils()

    @Provides
    @Singleton
    fun provideProtectedRepository(
        secretKey: String,
        appPrefs: SharedPrefs,
        appEncryptor: CryptoUtils
    ): ProtectedRepository {
        return ProtectedRepository(secretKey, appPrefs, appEncryptor)
    }

    @Provides
    @Singleton
    fun bindProtectedRepository(protectedRepository: ProtectedRepository): SecureRepository {
        return protectedRepository
    }
}
