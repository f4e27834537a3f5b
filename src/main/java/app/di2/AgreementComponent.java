package app.di2;

import di.DaggerAgreementComponent;

/**
 * Component over AppDependencies that gives the AgreementInjector; di.DaggerAgreementComponent builds it.
 */
public interface AgreementComponent extends AgreementInjector {

    static DaggerAgreementComponent.Builder builder() {
        return DaggerAgreementComponent.builder();
    }
}
