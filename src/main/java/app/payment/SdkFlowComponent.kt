package app.payment

/**
 * The SDK component of one payment flow (what SdkComponent2's graph provides, joined by hand): one
 * store of the merchant's data (sPayDataContract), one flow state (IncomeStore, the screens'
 * sPayStorage), the gateway repository over [api], and the reducer; every screen's view model is
 * registered over them. [start] signs the merchant's order in, which moves the flow on.
 */
internal class SdkFlowComponent(
    val sPayDataContract: SdkStore,
    api: SdkApi,
    ipServiceApi: IpServiceApi,
) {
    val sPayStorage: ScreenContract = IncomeStore()
    val dynatraceUtil = SdkConfig(sPayDataContract)

    @Suppress("UNCHECKED_CAST")
    val sPayRepository: SPayRepository = SPayRepositoryImpl(
        SPayApiDelegate(api, ipServiceApi), sPayDataContract, dynatraceUtil,
        ErrorMapper2() as ErrorHandler<Throwable>, ErrorMapper() as ErrorHandler<spay.sdk.data.dto.response.SPayErrorDto>,
    )
    val sPaySdkReducer = SdkReducer(sPayRepository, sPayStorage, sPayDataContract)

    val component = SdkComponentImpl().apply {
        val store = sPayDataContract
        val contract = sPayStorage
        val reducer: ActionDispatcher = sPaySdkReducer
        val config = dynatraceUtil
        register(SdkFlowBottomSheetViewModel::class.java) { SdkComponentFactory({ contract }, { store }, { reducer }, { config }, { null }, { null }, { null }, { SettingsStore() }, { analytics.LocalAnalyticsTracker() }, { SessionFlowHandler(sPayRepository, reducer) }, { null }, { null }, { ProvidedUseCase() }).get() as SdkFlowBottomSheetViewModel }
        register(SPayOtpViewModel::class.java) { SPayOtpViewModel(store, reducer, contract, config) }
        register(OrderViewModel::class.java) { ScreenComponentFactory(ProviderFactory { store }, { store }, { null }, { contract }, { reducer }, { null }).get() as OrderViewModel }
        register(CardSelectionViewModel::class.java) { CardSelectionViewModel(store, reducer, contract, config) }
        register(BnplOrderViewModel::class.java) { BnplOrderViewModel(config, store, reducer) }
        register(PayWithoutBnplViewModel::class.java) { PayWithoutBnplViewModel(config, store, contract, reducer) }
        register(PaymentViewModel::class.java) { PaymentViewModel(config, store, reducer) }
        register(FinalFragmentViewModel::class.java) { FinalFragmentViewModel(config, store, reducer) }
        register(NoInternetConnectionFragmentViewModel::class.java) { NoInternetConnectionFragmentViewModel(store, reducer, contract, config) }
        registerOtpAndRedirect(config, store, reducer, contract, sPayRepository)
    }

    fun start() = sPaySdkReducer.start()
}
