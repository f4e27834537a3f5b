package app.cashback

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.Observable

/**
 * Asks runtime permissions through the activity attached between onResume and onPause. A
 * permission not yet granted is requested and reported as not granted for now.
 */
class PermissionsHelper {

    private var activity: FragmentActivity? = null

    fun attach(activity: FragmentActivity) {
        this.activity = activity
    }

    fun detach() {
        activity = null
    }

    fun requestPermission(permissionName: String): Observable<Permission> = Observable.fromCallable {
        val current = activity ?: throw IllegalStateException("No activity attached")
        if (ContextCompat.checkSelfPermission(current, permissionName) == PackageManager.PERMISSION_GRANTED) {
            Permission(permissionName, true, false)
        } else {
            val rationale = ActivityCompat.shouldShowRequestPermissionRationale(current, permissionName)
            ActivityCompat.requestPermissions(current, arrayOf(permissionName), REQUEST_CODE)
            Permission(permissionName, false, rationale)
        }
    }

    private companion object {
        const val REQUEST_CODE = 4101
    }
}
