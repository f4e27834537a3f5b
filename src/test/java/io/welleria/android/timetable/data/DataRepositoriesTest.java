/*
 * Checks that StationDictionaryRepository can fetch the station dictionary over HTTP, store it in
 * Room and search it, under Robolectric. The in-process Backend starts once for the class. Before
 * each test, setUp resets its data and builds a new TimetableApi and an in-memory database. The
 * single test then calls the repository in a fixed order: read the stored version, fetch the
 * current version, load stations for that version, save them, record the version, then search and
 * look one station up.
 */
package io.welleria.android.timetable.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.squareup.moshi.Moshi;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.error.TimetableApi;
import app.network.BackendUrl;
import app.network.interceptors.ApiKeyInterceptor;
import app.network.interceptors.DeviceInfoInterceptor;
import app.repository.StationDictionaryRepository;
import app.storage.PreferencesStore;
import backend.Backend;
import backend.Data;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.entity.LocalStationEntity;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.data.source.remote.adapters.BigDecimalAdapter;
import io.welleria.android.timetable.data.source.remote.adapters.DateAdapter;
import io.welleria.android.timetable.data.source.remote.adapters.DateTimeAdapter;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The station dictionary repository against the stand-in backend, through the app's TimetableApi
 * (built as DataModule.provideApi builds it: the app's Moshi date and money adapters, RxJava 2 call
 * adapter, the app's interceptors, base URL through BackendUrl) and the app's Room database
 * (DatabaseRepository_Impl).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRepositoriesTest {

    /**
     * Rebuilt in every setUp, so no test reuses another test's client or interceptors.
     */
    private TimetableApi api;
    private DatabaseRepository database;
    private PreferencesStore prefs;
    private DeviceInfo deviceInfo;

    /**
     * Runs once for the whole class, so the backend keeps running across tests; per-test state is
     * restored by Data.reset instead.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void setUp() {
        // Reset comes before any client is built, so the repository always reads the backend's
        // initial station list.
        Data.reset();
        Context context = RuntimeEnvironment.getApplication();
        // The same preferences object goes to DeviceInfo and later to the repository, which keeps
        // the dictionary version in it.
        prefs = new PreferencesStore(context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE));
        deviceInfo = new DeviceInfo(context, prefs);
        // Both interceptors run, in the order added, on every call the api makes.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiKeyInterceptor("test-key"))
                .addInterceptor(new DeviceInfoInterceptor(deviceInfo))
                .build();
        // The app's adapters are registered so that date-time, date and BigDecimal fields in
        // responses parse the way the app parses them.
        Moshi moshi = new Moshi.Builder()
                .add(new DateTimeAdapter())
                .add(new DateAdapter())
                .add(new BigDecimalAdapter())
                .build();
        // The RxJava 2 call adapter makes the api return reactive types, which the test resolves
        // with blockingGet.
        api = new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://api.ticketing.example/v1.8/", "timetable"))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(TimetableApi.class);
        // In memory, so every test starts with empty tables; main-thread queries are allowed
        // because saveStations and searchStations run directly on the test thread.
        database = Room.inMemoryDatabaseBuilder(context, DatabaseRepository.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void stationDictionaryIsLoadedByVersionStoredAndSearched() {
        StationDictionaryRepository repository = new StationDictionaryRepository(api, prefs, database);
        // Nothing has been stored in the preferences yet, so the version reads 0.
        assertEquals(0, repository.getDictionaryVersion());
        // blockingGet waits on the test thread for the response, so the version is known before
        // loadStations is asked for it.
        int version = repository.loadStationsVersion().blockingGet().getVersion();
        List<LocalStationEntity> stations = repository.loadStations(version).blockingGet();
        // Stations are saved before the version is recorded, so a stored version always has
        // stations behind it.
        repository.saveStations(stations);
        repository.setDictionaryVersion(version);
        assertEquals(version, repository.getDictionaryVersion());

        // "Oak Park" and "Market Square" are the stations whose names hold "ar".
        List<LocalStationEntity> found = repository.searchStations("ar", -1L);
        assertEquals(2, found.size());
        // Oak Park is expected at index 0, so this assertion also checks the order of the search
        // results.
        LocalStationEntity oakPark = found.get(0);
        assertEquals("Oak Park", oakPark.getName());
        // A search leaves out the station given to exclude (matched on its express code).
        assertEquals(1, repository.searchStations("ar", oakPark.getExpressId()).size());
        // The lookup by express id must return the same station the search returned.
        assertEquals("Oak Park", repository.getStation(oakPark.getExpressId()).getName());
    }
}
