/*
 * Holds the one injection step for LegalDocumentsFragment.
 */
package legal;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.documents.LegalDocumentsPresenter;

/**
 * Writes the injected members into LegalDocumentsFragment's public fields.
 */
public final class LegalDocumentsFragmentMembersInjector {

  public static void injectPresenter(LegalDocumentsFragment instance, Provider<LegalDocumentsPresenter> presenterProvider) {
    // Only the Provider is stored, so this call creates no presenter.
    instance.presenterProvider = presenterProvider;
  }

}
