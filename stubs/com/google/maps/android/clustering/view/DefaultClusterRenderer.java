// Stands in for android-maps-utils DefaultClusterRenderer (not served on Maven Central): draws each
// cluster of at least the minimum size as one marker titled with its size, and the rest as item markers.
package com.google.maps.android.clustering.view;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {
    private final GoogleMap map;
    private final Map<Marker, Object> drawn = new IdentityHashMap<>();
    private int minClusterSize = 4;

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    public void setMinClusterSize(int minClusterSize) { this.minClusterSize = minClusterSize; }
    public int getMinClusterSize() { return minClusterSize; }

    public void onAdd() {}

    public void onRemove() { clearMarkers(); }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) { return cluster.getSize() >= minClusterSize; }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {}

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {}

    /**
     * Removes every marker and redraws at once, and puts the size in a cluster marker's title. The
     * library renders on a handler with animation, reuses markers and shows the size on the icon.
     */
    public void onClustersChanged(Collection<? extends Cluster<T>> clusters) {
        clearMarkers();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition()).title(String.valueOf(cluster.getSize()));
                onBeforeClusterRendered(cluster, options);
                drawn.put(map.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition()).title(item.getTitle()).snippet(item.getSnippet());
                    onBeforeClusterItemRendered(item, options);
                    drawn.put(map.addMarker(options), item);
                }
            }
        }
    }

    /** The cluster or item a drawn marker stands for, or null. */
    public Object getOwner(Marker marker) { return drawn.get(marker); }

    private void clearMarkers() {
        for (Marker marker : new ArrayList<>(drawn.keySet())) marker.remove();
        drawn.clear();
    }
}
