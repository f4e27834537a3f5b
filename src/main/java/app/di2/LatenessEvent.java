/*
 * Six inject overloads cover the lateness section: the menu, the list, and four presenters under
 * getnew for choosing a date, choosing a train, getting a reference and sending an email.
 */
package app.di2;

import io.welleria.android.timetable.presentation.info.lateness.LatenessMenuPresenter;
import io.welleria.android.timetable.presentation.info.lateness.getnew.choosedate.GetNewLatenessChooseDatePresenter;
import io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain.GetNewLatenessChooseTrainPresenter;
import io.welleria.android.timetable.presentation.info.lateness.getnew.getref.LatenessGetRefPresenter;
import io.welleria.android.timetable.presentation.info.lateness.getnew.sendemail.LatenessSendEmailPresenter;
import io.welleria.android.timetable.presentation.info.lateness.list.LatenessListPresenter;

/**
 * Injector built by LatenessComponent; ComponentRegistry caches it under this type.
 */
public interface LatenessEvent {

    /**
     * Java resolves these overloads by the argument's compile-time type, so passing a presenter
     * through a broader type won't compile.
     */
    void inject(LatenessMenuPresenter presenter);

    void inject(LatenessListPresenter presenter);

    void inject(LatenessSendEmailPresenter presenter);

    void inject(LatenessGetRefPresenter presenter);

    void inject(GetNewLatenessChooseDatePresenter presenter);

    void inject(GetNewLatenessChooseTrainPresenter presenter);
}
