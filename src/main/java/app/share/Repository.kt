package app.share

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable

/**
 * Runtime permission helper bound to the activity that registered last (MainActivity registers in
 * onCreate and unregisters in onDestroy). Without a registered activity every permission counts
 * as refused.
 */
class Repository {

    private var activity: FragmentActivity? = null

    fun register(activity: FragmentActivity) {
        this.activity = activity
    }

    fun unregister() {
        activity = null
    }

    /**
     * Emits whether the permission is granted now; when it is not, asks the user for it.
     */
    fun requestPermission(permission: String): Observable<Boolean> = Observable.fromCallable {
        val granted = isGranted(permission)
        if (!granted) activity?.let { ActivityCompat.requestPermissions(it, arrayOf(permission), REQUEST_CODE) }
        granted
    }

    /**
     * Emits whether the permission is granted now, without asking.
     */
    fun check(permission: String): Observable<Boolean> = Observable.fromCallable { isGranted(permission) }

    private fun isGranted(permission: String): Boolean {
        val current = activity ?: return false
        return ContextCompat.checkSelfPermission(current, permission) == PackageManager.PERMISSION_GRANTED
    }

    private companion object {
        const val REQUEST_CODE = 4701
    }
}
