package brivelia;

import io.welleria.android.timetable.presentation.brivelia.BriveLiaPresenter;

import si.a_2;

public final class BriveLiaInjector {

    /**
     * Assigns the provider field directly. A null provider is stored without a check, and a
     * repeated call overwrites the earlier one.
     */
    public static void injectPresenter(BriveLiaFragment briveLiaFragment, a_2<BriveLiaPresenter> presenterProvider) {
        briveLiaFragment.presenterProvider = presenterProvider;
    }

}
