/*
 * Supplies the parts for protected storage. The protected repository is built from a secret key
 * string, preferences and the crypto helper, and is also handed out as a StringStore. Alongside it
 * come the key pair manager, two fixed RSA strings and a key string derived from device data.
 */
package app.di3

import android.content.Context
import app.share.CryptoHelper
import app.storage.KeyPairManager
import app.storage.PreferencesStore
import app.storage.ProtectedRepository
import app.storage.StringStore
import io.welleria.android.timetable.data.entity.DeviceInfo

class SecurityModule {

    /**
     * Returns the very object it receives, typed only as StringStore, so users of the store share
     * the repository's state.
     */
    fun provideAppPrefs(protectedRepository: ProtectedRepository): StringStore {
        return protectedRepository
    }

    fun provideAppEncryptor(): CryptoHelper {
        return CryptoHelper()
    }

    /**
     * Both RSA values are constants in code, not read from storage or the network.
     */
    fun getRsaPublicExponent(): String {
        return "010001"
    }

    fun getRsaPublicKey(): String {
        return "00c8bdd7316be5ed29b8b44e09370fb23895e4e6c8cf944cd950de6e7e662d71d0f39373f3f161d40b8b58c9e8faa037e7294dc83d28710d9090afcb5ca6dc9c47"
    }

    fun provideKeyStoreWrapper(context: Context): KeyPairManager {
        return KeyPairManager(context)
    }

    fun provideProtectedRepository(secretKey: String, appPrefs: PreferencesStore, appEncryptor: CryptoHelper): ProtectedRepository {
        return ProtectedRepository(secretKey, appPrefs, appEncryptor)
    }

    /**
     * Joins brand, model and device ID with no separator, then turns spaces into underscores.
     * Brand Brand, model Model 2 and ID x1 give BrandModel_2x1.
     */
    fun createDeviceKey(deviceInfo: DeviceInfo): String {
        return (deviceInfo.deviceBrand + deviceInfo.deviceModel + deviceInfo.deviceId).replace(" ", "_")
    }
}
