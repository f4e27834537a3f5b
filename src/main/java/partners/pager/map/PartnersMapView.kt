/*
 * Commands the map presenter sends to the view. By default Moxy keeps the latest call of each
 * method and replays it when a view attaches; camera moves and marker lists are skipped unless a
 * view is attached.
 */
package partners.pager.map

import com.google.android.gms.maps.CameraUpdate
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import partner.view.PartnerMapViewData

@StateStrategyType(AddToEndSingleStrategy::class)
interface PartnersMapView : MvpView {

    fun showPartnerDetails(marker: ClusterMarker, partner: PartnerMapViewData)

    @StateStrategyType(SkipStrategy::class)
    fun moveCameraCapped(cameraUpdate: CameraUpdate, zoomTo: Float)

    fun hidePartnerDetails()

    @StateStrategyType(SkipStrategy::class)
    fun showClusterMarkers(clusterMarkers: List<ClusterMarker>)

}
