/*
 * Keeps one process-wide CashBackComponent2 so other code can fetch it after it is built.
 * createComponent must run before getComponent, because getComponent dereferences the stored value
 * with !! and throws if nothing was stored.
 */
package app.injection2

import android.app.Application
import android.content.Context
import cashback3.CashbackPushConfig
import app.di4.CashBackModule
import app.injection.DaggerCashBackComponent

object CashBackComponentHolder {

    private var component: CashBackComponent2? = null

    fun getComponent(): CashBackComponent2 {
        return component!!
    }

    /**
     * Each call builds a new component and replaces the stored one. The module receives the
     * application context cast to Application, not the caller's context.
     */
    fun createComponent(context: Context, cashbackDependencies: CashbackPushConfig): CashBackComponent2 {
        return DaggerCashBackComponent.builder()
            .cashBackModule(
                CashBackModule(
                    context.applicationContext as Application,
                    cashbackDependencies
                )
            )
            .build()
            .also { component = it }
    }
}
