package app.di2;

import di.DaggerAgreementsComponent;

/**
 * Component over AppDependencies that gives the AgreementsInjector; di.DaggerAgreementsComponent builds it.
 */
public interface AgreementsComponent extends AgreementsInjector {

    static DaggerAgreementsComponent.Builder builder() {
        return DaggerAgreementsComponent.builder();
    }
}
