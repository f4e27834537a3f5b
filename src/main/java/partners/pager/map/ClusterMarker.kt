/*
 * Wraps one map point, with an id and an optional title, as a clustering item; its LatLng is built
 * once and the title doubles as the snippet.
 */
package partners.pager.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ClusterMarker(
        val id: String,
        val latitude: Double,
        val longitude: Double,
        private val title: String?
) : ClusterItem {

    private val latLng: LatLng = LatLng(latitude, longitude)

    override fun getPosition(): LatLng = latLng

    override fun getTitle(): String? = title

    override fun getSnippet(): String? {
        return title
    }

}
