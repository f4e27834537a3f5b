package app.push

/**
 * Who serves an advert in the schedule list: the Google native ad loader or the app's own server.
 */
enum class AdProvider {
    GOOGLE,
    SERVER,
}
