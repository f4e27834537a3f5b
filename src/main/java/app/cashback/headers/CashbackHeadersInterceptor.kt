package app.cashback.headers

import cashback3.CashbackPushConfig
import nm.d0_2
import nm.w_2

class CashbackHeadersInterceptor(private val cashbackDependencies: CashbackPushConfig) : w_2 {

    override fun intercept(chain: w_2.a_2): d0_2 {
        val originalRequest = chain.f()
        // Values come from getTitle, getLinkText and getMessage in that order; only the request
        // with the headers goes on down the chain.
        val requestWithHeaders = originalRequest.h()
            .a("Device-Info", cashbackDependencies.getTitle())
            .a("X-Device-ID", cashbackDependencies.getLinkText())
            .a("User-Agent", cashbackDependencies.getMessage())
            .b()
        return chain.a(requestWithHeaders)
    }
}
