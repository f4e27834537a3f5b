/*
 * Gives the beneficiary fragment a presenter provider by writing its field directly, so the
 * fragment can obtain presenters later.
 */
package app.beneficiary;

import io.welleria.android.timetable.presentation.beneficiaryinfo.BeneficiaryInfoPresenter;

import javax.inject.Provider;

public final class BeneficiaryInfoInjector {
	public static void injectPresenter(
			ExpressPassengerInfoFragment instance,
			Provider<BeneficiaryInfoPresenter> presenterProvider) {
		instance.presenterProvider = presenterProvider;
	}
}
