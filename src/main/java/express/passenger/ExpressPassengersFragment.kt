/*
 * Shows the passenger-choosing screen for one ticket position, where the user picks saved
 * passengers from a checkbox list and enters a contact email and phone. `create` packs the
 * passenger type, position and minimum age into the arguments, and `onPostCreate` hands them to
 * the presenter through `setSelection`. `setupViews` wires the list, the input fields and the
 * buttons, and clicks are forwarded to the presenter. The presenter answers through
 * `showPassengers` and `setAddChildVisible`.
 */
package express.passenger

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import app.express2.ExpressPersonalData
import com.redmadrobot.inputmask.MaskedTextChangedListener
import app.passengers.ExpressPassengerAdapter
import app.ui.widgets.TextChangedWatcher
import app.ui.base.BaseFragment
import app.util2.hideKeyboard
import views.ViewUtils
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.express.passengerchoosing.ExpressPassengerChoosingPresenter
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.MoxyKtxDelegate
import rail.ticket.PassengerType

class ExpressPassengersFragment : BaseFragment(), PassengersView {
    override fun getLayoutId(): Int = R.layout.fragment_express_passengers_list

    @Inject
    lateinit var presenterProvider: Provider<ExpressPassengerChoosingPresenter>

    /**
     * The presenter is stored under a fixed tag, and the lambda builds it from the injected
     * provider, so `presenterProvider` must be injected before the presenter is first read.
     */
    private val presenter: ExpressPassengerChoosingPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ExpressPassengerChoosingPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    private var phoneFormatter: MaskedTextChangedListener? = null
    private val passengersAdapter: ExpressPassengerAdapter = ExpressPassengerAdapter(hasCheckBox = true)

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach` so that the provider is set before any base-class
        // code can touch the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * If the arguments are missing, `setSelection` is never called. If they are present, each `!!`
     * throws when its key is absent or holds another type. API 33+ uses the typed
     * `getSerializable` overload, and older versions fall back to a safe cast.
     */
    override fun onPostCreate() {
        if (this.arguments != null) {
            presenter.setSelection(
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.requireArguments().getSerializable(EXTRA_PASSENGER_TYPE, PassengerType::class.java)
                } else {
                    this.requireArguments().getSerializable(EXTRA_PASSENGER_TYPE) as? PassengerType
                })!!,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The ints were boxed by `putSerializable`, so the boxed `Integer` class from
                    // `javaObjectType` is needed here, not primitive `int`.
                    this.requireArguments().getSerializable(EXTRA_ITEM_POSITION, Int::class.javaObjectType)
                } else {
                    this.requireArguments().getSerializable(EXTRA_ITEM_POSITION) as? Int
                })!!,
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.requireArguments().getSerializable(EXTRA_MIN_AGE, Int::class.javaObjectType)
                } else {
                    this.requireArguments().getSerializable(EXTRA_MIN_AGE) as? Int
                })!!
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard()
    }

    private fun hideKeyboard() {
        hideKeyboard(activity)
    }

    override fun setupViews() {
        ViewUtils.applyInsets(requireView().findViewById(R.id.toolbar_layout))
        setupPassengersList()

        bindValidation(
            requireView().findViewById(R.id.email),
            requireView().findViewById(R.id.email_comment),
            requireView().findViewById(R.id.email_error)
        )

        bindValidation(
            requireView().findViewById(R.id.phone),
            requireView().findViewById(R.id.phone_comment),
            requireView().findViewById(R.id.phone_error)
        )

        ViewUtils.applyInsets(requireView().findViewById(R.id.bottomLayout))

        requireView().findViewById<View>(R.id.submit).setOnClickListener(this::onSubmitClick)
        requireView().findViewById<CardView>(R.id.addChild).setOnClickListener(this::onAddChildClick)
        requireView().findViewById<MaterialButton>(R.id.confirm).setOnClickListener(this::onConfirmClick)
        setupPhoneInput()
    }

    /**
     * Clicking a row asks the presenter to handle that passenger. Toggling a checkbox only clears
     * the empty-selection error and the action comment shown below.
     */
    private fun setupPassengersList() {
        val recycler = requireView().findViewById<RecyclerView>(R.id.passengersRecycler)
        recycler.adapter = passengersAdapter
        recycler.layoutManager = LinearLayoutManager(context)

        passengersAdapter.setOnItemClickListener {
            presenter.onPassengerSelected(it)
        }

        passengersAdapter.setOnCheckedChangeListener {
            ViewUtils.setVisible(requireView().findViewById(R.id.passengers_empty_error), false)
            setActionComment(false, "")
        }
    }

    private fun onSubmitClick(view: View) {
        presenter.openPassengerSelection()
    }

    private fun onAddChildClick(view: View) {
        presenter.openPassengerSelection(isChild = true)
    }

    private fun onConfirmClick(view: View) {
        presenter.onContinueClick()
    }

    /**
     * Any edit shows the hint text and hides the error for that field, so an error stays visible
     * only until the user types again.
     */
    private fun bindValidation(input: EditText, comment: TextView, error: TextView) {
        input.addTextChangedListener(TextChangedWatcher {
            ViewUtils.setVisible(comment, true)
            ViewUtils.setVisible(error, false)
        })
    }

    private fun setupPhoneInput() {
        // Only digits, parentheses and spaces can be typed. This matches the characters the mask
        // below inserts.
        val keyListener = DigitsKeyListener.getInstance("0123456789() ")
        val phoneInput = requireView().findViewById<EditText>(R.id.phone)
        phoneInput.keyListener = keyListener
        // In the inputmask syntax, braces hold a fixed prefix and each `[0]` requires one digit.
        // Typing 9161234567 displays as "8 (916) 123 45 67".
        phoneFormatter = MaskedTextChangedListener(
            primaryFormat = "{8} ([000]) [000] [00] [00]",
            affineFormats = emptyList(),
            field = phoneInput,
            valueListener = object : MaskedTextChangedListener.ValueListener {
                override fun onTextChanged(
                    maskFilled: Boolean,
                    extractedValue: String,
                    formattedValue: String
                ) {
                }
            })
        phoneInput.addTextChangedListener(phoneFormatter)
    }

    /**
     * The presenter decides whether the add-child card is offered.
     */
    override fun setAddChildVisible(visible: Boolean) {
        ViewUtils.setVisible(requireView().findViewById(R.id.addChild), visible)
    }

    /**
     * The same `action_comment` view gets both its visibility and its text.
     */
    private fun setActionComment(visible: Boolean, text: String) {
        ViewUtils.setVisible(requireView().findViewById(R.id.action_comment), visible)
        requireView().findViewById<TextView>(R.id.action_comment).text = text
    }

    /**
     * The title and list are only ever made visible here, never hidden. After a non-empty call, a
     * later empty list leaves them shown. The empty-selection error is cleared on every call.
     */
    override fun showPassengers(
        passengers: MutableList<ExpressPersonalData>,
        index: Int,
        childAllowed: Boolean
    ) {
        if (passengers.isNotEmpty()) {
            ViewUtils.setVisible(requireView().findViewById(R.id.passengersTitle), true)
            ViewUtils.setVisible(requireView().findViewById(R.id.passengersRecycler), true)
        }
        ViewUtils.setVisible(requireView().findViewById(R.id.passengers_empty_error), false)
        // `index` becomes the adapter's highlighted position, and `childAllowed` controls whether
        // benefit info is shown.
        passengersAdapter.setItems(passengers, position = index, showBenefit = childAllowed)
    }

    companion object {
        private const val EXTRA_ITEM_POSITION: String = "item_position"
        private const val EXTRA_PASSENGER_TYPE: String = "passenger_type"
        private const val EXTRA_TITLE: String = "title"
        private const val EXTRA_MIN_AGE: String = "min_age"

        fun create(
            passengerType: PassengerType,
            title: String,
            itemPosition: Int,
            minAge: Int
        ): ExpressPassengersFragment {
            val fragment = ExpressPassengersFragment()
            val args = Bundle()
            // `putSerializable` boxes the two ints, which is why reading them back in
            // `onPostCreate` needs a boxed type.
            args.putSerializable(EXTRA_PASSENGER_TYPE, passengerType)
            args.putSerializable(EXTRA_TITLE, title)
            args.putSerializable(EXTRA_ITEM_POSITION, itemPosition)
            args.putSerializable(EXTRA_MIN_AGE, minAge)
            fragment.arguments = args
            return fragment
        }
    }
}
