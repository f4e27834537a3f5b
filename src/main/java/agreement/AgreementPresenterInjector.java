package agreement;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.agreement.AgreementPresenter;

/**
 * Injects the presenter provider into {@link AgreementFragment2}.
 * @see AgreementFragment2
 */
public final class AgreementPresenterInjector {

	/**
	 * Writes the provider straight into the fragment's field, replacing any provider set earlier.
	 */
	public static void injectPresenter(AgreementFragment2 agreementFragmentToInjectPresenter, Provider<AgreementPresenter> presenterProvider) {
		agreementFragmentToInjectPresenter.presenterProvider = presenterProvider;
	}
}
