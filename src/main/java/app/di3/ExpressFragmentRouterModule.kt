package app.di3

import app.drawer.BaseDrawerScreen
import wp.b_2
import wp.e_2

class ExpressFragmentRouterModule {

    /**
     * Separate from FragmentRouterModule, so express screens navigate with their own holder and
     * router.
     */
    private val cicerone: b_2<BaseDrawerScreen> = b_2.a(BaseDrawerScreen())

    fun getNavigatorHolder(): e_2 {
        return cicerone.b()
    }

    fun getRouter(): BaseDrawerScreen {
        return cicerone.c()
    }
}
