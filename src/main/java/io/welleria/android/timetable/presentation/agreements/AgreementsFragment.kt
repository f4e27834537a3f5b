/*
 * Shows the three legal consent checkboxes with linked labels. Each checkbox change and link tap
 * goes to AgreementsPresenter. The presenter answers through the AgreementsView methods: it
 * recolors labels, toggles the next button and the condition text, and locks the checkboxes during
 * loading. Checkbox subscriptions are made in setupViews and kept in one CompositeDisposable,
 * which is cleared with the view and disposed with the fragment.
 */
package io.welleria.android.timetable.presentation.agreements

import androidx.core.content.ContextCompat
import app.agreement.AgreementsView
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import extensions.hide
import ui.text.setClickableSpan
import extensions.setVisible
import extensions.show
import io.reactivex.disposables.CompositeDisposable
import app.binding.CompoundButtonCheckedChanges
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.main.MainActivity
import kotlinx.android.synthetic.main.fragment_agreements.*
import moxy.presenter.InjectPresenter

class AgreementsFragment : BaseFragment(), AgreementsView {

    @InjectPresenter
    lateinit var presenter: AgreementsPresenter

    /**
     * Cleared in onDestroyView so a recreated view can add fresh subscriptions, and disposed only
     * in onDestroy, after which anything added is disposed at once.
     */
    private val disposables = CompositeDisposable()

    override fun getLayoutId() = R.layout.fragment_agreements

    override fun setupViews() {
        setToolBar(toolbar, NavigationIcon.NONE)
        setTitleRes(R.string.infoCellAgreement)

        // These are called without an argument, so the default declared on the interface sets the
        // first label colors before any checkbox is bound.
        setAgreementsLabel()
        setPersonalDataLabel()
        setConfidentialPolicyLabel()
        bindCheckboxes()

        agreements_next_btn.setOnClickListener { presenter.onNextButtonClicked() }
    }

    private fun bindCheckboxes() {
        // Each checkbox feeds exactly one presenter setter, and the presenter combines the three
        // flags to decide whether the next button shows.
        disposables.add(CompoundButtonCheckedChanges.checkedChanges(userAgreementCheckbox)
                .asDelegate()
                .subscribe { checked -> presenter.setUserAgreementChecked(checked) })

        disposables.add(CompoundButtonCheckedChanges.checkedChanges(personalDataCheckbox)
                .asDelegate()
                .subscribe { checked -> presenter.setPersonalDataChecked(checked) })

        disposables.add(CompoundButtonCheckedChanges.checkedChanges(privacyPolicyCheckbox)
                .asDelegate()
                .subscribe { checked -> presenter.setPrivacyPolicyChecked(checked) })
    }

    override fun setAgreementsLabel(isAgreed: Boolean) {
        // If the fragment has no context, the text color is skipped, but the clickable span below
        // is still applied.
        context?.let { context ->
            agreements_label.setTextColor(ContextCompat.getColor(context, if (isAgreed) R.color.turbid_blue else R.color.turbid_gray))
        }

        val allText = getString(R.string.agreement_apply)

        // Only the characters from index 19 to the end of the string become the link, blue when
        // agreed and gray otherwise.
        agreements_label.setClickableSpan(
                text = allText,
                start = 19,
                end = allText.length,
                colorId = if (isAgreed) R.color.turbid_blue else R.color.turbid_gray
        ) {
            // The checkbox is disabled while the next request runs, so this guard stops the link
            // from opening the document during loading.
            if (userAgreementCheckbox.isEnabled) {
                presenter.onUserAgreementClicked()
            }
        }
    }

    /**
     * Works the same way as setAgreementsLabel, for the personal data label and its checkbox.
     */
    override fun setPersonalDataLabel(isAgreed: Boolean) {
        context?.let { context ->
            personal_data_label.setTextColor((ContextCompat.getColor(context, if (isAgreed) R.color.turbid_blue else R.color.turbid_gray)))
        }

        val allText = getString(R.string.agreement_apply_personal_data)

        personal_data_label.setClickableSpan(
                text = allText,
                start = 19,
                end = allText.length,
                colorId = if (isAgreed) R.color.turbid_blue else R.color.turbid_gray
        ) {
            if (personalDataCheckbox.isEnabled) {
                presenter.onPersonalDataClicked()
            }
        }
    }

    /**
     * Works the same way as setAgreementsLabel, for the privacy policy label and its checkbox.
     */
    override fun setConfidentialPolicyLabel(isAgreed: Boolean) {
        context?.let { context ->
            confidential_policy_label.setTextColor(ContextCompat.getColor(context, if (isAgreed) R.color.turbid_blue else R.color.turbid_gray))
        }

        val allText = getString(R.string.agreement_apply_confidential_policy)

        confidential_policy_label.setClickableSpan(
                text = allText,
                start = 19,
                end = allText.length,
                colorId = if (isAgreed) R.color.turbid_blue else R.color.turbid_gray
        ) {
            if (privacyPolicyCheckbox.isEnabled) {
                presenter.onPrivacyPolicyClicked()
            }
        }
    }

    /**
     * This toggles the next button, and the presenter passes true only when all three boxes are
     * checked.
     */
    override fun setPersonalDataVisible(visible: Boolean) {
        agreements_next_btn.setVisible(visible)
    }

    /**
     * Enables or disables all three checkboxes together. The presenter passes false when the next
     * request starts and true again if it fails.
     */
    override fun setConfidentialPolicyVisible(visible: Boolean) {
        userAgreementCheckbox.isEnabled = visible
        personalDataCheckbox.isEnabled = visible
        privacyPolicyCheckbox.isEnabled = visible
    }

    override fun setAgreementsVisible(visible: Boolean) {
        agreement_condition.setVisible(visible)
    }

    /**
     * Swaps the next button for the progress view while the request runs, and showContent swaps
     * them back.
     */
    override fun showLoading() {
        agreements_next_btn.hide()
        agreement_loading.show()
    }

    override fun showContent() {
        agreements_next_btn.show()
        agreement_loading.hide()
    }

    override fun showError() {
        (activity as MainActivity).onRetryClicked()
    }

    override fun showMessage(messageRes: Int) {
        // The snackbar is anchored on agreement_content.
        showSnackbar(agreement_content, messageRes)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
