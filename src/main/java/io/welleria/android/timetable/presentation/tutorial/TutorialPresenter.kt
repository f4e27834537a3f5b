/*
 * Tracks the current tutorial page and picks the button label: "all done" on the last page, "next"
 * otherwise. Every page change goes through `updateNextButton`, which stores the position and
 * relabels the button. `onNextPressed` either advances the view a page or, on the last page,
 * enables notifications and navigates to the agreements screen. The injected fields are set only
 * in `onInit`.
 */
package io.welleria.android.timetable.presentation.tutorial

import android.content.res.Resources

import app.di2.TutorialInjector
import app.di.ComponentRegistry

import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.BasePresenter

import timber.log.Timber

import javax.inject.Inject

import moxy.InjectViewState

import app.drawer.AgreementsDrawerScreen
import app.drawer.DrawerScreenController

import tutorial.TutorialView

import app.checkout.SettingsUseCase

@InjectViewState
class TutorialPresenter : BasePresenter<TutorialView>() {

    @Inject lateinit var router: DrawerScreenController
    @Inject lateinit var tutorialUseCase: SettingsUseCase
    @Inject lateinit var resources: Resources

    /**
     * The page index is zero-based and lives here, not in the pager, so `refreshButtonText` can
     * restore the label after the view is rebuilt.
     */
    private var currentPage = 0

    override fun onInit() {
        ComponentRegistry.getComponent(TutorialInjector::class.java).injectTutorialPresenter(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(TutorialInjector::class.java)
    }

    fun refreshButtonText(count: Int) {
        updateNextButton(currentPage, count)
    }

    fun onNextPressed(pages: Int) {
        // With 4 pages the last index is 3, so a press while `currentPage` is 3 finishes the
        // tutorial.
        if (currentPage == pages - 1) {
            Timber.tag("Tutorial").d("Click on done button of the tutorial screen")
            finishTutorial()
        } else {
            Timber.tag("Tutorial").d("Click on next page of the tutorial screen")
            // `currentPage` must be advanced first because `showText` reads it: from page 1 this
            // stores 2, labels the button, then moves the pager to 2.
            updateNextButton(currentPage + 1, pages)
            viewState.showText(currentPage)
        }
    }

    fun onPageScrolled(position: Int, pages: Int) {
        updateNextButton(position, pages)
    }

    /**
     * Notifications are enabled before leaving for the agreements screen.
     */
    private fun finishTutorial() {
        tutorialUseCase.enableNotifications()
        router.navigateTo(AgreementsDrawerScreen())
    }

    private fun updateNextButton(position: Int, pages: Int) {
        currentPage = position
        // With 0 pages no position equals -1, so the label is always "next".
        if (position == pages - 1) {
            viewState.showTitle(resources.getString(R.string.tutorialAllDone))
        } else {
            viewState.showTitle(resources.getString(R.string.next))
        }
    }

    companion object
}
