/*
 * Moxy presenter for the train category filter, adding nothing to BasePresenter.
 */
package io.welleria.android.timetable.presentation.custom.traincategory

import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import app.ui.base.BaseMvpView

@InjectViewState
class TrainCategoryPresenter : BasePresenter<BaseMvpView>() {
}
