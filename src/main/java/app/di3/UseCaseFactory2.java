/*
 * Assembles a TicketLoader from five collaborators by handing them to
 * MyTicketsModule.provideMyTicketsUseCase: an OrderRepository, a StationDictionaryRepository, a
 * TicketRepository, a CreatedOrdersStore and a TicketAnalyticsReporter. The constructor and create
 * only store the providers, and nothing is resolved until get(). get() fetches each dependency and
 * passes it through the static provideTicketLoader. That static method also serves callers that
 * already hold the instances.
 */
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

public final class UseCaseFactory2 implements Factory<TicketLoader> {

    /**
     * Module instance whose provideMyTicketsUseCase does the actual construction; this factory
     * only gathers the arguments for it.
     */
    private final MyTicketsModule module;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<StationDictionaryRepository> stationDictionaryRepositoryProvider;

    private final Provider<TicketRepository> ticketRepositoryProvider;

    private final Provider<CreatedOrdersStore> createdOrdersStoreProvider;

    private final Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider;

    public UseCaseFactory2(MyTicketsModule module, Provider<OrderRepository> orderRepositoryProvider, Provider<StationDictionaryRepository> stationDictionaryRepositoryProvider, Provider<TicketRepository> ticketRepositoryProvider, Provider<CreatedOrdersStore> createdOrdersStoreProvider, Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider) {
        this.module = module;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.stationDictionaryRepositoryProvider = stationDictionaryRepositoryProvider;
        this.ticketRepositoryProvider = ticketRepositoryProvider;
        this.createdOrdersStoreProvider = createdOrdersStoreProvider;
        this.ticketAnalyticsReporterProvider = ticketAnalyticsReporterProvider;
    }

    public static UseCaseFactory2 create(MyTicketsModule module, Provider<OrderRepository> orderRepositoryProvider, Provider<StationDictionaryRepository> stationDictionaryRepositoryProvider, Provider<TicketRepository> ticketRepositoryProvider, Provider<CreatedOrdersStore> createdOrdersStoreProvider, Provider<TicketAnalyticsReporter> ticketAnalyticsReporterProvider) {
        return new UseCaseFactory2(module, orderRepositoryProvider, stationDictionaryRepositoryProvider, ticketRepositoryProvider, createdOrdersStoreProvider, ticketAnalyticsReporterProvider);
    }

    public static TicketLoader provideTicketLoader(MyTicketsModule module, OrderRepository orderRepository, StationDictionaryRepository stationDictionaryRepository, TicketRepository ticketRepository, CreatedOrdersStore createdOrdersStore, TicketAnalyticsReporter analyticsReporter) {
        // Arguments go to the module in the same order as the parameters; a null from the module
        // raises a NullPointerException rather than reaching the injection site.
        return Preconditions.checkNotNullFromProvides(module.provideMyTicketsUseCase(orderRepository, stationDictionaryRepository, ticketRepository, createdOrdersStore, analyticsReporter));
    }

    @Override
    public TicketLoader get() {
        // Providers are asked in declaration order, the order repository first and the analytics
        // reporter last. The module method is called again on every get(), so repeated calls give
        // whatever the module returns each time.
        return provideTicketLoader(module, orderRepositoryProvider.get(), stationDictionaryRepositoryProvider.get(), ticketRepositoryProvider.get(), createdOrdersStoreProvider.get(), ticketAnalyticsReporterProvider.get());
    }

}
