/*
 * Key-value contract for strings, where get may return null.
 */
package app.prefs

interface SecureRepository {
    fun remove(key: String)
    fun get(key: String): String?
    fun put(key: String, value: String)
}
