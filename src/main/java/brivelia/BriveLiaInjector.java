/*
 * Hands a BriveLiaFragment the Provider it uses to obtain BriveLiaPresenter instances, stored in
 * the fragment's presenterProvider field.
 */
package brivelia;

import io.welleria.android.timetable.presentation.brivelia.BriveLiaPresenter;

import javax.inject.Provider;

public final class BriveLiaInjector {

    public static void injectPresenter(BriveLiaFragment briveLiaFragment, Provider<BriveLiaPresenter> presenterProvider) {
        briveLiaFragment.presenterProvider = presenterProvider;
    }

}
