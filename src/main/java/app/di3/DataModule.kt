/*
 * Builds the data layer: Retrofit services for the timetable and express backends, the Room
 * database with its migration chain, shared preferences, device info, settings, personal data,
 * secure storage and the analytics reporter. The constructor fixes the database file name and the
 * two base addresses. Both services use whatever OkHttpClient the caller passes in. Several
 * providers need others from here, so preferences and the timetable API must be built before
 * settings or device info.
 */
package app.di3

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.analytics.TicketAnalyticsReporter
import app.analytics.performers.FirebaseAnalyticPerformer
import app.analytics.performers.GoogleAnalyticPerformer
import app.analytics.performers.LocalAnalyticPerformer
import app.analytics.performers.YandexAnalyticPerformer
import app.database.migrations.DatabaseMigrations
import app.error.ReservationApi
import app.error.TimetableApi
import app.calretec.CalreTec
import app.network.adapters.RxCallAdapterFactory
import app.repository.AppSettingsRepository
import app.repository.PersonalDataStore
import app.share.CryptoHelper
import app.share.ResourceProvider
import app.storage.FileLoggingHandler
import app.storage.KeyPairManager
import app.storage.PreferencesStore
import app.storage.StringStore
import com.google.gson.GsonBuilder
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.data.source.db.DatabaseRepository
import io.welleria.android.timetable.data.source.remote.adapters.BigDecimalAdapter
import io.welleria.android.timetable.data.source.remote.adapters.DateAdapter
import io.welleria.android.timetable.data.source.remote.adapters.DateTimeAdapter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class DataModule(
    private val databaseName: String,
    private val baseUrl: String,
    private val expressUrl: String
) {

    /**
     * Builds a fresh Moshi on each call with adapters for date-time, date and BigDecimal values,
     * so both services parse these types alike. Moshi consults adapters added to the builder
     * before its built-in ones.
     */
    private fun createMoshi(): MoshiConverterFactory {
        val moshi = Moshi.Builder()
            .add(DateTimeAdapter())
            .add(DateAdapter())
            .add(BigDecimalAdapter())
            .build()
        return MoshiConverterFactory.create(moshi)
    }

    fun provideAnalytics(googleAnalyticPerformer: GoogleAnalyticPerformer, yandexAnalyticPerformer: YandexAnalyticPerformer,
        firebaseAnalyticPerformer: FirebaseAnalyticPerformer, localAnalyticPerformer: LocalAnalyticPerformer, deviceInfo: DeviceInfo): TicketAnalyticsReporter {
        return TicketAnalyticsReporter(googleAnalyticPerformer, yandexAnalyticPerformer, firebaseAnalyticPerformer, localAnalyticPerformer, deviceInfo)
    }

    /**
     * The base address comes from BackendUrl.of with the constructor's baseUrl and the literal
     * timetable. Responses are converted only by Moshi, and calls are adapted to RxJava 2 types.
     */
    fun provideApi(client: OkHttpClient): TimetableApi {
        return Retrofit.Builder()
            .baseUrl(app.network.BackendUrl.of(baseUrl, "timetable"))
            .addConverterFactory(createMoshi())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
            .create(TimetableApi::class.java)
    }

    /**
     * Room applies the registered migrations one version step at a time, starting from the version
     * found on disk. The chain runs from 20 to 41 without gaps, so a database at any version from
     * 20 to 40 upgrades in place. A database older than 20 has no path, and with no destructive
     * fallback set, Room throws when opening it. A new schema version needs its migration appended
     * here.
     */
    fun provideDatabase(context: Context): DatabaseRepository {
        return Room.databaseBuilder(context, DatabaseRepository::class.java, databaseName)
            .addMigrations(
                DatabaseMigrations.getMigration20To21(),
                DatabaseMigrations.getMigration21To22(),
                DatabaseMigrations.getMigration22To23(),
                DatabaseMigrations.getMigration23To24(),
                DatabaseMigrations.getMigration24To25(),
                DatabaseMigrations.getMigration25To26(),
                DatabaseMigrations.getMigration26To27(),
                DatabaseMigrations.getMigration27To28(),
                DatabaseMigrations.getMigration28To29(),
                DatabaseMigrations.getMigration29To30(),
                DatabaseMigrations.getMigration30To31(),
                DatabaseMigrations.getMigration31To32(),
                DatabaseMigrations.getMigration32To33(),
                DatabaseMigrations.getMigration33To34(),
                DatabaseMigrations.getMigration34To35(),
                DatabaseMigrations.getMigration35To36(),
                DatabaseMigrations.getMigration36To37(),
                DatabaseMigrations.getMigration37To38(),
                DatabaseMigrations.getMigration38To39(),
                DatabaseMigrations.getMigration39To40(),
                DatabaseMigrations.getMigration40To41()
            ).build()
    }

    fun provideDeviceInfo(context: Context, appPrefs: PreferencesStore): DeviceInfo {
        return DeviceInfo(context, appPrefs)
    }

    /**
     * Uses the express address and the literal express for BackendUrl.of. It uses
     * RxCallAdapterFactory instead of the stock RxJava 2 factory used by the timetable service.
     */
    fun provideExpressApi(client: OkHttpClient): ReservationApi {
        // The Gson date pattern has a four-digit year, month, day, 24-hour time and seconds, with
        // no time zone.
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
        // Retrofit asks converter factories in the order they were added. Moshi therefore gets
        // each type first, and Gson handles only types for which Moshi's factory returns no
        // converter.
        return Retrofit.Builder()
            .baseUrl(app.network.BackendUrl.of(expressUrl, "express"))
            .addConverterFactory(createMoshi())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .client(client)
            .build()
            .create(ReservationApi::class.java)
    }

    fun provideCalreTecManager(context: Context): CalreTec {
        return CalreTec(context)
    }

    /**
     * Forwards all nine inputs unchanged and in the same order, including the two RSA strings that
     * arrive as plain parameters.
     */
    fun provideSecureStorage(context: Context,
                                     appPrefs: PreferencesStore,
                                     appEncryptor: CryptoHelper,
                                     keyStoreWrapper: KeyPairManager,
                                     externalRsaPublicKey: String,
                                     externalRsaPublicExponent: String,
                                     personalDataRepository: PersonalDataStore,
                                     settingsRepository: AppSettingsRepository,
                                     deviceInfo: DeviceInfo): FileLoggingHandler {
        return FileLoggingHandler(context, appPrefs, appEncryptor, keyStoreWrapper, externalRsaPublicKey,
            externalRsaPublicExponent, personalDataRepository, settingsRepository, deviceInfo)
    }

    fun providePersonalDataRepository(protectedRepository: StringStore): PersonalDataStore {
        return PersonalDataStore(protectedRepository)
    }

    fun provideResourceManager(context: Context): ResourceProvider {
        return ResourceProvider(context)
    }

    /**
     * Settings depend on both the timetable API and preferences, so both must be available first.
     */
    fun provideSettingsRepository(api: TimetableApi, appPrefs: PreferencesStore): AppSettingsRepository {
        return AppSettingsRepository(api, appPrefs)
    }

    /**
     * Android returns one SharedPreferences object per name within a process. Each call therefore
     * wraps the same private AppPreferences file in a new PreferencesStore. Renaming the file
     * would leave earlier values unread.
     */
    fun provideSharedAppPrefs(context: Context): PreferencesStore {
        val settings: SharedPreferences = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
        return PreferencesStore(settings)
    }
}
