package app.network

/**
 * The setting that points the app's base URLs at the stand-in backend (stubs/backend): when the
 * system property "backend.url" is set (backend.Backend.start() sets it), each service's base URL
 * becomes "<backend.url><service>/"; otherwise the URL the code gives is kept.
 */
object BackendUrl {
    const val PROPERTY = "backend.url"

    @JvmStatic
    fun of(url: String, service: String): String {
        val backend = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
        return backend.trimEnd('/') + "/" + service + "/"
    }
}
