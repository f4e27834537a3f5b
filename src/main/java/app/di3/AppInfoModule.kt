/*
 * Builds the rating reminder from the context the caller passes in, a new one per call.
 */
package app.di3

import android.content.Context
import app.share.RatingReminder

class AppInfoModule {

    fun provideContextHelper(context: Context): RatingReminder {
        return RatingReminder(context)
    }
}
