package plugins

import android.app.Application
import android.os.Looper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Installs the process-wide library plugins before anything else runs: RxAndroid's main-thread
 * scheduler posts asynchronously instead of through the Looper's synchronous barrier.
 */
object PluginInitializer {

    @JvmStatic
    fun initialize(application: Application) {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler {
            AndroidSchedulers.from(Looper.getMainLooper(), true)
        }
    }
}
