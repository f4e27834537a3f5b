package app.partnerinfo;

import ru.lorririx.cashback.ui.partners.info.PartnerInfoPresenter;

import si.a_2;

public final class PartnerInfoPresenterMembersInjector {

    public PartnerInfoPresenterMembersInjector() {
    }

    public static void injectPresenter(PartnerInfoFragment instance, a_2<PartnerInfoPresenter> presenterProvider) {
        instance.presenterProvider = presenterProvider;
    }
}
