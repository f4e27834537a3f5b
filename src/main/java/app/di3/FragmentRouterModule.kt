/*
 * Owns one Cicerone made when the module is created, with a DrawerScreenController as its router.
 * The navigator holder and router returned here always come from that one instance, so they stay
 * paired.
 */
package app.di3

import app.drawer.DrawerScreenController
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder

class FragmentRouterModule {

    private val cicerone: Cicerone<DrawerScreenController> = Cicerone.create(DrawerScreenController())

    fun getNavigatorHolder(): NavigatorHolder {
        return cicerone.navigatorHolder
    }

    fun getRouter(): DrawerScreenController {
        return cicerone.router
    }
}
