// Stands in for android-maps-utils ClusterManager (not served on Maven Central): groups the items
// on a grid that shrinks as the camera zooms in, and has its renderer draw them on the map.
package com.google.maps.android.clustering;

import android.content.Context;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> { boolean onClusterClick(Cluster<T> cluster); }
    public interface OnClusterItemClickListener<T extends ClusterItem> { boolean onClusterItemClick(T item); }

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterClickListener<T> clusterClickListener;
    private OnClusterItemClickListener<T> itemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        this.renderer = new DefaultClusterRenderer<>(context, map, this);
        renderer.onAdd();
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        renderer.onAdd();
    }

    public DefaultClusterRenderer<T> getRenderer() { return renderer; }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) { clusterClickListener = listener; }
    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) { itemClickListener = listener; }

    public boolean addItem(T item) { return items.add(item); }
    public boolean addItems(Collection<T> newItems) { return items.addAll(newItems); }
    public boolean removeItem(T item) { return items.remove(item); }
    public void clearItems() { items.clear(); }

    /** The items now held (stand-in only). */
    public List<T> getItems() { return Collections.unmodifiableList(items); }

    /** Groups the items for the current zoom and redraws them. */
    public void cluster() {
        // Cells of 360 / 2^zoom / 4 degrees, about 0.088 at zoom 10, are grouped at once on the
        // calling thread; the library's default algorithm groups by screen distance in the
        // background.
        double cell = 360.0 / Math.pow(2, map.getCameraPosition().zoom) / 4;
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            String key = Math.floor(p.latitude / cell) + ":" + Math.floor(p.longitude / cell);
            List<T> group = cells.get(key);
            if (group == null) cells.put(key, group = new ArrayList<>());
            group.add(item);
        }
        List<Cluster<T>> clusters = new ArrayList<>();
        for (List<T> group : cells.values()) clusters.add(new StaticCluster<>(group));
        renderer.onClustersChanged(clusters);
    }

    /**
     * Reclusters on every camera stop; with its default algorithm the library reclusters only when
     * the zoom has changed.
     */
    @Override public void onCameraIdle() { cluster(); }

    @Override public boolean onMarkerClick(Marker marker) {
        Object tag = renderer.getOwner(marker);
        if (tag instanceof Cluster) {
            @SuppressWarnings("unchecked") Cluster<T> cluster = (Cluster<T>) tag;
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        if (tag != null) {
            @SuppressWarnings("unchecked") T item = (T) tag;
            return itemClickListener != null && itemClickListener.onClusterItemClick(item);
        }
        return false;
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;

        StaticCluster(List<T> items) { this.items = items; }

        /**
         * Mean of the item coordinates; the library's distance-based clusters sit at the item they
         * grew from.
         */
        @Override public LatLng getPosition() {
            double lat = 0, lng = 0;
            for (T item : items) { lat += item.getPosition().latitude; lng += item.getPosition().longitude; }
            return new LatLng(lat / items.size(), lng / items.size());
        }

        @Override public Collection<T> getItems() { return items; }
        @Override public int getSize() { return items.size(); }
    }
}
