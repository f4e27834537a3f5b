package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Holds an [initializer] ([ViewModel] factory) for a given [viewModelClass].
 *
 * [CreationExtras] passed to [initializer] when creating [ViewModel].
 */
class InitializerEntry<T : ViewModel>(
	val viewModelClass: Class<T>,
	val initializer: (CreationExtras) -> T
)
