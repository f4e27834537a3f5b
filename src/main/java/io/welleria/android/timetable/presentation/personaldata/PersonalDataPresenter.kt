package io.welleria.android.timetable.presentation.personaldata

import android.content.Context
import app.checkout.PersonalDataInteractor
import app.drawer.DrawerScreenController

/**
 * Target of PersonalDataInjector: holds the context, router and personal data use case that
 * PersonalDataComponent fills.
 */
class PersonalDataPresenter {
    lateinit var context: Context
    lateinit var router: DrawerScreenController
    lateinit var personalDataUseCase: PersonalDataInteractor
}
