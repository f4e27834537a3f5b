/*
 * Creates one Cicerone together with the module, so the holder and router returned on every call
 * belong together. Commands sent through the router reach the navigator set on the holder, and
 * Cicerone buffers them while no navigator is set.
 */
package app.di3

import app.drawer.BaseDrawerScreen
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

class ExpressFragmentRouterModule {

    private val cicerone: Cicerone<BaseDrawerScreen> = Cicerone.create(BaseDrawerScreen())

    fun getNavigatorHolder(): NavigatorHolder {
        return cicerone.navigatorHolder
    }

    fun getRouter(): BaseDrawerScreen {
        return cicerone.router
    }
}
