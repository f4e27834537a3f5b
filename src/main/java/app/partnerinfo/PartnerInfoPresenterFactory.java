package app.partnerinfo;

import id.d_2;

import app.cashback2.PartnersInteractor;

import app.navigation.PartnersRouter;

import app.partner.mapping.PartnerDetailMapper;

import ru.lorririx.cashback.ui.partners.info.PartnerInfoPresenter;

import si.a_2;

/**
 * Класс для создания {@link PartnerInfoPresenter}
 */
public final class PartnerInfoPresenterFactory implements d_2<PartnerInfoPresenter> {
    private final a_2<PartnersInteractor> interactorProvider;
    private final a_2<PartnerDetailMapper> repositoryProvider;
    private final a_2<PartnersRouter> analyticsProvider;

    public PartnerInfoPresenterFactory(a_2<PartnersInteractor> interactorProvider, a_2<PartnerDetailMapper> repositoryProvider, a_2<PartnersRouter> analyticsProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static PartnerInfoPresenterFactory create(a_2<PartnersInteractor> interactorProvider, a_2<PartnerDetailMapper> repositoryProvider, a_2<PartnersRouter> analyticsProvider) {
        return new PartnerInfoPresenterFactory(interactorProvider, repositoryProvider, analyticsProvider);
    }

    public static PartnerInfoPresenter newInstance(PartnersInteractor interactor, PartnerDetailMapper repository, PartnersRouter analytics) {
        return new PartnerInfoPresenter(interactor, repository, analytics);
    }

    @Override
    public PartnerInfoPresenter get() {
        return newInstance(interactorProvider.get(), repositoryProvider.get(), analyticsProvider.get());
    }
}
