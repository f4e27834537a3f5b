package utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens url in a browser.
 */
fun openCustomTab(activity: Activity, url: String) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        timber.log.Timber.tag("AppSystem").e(e, "No browser for %s", url)
    }
}

/**
 * Opens this app's page in the store app, or in the browser when no store app is there.
 */
fun openAppInStore(activity: Activity) {
    val packageName = activity.packageName
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        openCustomTab(activity, "https://play.google.com/store/apps/details?id=$packageName")
    }
}
