// Stands in for the kotlinx.android.synthetic accessors of layout/fragment_agreements.xml (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.fragment_agreements

import androidx.fragment.app.Fragment
import io.welleria.android.timetable.R

/**
 * Every read calls requireView(), which throws IllegalStateException while the fragment has no
 * view, where the plugin returned null; nothing is cached between reads.
 */
val Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = requireView().findViewById(R.id.toolbar)
val Fragment.agreements_next_btn: com.google.android.material.button.MaterialButton
    get() = requireView().findViewById(R.id.agreements_next_btn)
val Fragment.userAgreementCheckbox: android.widget.CheckBox
    get() = requireView().findViewById(R.id.userAgreementCheckbox)
val Fragment.personalDataCheckbox: android.widget.CheckBox
    get() = requireView().findViewById(R.id.personalDataCheckbox)
val Fragment.privacyPolicyCheckbox: android.widget.CheckBox
    get() = requireView().findViewById(R.id.privacyPolicyCheckbox)
val Fragment.agreements_label: android.widget.TextView
    get() = requireView().findViewById(R.id.agreements_label)
val Fragment.personal_data_label: android.widget.TextView
    get() = requireView().findViewById(R.id.personal_data_label)
val Fragment.confidential_policy_label: android.widget.TextView
    get() = requireView().findViewById(R.id.confidential_policy_label)
val Fragment.agreement_condition: android.widget.TextView
    get() = requireView().findViewById(R.id.agreement_condition)
val Fragment.agreement_loading: android.widget.ProgressBar
    get() = requireView().findViewById(R.id.agreement_loading)
val Fragment.agreement_content: android.widget.LinearLayout
    get() = requireView().findViewById(R.id.agreement_content)
