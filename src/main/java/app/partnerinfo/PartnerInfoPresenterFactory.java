package app.partnerinfo;

import dagger.internal.Factory;

import app.cashback2.PartnersInteractor;

import ru.terrakok.cicerone.Router;

import app.partner.mapping.PartnerDetailMapper;

import ru.lorririx.cashback.ui.partners.info.PartnerInfoPresenter;

import javax.inject.Provider;

/**
 * Класс для создания {@link PartnerInfoPresenter}
 */
public final class PartnerInfoPresenterFactory implements Factory<PartnerInfoPresenter> {
    private final Provider<PartnersInteractor> interactorProvider;
    private final Provider<PartnerDetailMapper> partnerMapperProvider;
    private final Provider<Router> routerProvider;

    public PartnerInfoPresenterFactory(Provider<PartnersInteractor> interactorProvider, Provider<PartnerDetailMapper> partnerMapperProvider, Provider<Router> routerProvider) {
        this.interactorProvider = interactorProvider;
        this.partnerMapperProvider = partnerMapperProvider;
        this.routerProvider = routerProvider;
    }

    public static PartnerInfoPresenterFactory create(Provider<PartnersInteractor> interactorProvider, Provider<PartnerDetailMapper> partnerMapperProvider, Provider<Router> routerProvider) {
        return new PartnerInfoPresenterFactory(interactorProvider, partnerMapperProvider, routerProvider);
    }

    public static PartnerInfoPresenter newInstance(PartnersInteractor interactor, PartnerDetailMapper partnerMapper, Router router) {
        return new PartnerInfoPresenter(interactor, partnerMapper, router);
    }

    @Override
    public PartnerInfoPresenter get() {
        return newInstance(interactorProvider.get(), partnerMapperProvider.get(), routerProvider.get());
    }
}
