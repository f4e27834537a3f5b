/*
 * Builds the cash-back feature's object graph. A builder takes a required CashBackModule, fills in
 * four default modules and passes all five to ComponentImpl, whose initialize sets every shared
 * provider in dependency order. Screens are reached through per-fragment subcomponents: the
 * activity and root fragment each get a DispatchingAndroidInjector whose class-keyed map picks a
 * factory for an incoming fragment, and each factory builds a fresh subcomponent that reads shared
 * providers straight from ComponentImpl. The partners screen and the pager host build their own
 * larger maps, so their child fragments can share one memoized partners interactor. Providers
 * wrapped in DoubleCheck hold one instance per ComponentImpl, while unwrapped ones call their
 * factory again on each request.
 */
package app.injection;

import app.injection2.CashBackComponent2;
import android.app.Application;
import android.content.Context;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import aboutcard.AboutCardFragment;
import aboutcard.AboutCardFragmentMembersInjector;
import aboutcard.AboutCardPresenterFactory;
import agreement.AgreementFragment2;
import agreement.AgreementPresenterFactory;
import agreement.AgreementPresenterInjector;
import analytics.FirebaseTracker;
import analytics.GoogleAnalyticsTracker;
import analytics.LocalAnalyticsTracker;
import analytics.YandexMetricaTracker;
import cashback2.CashBackService;
import app.cardregistration.CardRegistrationFragment;
import app.cardregistration.CardRegistrationFragmentMembersInjector;
import app.cardregistration.CardRegistrationPresenterFactory;
import app.cashback.CashbackManager;
import app.cashback.CashbackManagerMembersInjector;
import app.cashback.PermissionsHelper;
import app.cashback.PermissionsHelperFactory;
import app.cashback.headers.CashbackHeadersInterceptor;
import app.cashback.info.CashBackInfoFragment;
import app.cashback.info.CashBackInfoFragmentMembersInjector;
import app.cashback.info.CashBackInfoPresenterFactory;
import app.cashback.pushsettings.PushSettingsFragment2;
import app.cashback.pushsettings.PushSettingsFragmentMembersInjector;
import app.cashback.pushsettings.PushSettingsPresenterFactory;
import app.di4.AboutCardSubcomponent;
import app.di4.AgreementSubcomponent;
import app.di4.AnalyticsModule;
import app.di4.ApiClientFactory;
import app.di4.AppContextFactory;
import app.di4.ApplicationProviderFactory;
import app.di4.ApplicationServiceFactory;
import app.di4.AuthClientFactory;
import app.di4.CacheFactory;
import app.di4.CardRegistrationSubcomponent;
import app.di4.CashBackDetailFaqSubcomponent;
import app.di4.FaqSubcomponent;
import app.di4.CashBackInfoSubcomponent;
import app.di4.CashBackModule;
import app.di4.SubscribeSubcomponent;
import app.di4.ServicesSubcomponent;
import app.di4.HistorySubcomponent;
import app.di4.ReceiptSubcomponent;
import app.di4.CiceroneModule;
import app.di4.ConfigFactory;
import app.di4.DatabaseRepositoryFactory;
import app.di4.DeviceIdFactory;
import app.di4.DeviceInfoFactory;
import app.di4.FeatureGatewayFactory;
import app.di4.InputPhoneSubcomponent;
import app.di4.LegalDocumentsSubcomponent;
import app.di4.LocalStoreFactory;
import app.di4.BonusesSubcomponent;
import app.di4.NetworkClientFactory;
import app.di4.NetworkModule;
import app.di4.PartnerInfoSubcomponent;
import app.di4.SettingsSubcomponent;
import app.di4.PartnerOffersSubcomponent;
import app.di4.PartnersListSubcomponent;
import app.di4.PartnersPagerSubcomponent;
import app.di4.OtherPartnersMapSubcomponent;
import app.di4.PartnersMapSubcomponent;
import app.di4.PartnersSubcomponent;
import app.di4.PreferencesStoreFactory;
import app.di4.ProfileMenuSubcomponent;
import app.di4.ProfileSubcomponent;
import app.di4.PushSettingsSubcomponent;
import app.di4.RemoteConfigFactory;
import app.di4.SecurityManagerFactory;
import app.di4.SecurityModule;
import app.di4.ServiceGatewayFactory;
import app.di4.SessionRepositoryFactory;
import app.di4.SettingsFactory;
import app.di4.SyncFactory;
import app.di4.TokenProviderFactory;
import app.di4.PromoSubcomponent;
import app.di4.UserStoreFactory;
import app.di4.WebPageSubcomponent;
import app.cashback2.CashBackRepository;
import app.domain.CashBackRepositoryFactory;
import app.cashback2.CashbackPushSettingsInteractor;
import app.domain.CashbackPushSettingsInteractorFactory;
import app.cashback2.CashbackRegistrationInteractor;
import app.domain.CashbackRegistrationInteractorFactory;
import app.cashback2.CashbackTransactionsInteractor;
import app.domain.CashbackTransactionsInteractorFactory;
import app.cashback2.PartnersInteractor;
import app.domain.PartnersInteractorFactory;
import app.partner.mapping.PartnerCardMapper;
import app.partner.mapping.PartnerCardMapperFactory;
import app.partner.mapping.PartnerDetailMapper;
import app.partner.mapping.PartnerDetailMapperFactory;
import app.partner.mapping.PartnerSummaryMapper;
import app.partner.mapping.PartnerSummaryMapperFactory;
import app.partnerinfo.PartnerInfoFragment;
import app.partnerinfo.PartnerInfoPresenterFactory;
import app.partnerinfo.PartnerInfoPresenterMembersInjector;
import app.partners.PartnerOffersFragment;
import app.partners.PartnerOffersFragmentMembersInjector;
import app.partners.PartnerOffersPresenterFactory;
import app.prefs.ProtectedRepository;
import app.prefs.SecureRepository;
import app.prefs.SharedPrefs;
import app.profile.mvp.ProfileFragment;
import app.profile.mvp.ProfilePresenterFactory;
import app.profile.mvp.ProfilePresenterMembersInjector;
import app.profilemenu.ProfileMenuFragment;
import app.profilemenu.ProfileMenuFragmentMembersInjector;
import app.profilemenu.ProfileMenuPresenterFactory;
import app.screens.CashBackActivityMembersInjector;
import app.screens.CashBackActivityPresenterFactory;
import app.screens.CashBackFragment;
import app.screens.CashBackFragmentMembersInjector;
import app.screens.CashBackFragmentPresenterFactory;
import util.CryptoUtils;
import util.ResourceHelper;
import bonuses.barcode.BonusesFragment;
import bonuses.barcode.BonusesFragmentMembersInjector;
import bonuses.barcode.MainBonusesPresenterFactory;
import cashback.AuthRepository;
import cashback.AuthRepositoryFactory;
import cashback.CashBackCardApi;
import cashback.CashBackCardApiFactory;
import cashback.CashBackStorage;
import cashback.CashBackStorageFactory;
import cashback.CashBackTransactionRepository;
import cashback.CashBackTransactionRepositoryFactory;
import cashback.PartnersRepository;
import cashback.PartnersRepositoryFactory;
import cashback.PushSettingsRepository;
import cashback.PushSettingsRepositoryFactory;
import cashback.faq.FaqFragment2;
import cashback.faq.CashBackFaqFragmentMembersInjector;
import cashback.faq.CashBackFaqPresenterFactory;
import checksms.CheckSmsCodeFragment;
import checksms.CheckSmsCodeFragmentMembersInjector;
import checksms.CheckSmsCodePresenterFactory;
import cashback3.CashbackPushConfig;
import app.injection2.CashBackComponent2;
import okhttp3.logging.HttpLoggingInterceptor;
import faq.detail.CashBackDetailFaqFragment;
import faq.detail.CashBackDetailFaqFragmentMembersInjector;
import faq.detail.CashBackDetailFaqPresenterFactory;
import inputphone.InputPhoneFragment;
import inputphone.InputPhoneFragmentMembersInjector;
import inputphone.InputPhonePresenterFactory;
import legal.LegalDocumentsFragment;
import legal.LegalDocumentsFragmentMembersInjector;
import legal.LegalDocumentsPresenterFactory;
import okhttp3.OkHttpClient;
import ru.terrakok.cicerone.Router;
import ru.terrakok.cicerone.NavigatorHolder;
import offerinfo.PartnerOfferInfoFragment;
import offerinfo.PartnerOfferInfoFragmentMembersInjector;
import offerinfo.PartnerOfferInfoPresenterFactory;
import partners.PartnersFragment;
import partners.PartnersFragmentMembersInjector;
import partners.PartnersPresenterFactory;
import app.partners.view.PartnersListFragment;
import partners.pager.list.PartnersListFragmentMembersInjector;
import partners.pager.list.PartnersListPresenterFactory;
import partners.pager.map.PartnersMapFragment;
import partners.pager.map.PartnersMapFragmentMembersInjector;
import partners.pager.map.PartnersMapPresenterFactory;
import partners.pager.map.PartnersPagerFragment;
import partners.pager.map.PartnersPagerFragmentMembersInjector;
import support.CashBackSupportFragment;
import support.CashBackSupportFragmentMembersInjector;
import support.CashBackSupportPresenterFactory;
import tracking.Analytics;
import transactions.CashBackTransactionFragment;
import transactions.CashBackTransactionFragmentMembersInjector;
import transactions.CashBackTransactionPresenterFactory;
import ui.subscribe.CashBackSubscribePresenterFactory;
import ui.subscribe.SubscribeFragment;
import ui.subscribe.SubscribeFragmentMembersInjector;
import unauth.UnAuthFragment;
import unauth.UnAuthFragmentMembersInjector;
import unauth.UnAuthPresenterFactory;
import webview.WebPageFragment;
import webview.WebPageFragmentMembersInjector;
import webview.WebViewPresenterFactory;
import ru.lorririx.cashback.domain.DeviceInfo;
import ru.lorririx.cashback.source.db.DatabaseRepository;
import ru.lorririx.cashback.ui.CashBackActivity;
import ru.lorririx.cashback.ui.CashBackActivityPresenter;
import ru.lorririx.cashback.ui.CashBackFragmentPresenter;
import ru.lorririx.cashback.ui.agreement.AgreementPresenter;
import ru.lorririx.cashback.ui.checksms.CheckSmsCodePresenter;
import ru.lorririx.cashback.ui.info.CashBackInfoPresenter;
import ru.lorririx.cashback.ui.info.aboutcard.AboutCardPresenter;
import ru.lorririx.cashback.ui.info.documents.LegalDocumentsPresenter;
import ru.lorririx.cashback.ui.info.faq.CashBackFaqPresenter;
import ru.lorririx.cashback.ui.info.profile.ProfilePresenter;
import ru.lorririx.cashback.ui.info.profilemenu.ProfileMenuPresenter;
import ru.lorririx.cashback.ui.info.subscribe.CashBackSubscribePresenter;
import ru.lorririx.cashback.ui.info.support.CashBackSupportPresenter;
import ru.lorririx.cashback.ui.info.transactions.CashBackTransactionPresenter;
import ru.lorririx.cashback.ui.inputphone.InputPhonePresenter;
import ru.lorririx.cashback.ui.main.MainBonusesPresenter;
import ru.lorririx.cashback.ui.partners.PartnersPresenter;
import ru.lorririx.cashback.ui.partners.info.PartnerInfoPresenter;
import ru.lorririx.cashback.ui.partners.offer.PartnerOffersPresenter;
import ru.lorririx.cashback.ui.partners.offerinfo.PartnerOfferInfoPresenter;
import ru.lorririx.cashback.ui.partners.pager.list.PartnersListPresenter;
import ru.lorririx.cashback.ui.partners.pager.map.PartnersMapPresenter;
import ru.lorririx.cashback.ui.pushsettings.PushSettingsPresenter;
import ru.lorririx.cashback.ui.registration.CardRegistrationPresenter;
import ru.lorririx.cashback.ui.unauth.UnAuthPresenter;
import ru.lorririx.cashback.ui.webview.WebViewPresenter;

/**
 * Entry point that holds the builder and every implementation class as private static nested
 * types. Callers only ever see the CashBackComponent2 interface returned by build().
 */
public final class DaggerCashBackComponent {

    /**
     * Each call returns a fresh Builder with every module field null, so two builders never share
     * module instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects modules before build(). Only cashBackModule has a setter, so the other four fields
     * are filled only by build() itself.
     */
    public static final class Builder {
        /**
         * Required input: build() fails unless cashBackModule(...) was called first with a
         * non-null value.
         */
        private CashBackModule cashBackModule;
        /**
         * Defaulted inside build() while still null. With no setter for these four, a second
         * build() on the same builder reuses the module instances created by the first call.
         */
        private CiceroneModule ciceroneModule;
        private SecurityModule securityModule;
        private NetworkModule networkModule;

        private AnalyticsModule analyticsModule;

        /**
         * Private, so the only way to obtain a Builder is DaggerCashBackComponent.builder().
         */
        private Builder() {
        }

        /**
         * Validates the one required module, defaults the rest, then constructs ComponentImpl,
         * whose constructor runs the whole initialize chain. Each call returns a new
         * ComponentImpl, so two builds give two independent graphs with separate memoized
         * instances.
         */
        public CashBackComponent2 build() {
            // Throws IllegalStateException naming CashBackModule when the setter was never called.
            // No other module is checked here, because all the others get defaults.
            Preconditions.checkBuilderRequirement(cashBackModule, CashBackModule.class);
            // Default modules come from their no-argument constructors. ComponentImpl keeps no
            // module field of its own, so a module is reachable later only through the providers
            // built from it.
            if (ciceroneModule == null) {
                this.ciceroneModule = new CiceroneModule();
            }
            if (securityModule == null) {
                this.securityModule = new SecurityModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (analyticsModule == null) {
                this.analyticsModule = new AnalyticsModule();
            }
            // Argument order must match the ComponentImpl constructor: cash-back, navigation,
            // security, network, then analytics. Swapping two arguments of the same type is
            // impossible here, because every parameter has a distinct type.
            return new ComponentImpl(cashBackModule, ciceroneModule, securityModule, networkModule, analyticsModule);
        }

        /**
         * checkNotNull rejects null with a NullPointerException before anything is stored, so the
         * requirement check in build() only fires when this setter was skipped entirely. A second
         * call replaces the first module. Returning this allows chaining into build().
         */
        public Builder cashBackModule(CashBackModule cashBackModule) {
            this.cashBackModule = Preconditions.checkNotNull(cashBackModule);
            return this;
        }
    }

    /**
     * Root graph. Every provider is a field assigned once in initialize and then read both here
     * and directly by each nested subcomponent through its component reference. The fields are not
     * final, so any read made before initialize finishes would see null.
     */
    private static final class ComponentImpl implements CashBackComponent2 {
        /**
         * The anonymous Provider classes in initialize pass this field to their factories, because
         * inside their get() bodies a bare this would be the Provider, not the component.
         */
        private final ComponentImpl componentImpl = this;
        /**
         * Each provider below stays null until initialize runs from the constructor. Those wrapped
         * in DoubleCheck cache their first result for the component's life; the rest call their
         * factory again on every get().
         */
        private Provider<CashbackHeadersInterceptor> cashbackHeadersInterceptorProvider;
        private Provider<CashbackPushConfig> cashbackPushConfigProvider;
        private Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<Context> contextProvider;
        private Provider<ResourceHelper> resourceHelperProvider;
        private Provider<CashBackService> cashBackServiceProvider;
        private Provider<AuthRepository> authRepositoryProvider;
        private Provider<SharedPrefs> sharedPrefsProvider;
        private Provider<DeviceInfo> deviceInfoProvider;
        /**
         * Provider of a plain String derived from deviceInfoProvider; protectedRepositoryProvider
         * is its only reader in this file.
         */
        private Provider<String> deviceKeyProvider;
        private Provider<CryptoUtils> cryptoUtilsProvider;
        private Provider<ProtectedRepository> protectedRepositoryProvider;
        private Provider<SecureRepository> secureRepositoryProvider;
        private Provider<CashBackStorage> cashBackStorageProvider;
        private Provider<PushSettingsRepository> pushSettingsRepositoryProvider;
        /**
         * Read by the CashBackFragment presenter and by the about-card, profile, bonuses,
         * transaction, phone input, SMS check and card registration subcomponents. CashbackManager
         * does not use this field; it gets its interactor from cashbackRegistrationInteractor().
         */
        private Provider<CashbackRegistrationInteractor> interactorProvider;
        private Provider<PermissionsHelper> permissionsHelperProvider;
        private Provider<NavigatorHolder> navigatorHolderProvider;
        private Provider<Router> routerProvider;
        /**
         * The provider itself, not a presenter instance, is what injectFragment hands to the
         * CashBackFragment members injector.
         */
        private Provider<CashBackFragmentPresenter> fragmentPresenterProvider;
        /**
         * One provider per screen subcomponent. None is memoized: each get() returns a new small
         * factory bound to componentImpl. The same fields are read by all three injector maps in
         * this file (root, partners and pager host).
         */
        private Provider<CashBackInfoSubcomponent.Factory> cashBackInfoSubcomponentFactoryProvider;
        private Provider<AboutCardSubcomponent.Factory> aboutCardSubcomponentFactoryProvider;
        private Provider<LegalDocumentsSubcomponent.Factory> legalDocumentsSubcomponentFactoryProvider;
        private Provider<ProfileSubcomponent.Factory> profileSubcomponentFactoryProvider;
        private Provider<ProfileMenuSubcomponent.Factory> profileMenuSubcomponentFactoryProvider;
        private Provider<SubscribeSubcomponent.Factory> cashBackSubscribeSubcomponentFactoryProvider;
        private Provider<ServicesSubcomponent.Factory> cashBackSupportSubcomponentFactoryProvider;
        private Provider<HistorySubcomponent.Factory> cashBackTransactionSubcomponentFactoryProvider;
        private Provider<FaqSubcomponent.Factory> cashBackFaqSubcomponentFactoryProvider;
        /**
         * All three injector maps key this provider under CashBackDetailFaqFragment, and its
         * factory builds LegalInjectorImpl.
         */
        private Provider<CashBackDetailFaqSubcomponent.Factory> legalInjectorFactoryProvider;
        private Provider<BonusesSubcomponent.Factory> mainBonusesSubcomponentFactoryProvider;
        private Provider<PromoSubcomponent.Factory> unAuthSubcomponentFactoryProvider;
        private Provider<InputPhoneSubcomponent.Factory> inputPhoneSubcomponentFactoryProvider;
        private Provider<ReceiptSubcomponent.Factory> checkSmsCodeSubcomponentFactoryProvider;
        private Provider<CardRegistrationSubcomponent.Factory> cardRegistrationSubcomponentFactoryProvider;
        private Provider<PartnersSubcomponent.Factory> partnersSubcomponentFactoryProvider;
        private Provider<PartnerInfoSubcomponent.Factory> partnerInfoSubcomponentFactoryProvider;
        private Provider<PartnersPagerSubcomponent.Factory> partnersMapHostSubcomponentFactoryProvider;
        private Provider<PartnerOffersSubcomponent.Factory> partnerOffersSubcomponentFactoryProvider;
        /**
         * Typed as SettingsSubcomponent.Factory but keyed under PartnerOfferInfoFragment in all
         * three maps; its subcomponent supplies the offer info presenter.
         */
        private Provider<SettingsSubcomponent.Factory> partnerOfferInfoSubcomponentFactoryProvider;
        private Provider<AgreementSubcomponent.Factory> agreementSubcomponentFactoryProvider;
        private Provider<WebPageSubcomponent.Factory> webViewSubcomponentFactoryProvider;
        private Provider<PushSettingsSubcomponent.Factory> pushSettingsSubcomponentFactoryProvider;
        /**
         * Unscoped presenter provider that injectCashBackActivity hands to the activity's members
         * injector.
         */
        private Provider<CashBackActivityPresenter> activityPresenterProvider;
        private Provider<CashBackCardApi> cardApiProvider;
        /**
         * The four tracker providers from here to localAnalyticsProvider are each memoized.
         * Nothing in this file reads them directly except analyticsProvider, which combines them.
         */
        private Provider<GoogleAnalyticsTracker> googleAnalyticsProvider;
        private Provider<Application> appProvider;
        private Provider<YandexMetricaTracker> yandexMetricaProvider;
        private Provider<FirebaseTracker> firebaseProvider;
        private Provider<LocalAnalyticsTracker> localAnalyticsProvider;
        /**
         * Memoized combined analytics object. Read by the info, legal documents, profile, profile
         * menu, bonuses, unauth, SMS check and push settings subcomponents.
         */
        private Provider<Analytics> analyticsProvider;
        /**
         * Not wrapped in DoubleCheck, unlike the auth, push settings, transaction and database
         * repositories, so each get() goes back to CashBackRepositoryFactory. Read by the
         * about-card, profile, support and bonuses subcomponents.
         */
        private Provider<CashBackRepository> cashBackRepositoryProvider;
        /**
         * Memoized. Besides the transaction repository, the partners repositories built in four
         * subcomponents (partners, pager host, partner info and offers) take it.
         */
        private Provider<DatabaseRepository> databaseRepositoryProvider;
        /**
         * Memoized. The subscribe and transaction subcomponents each wrap it in their own unscoped
         * transactions interactor.
         */
        private Provider<CashBackTransactionRepository> transactionRepositoryProvider;

        /**
         * Called only by Builder.build(). All setup happens in initialize, so every provider field
         * is set by the time the constructor returns.
         */
        private ComponentImpl(CashBackModule cashBackModule
                , CiceroneModule ciceroneModule,
                              SecurityModule securityModule,
                              NetworkModule networkModule,
                              AnalyticsModule analyticsModule
        ) {
            initialize(cashBackModule, ciceroneModule, securityModule, networkModule, analyticsModule);
        }

        /**
         * Builds a new interactor on each call from the memoized auth repository, storage and push
         * settings repository. Its only caller is injectCashbackManager. Because it uses new, the
         * manager's interactor is always a separate object from any interactor a presenter
         * receives through interactorProvider.
         */
        private CashbackRegistrationInteractor cashbackRegistrationInteractor() {
            return new CashbackRegistrationInteractor(authRepositoryProvider.get(), cashBackStorageProvider.get(), pushSettingsRepositoryProvider.get());
        }

        /**
         * Rebuilds the 23-entry map and a new injector on every call, so the activity and the root
         * fragment each hold their own instance. The second, empty map means no factories are
         * registered by class name string.
         */
        private DispatchingAndroidInjector<Object> dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
        }

        /**
         * Order matters throughout this method. Each factory or DoubleCheck call receives the
         * current value of the provider fields passed to it, so a field must be assigned before
         * any line that passes it, or null is handed in. The screen factory providers are an
         * exception: they read component fields only when a fragment is injected, after this
         * method has returned.
         */
        private void initialize(final CashBackModule cashBackModule,
                                final CiceroneModule ciceroneModule,
                                final SecurityModule securityModule,
                                final NetworkModule networkModule
                , final AnalyticsModule analyticsModule
        ) {
            // This line runs first because every later provider may depend on it. The inner
            // assignment stores the memoized CacheFactory provider in cashbackPushConfigProvider before
            // UserStoreFactory.create receives it. PushSettingsSubcomponentImpl later reads that
            // same field, so the push settings interactor and the headers interceptor share one instance.
            this.cashbackHeadersInterceptorProvider = DoubleCheck.provider(UserStoreFactory.create(networkModule, this.cashbackPushConfigProvider = DoubleCheck.provider(CacheFactory.create(cashBackModule))));
            // Built from networkModule alone, so its position relative to the headers interceptor
            // above does not matter; it only has to precede the HTTP client.
            this.httpLoggingInterceptorProvider = DoubleCheck.provider(SyncFactory.create(networkModule));
            // ServiceGatewayFactory takes cashbackHeadersInterceptorProvider and httpLoggingInterceptorProvider, so the two lines
            // above must stay before it.
            this.okHttpClientProvider = DoubleCheck.provider(ServiceGatewayFactory.create(networkModule, cashbackHeadersInterceptorProvider, httpLoggingInterceptorProvider));
            // Memoized application Context. The resource helper, shared prefs, device info,
            // database and two of the tracker providers all take it, so it has to come before
            // every one of them.
            this.contextProvider = DoubleCheck
                    .provider(AppContextFactory.create(cashBackModule));
            // This provider is not wrapped in DoubleCheck, so nothing here caches its result and
            // each get() goes back to SecurityManagerFactory. It must still be assigned before
            // cashBackServiceProvider, which takes it as an input.
            this.resourceHelperProvider = SecurityManagerFactory.create(cashBackModule, contextProvider);
            // cashBackServiceProvider depends on okHttpClientProvider and resourceHelperProvider, which must
            // already be set. The auth, push settings, card API, transaction and partners
            // repositories all take it later.
            this.cashBackServiceProvider = DoubleCheck
                    .provider(FeatureGatewayFactory.create(cashBackModule, okHttpClientProvider, resourceHelperProvider));
            // Memoized auth repository over the memoized service. The registration interactor
            // paths read it, both interactorProvider and cashbackRegistrationInteractor().
            this.authRepositoryProvider = DoubleCheck
                    .provider(AuthRepositoryFactory.create(cashBackServiceProvider));
            // sharedPrefsProvider has to exist before deviceInfoProvider, protectedRepositoryProvider,
            // cashBackStorageProvider and pushSettingsRepositoryProvider, which all take it.
            this.sharedPrefsProvider = DoubleCheck.provider(NetworkClientFactory.create(cashBackModule, contextProvider));
            // Takes both context and shared prefs. Its single value feeds deviceKeyProvider,
            // analyticsProvider and the agreement and web page presenters.
            this.deviceInfoProvider = DoubleCheck.provider(DeviceInfoFactory.create(cashBackModule, contextProvider, sharedPrefsProvider));
            // deviceKeyProvider is a Provider<String>. DoubleCheck computes the string once from
            // deviceInfoProvider and returns that same value for the life of this component.
            this.deviceKeyProvider = DoubleCheck.provider(DeviceIdFactory.create(securityModule, deviceInfoProvider));
            // Built from securityModule with no other inputs. Read by protectedRepositoryProvider,
            // cashBackRepositoryProvider and cashBackRepository().
            this.cryptoUtilsProvider = DoubleCheck
                    .provider(TokenProviderFactory.create(securityModule));
            // protectedRepositoryProvider takes deviceKeyProvider, sharedPrefsProvider and cryptoUtilsProvider, so all three
            // must be assigned before this line.
            this.protectedRepositoryProvider = DoubleCheck
                    .provider(AuthClientFactory.create(securityModule, deviceKeyProvider, sharedPrefsProvider, cryptoUtilsProvider));
            // Wraps only protectedRepositoryProvider, completing the chain device info, device
            // key, protected repository, secure repository.
            this.secureRepositoryProvider = DoubleCheck
                    .provider(ApiClientFactory.create(securityModule, protectedRepositoryProvider));
            // cashBackStorageProvider needs both sharedPrefsProvider and secureRepositoryProvider. It is one of the most
            // widely shared singletons, read by the interactors, repositories and several
            // subcomponents.
            this.cashBackStorageProvider = DoubleCheck
                    .provider(CashBackStorageFactory.create(sharedPrefsProvider, secureRepositoryProvider));
            // Memoized. Read by both registration interactor paths, CashbackManager injection,
            // each partners interactor and the push settings interactor, so all of them receive
            // the same PushSettingsRepository.
            this.pushSettingsRepositoryProvider = DoubleCheck.provider(PushSettingsRepositoryFactory.create(sharedPrefsProvider, cashBackServiceProvider));
            // interactorProvider is unscoped, so each get() may yield a separate
            // CashbackRegistrationInteractor. The three inputs it wraps are the memoized
            // authRepositoryProvider, cashBackStorageProvider and pushSettingsRepositoryProvider.
            this.interactorProvider = CashbackRegistrationInteractorFactory.create(authRepositoryProvider
                    , cashBackStorageProvider, pushSettingsRepositoryProvider);
            // The permissions helper comes from a static method, so no module instance is held.
            // DoubleCheck keeps one PermissionsHelper per component.
            this.permissionsHelperProvider = DoubleCheck
                    .provider(PermissionsHelperFactory.create());
            // Memoized navigator holder from ciceroneModule. Only the CashBackFragment and
            // activity presenter providers read it.
            this.navigatorHolderProvider = DoubleCheck
                    .provider(ConfigFactory.create(ciceroneModule));
            // routerProvider holds the Router. Nearly every subcomponent passes it to
            // its presenter, so it must be assigned before any subcomponent is created.
            this.routerProvider = DoubleCheck
                    .provider(SettingsFactory.create(ciceroneModule));
            // Unscoped presenter for CashBackFragment. It combines the registration interactor,
            // permissions helper, navigator holder and router, so all four must already be
            // assigned.
            this.fragmentPresenterProvider = CashBackFragmentPresenterFactory.create(interactorProvider, permissionsHelperProvider, navigatorHolderProvider, routerProvider);
            // Each get() makes a new factory bound to componentImpl. DispatchingAndroidInjector
            // asks the provider mapped to a fragment's class for a factory, calls create with that
            // fragment, then inject. Every injected CashBackInfoFragment therefore gets its own
            // subcomponent and presenter provider.
            this.cashBackInfoSubcomponentFactoryProvider = new Provider<CashBackInfoSubcomponent.Factory>() {
                @Override
                public CashBackInfoSubcomponent.Factory get() {
                    return new CashBackInfoSubcomponentFactory(componentImpl);
                }
            };
            // Same pattern for AboutCardFragment. Its subcomponent reads
            // cashBackRepositoryProvider, interactorProvider and routerProvider when it is
            // created.
            this.aboutCardSubcomponentFactoryProvider = new Provider<AboutCardSubcomponent.Factory>() {
                @Override
                public AboutCardSubcomponent.Factory get() {
                    return new AboutCardSubcomponentFactory(componentImpl);
                }
            };
            // The legal documents subcomponent reads analyticsProvider, which is only assigned
            // further down this method. That is sound because the read happens in create(), after
            // initialize has finished.
            this.legalDocumentsSubcomponentFactoryProvider = new Provider<LegalDocumentsSubcomponent.Factory>() {
                @Override
                public LegalDocumentsSubcomponent.Factory get() {
                    return new LegalDocumentsSubcomponentFactory(componentImpl);
                }
            };
            // The profile subcomponent reads cashBackRepositoryProvider and analyticsProvider,
            // both assigned later in this method; it relies on the same deferred read as the other
            // screen factories.
            this.profileSubcomponentFactoryProvider = new Provider<ProfileSubcomponent.Factory>() {
                @Override
                public ProfileSubcomponent.Factory get() {
                    return new ProfileSubcomponentFactory(componentImpl);
                }
            };
            // The profile menu subcomponent needs only router and analytics.
            this.profileMenuSubcomponentFactoryProvider = new Provider<ProfileMenuSubcomponent.Factory>() {
                @Override
                public ProfileMenuSubcomponent.Factory get() {
                    return new ProfileMenuSubcomponentFactory(componentImpl);
                }
            };
            // The subscribe subcomponent reads transactionRepositoryProvider, the very last field
            // initialize assigns.
            this.cashBackSubscribeSubcomponentFactoryProvider = new Provider<SubscribeSubcomponent.Factory>() {
                @Override
                public SubscribeSubcomponent.Factory get() {
                    return new CashBackSubscribeSubcomponentFactory(componentImpl);
                }
            };
            // Keyed under CashBackSupportFragment in all three maps.
            this.cashBackSupportSubcomponentFactoryProvider = new Provider<ServicesSubcomponent.Factory>() {
                @Override
                public ServicesSubcomponent.Factory get() {
                    return new CashBackSupportSubcomponentFactory(componentImpl);
                }
            };
            // Keyed under CashBackTransactionFragment. Its subcomponent builds its own
            // transactions interactor rather than sharing the subscribe screen's.
            this.cashBackTransactionSubcomponentFactoryProvider = new Provider<HistorySubcomponent.Factory>() {
                @Override
                public HistorySubcomponent.Factory get() {
                    return new CashBackTransactionSubcomponentFactory(componentImpl);
                }
            };
            // Keyed under FaqFragment2; its subcomponent needs only router and resource helper.
            this.cashBackFaqSubcomponentFactoryProvider = new Provider<FaqSubcomponent.Factory>() {
                @Override
                public FaqSubcomponent.Factory get() {
                    return new CashBackFaqSubcomponentFactory(componentImpl);
                }
            };
            // Its subcomponent reads no component field at all, so nothing here constrains its
            // position in initialize.
            this.legalInjectorFactoryProvider = new Provider<CashBackDetailFaqSubcomponent.Factory>() {
                @Override
                public CashBackDetailFaqSubcomponent.Factory get() {
                    return new LegalInjectorFactory(componentImpl);
                }
            };
            // The bonuses subcomponent takes the widest set of root providers: repository,
            // registration interactor, router, analytics and resource helper.
            this.mainBonusesSubcomponentFactoryProvider = new Provider<BonusesSubcomponent.Factory>() {
                @Override
                public BonusesSubcomponent.Factory get() {
                    return new MainBonusesSubcomponentFactory(componentImpl);
                }
            };
            // Keyed under UnAuthFragment.
            this.unAuthSubcomponentFactoryProvider = new Provider<PromoSubcomponent.Factory>() {
                @Override
                public PromoSubcomponent.Factory get() {
                    return new UnAuthSubcomponentFactory(componentImpl);
                }
            };
            // Keyed under InputPhoneFragment.
            this.inputPhoneSubcomponentFactoryProvider = new Provider<InputPhoneSubcomponent.Factory>() {
                @Override
                public InputPhoneSubcomponent.Factory get() {
                    return new InputPhoneSubcomponentFactory(componentImpl);
                }
            };
            // Keyed under CheckSmsCodeFragment.
            this.checkSmsCodeSubcomponentFactoryProvider = new Provider<ReceiptSubcomponent.Factory>() {
                @Override
                public ReceiptSubcomponent.Factory get() {
                    return new CheckSmsCodeSubcomponentFactory(componentImpl);
                }
            };
            // The card registration subcomponent needs only the registration interactor and
            // router.
            this.cardRegistrationSubcomponentFactoryProvider = new Provider<CardRegistrationSubcomponent.Factory>() {
                @Override
                public CardRegistrationSubcomponent.Factory get() {
                    return new CardRegistrationSubcomponentFactory(componentImpl);
                }
            };
            // This is the only root-level subcomponent that passes itself on to child factories,
            // which lets its list and map children share one partners interactor.
            this.partnersSubcomponentFactoryProvider = new Provider<PartnersSubcomponent.Factory>() {
                @Override
                public PartnersSubcomponent.Factory get() {
                    return new PartnersSubcomponentFactory(componentImpl);
                }
            };
            // The partner info subcomponent builds its own partners repository and interactor,
            // separate from those of the partners screen.
            this.partnerInfoSubcomponentFactoryProvider = new Provider<PartnerInfoSubcomponent.Factory>() {
                @Override
                public PartnerInfoSubcomponent.Factory get() {
                    return new PartnerInfoSubcomponentFactory(componentImpl);
                }
            };
            // Keyed under PartnersPagerFragment. Its subcomponent hosts PartnersMapFragment
            // children through its own injector map.
            this.partnersMapHostSubcomponentFactoryProvider = new Provider<PartnersPagerSubcomponent.Factory>() {
                @Override
                public PartnersPagerSubcomponent.Factory get() {
                    return new PartnersMapHostSubcomponentFactory(componentImpl);
                }
            };
            // The offers subcomponent also builds its own partners repository and interactor.
            this.partnerOffersSubcomponentFactoryProvider = new Provider<PartnerOffersSubcomponent.Factory>() {
                @Override
                public PartnerOffersSubcomponent.Factory get() {
                    return new PartnerOffersSubcomponentFactory(componentImpl);
                }
            };
            this.partnerOfferInfoSubcomponentFactoryProvider = new Provider<SettingsSubcomponent.Factory>() {
                @Override
                public SettingsSubcomponent.Factory get() {
                    return new PartnerOfferInfoSubcomponentFactory(componentImpl);
                }
            };
            // The agreement subcomponent reads deviceInfoProvider and resourceHelperProvider.
            this.agreementSubcomponentFactoryProvider = new Provider<AgreementSubcomponent.Factory>() {
                @Override
                public AgreementSubcomponent.Factory get() {
                    return new AgreementSubcomponentFactory(componentImpl);
                }
            };
            // The web page subcomponent takes the same two inputs as the agreement subcomponent.
            this.webViewSubcomponentFactoryProvider = new Provider<WebPageSubcomponent.Factory>() {
                @Override
                public WebPageSubcomponent.Factory get() {
                    return new WebViewSubcomponentFactory(componentImpl);
                }
            };
            // The push settings subcomponent reads cashbackPushConfigProvider, which was set on
            // the first line of this method.
            this.pushSettingsSubcomponentFactoryProvider = new Provider<PushSettingsSubcomponent.Factory>() {
                @Override
                public PushSettingsSubcomponent.Factory get() {
                    return new PushSettingsSubcomponentFactory(componentImpl);
                }
            };
            // Unscoped activity presenter built from permissions helper, navigator holder and
            // router. It leaves out the registration interactor that the fragment presenter takes.
            this.activityPresenterProvider = CashBackActivityPresenterFactory
                    .create(permissionsHelperProvider, navigatorHolderProvider, routerProvider);
            // Memoized card API over the memoized service. Read by cashBackRepositoryProvider and
            // cashBackRepository(), so it must precede the repository provider below.
            this.cardApiProvider = DoubleCheck
                    .provider(CashBackCardApiFactory.create(cashBackServiceProvider));
            // This tracker and the one built from LocalStoreFactory take analyticsModule plus the
            // shared context.
            this.googleAnalyticsProvider = DoubleCheck
                    .provider(PreferencesStoreFactory.create(analyticsModule, contextProvider));
            // Memoized Application from cashBackModule. Its only reader is the tracker provider on
            // the next line, so the two must stay in this order.
            this.appProvider = DoubleCheck.provider(ApplicationProviderFactory.create(cashBackModule));
            this.yandexMetricaProvider = DoubleCheck
                    .provider(ApplicationServiceFactory.create(analyticsModule, appProvider));
            this.firebaseProvider = DoubleCheck
                    .provider(LocalStoreFactory.create(analyticsModule, contextProvider));
            // This tracker takes only analyticsModule.
            this.localAnalyticsProvider = DoubleCheck
                    .provider(RemoteConfigFactory.create(analyticsModule));
            // Combines the four memoized trackers with deviceInfoProvider, so all five must be
            // assigned first. The result is memoized and read only by subcomponents, never by
            // root-level code.
            this.analyticsProvider = DoubleCheck
                    .provider(SessionRepositoryFactory.create(analyticsModule, googleAnalyticsProvider, yandexMetricaProvider, firebaseProvider, localAnalyticsProvider, deviceInfoProvider));
            // Built from the memoized storage, card API and crypto utils, so the card API line
            // above must stay ahead of it.
            this.cashBackRepositoryProvider = CashBackRepositoryFactory.create(cashBackStorageProvider, cardApiProvider, cryptoUtilsProvider);
            // Memoized database repository from the module and context. Subcomponents that build
            // partners repositories read it later through component.databaseRepositoryProvider.
            this.databaseRepositoryProvider = DoubleCheck.provider(DatabaseRepositoryFactory.create(cashBackModule, contextProvider));
            // The last assignment, taking the memoized service and database repository. Nothing
            // else in initialize depends on it.
            this.transactionRepositoryProvider = DoubleCheck
                    .provider(CashBackTransactionRepositoryFactory
                            .create(cashBackServiceProvider, databaseRepositoryProvider));
        }

        // Raw casts: the map holds providers of differently typed injector factories.
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
            // One entry per root-level screen, 23 in all; the argument to newMapBuilder is the
            // expected size. A new root screen needs a put here and in the partners and pager host
            // maps, or it cannot be injected from fragments nested under those screens.
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>
                            newMapBuilder(23)
                    .put(CashBackInfoFragment.class, (Provider) cashBackInfoSubcomponentFactoryProvider)
                    .put(AboutCardFragment.class, (Provider) aboutCardSubcomponentFactoryProvider)
                    .put(LegalDocumentsFragment.class, (Provider) legalDocumentsSubcomponentFactoryProvider)
                    .put(ProfileFragment.class, (Provider) profileSubcomponentFactoryProvider)
                    .put(ProfileMenuFragment.class, (Provider) profileMenuSubcomponentFactoryProvider)
                    .put(SubscribeFragment.class, (Provider) cashBackSubscribeSubcomponentFactoryProvider)
                    .put(CashBackSupportFragment.class, (Provider) cashBackSupportSubcomponentFactoryProvider)
                    .put(CashBackTransactionFragment.class, (Provider) cashBackTransactionSubcomponentFactoryProvider)
                    .put(FaqFragment2.class, (Provider) cashBackFaqSubcomponentFactoryProvider)
                    .put(CashBackDetailFaqFragment.class, (Provider) legalInjectorFactoryProvider)
                    .put(BonusesFragment.class, (Provider) mainBonusesSubcomponentFactoryProvider)
                    .put(UnAuthFragment.class, (Provider) unAuthSubcomponentFactoryProvider)
                    .put(InputPhoneFragment.class, (Provider) inputPhoneSubcomponentFactoryProvider)
                    .put(CheckSmsCodeFragment.class, (Provider) checkSmsCodeSubcomponentFactoryProvider)
                    .put(CardRegistrationFragment.class, (Provider) cardRegistrationSubcomponentFactoryProvider)
                    .put(PartnersFragment.class, (Provider) partnersSubcomponentFactoryProvider)
                    .put(PartnerInfoFragment.class, (Provider) partnerInfoSubcomponentFactoryProvider)
                    .put(PartnersPagerFragment.class, (Provider) partnersMapHostSubcomponentFactoryProvider)
                    .put(PartnerOffersFragment.class, (Provider) partnerOffersSubcomponentFactoryProvider)
                    .put(PartnerOfferInfoFragment.class, (Provider) partnerOfferInfoSubcomponentFactoryProvider)
                    .put(AgreementFragment2.class, (Provider) agreementSubcomponentFactoryProvider)
                    .put(WebPageFragment.class, (Provider) webViewSubcomponentFactoryProvider)
                    .put(PushSettingsFragment2.class, (Provider) pushSettingsSubcomponentFactoryProvider)
                    .build();
        }

        /**
         * Injects the activity by delegating to the private helper; the returned activity is
         * ignored.
         */
        @Override
        public void inject(CashBackActivity activity) {
            injectCashBackActivity(activity);
        }

        /**
         * Passes the presenter provider, not a presenter, and a freshly built dispatching
         * injector.
         */
        private CashBackActivity injectCashBackActivity(CashBackActivity activity) {
            CashBackActivityMembersInjector.injectPresenter(activity, activityPresenterProvider);
            // A new injector is built on each injection call, from a fresh copy of the root map.
            CashBackActivityMembersInjector.injectAndroidInjector(activity, dispatchingInjector());
            return activity;
        }

        /**
         * Same delegation for the root CashBackFragment.
         */
        @Override
        public void inject(CashBackFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Mirrors the activity path but hands over the unscoped fragment presenter provider
         * instead.
         */
        private CashBackFragment injectFragment(CashBackFragment fragment) {
            CashBackFragmentMembersInjector.injectPresenter(fragment, fragmentPresenterProvider);
            CashBackFragmentMembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            return fragment;
        }

        /**
         * Entry point for a non-Android object; it uses no injector map.
         */
        @Override
        public void inject(CashbackManager manager) {
            injectCashbackManager(manager);
        }

        /**
         * CashbackManager receives finished objects rather than providers: a new interactor, a new
         * repository and the shared push settings repository, all resolved at the moment of
         * injection.
         */
        private CashbackManager injectCashbackManager(CashbackManager manager) {
            // The registration interactor goes into registerUserCase and the repository into
            // bonusesUseCase, matching CashbackManager's fields.
            CashbackManagerMembersInjector.injectRegisterUserCase(manager, cashbackRegistrationInteractor());
            CashbackManagerMembersInjector.injectBonusesUseCase(manager, cashBackRepository());
            // This is the memoized repository, the same instance passed into both registration
            // interactor paths and each partners interactor.
            CashbackManagerMembersInjector.injectSettingsRepository(manager, pushSettingsRepositoryProvider.get());
            return manager;
        }

        /**
         * This builds a new CashBackRepository on every call. The storage, card API and crypto
         * objects passed in are the component's memoized singletons.
         */
        private CashBackRepository cashBackRepository() {
            return new CashBackRepository(cashBackStorageProvider.get(), cardApiProvider.get(), cryptoUtilsProvider.get());
        }
    }

    /**
     * Factory holding only the root component; every create call yields a new subcomponent.
     */
    private static final class CashBackInfoSubcomponentFactory
            implements CashBackInfoSubcomponent.Factory {
        private final ComponentImpl component;

        private CashBackInfoSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public CashBackInfoSubcomponent create(CashBackInfoFragment fragment) {
            // A null fragment fails here with NullPointerException before any subcomponent is
            // built. Every factory below does the same check.
            Preconditions.checkNotNull(fragment);
            return new CashBackInfoSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Per-fragment subcomponent. It keeps no state beyond its presenter provider and the root
     * reference.
     */
    private static final class CashBackInfoSubcomponentImpl
            implements CashBackInfoSubcomponent {
        private final CashBackInfoSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<CashBackInfoPresenter> presenterProvider;

        private CashBackInfoSubcomponentImpl(ComponentImpl component, CashBackInfoFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(CashBackInfoFragment fragment) {
            // Unscoped presenter provider over router, analytics and resource helper, rebuilt each
            // time a new subcomponent is created.
            this.presenterProvider = CashBackInfoPresenterFactory
                    .create(component.routerProvider, component.analyticsProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(CashBackInfoFragment fragment) {
            injectFragment(fragment);
        }

        private CashBackInfoFragment injectFragment(CashBackInfoFragment fragment) {
            // Hands the provider to the fragment's members injector; the fragment is returned
            // unchanged.
            CashBackInfoFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for AboutCardFragment subcomponents.
     */
    private static final class AboutCardSubcomponentFactory
            implements AboutCardSubcomponent.Factory {
        private final ComponentImpl component;

        private AboutCardSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public AboutCardSubcomponent create(AboutCardFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new AboutCardSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one AboutCardFragment.
     */
    private static final class AboutCardSubcomponentImpl
            implements AboutCardSubcomponent {
        private final AboutCardSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<AboutCardPresenter> presenterProvider;

        private AboutCardSubcomponentImpl(ComponentImpl component, AboutCardFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(AboutCardFragment fragment) {
            // Combines the unscoped repository provider with the registration interactor and
            // router.
            this.presenterProvider = AboutCardPresenterFactory
                    .create(component.cashBackRepositoryProvider, component.interactorProvider, component.routerProvider);
        }

        @Override
        public void inject(AboutCardFragment fragment) {
            injectFragment(fragment);
        }

        private AboutCardFragment injectFragment(AboutCardFragment fragment) {
            AboutCardFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for LegalDocumentsFragment subcomponents.
     */
    private static final class LegalDocumentsSubcomponentFactory
            implements LegalDocumentsSubcomponent.Factory {
        private final ComponentImpl component;

        private LegalDocumentsSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public LegalDocumentsSubcomponent create(LegalDocumentsFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LegalDocumentsSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one LegalDocumentsFragment.
     */
    private static final class LegalDocumentsSubcomponentImpl
            implements LegalDocumentsSubcomponent {
        private final LegalDocumentsSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<LegalDocumentsPresenter> presenterProvider;

        private LegalDocumentsSubcomponentImpl(ComponentImpl component, LegalDocumentsFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(LegalDocumentsFragment fragment) {
            // Router and analytics are the only inputs.
            this.presenterProvider = LegalDocumentsPresenterFactory
                    .create(component.routerProvider, component.analyticsProvider);
        }

        @Override
        public void inject(LegalDocumentsFragment fragment) {
            injectFragment(fragment);
        }

        private LegalDocumentsFragment injectFragment(LegalDocumentsFragment fragment) {
            LegalDocumentsFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for ProfileFragment subcomponents.
     */
    private static final class ProfileSubcomponentFactory
            implements ProfileSubcomponent.Factory {
        private final ComponentImpl component;

        private ProfileSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public ProfileSubcomponent create(ProfileFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one ProfileFragment.
     */
    private static final class ProfileSubcomponentImpl
            implements ProfileSubcomponent {
        private final ProfileSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<ProfilePresenter> presenterProvider;

        private ProfileSubcomponentImpl(ComponentImpl component, ProfileFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(ProfileFragment fragment) {
            // Four root inputs: repository, registration interactor, analytics and router.
            this.presenterProvider = ProfilePresenterFactory
                    .create(component.cashBackRepositoryProvider, component.interactorProvider, component.analyticsProvider, component.routerProvider);

        }

        @Override
        public void inject(ProfileFragment fragment) {
            injectFragment(fragment);
        }

        private ProfileFragment injectFragment(ProfileFragment fragment) {
            // Uses a members injector whose name refers to the presenter rather than the fragment,
            // but the call injects the fragment like the others.
            ProfilePresenterMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for ProfileMenuFragment subcomponents.
     */
    private static final class ProfileMenuSubcomponentFactory
            implements ProfileMenuSubcomponent.Factory {
        private final ComponentImpl component;

        private ProfileMenuSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public ProfileMenuSubcomponent create(ProfileMenuFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new ProfileMenuSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one ProfileMenuFragment.
     */
    private static final class ProfileMenuSubcomponentImpl
            implements ProfileMenuSubcomponent {
        private final ProfileMenuSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<ProfileMenuPresenter> presenterProvider;

        private ProfileMenuSubcomponentImpl(ComponentImpl component, ProfileMenuFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(ProfileMenuFragment fragment) {
            this.presenterProvider = ProfileMenuPresenterFactory
                    .create(component.routerProvider, component.analyticsProvider);
        }

        @Override
        public void inject(ProfileMenuFragment fragment) {
            injectFragment(fragment);
        }

        private ProfileMenuFragment injectFragment(ProfileMenuFragment fragment) {
            ProfileMenuFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for SubscribeFragment subcomponents.
     */
    private static final class CashBackSubscribeSubcomponentFactory
            implements SubscribeSubcomponent.Factory {
        private final ComponentImpl component;

        private CashBackSubscribeSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public SubscribeSubcomponent create(SubscribeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CashBackSubscribeSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one SubscribeFragment, with its own transactions interactor provider.
     */
    private static final class CashBackSubscribeSubcomponentImpl
            implements SubscribeSubcomponent {
        private final CashBackSubscribeSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<CashbackTransactionsInteractor> transactionsInteractorProvider;
        private Provider<CashBackSubscribePresenter> presenterProvider;

        private CashBackSubscribeSubcomponentImpl(ComponentImpl component, SubscribeFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        private void initialize(SubscribeFragment fragment) {
            // Unscoped interactor over the memoized transaction repository and storage. It must be
            // set before the presenter line, which passes it on.
            this.transactionsInteractorProvider = CashbackTransactionsInteractorFactory.create(component.transactionRepositoryProvider, component.cashBackStorageProvider);
            // The presenter receives the local interactor provider plus the root resource helper.
            this.presenterProvider = CashBackSubscribePresenterFactory.create(transactionsInteractorProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(SubscribeFragment fragment) {
            injectFragment(fragment);
        }

        private SubscribeFragment injectFragment(SubscribeFragment fragment) {
            SubscribeFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for CashBackSupportFragment subcomponents.
     */
    private static final class CashBackSupportSubcomponentFactory
            implements ServicesSubcomponent.Factory {
        private final ComponentImpl component;

        private CashBackSupportSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public ServicesSubcomponent create(CashBackSupportFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CashBackSupportSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one CashBackSupportFragment.
     */
    private static final class CashBackSupportSubcomponentImpl
            implements ServicesSubcomponent {
        private final CashBackSupportSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<CashBackSupportPresenter> presenterProvider;

        private CashBackSupportSubcomponentImpl(ComponentImpl component, CashBackSupportFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        /**
         * The support presenter takes the unscoped repository and resourceHelperProvider.
         */
        private void initialize(CashBackSupportFragment fragment) {
            this.presenterProvider = CashBackSupportPresenterFactory
                    .create(component.cashBackRepositoryProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(CashBackSupportFragment fragment) {
            injectFragment(fragment);
        }

        private CashBackSupportFragment injectFragment(CashBackSupportFragment fragment) {
            CashBackSupportFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for CashBackTransactionFragment subcomponents.
     */
    private static final class CashBackTransactionSubcomponentFactory
            implements HistorySubcomponent.Factory {
        private final ComponentImpl component;

        private CashBackTransactionSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public HistorySubcomponent create(CashBackTransactionFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CashBackTransactionSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one CashBackTransactionFragment.
     */
    private static final class CashBackTransactionSubcomponentImpl
            implements HistorySubcomponent {
        private final CashBackTransactionSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<CashbackTransactionsInteractor> transactionsInteractorProvider;
        private Provider<CashBackTransactionPresenter> presenterProvider;

        private CashBackTransactionSubcomponentImpl(ComponentImpl component, CashBackTransactionFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        private void initialize(CashBackTransactionFragment fragment) {
            // Built exactly like the subscribe screen's interactor but as a separate provider, so
            // the two screens never share an interactor through this field.
            this.transactionsInteractorProvider = CashbackTransactionsInteractorFactory.create(component.transactionRepositoryProvider, component.cashBackStorageProvider);
            // The presenter takes both the transactions interactor and the root registration
            // interactor, plus the router.
            this.presenterProvider = CashBackTransactionPresenterFactory
                    .create(transactionsInteractorProvider, component.interactorProvider, component.routerProvider);
        }

        @Override
        public void inject(CashBackTransactionFragment fragment) {
            injectFragment(fragment);
        }

        private CashBackTransactionFragment injectFragment(CashBackTransactionFragment fragment) {
            CashBackTransactionFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for FaqFragment2 subcomponents.
     */
    private static final class CashBackFaqSubcomponentFactory
            implements FaqSubcomponent.Factory {
        private final ComponentImpl component;

        private CashBackFaqSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public FaqSubcomponent create(FaqFragment2 fragment) {
            Preconditions.checkNotNull(fragment);
            return new CashBackFaqSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one FaqFragment2.
     */
    private static final class CashBackFaqSubcomponentImpl
            implements FaqSubcomponent {
        private final CashBackFaqSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<CashBackFaqPresenter> presenterProvider;

        private CashBackFaqSubcomponentImpl(ComponentImpl component, FaqFragment2 fragment) {
            this.component = component;
            initialize(fragment);
        }

        /**
         * The FAQ presenter needs only the router and resourceHelperProvider.
         */
        private void initialize(FaqFragment2 fragment) {
            this.presenterProvider = CashBackFaqPresenterFactory
                    .create(component.routerProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(FaqFragment2 fragment) {
            injectFragment(fragment);
        }

        private FaqFragment2 injectFragment(FaqFragment2 fragment) {
            CashBackFaqFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for CashBackDetailFaqFragment subcomponents.
     */
    private static final class LegalInjectorFactory
            implements CashBackDetailFaqSubcomponent.Factory {
        private final ComponentImpl component;

        private LegalInjectorFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public CashBackDetailFaqSubcomponent create(CashBackDetailFaqFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new LegalInjectorImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one CashBackDetailFaqFragment; it has no initialize and no fields beyond
     * the root reference.
     */
    private static final class LegalInjectorImpl
            implements CashBackDetailFaqSubcomponent {
        private final LegalInjectorImpl self = this;
        private final ComponentImpl component;

        private LegalInjectorImpl(ComponentImpl component, CashBackDetailFaqFragment fragment) {
            this.component = component;

        }

        @Override
        public void inject(CashBackDetailFaqFragment fragment) {
            injectFragment(fragment);
        }

        private CashBackDetailFaqFragment injectFragment(CashBackDetailFaqFragment fragment) {
            // The presenter factory takes no arguments and is created anew on every injection, so
            // this screen's presenter depends on nothing from the root graph.
            CashBackDetailFaqFragmentMembersInjector
                    .injectPresenter(fragment, CashBackDetailFaqPresenterFactory.create());
            return fragment;
        }
    }

    /**
     * Factory for BonusesFragment subcomponents.
     */
    private static final class MainBonusesSubcomponentFactory
            implements BonusesSubcomponent.Factory {
        private final ComponentImpl component;

        private MainBonusesSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public BonusesSubcomponent create(BonusesFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new MainBonusesSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one BonusesFragment.
     */
    private static final class MainBonusesSubcomponentImpl
            implements BonusesSubcomponent {
        private final MainBonusesSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<MainBonusesPresenter> presenterProvider;

        private MainBonusesSubcomponentImpl(ComponentImpl component, BonusesFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        private void initialize(BonusesFragment fragment) {
            // Five root inputs; the repository and interactor providers are both unscoped, so each
            // presenter creation can rebuild them.
            this.presenterProvider = MainBonusesPresenterFactory
                    .create(component.cashBackRepositoryProvider, component.interactorProvider, component.routerProvider, component.analyticsProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(BonusesFragment fragment) {
            injectFragment(fragment);
        }

        private BonusesFragment injectFragment(BonusesFragment fragment) {
            BonusesFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for UnAuthFragment subcomponents.
     */
    private static final class UnAuthSubcomponentFactory
            implements PromoSubcomponent.Factory {
        private final ComponentImpl component;

        private UnAuthSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public PromoSubcomponent create(UnAuthFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new UnAuthSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one UnAuthFragment.
     */
    private static final class UnAuthSubcomponentImpl
            implements PromoSubcomponent {
        private final UnAuthSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<UnAuthPresenter> presenterProvider;

        private UnAuthSubcomponentImpl(ComponentImpl component, UnAuthFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        /**
         * The unauth presenter takes analytics, the router and resourceHelperProvider.
         */
        private void initialize(UnAuthFragment fragment) {
            this.presenterProvider = UnAuthPresenterFactory
                    .create(component.analyticsProvider, component.routerProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(UnAuthFragment fragment) {
            injectFragment(fragment);
        }

        private UnAuthFragment injectFragment(UnAuthFragment fragment) {
            UnAuthFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for InputPhoneFragment subcomponents.
     */
    private static final class InputPhoneSubcomponentFactory
            implements InputPhoneSubcomponent.Factory {
        private final ComponentImpl component;

        private InputPhoneSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public InputPhoneSubcomponent create(InputPhoneFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new InputPhoneSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one InputPhoneFragment.
     */
    private static final class InputPhoneSubcomponentImpl
            implements InputPhoneSubcomponent {
        private final InputPhoneSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<InputPhonePresenter> presenterProvider;

        private InputPhoneSubcomponentImpl(ComponentImpl component, InputPhoneFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        /**
         * This presenter also takes the shared PermissionsHelper, and it is the only screen here besides
         * the map screens that does.
         */
        private void initialize(InputPhoneFragment fragment) {
            this.presenterProvider = InputPhonePresenterFactory
                    .create(component.interactorProvider, component.permissionsHelperProvider, component.routerProvider);
        }

        @Override
        public void inject(InputPhoneFragment fragment) {
            injectFragment(fragment);
        }

        private InputPhoneFragment injectFragment(InputPhoneFragment fragment) {
            InputPhoneFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for CheckSmsCodeFragment subcomponents.
     */
    private static final class CheckSmsCodeSubcomponentFactory
            implements ReceiptSubcomponent.Factory {
        private final ComponentImpl component;

        private CheckSmsCodeSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public ReceiptSubcomponent create(CheckSmsCodeFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CheckSmsCodeSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one CheckSmsCodeFragment.
     */
    private static final class CheckSmsCodeSubcomponentImpl
            implements ReceiptSubcomponent {
        private final CheckSmsCodeSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<CheckSmsCodePresenter> presenterProvider;

        private CheckSmsCodeSubcomponentImpl(ComponentImpl component, CheckSmsCodeFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        private void initialize(CheckSmsCodeFragment fragment) {
            // Router, registration interactor and analytics are its inputs.
            this.presenterProvider = CheckSmsCodePresenterFactory
                    .create(component.routerProvider, component.interactorProvider, component.analyticsProvider);
        }

        @Override
        public void inject(CheckSmsCodeFragment fragment) {
            injectFragment(fragment);
        }

        private CheckSmsCodeFragment injectFragment(CheckSmsCodeFragment fragment) {
            CheckSmsCodeFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for CardRegistrationFragment subcomponents.
     */
    private static final class CardRegistrationSubcomponentFactory
            implements CardRegistrationSubcomponent.Factory {
        private final ComponentImpl component;

        private CardRegistrationSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public CardRegistrationSubcomponent create(CardRegistrationFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new CardRegistrationSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one CardRegistrationFragment.
     */
    private static final class CardRegistrationSubcomponentImpl
            implements CardRegistrationSubcomponent {
        private final CardRegistrationSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<CardRegistrationPresenter> presenterProvider;

        private CardRegistrationSubcomponentImpl(ComponentImpl component, CardRegistrationFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        private void initialize(CardRegistrationFragment fragment) {
            this.presenterProvider = CardRegistrationPresenterFactory
                    .create(component.interactorProvider, component.routerProvider);
        }

        @Override
        public void inject(CardRegistrationFragment fragment) {
            injectFragment(fragment);
        }

        private CardRegistrationFragment injectFragment(CardRegistrationFragment fragment) {
            CardRegistrationFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for PartnersFragment subcomponents.
     */
    private static final class PartnersSubcomponentFactory
            implements PartnersSubcomponent.Factory {
        private final ComponentImpl component;

        private PartnersSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public PartnersSubcomponent create(PartnersFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PartnersSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one PartnersFragment. It owns a memoized repository and interactor and
     * exposes them to its list and map children, which receive this instance as partnersImpl.
     */
    private static final class PartnersSubcomponentImpl
            implements PartnersSubcomponent {
        private final PartnersSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<PartnersRepository> partnersRepositoryProvider;
        private Provider<PartnersInteractor> partnersInteractorProvider;
        private Provider<PartnersPresenter> presenterProvider;
        private Provider<PartnersListSubcomponent.Factory> partnersListSubcomponentFactoryProvider;
        private Provider<OtherPartnersMapSubcomponent.Factory> partnersMapPagerSubcomponentFactoryProvider;

        private PartnersSubcomponentImpl(ComponentImpl component, PartnersFragment fragment) {
            this.component = component;
            initialize(fragment);
        }

        /**
         * Repository first, then the interactor that wraps it, then the presenter that wraps the
         * interactor. The child factory providers come last because they only capture self.
         */
        private void initialize(PartnersFragment fragment) {
            // Memoized per PartnersSubcomponentImpl, not per component. A new PartnersFragment
            // injection gets a new repository, separate from those built by the pager host, info
            // and offers subcomponents.
            this.partnersRepositoryProvider = DoubleCheck
                    .provider(PartnersRepositoryFactory.create(component.cashBackServiceProvider, component.databaseRepositoryProvider));
            // Shared by this screen's presenter and, through partnersImpl, by the list and map
            // child presenters, so all three see one interactor instance.
            this.partnersInteractorProvider = DoubleCheck
                    .provider(PartnersInteractorFactory
                            .create(partnersRepositoryProvider, component.cashBackStorageProvider, component.pushSettingsRepositoryProvider));
            // Unscoped presenter over the shared interactor and the root router.
            this.presenterProvider = PartnersPresenterFactory
                    .create(partnersInteractorProvider, component.routerProvider);
            // Each get() returns a new factory carrying the root component and this subcomponent.
            // The factory is only requested when a PartnersListFragment is injected through this
            // subcomponent's map.
            this.partnersListSubcomponentFactoryProvider =
                    new Provider<PartnersListSubcomponent.Factory>() {
                        @Override
                        public PartnersListSubcomponent.Factory get() {
                            return new PartnersListSubcomponentFactory(component, self);
                        }
                    };
            // Same lazy pattern for PartnersMapFragment; under this parent the class resolves to
            // OtherPartnersMapSubcomponent.
            this.partnersMapPagerSubcomponentFactoryProvider =
                    new Provider<OtherPartnersMapSubcomponent.Factory>() {
                        @Override
                        public OtherPartnersMapSubcomponent.Factory get() {
                            return new PartnersMapPagerSubcomponentFactory(component, self);
                        }
                    };
        }

        @Override
        public void inject(PartnersFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Besides the presenter, the fragment gets an injector built from this subcomponent's
         * 25-entry map, so its child list and map fragments resolve to factories bound to this
         * instance.
         */
        private PartnersFragment injectFragment(PartnersFragment fragment) {
            PartnersFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            PartnersFragmentMembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            return fragment;
        }
        /**
         * A new injector on each call, with an empty map for name-keyed factories.
         */
        private DispatchingAndroidInjector<Object> dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
        }

        /**
         * 25 entries: the 23 root screens plus PartnersListFragment and PartnersMapFragment bound
         * to this subcomponent. The root entries are copied here, so changes to the root map must
         * be repeated.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>
                            newMapBuilder(25)
                    .put(CashBackInfoFragment.class, (Provider) component.cashBackInfoSubcomponentFactoryProvider)
                    .put(AboutCardFragment.class, (Provider) component.aboutCardSubcomponentFactoryProvider)
                    .put(LegalDocumentsFragment.class, (Provider) component.legalDocumentsSubcomponentFactoryProvider)
                    .put(ProfileFragment.class, (Provider) component.profileSubcomponentFactoryProvider)
                    .put(ProfileMenuFragment.class, (Provider) component.profileMenuSubcomponentFactoryProvider)
                    .put(SubscribeFragment.class, (Provider) component.cashBackSubscribeSubcomponentFactoryProvider)
                    .put(CashBackSupportFragment.class, (Provider) component.cashBackSupportSubcomponentFactoryProvider)
                    .put(CashBackTransactionFragment.class, (Provider) component.cashBackTransactionSubcomponentFactoryProvider)
                    .put(FaqFragment2.class, (Provider) component.cashBackFaqSubcomponentFactoryProvider)
                    .put(CashBackDetailFaqFragment.class, (Provider) component.legalInjectorFactoryProvider)
                    .put(BonusesFragment.class, (Provider) component.mainBonusesSubcomponentFactoryProvider)
                    .put(UnAuthFragment.class, (Provider) component.unAuthSubcomponentFactoryProvider)
                    .put(InputPhoneFragment.class, (Provider) component.inputPhoneSubcomponentFactoryProvider)
                    .put(CheckSmsCodeFragment.class, (Provider) component.checkSmsCodeSubcomponentFactoryProvider)
                    .put(CardRegistrationFragment.class, (Provider) component.cardRegistrationSubcomponentFactoryProvider)
                    .put(PartnersFragment.class, (Provider) component.partnersSubcomponentFactoryProvider)
                    .put(PartnerInfoFragment.class, (Provider) component.partnerInfoSubcomponentFactoryProvider)
                    .put(PartnersPagerFragment.class, (Provider) component.partnersMapHostSubcomponentFactoryProvider)
                    .put(PartnerOffersFragment.class, (Provider) component.partnerOffersSubcomponentFactoryProvider)
                    .put(PartnerOfferInfoFragment.class, (Provider) component.partnerOfferInfoSubcomponentFactoryProvider)
                    .put(AgreementFragment2.class, (Provider) component.agreementSubcomponentFactoryProvider)
                    .put(WebPageFragment.class, (Provider) component.webViewSubcomponentFactoryProvider)
                    .put(PushSettingsFragment2.class, (Provider) component.pushSettingsSubcomponentFactoryProvider)
                    .put(PartnersListFragment.class, (Provider) partnersListSubcomponentFactoryProvider)
                    .put(PartnersMapFragment.class, (Provider) partnersMapPagerSubcomponentFactoryProvider)
                    .build();
        }
    }

    /**
     * Factory for list subcomponents nested under one PartnersSubcomponentImpl.
     */
    private static final class PartnersListSubcomponentFactory
            implements PartnersListSubcomponent.Factory {
        private final ComponentImpl component;
        private final PartnersSubcomponentImpl partnersImpl;

        private PartnersListSubcomponentFactory(ComponentImpl component, PartnersSubcomponentImpl partnersImpl) {
            this.component = component;
            this.partnersImpl = partnersImpl;
        }

        @Override
        public PartnersListSubcomponent create(PartnersListFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PartnersListSubcomponentImpl(component, partnersImpl, fragment);
        }
    }

    /**
     * Subcomponent for one PartnersListFragment. It reads the parent's interactor rather than
     * building its own.
     */
    private static final class PartnersListSubcomponentImpl
            implements PartnersListSubcomponent {
        private final PartnersListSubcomponentImpl self = this;
        private final ComponentImpl component;
        private final PartnersSubcomponentImpl partnersImpl;
        private Provider<PartnerSummaryMapper> partnerSummaryMapperProvider;
        private Provider<PartnersListPresenter> presenterProvider;

        private PartnersListSubcomponentImpl(ComponentImpl component, PartnersSubcomponentImpl impl, PartnersListFragment fragment) {
            this.component = component;
            this.partnersImpl = impl;

            initialize(fragment);
        }

        private void initialize(PartnersListFragment fragment) {
            // Unscoped summary mapper built from the resource helper.
            this.partnerSummaryMapperProvider = PartnerSummaryMapperFactory.create(component.resourceHelperProvider);
            // Reads partnersImpl.partnersInteractorProvider here, at child creation time, when the
            // parent's initialize has already assigned it.
            this.presenterProvider = PartnersListPresenterFactory
                    .create(partnersImpl.partnersInteractorProvider, partnerSummaryMapperProvider, component.routerProvider);
        }

        @Override
        public void inject(PartnersListFragment fragment) {
            injectFragment(fragment);
        }

        private PartnersListFragment injectFragment(PartnersListFragment fragment) {
            PartnersListFragmentMembersInjector.injectPresenter(fragment, presenterProvider);

            return fragment;
        }
    }

    /**
     * Factory for map subcomponents nested under a PartnersSubcomponentImpl.
     */
    private static final class PartnersMapPagerSubcomponentFactory
            implements OtherPartnersMapSubcomponent.Factory {
        private final ComponentImpl component;
        private final PartnersSubcomponentImpl partnersImpl;

        private PartnersMapPagerSubcomponentFactory(ComponentImpl component, PartnersSubcomponentImpl impl) {
            this.component = component;
            this.partnersImpl = impl;
        }

        @Override
        public OtherPartnersMapSubcomponent create(PartnersMapFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PartnersMapPagerSubcomponentImpl(component, partnersImpl, fragment);
        }
    }

    /**
     * Subcomponent for a PartnersMapFragment shown under PartnersFragment.
     */
    private static final class PartnersMapPagerSubcomponentImpl
            implements OtherPartnersMapSubcomponent {
        private final PartnersMapPagerSubcomponentImpl self = this;
        private final ComponentImpl component;
        private final PartnersSubcomponentImpl partnersImpl;
        private Provider<PartnerCardMapper> partnerCardMapperProvider;
        private Provider<PartnersMapPresenter> presenterProvider;

        private PartnersMapPagerSubcomponentImpl(ComponentImpl component, PartnersSubcomponentImpl impl, PartnersMapFragment fragment) {
            this.component = component;
            this.partnersImpl = impl;
            initialize(fragment);
        }

        private void initialize(PartnersMapFragment fragment) {
            // Unscoped card mapper from the resource helper; a separate instance from the pager
            // host's child.
            this.partnerCardMapperProvider = PartnerCardMapperFactory.create(component.resourceHelperProvider);
            // Five inputs: the parent's shared interactor, this mapper, the permissions helper,
            // router and resource helper.
            this.presenterProvider = PartnersMapPresenterFactory
                    .create(partnersImpl.partnersInteractorProvider, partnerCardMapperProvider, component.permissionsHelperProvider, component.routerProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(PartnersMapFragment fragment) {
            injectFragment(fragment);
        }

        private PartnersMapFragment injectFragment(PartnersMapFragment fragment) {
            PartnersMapFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for PartnersPagerFragment subcomponents.
     */
    private static final class PartnersMapHostSubcomponentFactory
            implements PartnersPagerSubcomponent.Factory {
        private final ComponentImpl component;

        private PartnersMapHostSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public PartnersPagerSubcomponent create(PartnersPagerFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PartnersMapHostSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one PartnersPagerFragment. It has no presenter; it owns a memoized partners
     * repository and interactor used only by its PartnersMapFragment children.
     */
    private static final class PartnersMapHostSubcomponentImpl
            implements PartnersPagerSubcomponent {
        private final PartnersMapHostSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<PartnersMapSubcomponent.Factory> partnersMapSubcomponentFactoryProvider;
        private Provider<PartnersRepository> partnersRepositoryProvider;
        private Provider<PartnersInteractor> partnersInteractorProvider;

        private PartnersMapHostSubcomponentImpl(ComponentImpl component, PartnersPagerFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        /**
         * The child factory provider is assigned before the interactor fields. This is sound
         * because a child reads hostImpl.partnersInteractorProvider only in its own initialize,
         * after this method has returned.
         */
        private void initialize(PartnersPagerFragment fragment) {
            this.partnersMapSubcomponentFactoryProvider = new Provider<PartnersMapSubcomponent.Factory>() {
                @Override
                public PartnersMapSubcomponent.Factory get() {
                    return new PartnersMapSubcomponentFactory(component, self);
                }
            };
            // Memoized per pager host, independent of the repositories in the partners, info and
            // offers subcomponents.
            this.partnersRepositoryProvider = DoubleCheck
                    .provider(PartnersRepositoryFactory.create(component.cashBackServiceProvider, component.databaseRepositoryProvider));
            // Memoized interactor shared by every PartnersMapFragment child created through this
            // host.
            this.partnersInteractorProvider = DoubleCheck
                    .provider(PartnersInteractorFactory
                            .create(partnersRepositoryProvider, component.cashBackStorageProvider, component.pushSettingsRepositoryProvider));

        }

        @Override
        public void inject(PartnersPagerFragment fragment) {
            injectFragment(fragment);
        }

        /**
         * Only the injector is set; no presenter is injected into the pager fragment.
         */
        private PartnersPagerFragment injectFragment(PartnersPagerFragment fragment) {
            PartnersPagerFragmentMembersInjector.injectAndroidInjector(fragment, dispatchingInjector());
            return fragment;
        }

        /**
         * A new injector built from this host's 24-entry map on each call.
         */
        private DispatchingAndroidInjector<Object> dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), Collections.emptyMap());
        }

        /**
         * There are 24 expected entries, the root's 23 plus PartnersMapFragment. Under a
         * PartnersPagerFragment, PartnersMapFragment resolves to PartnersMapSubcomponent, which
         * reads this host's interactor. Under a PartnersFragment, the same class resolves to
         * OtherPartnersMapSubcomponent instead.
         */
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
            return MapBuilder
                    .<Class<?>, Provider<AndroidInjector.Factory<?>>>
                            newMapBuilder(24)
                    .put(CashBackInfoFragment.class, (Provider) component.cashBackInfoSubcomponentFactoryProvider)
                    .put(AboutCardFragment.class, (Provider) component.aboutCardSubcomponentFactoryProvider)
                    .put(LegalDocumentsFragment.class, (Provider) component.legalDocumentsSubcomponentFactoryProvider)
                    .put(ProfileFragment.class, (Provider) component.profileSubcomponentFactoryProvider)
                    .put(ProfileMenuFragment.class, (Provider) component.profileMenuSubcomponentFactoryProvider)
                    .put(SubscribeFragment.class, (Provider) component.cashBackSubscribeSubcomponentFactoryProvider)
                    .put(CashBackSupportFragment.class, (Provider) component.cashBackSupportSubcomponentFactoryProvider)
                    .put(CashBackTransactionFragment.class, (Provider) component.cashBackTransactionSubcomponentFactoryProvider)
                    .put(FaqFragment2.class, (Provider) component.cashBackFaqSubcomponentFactoryProvider)
                    .put(CashBackDetailFaqFragment.class, (Provider) component.legalInjectorFactoryProvider)
                    .put(BonusesFragment.class, (Provider) component.mainBonusesSubcomponentFactoryProvider)
                    .put(UnAuthFragment.class, (Provider) component.unAuthSubcomponentFactoryProvider)
                    .put(InputPhoneFragment.class, (Provider) component.inputPhoneSubcomponentFactoryProvider)
                    .put(CheckSmsCodeFragment.class, (Provider) component.checkSmsCodeSubcomponentFactoryProvider)
                    .put(CardRegistrationFragment.class, (Provider) component.cardRegistrationSubcomponentFactoryProvider)
                    .put(PartnersFragment.class, (Provider) component.partnersSubcomponentFactoryProvider)
                    .put(PartnerInfoFragment.class, (Provider) component.partnerInfoSubcomponentFactoryProvider)
                    .put(PartnersPagerFragment.class, (Provider) component.partnersMapHostSubcomponentFactoryProvider)
                    .put(PartnerOffersFragment.class, (Provider) component.partnerOffersSubcomponentFactoryProvider)
                    .put(PartnerOfferInfoFragment.class, (Provider) component.partnerOfferInfoSubcomponentFactoryProvider)
                    .put(AgreementFragment2.class, (Provider) component.agreementSubcomponentFactoryProvider)
                    .put(WebPageFragment.class, (Provider) component.webViewSubcomponentFactoryProvider)
                    .put(PushSettingsFragment2.class, (Provider) component.pushSettingsSubcomponentFactoryProvider)
                    .put(PartnersMapFragment.class, (Provider) partnersMapSubcomponentFactoryProvider)
                    .build();
        }
    }

    /**
     * Factory for map subcomponents nested under a pager host.
     */
    private static final class PartnersMapSubcomponentFactory
            implements PartnersMapSubcomponent.Factory {
        private final ComponentImpl component;
        private final PartnersMapHostSubcomponentImpl hostImpl;

        private PartnersMapSubcomponentFactory(ComponentImpl component, PartnersMapHostSubcomponentImpl impl) {
            this.component = component;
            this.hostImpl = impl;
        }

        @Override
        public PartnersMapSubcomponent create(PartnersMapFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PartnersMapSubcomponentImpl(component, hostImpl, fragment);
        }
    }

    /**
     * Subcomponent for a PartnersMapFragment shown under PartnersPagerFragment. It mirrors the
     * other map subcomponent but takes its interactor from hostImpl.
     */
    private static final class PartnersMapSubcomponentImpl
            implements PartnersMapSubcomponent {
        private final PartnersMapSubcomponentImpl self = this;
        private final ComponentImpl component;
        private final PartnersMapHostSubcomponentImpl hostImpl;
        private Provider<PartnerCardMapper> partnerCardMapperProvider;
        private Provider<PartnersMapPresenter> presenterProvider;

        private PartnersMapSubcomponentImpl(ComponentImpl component, PartnersMapHostSubcomponentImpl impl, PartnersMapFragment fragment) {
            this.component = component;
            this.hostImpl = impl;

            initialize(fragment);
        }

        private void initialize(PartnersMapFragment fragment) {
            // Unscoped card mapper from the resource helper.
            this.partnerCardMapperProvider = PartnerCardMapperFactory.create(component.resourceHelperProvider);
            // The interactor comes from the pager host, so map children of one host share it.
            this.presenterProvider = PartnersMapPresenterFactory
                    .create(hostImpl.partnersInteractorProvider, partnerCardMapperProvider, component.permissionsHelperProvider, component.routerProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(PartnersMapFragment fragment) {
            injectFragment(fragment);
        }

        private PartnersMapFragment injectFragment(PartnersMapFragment fragment) {
            PartnersMapFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for PartnerInfoFragment subcomponents.
     */
    private static final class PartnerInfoSubcomponentFactory
            implements PartnerInfoSubcomponent.Factory {
        private final ComponentImpl component;

        private PartnerInfoSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public PartnerInfoSubcomponent create(PartnerInfoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PartnerInfoSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one PartnerInfoFragment, with its own repository and interactor.
     */
    private static final class PartnerInfoSubcomponentImpl
            implements PartnerInfoSubcomponent {
        private final PartnerInfoSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<PartnersRepository> partnersRepositoryProvider;
        private Provider<PartnersInteractor> partnersInteractorProvider;
        private Provider<PartnerDetailMapper> partnerDetailMapperProvider;
        private Provider<PartnerInfoPresenter> presenterProvider;

        private PartnerInfoSubcomponentImpl(ComponentImpl component, PartnerInfoFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        private void initialize(PartnerInfoFragment fragment) {
            // Memoized per subcomponent, so each PartnerInfoFragment injection gets a new
            // repository over the shared service and database.
            this.partnersRepositoryProvider = DoubleCheck
                    .provider(PartnersRepositoryFactory.create(component.cashBackServiceProvider, component.databaseRepositoryProvider));
            // Memoized here but read only by this subcomponent's presenter provider.
            this.partnersInteractorProvider = DoubleCheck
                    .provider(PartnersInteractorFactory
                            .create(partnersRepositoryProvider, component.cashBackStorageProvider, component.pushSettingsRepositoryProvider));
            // The detail mapper is unscoped and takes resourceHelperProvider.
            this.partnerDetailMapperProvider = PartnerDetailMapperFactory.create(component.resourceHelperProvider);
            // Presenter over the local interactor, the detail mapper and the root router.
            this.presenterProvider = PartnerInfoPresenterFactory
                    .create(partnersInteractorProvider, partnerDetailMapperProvider, component.routerProvider);
        }

        @Override
        public void inject(PartnerInfoFragment fragment) {
            injectFragment(fragment);
        }

        private PartnerInfoFragment injectFragment(PartnerInfoFragment fragment) {
            PartnerInfoPresenterMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for PartnerOffersFragment subcomponents.
     */
    private static final class PartnerOffersSubcomponentFactory
            implements PartnerOffersSubcomponent.Factory {
        private final ComponentImpl component;

        private PartnerOffersSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public PartnerOffersSubcomponent create(PartnerOffersFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PartnerOffersSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one PartnerOffersFragment, with its own repository and interactor.
     */
    private static final class PartnerOffersSubcomponentImpl
            implements PartnerOffersSubcomponent {
        private final PartnerOffersSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<PartnersRepository> partnersRepositoryProvider;
        private Provider<PartnersInteractor> partnersInteractorProvider;
        private Provider<PartnerOffersPresenter> presenterProvider;

        private PartnerOffersSubcomponentImpl(ComponentImpl component, PartnerOffersFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        private void initialize(PartnerOffersFragment fragment) {
            // Memoized per subcomponent; same inputs as the other partners repositories but a
            // separate instance.
            this.partnersRepositoryProvider = DoubleCheck
                    .provider(PartnersRepositoryFactory.create(component.cashBackServiceProvider, component.databaseRepositoryProvider));
            this.partnersInteractorProvider = DoubleCheck
                    .provider(PartnersInteractorFactory
                            .create(partnersRepositoryProvider, component.cashBackStorageProvider, component.pushSettingsRepositoryProvider));
            // Presenter over the local interactor and root router.
            this.presenterProvider = PartnerOffersPresenterFactory
                    .create(partnersInteractorProvider, component.routerProvider);
        }

        @Override
        public void inject(PartnerOffersFragment fragment) {
            injectFragment(fragment);
        }

        private PartnerOffersFragment injectFragment(PartnerOffersFragment fragment) {
            PartnerOffersFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for PartnerOfferInfoFragment subcomponents.
     */
    private static final class PartnerOfferInfoSubcomponentFactory
            implements SettingsSubcomponent.Factory {
        private final ComponentImpl component;

        private PartnerOfferInfoSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public SettingsSubcomponent create(PartnerOfferInfoFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new PartnerOfferInfoSubcomponentImpl(component, fragment);
        }
    }

    /**
     * This subcomponent needs only the Router held in routerProvider.
     */
    private static final class PartnerOfferInfoSubcomponentImpl
            implements SettingsSubcomponent {
        private final PartnerOfferInfoSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<PartnerOfferInfoPresenter> presenterProvider;

        private PartnerOfferInfoSubcomponentImpl(ComponentImpl component, PartnerOfferInfoFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        private void initialize(PartnerOfferInfoFragment fragment) {
            this.presenterProvider = PartnerOfferInfoPresenterFactory
                    .create(component.routerProvider);
        }

        @Override
        public void inject(PartnerOfferInfoFragment fragment) {
            injectFragment(fragment);
        }

        private PartnerOfferInfoFragment injectFragment(PartnerOfferInfoFragment fragment) {
            PartnerOfferInfoFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for AgreementFragment2 subcomponents.
     */
    private static final class AgreementSubcomponentFactory
            implements AgreementSubcomponent.Factory {
        private final ComponentImpl component;

        private AgreementSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public AgreementSubcomponent create(AgreementFragment2 fragment) {
            Preconditions.checkNotNull(fragment);
            return new AgreementSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one AgreementFragment2.
     */
    private static final class AgreementSubcomponentImpl
            implements AgreementSubcomponent {
        private final AgreementSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<AgreementPresenter> presenterProvider;

        private AgreementSubcomponentImpl(ComponentImpl component, AgreementFragment2 fragment) {
            this.component = component;

            initialize(fragment);
        }

        /**
         * The agreement presenter takes deviceInfoProvider and resourceHelperProvider.
         */
        private void initialize(AgreementFragment2 fragment) {
            this.presenterProvider = AgreementPresenterFactory
                    .create(component.deviceInfoProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(AgreementFragment2 fragment) {
            injectFragment(fragment);
        }

        private AgreementFragment2 injectFragment(AgreementFragment2 fragment) {
            // Uses AgreementPresenterInjector rather than a MembersInjector-named class, but the
            // call pattern is the same.
            AgreementPresenterInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for WebPageFragment subcomponents.
     */
    private static final class WebViewSubcomponentFactory
            implements WebPageSubcomponent.Factory {
        private final ComponentImpl component;

        private WebViewSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public WebPageSubcomponent create(WebPageFragment fragment) {
            Preconditions.checkNotNull(fragment);
            return new WebViewSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Subcomponent for one WebPageFragment.
     */
    private static final class WebViewSubcomponentImpl
            implements WebPageSubcomponent {
        private final WebViewSubcomponentImpl self = this;
        private final ComponentImpl component;
        private Provider<WebViewPresenter> presenterProvider;

        private WebViewSubcomponentImpl(ComponentImpl component, WebPageFragment fragment) {
            this.component = component;

            initialize(fragment);
        }

        private void initialize(WebPageFragment fragment) {
            // Device info and resource helper, the same pair the agreement presenter takes.
            this.presenterProvider = WebViewPresenterFactory
                    .create(component.deviceInfoProvider, component.resourceHelperProvider);
        }

        @Override
        public void inject(WebPageFragment fragment) {
            injectFragment(fragment);
        }

        private WebPageFragment injectFragment(WebPageFragment fragment) {
            WebPageFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }

    /**
     * Factory for PushSettingsFragment2 subcomponents.
     */
    private static final class PushSettingsSubcomponentFactory
            implements PushSettingsSubcomponent.Factory {
        private final ComponentImpl component;

        private PushSettingsSubcomponentFactory(ComponentImpl component) {
            this.component = component;
        }

        @Override
        public PushSettingsSubcomponent create(PushSettingsFragment2 fragment) {
            Preconditions.checkNotNull(fragment);
            return new PushSettingsSubcomponentImpl(component, fragment);
        }
    }

    /**
     * This holds one memoized push settings interactor for each PushSettingsFragment2 subcomponent.
     */
    private static final class PushSettingsSubcomponentImpl
            implements PushSettingsSubcomponent {
        private final PushSettingsSubcomponentImpl self = this;
        private final ComponentImpl component;
        /**
         * Assigned inside initialize in the same expression that builds the presenter provider.
         */
        private Provider<CashbackPushSettingsInteractor> pushSettingsInteractorProvider;
        private Provider<PushSettingsPresenter> presenterProvider;

        private PushSettingsSubcomponentImpl(ComponentImpl component, PushSettingsFragment2 fragment) {
            this.component = component;

            initialize(fragment);
        }

        /**
         * The inner assignment stores the memoized interactor in the field and passes that same
         * provider to the presenter factory. Both therefore share one interactor per subcomponent.
         * It reuses the component's pushSettingsRepositoryProvider and cashbackPushConfigProvider singletons.
         */
        private void initialize(PushSettingsFragment2 fragment) {
            this.presenterProvider = PushSettingsPresenterFactory
                    .create(this.pushSettingsInteractorProvider = DoubleCheck
                            .provider(CashbackPushSettingsInteractorFactory
                                    .create(component.pushSettingsRepositoryProvider, component.cashbackPushConfigProvider)), component.analyticsProvider);
        }

        @Override
        public void inject(PushSettingsFragment2 fragment) {
            injectFragment(fragment);
        }

        private PushSettingsFragment2 injectFragment(PushSettingsFragment2 fragment) {
            // The fragment gets the presenter provider; the interactor reaches it only through
            // that presenter.
            PushSettingsFragmentMembersInjector.injectPresenter(fragment, presenterProvider);
            return fragment;
        }
    }
}
