package viewmodel

/**
 * A key, value map permitting type-safe access to data needed by [ViewModelProvider.Factory].
 *
 * Unlike [CreationExtras] allows to add or update values.
 *
 */
class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

	init {
		// Copies the entries, so later set calls leave initialExtras unchanged.
		getMap().putAll(initialExtras.getMap())
	}

	/**
	 * set stores only values of the key's T, which is what lets this cast back.
	 */
	@Suppress("UNCHECKED_CAST")
	override operator fun <T> get(key: Key<T>): T? = getMap().get(key) as T?

	/**
	 * Associates the specified value with the given key
	 */
	operator fun <T> set(key: Key<T>, t: T) {
		getMap().put(key, t)
	}
}
