package app.di3;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.TicketLoader;
import app.repository.CreatedOrdersStore;
import app.repository.OrderRepository;
import app.repository.StationDictionaryRepository;
import app.repository.TicketRepository;
import id.d_2;
import id.i_2;
import si.a_2;

/**
 * Builds a TicketLoader through MyTicketsModule from five dependencies. What gets created is
 * decided by provideMyTicketsUseCase, not by this class.
 */
public final class UseCaseFactory2 implements d_2<TicketLoader> {

    private final MyTicketsModule module;

    private final a_2<OrderRepository> firstProvider;

    private final a_2<StationDictionaryRepository> secondProvider;

    private final a_2<TicketRepository> thirdProvider;

    private final a_2<CreatedOrdersStore> fourthProvider;

    private final a_2<TicketAnalyticsReporter> fifthProvider;

    public UseCaseFactory2(MyTicketsModule module, a_2<OrderRepository> firstProvider, a_2<StationDictionaryRepository> secondProvider, a_2<TicketRepository> thirdProvider, a_2<CreatedOrdersStore> fourthProvider, a_2<TicketAnalyticsReporter> fifthProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * Static counterpart of the constructor. It takes the same five fields in the same order.
     */
    public static UseCaseFactory2 create(MyTicketsModule module, a_2<OrderRepository> firstProvider, a_2<StationDictionaryRepository> secondProvider, a_2<TicketRepository> thirdProvider, a_2<CreatedOrdersStore> fourthProvider, a_2<TicketAnalyticsReporter> fifthProvider) {
        return new UseCaseFactory2(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * Arguments are passed to provideMyTicketsUseCase in this exact order. All five types differ,
     * so a swapped argument fails to compile.
     */
    public static TicketLoader provideUseCase(MyTicketsModule module, OrderRepository orderRepository, StationDictionaryRepository stationDictionaryRepository, TicketRepository ticketRepository, CreatedOrdersStore createdOrdersStore, TicketAnalyticsReporter analyticsReporter) {
        return i_2.f(module.provideMyTicketsUseCase(orderRepository, stationDictionaryRepository, ticketRepository, createdOrdersStore, analyticsReporter));
    }

    @Override
    public TicketLoader get() {
        // Calls get() on all five fields on every call, in field order, before the module method
        // runs.
        return provideUseCase(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
    }

}
