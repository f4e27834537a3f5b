package viewmodel

/**
 * A key, value map permitting type-safe access to data needed by [ViewModelProvider.Factory].
 *
 * If you have data that needs to be accessed in [ViewModelProvider.Factory.create] of your
 * factories, you can use [CreationExtras], which provides a type-safe generic map. This map
 * is passed into [ViewModelProvider.Factory.create] when [ViewModel] is being created.
 */

abstract class CreationExtras {
	/**
	 * Entries are added only by module code through getMap, which MutableCreationExtras uses.
	 */
	private val map = mutableMapOf<Key<*>, Any?>()

	/**
	 * Key for the elements of [CreationExtras]. [T] is a type of an element with this key.
	 */
	interface Key<T>

	/**
	 * Returns a value using the specified [key].
	 *
	 * @param key The identifier for the initial value.
	 */
	abstract operator fun <T> get(key: Key<T>): T?

	internal fun getMap() = map

	/**
	 * Implementation of [CreationExtras] without any data.
	 */
	object Empty : CreationExtras() {
		/**
		 * Returns null for every key, and its map always stays empty.
		 */
		override fun <T> get(key: Key<T>): T? {
			return null
		}
	}
}
