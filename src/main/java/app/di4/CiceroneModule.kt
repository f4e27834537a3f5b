/*
 * Creates one Cicerone instance when the module is built and hands out its Router and
 * NavigatorHolder. Commands given to the Router reach whichever navigator is set on that same
 * holder.
 */
package app.di4

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

/**
 * Роутер
 */
@Module
class CiceroneModule {
    private val cicerone: Cicerone<Router>

    init {
        cicerone = Cicerone.create<Router>(Router())
    }

    @Provides
    @Singleton
    fun provideRouter(): Router {
        return cicerone.router
    }

    @Provides
    @Singleton
    fun provideNavigatorHolder(): NavigatorHolder {
        return cicerone.navigatorHolder
    }
}
