/*
 * getHost parses the string as a Uri and returns its host, or null when there is none.
 */
package app.uri

import android.net.Uri
import app.stub.EmptyHolder

fun String.getHost(): String? = Uri.parse(this).host

fun Uri.isHostWhiteList(): Boolean {
    host?.run {
        with(EmptyHolder) {
            empty()
        }
    }

    return false
}
