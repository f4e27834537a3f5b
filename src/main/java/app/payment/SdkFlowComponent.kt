package app.payment

/**
 * The SDK component of one payment flow (what SdkComponent2's graph provides, joined by hand): one
 * store of the merchant's data (sPayDataContract), one flow state (IncomeStore, the screens'
 * sPayStorage), the gateway repository over the SDK graph's APIs, and the reducer; every screen's
 * view model is registered over them and the graph's features and sign-in state. [start] signs the
 * merchant's order in, which moves the flow on.
 */
internal class SdkFlowComponent(
    val sPayDataContract: SdkStore,
    graph: SdkComponent2,
) {
    private val api: SdkApi = graph.authApi.get()
    private val ipServiceApi: IpServiceApi = graph.otpApi.get()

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
        val features = graph.featureHandlersProvider
        val auth = graph.authHandlerProvider
        register(SdkFlowBottomSheetViewModel::class.java) { SdkComponentFactory({ contract }, { store }, { reducer }, { config }, { LogoutHandler(store, contract, features.get(), auth.get()) }, auth, { sPaySdkReducer.getFullEmissionUseCase }, { SettingsStore() }, { analytics.LocalAnalyticsTracker() }, { SessionFlowHandler(sPayRepository, reducer) }, { PaymentCache(graph.context) }, { ContextHolder(graph.context) }, { ProvidedUseCase() }).get() as SdkFlowBottomSheetViewModel }
        register(SPayOtpViewModel::class.java) { SPayOtpViewModel(store, reducer, contract, config) }
        register(OrderViewModel::class.java) { ScreenComponentFactory(ProviderFactory { store }, { store }, features, { contract }, { reducer }, auth).get() as OrderViewModel }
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
