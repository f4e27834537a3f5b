/*
 * Declares a singleton-scoped Dagger component built from CashBackModule; each inject method fills
 * the @Inject members of the fragment, activity or manager passed to it.
 */
package app.injection2

import app.cashback.CashbackManager
import app.di4.CashBackModule
import app.screens.CashBackFragment
import dagger.Component
import javax.inject.Singleton
import ru.lorririx.cashback.ui.CashBackActivity

@Singleton
@Component(
    modules = [
        CashBackModule::class
    ]
)
interface CashBackComponent2 {


    fun inject(fragment: CashBackFragment)

    fun inject(activity: CashBackActivity)

    fun inject(manager: CashbackManager)
}
