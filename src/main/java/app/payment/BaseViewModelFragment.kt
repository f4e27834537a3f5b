/*
 * Base fragment that builds its ViewModel from an injected factory, holds a nullable view binding
 * and forwards lifecycle callbacks to the ViewModel as ScreenEvent instances. Subclasses must
 * assign viewModelFactory in setupDependencies, which runs in onAttach before onCreate reads the
 * factory. They supply the binding through createViewBinding and hook in through onViewReady and
 * observeViewModel. Most lifecycle overrides are final, but onStart and onStop stay open for
 * subclasses.
 */
package app.payment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseViewModelFragment<VM : BaseViewModel, B : ViewBinding> : Fragment() {
    /**
     * This must be assigned in setupDependencies, or onCreate fails with an uninitialized-property
     * exception when it reads it.
     */
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: VM
    /** viewModel, as some screens read it. */
    @JvmName("viewModelOf")
    fun getViewModel(): VM = viewModel
    private var binding: B? = null
    /** The binding as the screens read it (getViewBinding() under another name). */
    val viewBinding: B @JvmName("viewBindingValue") get() = getViewBinding()
    open fun createViewBinding(): B? = null
    /**
     * This throws IllegalStateException while binding is null, which holds before onCreateView and
     * also whenever createViewBinding returns null.
     */
    fun getViewBinding(): B = checkNotNull(binding) { "Trying to access viewBinding outside of lifecycle" }
    abstract fun setupDependencies()
    abstract fun getViewModelClass(): Class<VM>
    val viewModelClass: Class<VM> @JvmName("viewModelClassValue") get() = getViewModelClass()
    final override fun onAttach(context: Context) {
        // setupDependencies runs before super.onAttach, so the factory is in place before onCreate
        // builds the ViewModel.
        setupDependencies()
        super.onAttach(context)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This guarantees a non-null arguments bundle, so the later requireArguments call cannot
        // throw.
        if (arguments == null) {
            arguments = Bundle()
        }

        // A ViewModelProvider scoped to this fragment returns the stored instance when the
        // fragment is recreated instead of asking the factory again.
        viewModel = ViewModelProvider(this, viewModelFactory).get(viewModelClass)
        requireArguments()
        viewModel.handleEvent(BaseViewModel.ScreenEvent.DismissEvent.instance)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = createViewBinding()
        // If createViewBinding is not overridden it returns null and this call throws, so each
        // subclass needs to override it.
        val view = getViewBinding().root
        observeViewModel()
        return view
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewModel.handleEvent(BaseViewModel.ScreenEvent.ConfirmEvent.instance)
    }

    final override fun onPause() {
        super.onPause()
        viewModel.handleEvent(BaseViewModel.ScreenEvent.RetryEvent.instance)
    }

    final override fun onResume() {
        super.onResume()
        viewModel.handleEvent(BaseViewModel.ScreenEvent.CancelEvent.instance)
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleEvent(BaseViewModel.ScreenEvent.CloseEvent.instance)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(BaseViewModel.ScreenEvent.NextEvent.instance)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    open fun onViewReady() {}
    open fun observeViewModel() {}
}
