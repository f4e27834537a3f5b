/*
 * Shows a booking-failure screen whose title, body and button texts come from an ErrorType passed
 * in the fragment arguments. newInstance stores the type in a Bundle, onPostCreate reads it back
 * once into errorType, and setupViews fills three views from it. A button click goes through the
 * companion to the presenter's goBack. Injection in onAttach supplies the provider that the
 * presenter delegate uses to create the presenter.
 */
package app.presentation.bookingfailed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.base.BaseFragment
import com.google.android.material.button.MaterialButton
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.bookingfailed.ExpressBookingFailedPresenter
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider
import io.welleria.android.timetable.R.id as ViewIds

class BookingFailedFragment : BaseFragment(), BookingFailedView {

    companion object Factory {
        private const val ERROR_TYPE_KEY = "ERROR_TYPE_KEY"

        /**
         * Use this instead of the constructor so that the ErrorType lands in the arguments Bundle,
         * which Android keeps when it recreates the fragment.
         */
        fun newInstance(errorType: ErrorType): BookingFailedFragment {
            val bundle = Bundle().apply {
                putSerializable(ERROR_TYPE_KEY, errorType)
            }
            val fragment = BookingFailedFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Forwards every button click to presenter.goBack(), whatever view was clicked.
         */
        @JvmStatic
        private fun onButtonClick(fragment: BookingFailedFragment, view: View) = with(fragment) {
            presenter.goBack()
        }
    }

    /**
     * Moxy keeps the presenter under this tag. When it needs a new presenter, the lambda asks
     * presenterProvider for one, so injection must already have run the first time the presenter
     * is read.
     */
    private val presenter: ExpressBookingFailedPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ExpressBookingFailedPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    @Inject
    lateinit var presenterProvider: Provider<ExpressBookingFailedPresenter>

    private var errorType: ErrorType? = null

    /**
     * Each constant bundles three string resource ids, and setupViews reads all three.
     */
    enum class ErrorType(private val titleResId: Int, private val bodyResId: Int, private val buttonResId: Int) {
        ALREADY_BOOKED(
            R.string.booking_failed_title,
            R.string.booking_failed_comment,
            R.string.booking_failed_button
        ),
        LESS_10_MINUTES(
            R.string.booking_failed_less10min_title,
            R.string.booking_failed_less10min_body,
            R.string.booking_failed_less10min_button
        ),
        NO_ACCOMPANYING(
            R.string.booking_failed_accompanying_title,
            R.string.booking_failed_accompanying_body,
            R.string.booking_failed_accompanying_button
        ),
        BENEFIT_USE_DUPLICATE(
            R.string.booking_failed_benefitduplicate_title,
            R.string.booking_failed_benefitduplicate_body,
            R.string.booking_failed_benefitduplicate_button
        );

        fun getTitleResId(): Int {
            return titleResId
        }

        fun getBodyResId(): Int {
            return bodyResId
        }

        fun getButtonResId(): Int {
            return buttonResId
        }
    }

    override fun onPostCreate() {
        super.onPostCreate()
        // чтобы значения записались один раз
        if (errorType == null) {
            // Throws NullPointerException if the arguments hold no ErrorType under this key, for
            // example when the fragment was created without newInstance.
            errorType = requireArguments().getSerializableExt(ERROR_TYPE_KEY)!!
        }
    }

    @Suppress("deprecation")
    private fun Bundle.getSerializableExt(key: String): ErrorType? {
        // API 33 added the typed getSerializable. Older versions use the untyped call with a safe
        // cast, which yields null for a value of the wrong type.
        val postponeData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getSerializable(key, ErrorType::class.java)
        } else {
            getSerializable(ERROR_TYPE_KEY) as? ErrorType
        }

        return postponeData
    }

    override fun onAttach(context: Context) {
        // Injection runs first so that presenterProvider is filled before any later lifecycle step
        // can create the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_express_booking_failed

    override fun setupViews() {
        // errorType!! relies on onPostCreate having set the value before setupViews runs;
        // otherwise each of these lines throws.
        requireView().findViewById<TextView>(ViewIds.titleText).setText(errorType!!.getTitleResId())
        requireView().findViewById<TextView>(ViewIds.bodyText).setText(errorType!!.getBodyResId())
        requireView().findViewById<MaterialButton>(ViewIds.actionButton).setText(errorType!!.getButtonResId())
        requireView().findViewById<MaterialButton>(ViewIds.actionButton)
            .setOnClickListener {
                onButtonClick(this, it)
            }

    }
}
