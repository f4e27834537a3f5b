/*
 * Shows partners as clustered markers on a Google map and passes taps to a Moxy presenter, which
 * answers through PartnersMapView. When the child SupportMapFragment delivers the map, setupMap
 * wires a ClusterManager and starts a search for the partner name taken from the arguments.
 * Selecting an item takes it out of the cluster set and draws a separate highlighted marker in its
 * place. clearSelection puts it back, so at most one item is highlighted at a time. A detail card
 * slides in and out with the selection, and each location result re-centres the camera.
 */
package partners.pager.map

import dagger.android.support.AndroidSupportInjection
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.cashback.IconBitmapLoader
import app.screens.BaseFragment
import io.welleria.android.timetable.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.bumptech.glide.Glide
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import partner.view.PartnerMapViewData
import ru.lorririx.cashback.ui.partners.pager.map.PartnersMapPresenter
import androidx.core.view.isVisible

class PartnersMapFragment : BaseFragment(), PartnersMapView {

    /**
     * The presenter is created lazily by Moxy through the injected provider, so presenterProvider
     * must be set before the presenter is first used.
     */
    private val presenter: PartnersMapPresenter by moxyPresenter { presenterProvider.get() }
    @Inject
    lateinit var presenterProvider: javax.inject.Provider<PartnersMapPresenter>

    private var mapFragment: SupportMapFragment? = null
    private var googleMap: GoogleMap? = null

    private var clusterManager: ClusterManager<ClusterMarker>? = null
    private var selectedMarker: ClusterMarker? = null

    private var marker: Marker? = null

    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Every location update is handed to moveToLocation. The same callback object is passed to
     * removeLocationUpdates in onPause, so it must stay a single instance.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            moveToLocation(result.lastLocation)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is already set when the base
        // lifecycle starts.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapFragment?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapFragment?.onPause()
        locationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onResume() {
        super.onResume()
        mapFragment?.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapFragment?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map fragment is cleared so that onViewReady looks it up again for the next view.
        mapFragment = null
        clearViewCache()
    }

    override fun getLayoutResId(): Int = R.layout.partners_map

    override fun onViewReady() {
        // The map is looked up and set up only once per fragment view
        if (mapFragment == null) {
            mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment)
                    as SupportMapFragment

            // The map arrives asynchronously, so the cluster wiring and the first search run only
            // after it is ready.
            mapFragment?.getMapAsync { googleMap ->
                setupMap(googleMap)
            }
        }
    }

    private fun setupMap(googleMap: GoogleMap) {
        val mapClusterManager = ClusterManager<ClusterMarker>(context, googleMap)
        this.clusterManager = mapClusterManager

        val clusterRenderer = ClusterRenderer(requireContext(), googleMap, mapClusterManager)
        // With a minimum cluster size of 2, any two nearby items merge into one cluster, and a
        // lone item is drawn as its own marker.
        clusterRenderer.setMinClusterSize(2)
        mapClusterManager.setRenderer(clusterRenderer)
        mapClusterManager.setOnClusterClickListener { cluster -> zoomToCluster(cluster) }
        mapClusterManager.setOnClusterItemClickListener { marker ->
            presenter.onMarkerClick(marker)
            // Returning true consumes the click, so the map does not apply its default
            // marker-click behaviour; the presenter decides what happens next.
            return@setOnClusterItemClickListener true
        }

        this.googleMap = googleMap
        // Any markers already on the map are removed before the cluster manager starts drawing.
        googleMap.clear()
        // The cluster manager re-clusters whenever the camera stops moving, and it receives every
        // marker click so it can dispatch to the cluster and item listeners above.
        googleMap.setOnCameraIdleListener(mapClusterManager)
        googleMap.setOnMarkerClickListener(mapClusterManager)
        googleMap.setInfoWindowAdapter(null)
        // A tap on empty map is passed to the presenter's onMapReady.
        googleMap.setOnMapClickListener {
            presenter.onMapReady()
        }

        val partnerName = arguments?.getString(EXTRA_PARTNER_NAME)
        presenter.searchPartners(partnerName)
    }

    private fun zoomToCluster(cluster: Cluster<ClusterMarker>): Boolean {
        googleMap?.cameraPosition
                ?.let {
                    // Zooms in two levels on the cluster centre over 300 ms; for example, zoom 10
                    // becomes 12. Nothing happens before the map is ready.
                    val update = CameraUpdateFactory.newLatLngZoom(cluster.position, it.zoom + 2)
                    animateCamera(update, 300)
                }
        // True consumes the click on the cluster.
        return true
    }

    override fun showPartnerDetails(marker: ClusterMarker, partner: PartnerMapViewData) {
        showPartnerView()
        Glide.with(requireContext())
                .load(partner.logoUrl)
                .into(findCachedView(R.id.partner_logo) as ImageView)
        (findCachedView(R.id.partner_title) as TextView).text = partner.title
        (findCachedView(R.id.partner_bonus) as TextView).text = partner.bonus
        (findCachedView(R.id.partner_address) as TextView).text = partner.address
        // Tapping the card opens the partner page; a null title is sent as an empty string.
        findCachedView(R.id.partnerView)!!.setOnClickListener {
            presenter.openPartnerPage(partner.title ?: "")
        }

        // Keeps the current zoom and only pans to the marker; zoom 0 is used when there is no map.
        val cameraPosition = googleMap?.cameraPosition?.zoom ?: 0f
        val update = CameraUpdateFactory.newLatLngZoom(marker.position, cameraPosition)
        animateCamera(update, 500)

        // The old selection is restored before the new one is taken out, so only one item is ever
        // removed from the cluster set.
        clearSelection()
        showSelectedMarker(marker)
    }

    private fun clearSelection() {
        // Puts the previously selected item back into clustering and redraws. With no selection,
        // only the standalone highlight marker, if any, is removed.
        selectedMarker?.let {
            clusterManager?.addItem(it)
            clusterManager?.cluster()
        }
        selectedMarker = null
        this.marker?.remove()
        this.marker = null
    }

    override fun hidePartnerDetails() {
        hidePartnerView()
        clearSelection()
    }

    override fun moveCameraCapped(cameraUpdate: CameraUpdate, zoomTo: Float) {
        // moveCamera applies the update at once, so the next line reads the zoom it produced. If
        // that zoom exceeds zoomTo, the camera is pulled back: for example, 18 with a cap of 15
        // ends at 15.
        googleMap?.moveCamera(cameraUpdate)
        if ((googleMap?.cameraPosition?.zoom ?: 0f) > zoomTo) {
            googleMap?.moveCamera(CameraUpdateFactory.zoomTo(zoomTo))
        }
    }

    override fun showClusterMarkers(clusterMarkers: List<ClusterMarker>) {
        // Replaces every item and then re-clusters; an empty list leaves the map with no markers.
        clusterManager?.clearItems()
        clusterManager?.addItems(clusterMarkers)
        clusterManager?.cluster()
    }

    private fun showSelectedMarker(clusterMarker: ClusterMarker) {
        selectedMarker = clusterMarker
        // Removing the item keeps it from being drawn twice or merged into a cluster while the
        // highlight marker stands at its position.
        clusterManager?.removeItem(clusterMarker)
        clusterManager?.cluster()

        val markerOptions = MarkerOptions()

        // The selected-marker icon must load; a null bitmap throws here.
        val icon = IconBitmapLoader(requireContext()).load(R.drawable.selectedMarkerIcon)!!

        markerOptions
            .icon(BitmapDescriptorFactory.fromBitmap(icon))
            .position(clusterMarker.position)
            .anchor(.5f, 1.1f)

        // The marker stays null if the map is not ready yet.
        marker = googleMap?.addMarker(markerOptions)
    }

    @SuppressLint("MissingPermission")
    private fun moveToLocation(location: Location?) {
        // Turning on the my-location layer needs location permission already granted; the lint
        // check is suppressed, so nothing verifies it here.
        googleMap?.isMyLocationEnabled = true
        location?.let {
            // Only a real location stops the presenter's auto zoom and moves the camera to
            // street-level zoom 15 over 500 ms. A null location only turns on the layer.
            presenter.disableAutoZoom()
            val latLng = LatLng(it.latitude, it.longitude)
            val update = CameraUpdateFactory.newLatLngZoom(latLng, 15f)
            animateCamera(update, 500)
        }
    }

    fun animateCamera(update: CameraUpdate, duration: Int) {
        // This does nothing until the map is ready; no completion callback is used.
        googleMap?.animateCamera(update, duration, null)
    }

    private fun showPartnerView() {
        val partnerView = findCachedView(R.id.partnerView)!!
        if (!partnerView.isVisible) {
            partnerView.isVisible = true
            // The card fades in from transparent while sliding back to its resting position, and
            // only when it was hidden.
            partnerView.alpha = 0f
            partnerView
                .animate()
                .translationY(0f)
                .alpha(1f)
                .setListener(null)
        }
    }

    private fun hidePartnerView() {
        val partnerView = findCachedView(R.id.partnerView)!!
        if (partnerView.isVisible) {
            // The card slides down by its own height while fading out; it is set invisible only
            // when the animation ends, so the motion stays visible.
            partnerView
                .animate()
                .translationY(partnerView.height.toFloat())
                .alpha(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        val view = findCachedView(R.id.partnerView)!!
                        view.isVisible = false
                    }
                })
        }
    }

    companion object {

        private const val EXTRA_PARTNER_NAME = "EXTRA_PARTNER_NAME"

        /**
         * The partner name, which may be null, travels in the arguments and is read in setupMap to
         * start the search.
         */
        fun newInstance(partnerName: String?) = PartnersMapFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString(EXTRA_PARTNER_NAME, partnerName)
                    }
                }
    }
}
