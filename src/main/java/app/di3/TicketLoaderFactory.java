package app.di3;

import app.analytics.TicketAnalyticsReporter;
import app.checkout.TicketLoader;
import app.repository.CreatedOrdersStore;
import app.repository.OrderRepository;
import app.repository.StationDictionaryRepository;
import app.repository.TicketRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a TicketLoader through MyTicketsModule from five dependencies. What gets created is
 * decided by provideMyTicketsUseCase, not by this class.
 */
public final class TicketLoaderFactory implements Factory<TicketLoader> {

    private final MyTicketsModule module;

    private final Provider<OrderRepository> firstProvider;

    private final Provider<StationDictionaryRepository> secondProvider;

    private final Provider<TicketRepository> thirdProvider;

    private final Provider<CreatedOrdersStore> fourthProvider;

    private final Provider<TicketAnalyticsReporter> fifthProvider;

    public TicketLoaderFactory(MyTicketsModule module, Provider<OrderRepository> firstProvider, Provider<StationDictionaryRepository> secondProvider, Provider<TicketRepository> thirdProvider, Provider<CreatedOrdersStore> fourthProvider, Provider<TicketAnalyticsReporter> fifthProvider) {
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
    public static TicketLoaderFactory create(MyTicketsModule module, Provider<OrderRepository> firstProvider, Provider<StationDictionaryRepository> secondProvider, Provider<TicketRepository> thirdProvider, Provider<CreatedOrdersStore> fourthProvider, Provider<TicketAnalyticsReporter> fifthProvider) {
        return new TicketLoaderFactory(module, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * Arguments are passed to provideMyTicketsUseCase in this exact order. All five types differ,
     * so a swapped argument fails to compile.
     */
    public static TicketLoader provideTicketLoader(MyTicketsModule module, OrderRepository orderRepository, StationDictionaryRepository stationDictionaryRepository, TicketRepository ticketRepository, CreatedOrdersStore createdOrdersStore, TicketAnalyticsReporter analyticsReporter) {
        return Preconditions.checkNotNullFromProvides(module.provideMyTicketsUseCase(orderRepository, stationDictionaryRepository, ticketRepository, createdOrdersStore, analyticsReporter));
    }

    @Override
    public TicketLoader get() {
        // Calls get() on all five fields on every call, in field order, before the module method
        // runs.
        return provideTicketLoader(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
    }

}
