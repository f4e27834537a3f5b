/*
 * Shows the partner list screen. Dagger injects the presenter provider in onAttach, and moxy
 * builds the presenter from it. onViewReady attaches the adapter, a vertical linear layout and a
 * divider, and sends taps to presenter.openPartner. The presenter pushes lists through
 * showPartners, which hides the progress bar once a non-empty list arrives.
 */
package app.partners.view

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.screens.BaseFragment

import cashback3.DrawableIds
import cashback3.LayoutIds
import cashback3.ViewIds

import moxy.ktx.moxyPresenter

import partner.view.PartnerViewData

import ru.lorririx.cashback.ui.partners.pager.list.PartnersListPresenter

import javax.inject.Provider

import extensions.setVisible

class PartnersListFragment : BaseFragment(), PartnersView {

    companion object

    /**
     * Built on first access from presenterProvider, so injection must already have happened.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Reading this before injection throws UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<PartnersListPresenter>

    /**
     * One adapter lives as long as the fragment and is detached from the list when the view is
     * destroyed.
     */
    private val adapter = PartnersAdapter()

    override fun getLayoutResId() = LayoutIds.fragmentPartnersList

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the provider is set before any later lifecycle
        // step can reach the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewReady() {

        adapter.setOnPartnerClickListener {
            presenter.openPartner(it)
        }

        requireView().findViewById<RecyclerView>(ViewIds.partnersList).let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(context)
            // Dividers are added only if the drawable resolves; if it is null, the list has no
            // dividers.
            ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.divider
            )?.let { dividerDrawable ->
                val dividerItemDecoration = DividerItemDecoration(
                    context, RecyclerView.VERTICAL
                )
                dividerItemDecoration.setDrawable(dividerDrawable)
                it.addItemDecoration(dividerItemDecoration)
            }
        }
    }

    override fun showPartners(partners: List<PartnerViewData>) {

        adapter.setPartners(partners)

        // An empty list leaves the progress bar showing.
        if (partners.isNotEmpty()) {
            requireView().findViewById<ProgressBar>(ViewIds.progress).run {
                setVisible(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment-held adapter from the RecyclerView being torn down.
        requireView().findViewById<RecyclerView>(ViewIds.partnersList).adapter = null
    }
}
