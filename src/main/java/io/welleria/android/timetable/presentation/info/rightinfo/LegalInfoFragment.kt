/*
 * Shows a legal-info screen with a back-button toolbar and three tappable texts. Each tap goes
 * straight to the injected presenter, which decides where to navigate, so the fragment holds no
 * navigation logic of its own.
 */
package io.welleria.android.timetable.presentation.info.rightinfo

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import app.ui.base.BaseMvpView
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import moxy.presenter.InjectPresenter

internal class LegalInfoFragment : BaseFragment(), BaseMvpView {
	@InjectPresenter
	lateinit var presenter: LegalInfoPresenter

	override fun getLayoutId() = R.layout.fragment_legal_info

	/**
	 * Every view lookup here goes through requireView(), so this must only run while the fragment
	 * has a view; otherwise requireView() throws IllegalStateException.
	 */
	override fun setupViews() {
		val toolbar: Toolbar = requireView().findViewById(ViewIds.toolbar)
		setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
		setTitleRes(R.string.infoCellRightInfo)

		requireView().findViewById<TextView>(ViewIds.userAgreementText).setOnClickListener {
			presenter.openUserAgreement()
		}

		requireView().findViewById<TextView>(ViewIds.personalDataPolicyText).setOnClickListener {
			presenter.openPersonalDataPolicy()
		}

		requireView().findViewById<TextView>(ViewIds.privacyPolicyText).setOnClickListener {
			presenter.openPrivacyPolicy()
		}
	}

	companion object {
		internal fun newInstance() = LegalInfoFragment()
	}
}
