/*
 * Drives the partner list screen: it loads filter categories and partners through
 * PartnersInteractor, keeps the current sort order and filter selection, and sends results and
 * errors to PartnersView on the main thread. onFirstViewAttach starts both loads, and applyFilters
 * later reloads either all partners or only the selected categories. Every fetched list goes
 * through setPartners, which stores it and sorts it before caching. Each subscription is
 * registered with addDisposable so the base presenter can manage it.
 */
package ru.lorririx.cashback.ui.partners

import cashback2.ApiResult
import app.cashback2.PartnersInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import partner.view.SortOrder
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import partners.PartnersView
import ru.lorririx.cashback.domain.Partner
import ru.lorririx.cashback.domain.PartnersFilter
import ru.lorririx.cashback.ui.BasePresenter

@InjectViewState
class PartnersPresenter(
    private var partnersUseCase: PartnersInteractor,
    private var router: Router
) : BasePresenter<PartnersView>() {

    /**
     * Holds the last list from getPartnersFilters; applyFilters reads the selected entries from
     * it.
     */
    private var filters: List<PartnersFilter> = ArrayList()
    private var sorting = SortOrder.ALPHABET
    private var partners: List<Partner> = emptyList()
    /**
     * True means compact mode; collapseFilters and refreshSorting both read it.
     */
    private var filtersCollapsed = true

    private fun loadPartnersByFilters(list: List<String>) {
        val disposable = partnersUseCase.getPartnersByCategory(list)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                setPartners(list)
            }, { e ->
                viewState.setContentTopMargin(ApiResult.statusOf(e).messageId)
                Logger.d(e)
            })
        addDisposable(disposable)
    }

    private fun setPartners(partners: List<Partner>) {
        // The fetched list is stored as given, so setSorting can sort it again without a new
        // request.
        this.partners = partners
        applySorting()
    }

    private fun applySorting() {
        // The sorted list goes only to cachePartners; this method does not call the view.
        partnersUseCase.cachePartners(sorting.sortPartners(partners))
    }

    private fun loadFilters() {
        val disposable = partnersUseCase.getPartnersFilters()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                filters = list
                // An empty filter list hides the filter button instead of showing an empty panel.
                if (filters.isEmpty()) {
                    viewState.hideFilterButton()
                } else {
                    viewState.showFilters(filters)
                }
            }, { e ->
                viewState.setContentTopMargin(ApiResult.statusOf(e).messageId)
                Logger.d(e)
            })
        addDisposable(disposable)
    }

    private fun loadAllPartners() {
        val disposable = partnersUseCase.getPartners()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Runs once the partner stream completes, so filters are fetched again after each
                // full load, including the one started in onFirstViewAttach.
                loadFilters()
            }
            .subscribe({ list ->
                setPartners(list)
            }, { e ->
                viewState.setContentTopMargin(ApiResult.statusOf(e).messageId)
                Logger.d(e)
            })
        addDisposable(disposable)
    }

    fun collapseFilters(): Boolean {
        // Returns true when it changed the state, so a caller can treat the call as handled; in
        // compact mode it does nothing and returns false.
        return if (!filtersCollapsed) {
            showFilters()
            true
        } else {
            false
        }
    }

    fun openSearch() {
        viewState.dismissBottomSheet()
    }

    fun setSorting(sorting: SortOrder) {
        this.sorting = sorting
        viewState.updateSortingLabel(this.sorting)
        applySorting()
    }

    fun showProgress() {
        viewState.showBottomSheet()
    }

    fun applyFilters() {
        viewState.dismissBottomSheet()
        // Example: filters with ids a, b and c where only b is selected give ["b"]; with nothing
        // selected the list is empty and all partners are loaded.
        val list = filters.filter { it.isSelected }.map { it.id }
        if (list.isEmpty()) {
            loadAllPartners()
        } else {
            loadPartnersByFilters(list)
        }
    }

    fun showFilters() {
        filtersCollapsed = true
        viewState.setCompact(filtersCollapsed)
    }

    fun hideFilters() {
        filtersCollapsed = false
        viewState.setCompact(filtersCollapsed)
    }

    fun refreshSorting() {
        // The sorting picker is shown only in compact mode.
        if (filtersCollapsed) {
            viewState.showSorting(sorting)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The label is set before loading, so the default ALPHABET order shows at once.
        viewState.updateSortingLabel(sorting)
        loadFilters()
        loadAllPartners()
    }
}
