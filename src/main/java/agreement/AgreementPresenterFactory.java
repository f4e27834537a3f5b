/*
 * Builds AgreementPresenter instances for dependency injection. The static create method wraps two
 * providers in a factory. Each get call pulls a fresh DeviceInfo and ResourceHelper from those
 * providers and hands them to newAgreementPresenter, which calls the presenter constructor
 * directly. Nothing is cached, so every get returns a new presenter.
 */
package agreement;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.domain.DeviceInfo;
import ru.lorririx.cashback.ui.agreement.AgreementPresenter;
import util.ResourceHelper;

/**
 * Factory that creates the agreement presenter.
 *
 * @see AgreementPresenter
 */
public final class AgreementPresenterFactory implements Factory<AgreementPresenter> {
	
	private final Provider<DeviceInfo> deviceInfoProvider;
	/**
	 * Supplies the ResourceHelper that becomes the presenter's second constructor argument.
	 */
	private final Provider<ResourceHelper> repositoryProvider;

	public AgreementPresenterFactory(Provider<DeviceInfo> deviceInfoProvider, Provider<ResourceHelper> repositoryProvider) {
		this.deviceInfoProvider = deviceInfoProvider;
		this.repositoryProvider = repositoryProvider;
	}

	public static AgreementPresenterFactory create(Provider<DeviceInfo> deviceInfoProvider, Provider<ResourceHelper> repositoryProvider) {
		return new AgreementPresenterFactory(deviceInfoProvider, repositoryProvider);
	}

	public static AgreementPresenter newAgreementPresenter(DeviceInfo deviceInfo, ResourceHelper repository) {
		return new AgreementPresenter(deviceInfo, repository);
	}

	@Override 
	public AgreementPresenter get() {
		return newAgreementPresenter(deviceInfoProvider.get(), repositoryProvider.get());
	}
}
