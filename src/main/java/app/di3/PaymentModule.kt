/*
 * Dagger module that wraps the TimetableApi in a PaymentRepository. It hands that repository, with
 * the graph's CreatedOrdersStore, to the PaymentInteractor provider.
 */
package app.di3

import app.checkout.PaymentInteractor
import app.error.TimetableApi
import app.repository.CreatedOrdersStore
import app.repository.PaymentRepository
import dagger.Module
import dagger.Provides

@Module
class PaymentModule {
    @Provides
    fun providePaymentRepository(api: TimetableApi): PaymentRepository = PaymentRepository(api)

    @Provides
    fun providePaymentUseCase(
        paymentRepository: PaymentRepository,
        analyticsRepository: CreatedOrdersStore
    ): PaymentInteractor = PaymentInteractor(paymentRepository, analyticsRepository)
}
