/*
 * Creates ViewModels by matching the requested class against a fixed list of InitializerEntry
 * objects, then running the matching initializer with the creation extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider

/**
 * Simple factory that receives initializers as lambdas.
 */
class ViewModelFactory(private vararg val initializers: InitializerEntry<*>) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // Every entry is scanned, so if several share a class the last match wins. No match, or a
        // null cast result, ends in the exception below.
        initializers.forEach {
            if (it.viewModelClass == modelClass) {
                viewModel = it.initializer.invoke(extras) as? T?
            }
        }
        return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
