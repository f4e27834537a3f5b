package app.di3

import app.drawer.DrawerScreenController
import wp.b_2
import wp.e_2

class FragmentRouterModule {

    /**
     * One instance per module; the holder and the router are both read from it.
     */
    private val cicerone: b_2<DrawerScreenController> = b_2.a(DrawerScreenController())

    fun getNavigatorHolder(): e_2 {
        return cicerone.b()
    }

    fun getRouter(): DrawerScreenController {
        return cicerone.c()
    }
}
