/*
 * Lists push notification providers; GOOGLE is its only constant.
 */
package app.push

enum class PushSource {
    GOOGLE
}
