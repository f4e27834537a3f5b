/*
 * Injects the info screen's presenter and three presenters under tickethelp.nfcqractivate: the
 * activation screen and its turnstile and validator screens. Each overload takes exactly one
 * presenter type, and Java chooses among them by the argument's compile-time type.
 */
package app.di2;

import io.welleria.android.timetable.presentation.info.InfoPresenter;
import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.NfcQrActivatePresenter;
import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.turnstile.TurnstileActivatePresenter;
import io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.validator.ValidatorActivatePresenter;

/**
 * Injector built by PushComponent; ComponentRegistry caches it under this type.
 */
public interface PushInjector {

    void inject(InfoPresenter presenter);

    void inject(NfcQrActivatePresenter presenter);

    void inject(TurnstileActivatePresenter turnstileActivatePresenter);

    void inject(ValidatorActivatePresenter validatorActivatePresenter);
}
