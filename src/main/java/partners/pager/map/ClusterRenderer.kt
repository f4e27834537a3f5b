/*
 * Draws single, unclustered items with a custom bitmap. The icon is loaded when the renderer is
 * added to the map, then set on each item's marker options before that marker is rendered.
 */
package partners.pager.map

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import app.cashback.IconBitmapLoader
import io.welleria.android.timetable.R
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ClusterMarker>
) : DefaultClusterRenderer<ClusterMarker>(context, map, clusterManager) {

    private var markerIcon: Bitmap? = null

    override fun onAdd() {
        super.onAdd()
        markerIcon = IconBitmapLoader(context).load(R.drawable.clusterIcon)
    }

    override fun onBeforeClusterItemRendered(item: ClusterMarker?, options: MarkerOptions?) {
        // Until the icon is loaded, or if loading gave null, the options are left untouched.
        markerIcon?.let {
            options?.icon(BitmapDescriptorFactory.fromBitmap(it))
            // An anchor y of 1.25 puts the map point a quarter of the icon's height below its
            // bottom edge, so the icon floats slightly above the position.
            options?.anchor(.5f, 1.25f)
        }
    }
}
