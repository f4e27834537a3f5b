// Stand-in for the SberPay SDK's app.payment.SdkFlowBottomSheet (not served): the SDK's copied internals need it to compile.
package app.payment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.SdkHolder

/**
 * The SberPay flow's bottom sheet (RedirectActivity shows it through BottomSheetToggle): it shows
 * the screen of the flow's current state and swaps it when the state moves on; when the flow has
 * ended the sheet closes, and with it the activity.
 */
class SdkFlowBottomSheet : BottomSheetDialogFragment() {

    private var viewModel: SdkFlowBottomSheetViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A component without this flow's view models (no flow in progress) leaves the sheet empty:
        // it closes at once.
        viewModel = SdkHolder.instance?.let {
            runCatching {
                ViewModelProvider(this, it.viewModelFactoryProvider.get()).get(SdkFlowBottomSheetViewModel::class.java)
            }.getOrNull()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.spay_sdk_flow_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel ?: return dismissAllowingStateLoss()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.screen.collect { show(it) }
            }
        }
    }

    private fun show(screen: Class<out androidx.fragment.app.Fragment>?) {
        if (screen == null) {
            dismissAllowingStateLoss()
            return
        }
        val shown = childFragmentManager.findFragmentById(R.id.spay_sdk_flow_container)
        if (shown?.javaClass == screen) return
        childFragmentManager.beginTransaction()
            .replace(R.id.spay_sdk_flow_container, screen, null, screen.simpleName)
            .commitNowAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel?.onSheetDismissed()
        activity?.finish()
    }
}
