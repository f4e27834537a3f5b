/*
 * Wraps the push repository and the preference store so callers receive Rx streams: push list
 * pages are mapped to models, dismissals go to the repository, and the push token is written to
 * preferences only when the returned Completable is subscribed.
 */
package app.checkout

import app.mapper.PushMapper
import app.push.PushModel
import app.share.completableSchedulers
import app.share.singleSchedulers
import app.storage.PreferencesStore
import io.welleria.android.timetable.data.repository.PushRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import java.util.concurrent.Executors

class PushManager(
    private val appPref: PreferencesStore,
    private val pushRepository: PushRepository,
    private val mapper: PushMapper
) {

    private val executor = Executors.newSingleThreadExecutor()

    fun scheduleIdle(delayMs: Long) {
        executor.execute {
        }
    }

    /**
     * Thread handling is applied by the shared completableSchedulers transformer.
     */
    fun deletePush(pushId: Long): Completable {
        return pushRepository.dismissPush(pushId).compose(completableSchedulers())
    }

    fun getPushList(pageNum: Int): Single<List<PushModel>> {
        // Each page from the repository is converted to models with mapper.mapList before
        // schedulers are applied.
        return pushRepository.getPushes(pageNum).map(mapper::mapList).compose(singleSchedulers())
    }

    fun saveToken(token: String): Completable {
        // Deferring means the preference write happens at subscription, not when saveToken is
        // called, and again on every resubscription.
        return Completable.defer { persistToken(token) }
    }

    private fun persistToken(token: String): CompletableSource {
        appPref.putString(PREF_PUSH_TOKEN, token)
        return Completable.complete()
    }

    companion object {
        private const val PREF_PUSH_TOKEN = "pref_push_token"
    }
}
