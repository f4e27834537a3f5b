/*
 * Dagger module that builds a BenefitRepository from preferences, API and device info. Dagger then
 * feeds it, with a CreatedOrdersStore, a PaymentInteractor and a BenefitsUseCase, into an
 * OrderPaymentUseCase.
 */
package app.di3

import app.checkout.BenefitsUseCase
import app.checkout.OrderPaymentUseCase
import app.checkout.PaymentInteractor
import app.error.TimetableApi
import app.repository.BenefitRepository
import app.repository.CreatedOrdersStore
import app.storage.PreferencesStore
import dagger.Module
import dagger.Provides
import io.welleria.android.timetable.data.entity.DeviceInfo

@Module
class PaymentMethodsModule {
    @Provides
    fun providePaymentMethodsRepository(
        appPrefs: PreferencesStore,
        api: TimetableApi,
        deviceInfo: DeviceInfo
    ): BenefitRepository = BenefitRepository(appPrefs, api, deviceInfo)

    /**
     * Dagger resolves the PaymentInteractor argument from a binding such as PaymentModule's
     * providePaymentUseCase.
     */
    @Provides
    fun providePaymentMethodsUseCase(
        paymentMethodsRepository: BenefitRepository,
        analyticsRepository: CreatedOrdersStore,
        paymentUseCase: PaymentInteractor,
        benefitUseCase: BenefitsUseCase
    ): OrderPaymentUseCase = OrderPaymentUseCase(
        paymentMethodsRepository,
        analyticsRepository,
        paymentUseCase,
        benefitUseCase
    )
}
