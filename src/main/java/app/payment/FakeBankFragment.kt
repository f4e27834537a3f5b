/*
 * Shows the fake bank layout and, while the fragment is at least STARTED, watches the view model's
 * fake bank auth data. Each non-null value starts RedirectActivity with that data under the
 * "FAKE_BANK_AUTH_INTENT_KEY" extra. createViewBinding checks that the layout's two required text
 * views exist before wrapping the root. setupDependencies takes the view model factory from the
 * SDK holder's component.
 */
package app.payment

import android.content.Intent
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.RedirectActivity
import spay.sdk.SdkHolder
import spay.sdk.domain.model.FakeBankAuthData

class FakeBankFragment: BaseViewModelFragment<FakeBankViewModel, ViewBinding>(), OrderView {

    class FakeBankDataEmitter(private val fragment: FakeBankFragment) : FlowCollector<FakeBankAuthData?> {

        override suspend fun emit(value: FakeBankAuthData?) {
            // Null emissions start nothing.
            value?.let {
                fragment.requireActivity()
                    .startActivity(
                        Intent(fragment.context, RedirectActivity::class.java).putExtra(
                            "FAKE_BANK_AUTH_INTENT_KEY",
                            value
                        )
                    )
            }
        }

    }

    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_fake_bank, null, false)
        // The layout root must be a LinearLayoutCompat, or this cast throws.
        val root = view as LinearLayoutCompat
        // Both text views are required; the id of the first missing one is reported.
        var missingId = R.id.spay_slfb_tv_fake_bank_description
        val spaySlfbTvFakeBankDescription: AppCompatTextView? =
            ViewBindings.findChildViewById(view, missingId)
        if (spaySlfbTvFakeBankDescription != null) {
            // missingId is reassigned before each lookup, so the exception names whichever view
            // was not found.
            missingId = R.id.spay_slfb_tv_fake_bank_title
            val spaySlfbTvFakeBankTitle: AppCompatTextView? =
                ViewBindings.findChildViewById(view, missingId)
            if (spaySlfbTvFakeBankTitle != null) {
                return ViewWrapper(
                    root
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass() = FakeBankViewModel::class.java

    override fun observeViewModel() {
        val authDataFlow = getViewModel().fakeBankAuthData
        val minState = Lifecycle.State.STARTED
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and starts again when
            // it returns.
            this@FakeBankFragment.repeatOnLifecycle(minState) {
                authDataFlow.collect(FakeBankDataEmitter(this@FakeBankFragment))
            }
        }
    }

    override fun setupDependencies() {
        SdkHolder.instance?.let {
            // If the holder has no instance, the factory is left as it was; an instance that is
            // not an AppComponent makes the cast throw.
            viewModelFactory = (it as AppComponent).viewModelFactoryProvider.get()
        }
    }
}
