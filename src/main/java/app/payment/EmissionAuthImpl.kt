package app.payment

import spay.sdk.RedirectActivity

class EmissionAuthImpl : RedirectHandler{
    // Tries every available auth method in order and returns the first successful result
    override suspend fun handleRedirect(redirections: List<RedirectHandler2>, redirectActivity: RedirectActivity): Checkable<Unit> {
        redirections.forEach {
            if (it.isAvailable(redirectActivity)){
                val authRes = it.startRedirect(redirectActivity, RedirectHandler2.AuthMode.AUTH_FOR_FULL_EMISSION)
                // An available handler whose result is unchecked does not end the search; the next
                // one is tried.
                if (authRes.isChecked()) {
                    return authRes
                }
            }
        }
        // Also returned for an empty list.
        return NotAuthorizedResult()
    }
}
