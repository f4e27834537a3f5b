package io.welleria.android.timetable.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.squareup.moshi.JsonDataException;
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
import app.repository.StationDictionaryRepository;
import app.storage.PreferencesStore;
import backend.Backend;
import backend.Data;
import io.welleria.android.timetable.data.entity.LocalStationEntity;
import io.welleria.android.timetable.data.entity.OrderRefundRequestJsonAdapter;
import io.welleria.android.timetable.data.entity.ReservationCancelRequestJsonAdapter;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/** The data-layer slips mended by data2: station lookup by id, Moshi null/missing errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSlipsTest {

    private DatabaseRepository database;
    private StationDictionaryRepository repository;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void setUp() {
        Data.reset();
        Context context = RuntimeEnvironment.getApplication();
        PreferencesStore prefs = new PreferencesStore(context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE));
        TimetableApi api = new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://api.ticketing.example/v1.8/", "timetable"))
                .addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TimetableApi.class);
        database = Room.inMemoryDatabaseBuilder(context, DatabaseRepository.class).allowMainThreadQueries().build();
        repository = new StationDictionaryRepository(api, prefs, database);
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void storedStationIsFoundByItsIdNotByItsExpressCode() {
        int version = repository.loadStationsVersion().blockingGet().getVersion();
        List<LocalStationEntity> stations = repository.loadStations(version).blockingGet();
        repository.saveStations(stations);
        LocalStationEntity first = stations.get(0);
        assertTrue(first.getId() != first.getExpressId());
        assertEquals(first.getName(), repository.getStation(first.getId()).getName());
        assertNull(repository.getStation(first.getExpressId()));
    }

    @Test
    public void presentNullIsUnexpectedNullAndAbsentKeyIsMissing() throws Exception {
        Moshi moshi = new Moshi.Builder().build();
        ReservationCancelRequestJsonAdapter cancel = new ReservationCancelRequestJsonAdapter(moshi);
        assertEquals(7, cancel.fromJson("{\"orderId\":7}").getOrderId());
        assertError("Required value 'orderId' missing", () -> cancel.fromJson("{}"));
        OrderRefundRequestJsonAdapter refund = new OrderRefundRequestJsonAdapter(moshi);
        assertError("Non-null value 'vendorId' was null", () -> refund.fromJson("{\"vendorId\":null}"));
    }

    private interface Parse {
        Object run() throws Exception;
    }

    private static void assertError(String expected, Parse parse) throws Exception {
        try {
            parse.run();
            fail("parsed without error");
        } catch (JsonDataException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(expected));
        }
    }
}
