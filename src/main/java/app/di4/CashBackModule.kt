/*
 * Builds the graph's core Android-side objects from the Application and push config passed into
 * the constructor: context, resources, preferences, the Room database, DeviceInfo and the Retrofit
 * API. Data flows from Context to SharedPrefs and then to DeviceInfo. The API uses the
 * OkHttpClient bound in the network module, and takes its base URL from a ResourceHelper string.
 * Every binding except the two raw getters is scoped @Singleton.
 */
package app.di4

import android.app.Application
import android.content.Context
import app.prefs.SharedPrefs
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import cashback2.CashBackService
import okhttp3.OkHttpClient
import androidx.room.Room
import ru.lorririx.cashback.domain.DeviceInfo
import ru.lorririx.cashback.source.db.DatabaseRepository
import ru.lorririx.cashback.source.remote.BigDecimalAdapter
import ru.lorririx.cashback.source.remote.DateAdapter
import ru.lorririx.cashback.source.remote.DateTimeAdapter
import util.ResourceHelper
import cashback3.CashbackPushConfig
import cashback3.PartnerScreen

/**
 * CashBack модуль
 */
@Module
class CashBackModule(
    private val application: Application,
    private val cashbackDependencies: CashbackPushConfig
) {
    /**
     * Context is bound to the Application, so singletons that keep it do not keep an Activity
     * alive.
     */
    @Singleton
    @Provides
    fun provideContext(): Context {
        return application
    }

    @Singleton
    @Provides
    fun provideResourceProvider(context: Context): ResourceHelper {
        return ResourceHelper(context)
    }

    @Singleton
    @Provides
    fun provideAppPreferences(context: Context): SharedPrefs {
        // The preferences file is private to the app, and DeviceInfo is built from this same
        // SharedPrefs.
        return SharedPrefs(context.getSharedPreferences("CashBackPreferences", Context.MODE_PRIVATE))
    }

    @Singleton
    @Provides
    fun provideDatabase(context: Context): DatabaseRepository {
        // When the database version changes and no migration is given, Room drops and recreates
        // the tables. Stored rows are lost instead of the database failing to open.
        return Room.databaseBuilder(context, DatabaseRepository::class.java, "cash_back_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @Singleton
    @Provides
    fun provideDeviceInfo(context: Context, appPrefs: SharedPrefs): DeviceInfo {
        return DeviceInfo(context, appPrefs)
    }

    @Provides
    fun getApplication(): Application {
        return application
    }

    @Provides
    fun getCashbackDependencies(): CashbackPushConfig {
        return cashbackDependencies
    }

    @Singleton
    @Provides
    fun provideApi(client: OkHttpClient, rm: ResourceHelper): CashBackService {
        // The RxJava2 adapter lets CashBackService methods return RxJava 2 types. Requests go
        // through the shared OkHttpClient, with its interceptors and timeouts.
        val retrofit = Retrofit.Builder()
            .baseUrl(app.network.BackendUrl.of(rm.getString(PartnerScreen.base_url), "cashback"))
            .addConverterFactory(createMoshiFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client)
            .build()
        return retrofit.create(CashBackService::class.java)
    }

    private fun createMoshiFactory(): MoshiConverterFactory {
        // Moshi has no built-in adapters for date-time, date and BigDecimal fields. These let CashBackService
        // bodies use those types.
        return MoshiConverterFactory.create(
            Moshi
                .Builder()
                .add(DateTimeAdapter())
                .add(DateAdapter())
                .add(BigDecimalAdapter())
                .build()
        )
    }
}
