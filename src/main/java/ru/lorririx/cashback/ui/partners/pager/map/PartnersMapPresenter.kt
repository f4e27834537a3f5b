/*
 * Loads partners, turns those with numeric coordinates into cluster markers and shows them on the
 * map, fitting the camera to them until the user has moved it. searchPartners chooses a
 * name-filtered or full source and delivers each result on the main thread to showPartners.
 * showPartners replaces both the cached partner list and the marker list. onMarkerClick later
 * finds the partner by the marker's id in that cache. disableAutoZoom sets a flag that stops later
 * loads from moving the camera.
 */
package ru.lorririx.cashback.ui.partners.pager.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import app.cashback2.PartnersInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.Logger
import app.partner.mapping.PartnerCardMapper
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import partners.pager.map.ClusterMarker
import partners.pager.map.PartnersMapView
import app.cashback.PermissionsHelper
import ru.lorririx.cashback.domain.Partner
import ru.lorririx.cashback.ui.BasePresenter
import screens.PartnerScreen
import util.ResourceHelper

@InjectViewState
class PartnersMapPresenter(
    private val partnersUseCase: PartnersInteractor,
    private val partnerMapper: PartnerCardMapper,
    private val permissionsHelper: PermissionsHelper,
    private val router: Router,
    private val rm: ResourceHelper
) : BasePresenter<PartnersMapView>() {

  private var filtered = false
  private var cameraMoved = false
  private var partners: List<Partner> = ArrayList()
  private val markers = ArrayList<ClusterMarker>()

  private fun zoomToMarkers() {
    val boundsBuilder = LatLngBounds.Builder()

    markers.forEach {
      boundsBuilder.include(it.position)
    }

    // LatLngBounds.Builder.build() throws when no point was included, so a load where no partner
    // has coordinates leaves the camera where it is.
    if (markers.isNotEmpty()) {
      val bounds = boundsBuilder.build()
      // 90 dp of padding keeps markers at the edge of the bounds away from the screen border.
      val update = CameraUpdateFactory.newLatLngBounds(bounds, rm.dpToPx(90))
      // ZOOM_MARKERS_DEFAULT (17) goes to the view as the zoom cap, which matters when all markers
      // share one spot and the bounds have zero size.
      viewState.moveCameraCapped(update, ZOOM_MARKERS_DEFAULT.toFloat())
    }
  }

  private fun showPartners(partners: List<Partner>) {
    // Cached so onMarkerClick can map a marker id back to its full Partner.
    this.partners = partners
    // Cleared so markers from an earlier search don't stay on the map.
    markers.clear()

    partners.forEach {
      // Partners without parseable coordinates get no marker
      val latitude = it.address?.latitude?.toDoubleOrNull()
      val longitude = it.address?.longitude?.toDoubleOrNull()

      if (latitude != null && longitude != null) {
        val clusterMarker = ClusterMarker(it.id, latitude, longitude, it.title)
        markers.add(clusterMarker)
      }
    }

    viewState.showClusterMarkers(markers)

    if (!cameraMoved) {
      zoomToMarkers()
    }
  }

  fun disableAutoZoom() {
    cameraMoved = true
  }

  fun searchPartners(partnerName: String?) {
    filtered = partnerName != null
    val partnersSource = if (partnerName != null) {
      partnersUseCase.getPartnersByName(partnerName).toObservable()
    } else {
      partnersUseCase.getPartners().toObservable()
    }
    // Errors are only logged, so the markers from the previous load stay on screen.
    partnersSource
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(::showPartners) { error -> Logger.e(error) }
        .also(this::addDisposable)
  }

  fun onMapReady() {
    viewState.hidePartnerDetails()
  }

  fun onMarkerClick(marker: ClusterMarker) {
    // If a newer load dropped this partner, the click does nothing.
    val partner = partners.firstOrNull { it.id == marker.id }
    if (partner != null) {
      viewState.showPartnerDetails(marker, partnerMapper.toCard(partner))
    }
  }

  fun openPartnerPage(title: String) {
    router.navigateTo(PartnerScreen(title))
  }

  companion object {
    private const val ZOOM_MARKERS_DEFAULT = 17
  }
}
