package io.welleria.android.timetable.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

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
import org.threeten.bp.LocalDate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.error.ErrorType;
import app.error.Result;
import app.error.TimetableApi;
import app.network.BackendUrl;
import app.network.interceptors.ApiKeyInterceptor;
import app.network.interceptors.DeviceInfoInterceptor;
import app.repository.BenefitRepository;
import app.repository.NewsRepository;
import app.repository.OrderRepository;
import app.repository.PaymentRepository;
import app.repository.StationDictionaryRepository;
import app.repository.TrainCategoryRepository;
import app.storage.PreferencesStore;
import backend.Backend;
import backend.Data;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.data.entity.LocalStationEntity;
import io.welleria.android.timetable.data.entity.NewsContainer;
import io.welleria.android.timetable.data.entity.NewsEntity;
import io.welleria.android.timetable.data.entity.Order;
import io.welleria.android.timetable.data.entity.OrderRequest;
import io.welleria.android.timetable.data.entity.PersonalDataRequest;
import io.welleria.android.timetable.data.entity.TicketRequest;
import io.welleria.android.timetable.data.entity.TravelResponse;
import io.welleria.android.timetable.data.source.db.DatabaseRepository;
import io.welleria.android.timetable.data.source.remote.adapters.BigDecimalAdapter;
import io.welleria.android.timetable.data.source.remote.adapters.DateAdapter;
import io.welleria.android.timetable.data.source.remote.adapters.DateTimeAdapter;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The repositories of the schedule, news and order families against the stand-in backend, through
 * the app's TimetableApi (built as DataModule.provideApi builds it: the app's Moshi date and money
 * adapters, RxJava 2 call adapter, the app's interceptors, base URL through BackendUrl) and the
 * app's Room database (DatabaseRepository_Impl).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataRepositoriesTest {

    private TimetableApi api;
    private DatabaseRepository database;
    private PreferencesStore prefs;
    private DeviceInfo deviceInfo;

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Before
    public void setUp() {
        Data.reset();
        Context context = RuntimeEnvironment.getApplication();
        prefs = new PreferencesStore(context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE));
        deviceInfo = new DeviceInfo(context, prefs);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiKeyInterceptor("test-key"))
                .addInterceptor(new DeviceInfoInterceptor(deviceInfo))
                .build();
        Moshi moshi = new Moshi.Builder()
                .add(new DateTimeAdapter())
                .add(new DateAdapter())
                .add(new BigDecimalAdapter())
                .build();
        api = new Retrofit.Builder()
                .baseUrl(BackendUrl.of("https://api.ticketing.example/v1.8/", "timetable"))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build()
                .create(TimetableApi.class);
        database = Room.inMemoryDatabaseBuilder(context, DatabaseRepository.class).allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void scheduleSearchFindsTrainsBetweenTheStationsOnTheDate() {
        TrainCategoryRepository repository = new TrainCategoryRepository(api, database, prefs);
        List<TravelResponse> all = repository.getTravelsFromApi(100L, 103L, "2026-12-15", null).blockingGet();
        assertFalse(all.isEmpty());
        String previous = "";
        for (TravelResponse t : all) {
            assertEquals(100L, t.getDepartureStationId());
            assertEquals(103L, t.getArrivalStationId());
            assertEquals(LocalDate.of(2026, 12, 15), t.getDepartureTime().toLocalDate());
            assertTrue(t.getArrivalTime().isAfter(t.getDepartureTime()));
            assertTrue(t.getDepartureTime().toString().compareTo(previous) >= 0);
            previous = t.getDepartureTime().toString();
        }

        List<TravelResponse> express = repository.getTravelsFromApi(100L, 103L, "2026-12-15", "7").blockingGet();
        assertFalse(express.isEmpty());
        assertTrue(express.size() < all.size());
        for (TravelResponse t : express) assertEquals(7L, t.getTrainCategoryId());

        // Stations a train passes only the other way round give no trains.
        assertTrue(repository.getTravelsFromApi(103L, 102L, "2026-12-15", "7").blockingGet().isEmpty());
    }

    @Test
    public void newsListPagesNewestFirstAndIsKeptInTheDatabase() {
        NewsRepository repository = new NewsRepository(api, database);
        NewsContainer first = repository.getNewsPage(10, 0).blockingGet();
        NewsContainer second = repository.getNewsPage(10, 10).blockingGet();
        assertEquals(10, first.getItems().size());
        assertEquals(10, second.getItems().size());
        Set<Long> ids = new HashSet<>();
        for (NewsEntity n : first.getItems()) ids.add(n.getId());
        for (NewsEntity n : second.getItems()) assertTrue(ids.add(n.getId()));
        NewsEntity newest = first.getItems().get(0);
        assertFalse(newest.getDate().isBefore(first.getItems().get(9).getDate()));

        repository.saveNews(first.getItems());
        assertEquals(10, repository.getAllNews().size());
        assertEquals(newest.getTitle(), repository.getNewsById(newest.getId()).blockingGet().getTitle());
    }

    @Test
    public void orderIsCreatedListedLeftUnpaidAndCancelled() {
        BenefitRepository benefits = new BenefitRepository(prefs, api, deviceInfo);
        OrderRepository orders = new OrderRepository(api, prefs, database);
        PaymentRepository payments = new PaymentRepository(api);

        PersonalDataRequest passenger = new PersonalDataRequest("Anna", "Smith", "", null, "", "", "anna@example.org", "", "ADULT");
        TicketRequest ticket = new TicketRequest("SINGLE", 40L, 100L, 102L, "2026-12-15", passenger, 4L, null, null, null);
        Order order = benefits.createOrder(new OrderRequest(Collections.singletonList(ticket), null, null, false)).blockingGet();
        assertEquals("WAIT_PAYMENT", order.getStatus());
        // Two stops on a standard train: 40 + 2 x 30.
        assertEquals(0, new BigDecimal(100).compareTo(order.getPaymentTotal()));
        assertEquals(1, order.getTickets().size());

        List<Order> waiting = orders.getOrders("WAIT_PAYMENT", 10, 0, "desc").blockingGet();
        assertEquals(order.getId(), waiting.get(0).getId());

        String payUrl = payments.getPayment(order.getId(), 13L).blockingGet().getPaymentUrl();
        assertTrue(payUrl.contains("/pay/" + order.getId()));
        assertEquals("WAIT_PAYMENT", payments.getOrderStatus(order.getId()).blockingGet().getStatus());
        Data.get().markPaid(order.getId());
        assertEquals("ALREADY_PAYMENT", payments.getOrderStatus(order.getId()).blockingGet().getStatus());

        orders.cancelOrder(order.getId()).blockingAwait();
        assertTrue(orders.getOrders("ALREADY_PAYMENT", 10, 0, "desc").blockingGet().isEmpty());
    }

    @Test
    public void stationDictionaryIsLoadedByVersionStoredAndSearched() {
        StationDictionaryRepository repository = new StationDictionaryRepository(api, prefs, database);
        assertEquals(0, repository.getDictionaryVersion());
        int version = repository.loadStationsVersion().blockingGet().getVersion();
        List<LocalStationEntity> stations = repository.loadStations(version).blockingGet();
        repository.saveStations(stations);
        repository.setDictionaryVersion(version);
        assertEquals(version, repository.getDictionaryVersion());

        // "Oak Park" and "Market Square" are the stations whose names hold "ar".
        List<LocalStationEntity> found = repository.searchStations("ar", -1L);
        assertEquals(2, found.size());
        LocalStationEntity oakPark = found.get(0);
        assertEquals("Oak Park", oakPark.getName());
        // A search leaves out the station given to exclude (matched on its express code).
        assertEquals(1, repository.searchStations("ar", oakPark.getExpressId()).size());
        assertEquals("Oak Park", repository.getStation(oakPark.getId()).getName());
    }

    @Test
    public void refusedOrderMapsToAnErrorType() {
        BenefitRepository benefits = new BenefitRepository(prefs, api, deviceInfo);
        PersonalDataRequest passenger = new PersonalDataRequest("A", "B", "", null, "", "", "", "", "ADULT");
        TicketRequest ticket = new TicketRequest("SINGLE", null, 100L, 999L, "2026-12-15", passenger, 1L, null, null, null);
        try {
            benefits.createOrder(new OrderRequest(Collections.singletonList(ticket), null, null, false)).blockingGet();
            fail("an unknown station must be refused");
        } catch (HttpException e) {
            assertEquals(400, e.code());
            assertEquals(ErrorType.UNKNOWN_ERROR, Result.Companion.toErrorType(e));
        }
        assertNotEquals(0, deviceInfo.getDeviceId().length());
    }
}
