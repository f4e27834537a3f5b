/*
 * Renders the settings screen as two arrow rows and forwards their clicks to SettingsPresenter.
 * One row is for the start screen and one is for push notifications. The presenter decides what
 * each row's subtitle says and calls back into the view methods below. The fragment only finds the
 * rows by id and sets their text.
 */
package io.welleria.android.timetable.presentation.settings

import androidx.appcompat.widget.Toolbar
import ids.ViewIds
import io.welleria.android.timetable.R
import app.timetable.main.NavigationIcon
import moxy.presenter.InjectPresenter
import ru.lorririx.core.widget.SettingsArrowItemView
import settings.views.SettingsView
import app.ui.base.BaseFragment

class SettingsFragment : BaseFragment(), SettingsView {
    companion object {
        /**
         * Takes no arguments, because every value shown here comes from the presenter at runtime.
         */
        fun create() = SettingsFragment()
    }

    @InjectPresenter
    lateinit var presenter: SettingsPresenter


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start rather than once in setupViews. That way the subtitles pick up a new
        // start screen or new push choices when the user comes back from the screens these rows
        // open.
        presenter.updateView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    override fun setupViews() {
        // Passes the hamburger icon explicitly, while the push settings screen passes only a
        // title.
        setGrayToolbar(
            requireView().findViewById<Toolbar>(ViewIds.SETTINGS_TOOLBAR),
            NavigationIcon.HAMBURGER,
            getString(R.string.menuSettingsName)
        )
        requireView().findViewById<SettingsArrowItemView>(ViewIds.SETTINGS_START)
            .setOnClickListener { presenter.onStartClick() }
        requireView().findViewById<SettingsArrowItemView>(ViewIds.SETTINGS_PUSH)
            .setOnClickListener { presenter.onPushSettingsClick() }
    }

    /**
     * Targets the push row, unlike the five methods below, which all write to the start row.
     */
    override fun setSubtitleText(value: String) {
        requireView().findViewById<SettingsArrowItemView>(ViewIds.SETTINGS_PUSH).setSubtitle(value)
    }

    /**
     * Each updateView call reaches exactly one of the five show...Subtitle methods, and each one
     * puts a fixed string resource into the start row.
     */
    override fun showScheduleSubtitle() {
        requireView().findViewById<SettingsArrowItemView>(ViewIds.SETTINGS_START)
            .setSubtitle(R.string.mainSettingsSchedule)
    }

    override fun showFavoritesSubtitle() {
        requireView().findViewById<SettingsArrowItemView>(ViewIds.SETTINGS_START)
            .setSubtitle(R.string.mainSettingsFavorite)
    }

    override fun showMyTicketsSubtitle() {
        requireView().findViewById<SettingsArrowItemView>(ViewIds.SETTINGS_START)
            .setSubtitle(R.string.mainSettingsTickets)
    }

    override fun showCashBackSubtitle() {
        requireView().findViewById<SettingsArrowItemView>(ViewIds.SETTINGS_START)
            .setSubtitle(R.string.mainSettingsBms)
    }

    override fun showBuyTicketsSubtitle() {
        requireView().findViewById<SettingsArrowItemView>(ViewIds.SETTINGS_START)
            .setSubtitle(R.string.mainSettingsBuyTickets)
    }
}
