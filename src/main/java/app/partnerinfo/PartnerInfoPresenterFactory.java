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
    private final Provider<PartnerDetailMapper> repositoryProvider;
    private final Provider<Router> analyticsProvider;

    public PartnerInfoPresenterFactory(Provider<PartnersInteractor> interactorProvider, Provider<PartnerDetailMapper> repositoryProvider, Provider<Router> analyticsProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PartnerInfoPresenterFactory create(Provider<PartnersInteractor> interactorProvider, Provider<PartnerDetailMapper> repositoryProvider, Provider<Router> analyticsProvider) {
        return new PartnerInfoPresenterFactory(interactorProvider, repositoryProvider, analyticsProvider);
    }

    public static PartnerInfoPresenter newInstance(PartnersInteractor interactor, PartnerDetailMapper repository, Router analytics) {
        return new PartnerInfoPresenter(interactor, repository, analytics);
    }

    @Override
    public PartnerInfoPresenter get() {
        return newInstance(interactorProvider.get(), repositoryProvider.get(), analyticsProvider.get());
    }
}
