/*
 * Supplies BenefitsUseCase by handing a BenefitsState to BenefitModule.provideBenefitUseCase.
 * UseCaseFactory in this package produces BenefitsState from the same module type.
 */
package app.di3;

import app.checkout.BenefitsUseCase;
import app.repository.BenefitsState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConverterFactory implements Factory<BenefitsUseCase> {
  private final BenefitModule module;

  private final Provider<BenefitsState> benefitsState;

  public ConverterFactory(BenefitModule module, Provider<BenefitsState> benefitsState) {
    this.module = module;
    this.benefitsState = benefitsState;
  }

  public static ConverterFactory create(
      BenefitModule module, Provider<BenefitsState> benefitsState) {
    return new ConverterFactory(module, benefitsState);
  }

  public static BenefitsUseCase provideBenefitsUseCase(
      BenefitModule instance, BenefitsState benefitsState) {
    // A null BenefitsUseCase from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBenefitUseCase(benefitsState));
  }

  @Override
  public BenefitsUseCase get() {
    // Each call fetches BenefitsState from its provider again; no value is kept between calls.
    return provideBenefitsUseCase(module, benefitsState.get());
  }
}
