/*
 * These are the intents the car types screen sends. Only setup and load carry arguments; the rest
 * are singletons.
 */
package express.cartypes.state

sealed interface FragmentRef {
    data class SetupRef(val args: RefArgsAlt) : FragmentRef
    data class LoadRef(val args: FragmentArgs) : FragmentRef
    object RetryRef : FragmentRef
    object CancelRef : FragmentRef
    object RefreshRef : FragmentRef
    object DismissRef : FragmentRef
    object ClearRef : FragmentRef
}
