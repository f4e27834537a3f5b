package app.partnerinfo;

import ru.lorririx.cashback.ui.partners.info.PartnerInfoPresenter;

import javax.inject.Provider;

public final class PartnerInfoPresenterMembersInjector {

    public PartnerInfoPresenterMembersInjector() {
    }

    public static void injectPresenter(PartnerInfoFragment instance, Provider<PartnerInfoPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
