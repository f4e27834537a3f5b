/*
 * Stands between the partners-map presenter and its attached views: each view method wraps its
 * arguments in a command, hands it to the shared viewCommands queue with beforeApply, calls every
 * attached view, then calls afterApply. The command's strategy decides what a view attached later
 * receives. showPartnerDetails and hidePartnerDetails use AddToEndSingleStrategy and are replayed
 * in queue order. moveCameraCapped and showClusterMarkers use SkipStrategy and are never stored.
 */
package partnersmap;

import com.google.android.gms.maps.CameraUpdate;
import partner.view.PartnerMapViewData;
import partners.pager.map.ClusterMarker;
import partners.pager.map.PartnersMapView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

/**
 * <p>View State of PartnersMapView: records each call as a command and replays it on re-attached views.
 */
public class PartnersMapViewState extends MvpViewState<PartnersMapView> implements PartnersMapView {

	public class ShowPartnerDetailsCommand extends ViewCommand<PartnersMapView> {

		public final ClusterMarker marker;

		public final PartnerMapViewData partner;

		ShowPartnerDetailsCommand(ClusterMarker marker, PartnerMapViewData partner) {
			super("showPartnerDetails", AddToEndSingleStrategy.class);

			this.marker = marker;
			this.partner = partner;
		}

		@Override
		public void apply(PartnersMapView mvpView) {
			mvpView.showPartnerDetails(marker, partner);
		}
	}

	@Override
	public void showPartnerDetails(ClusterMarker marker, PartnerMapViewData partner) {
		ShowPartnerDetailsCommand command = new ShowPartnerDetailsCommand(marker, partner);
		// Worked order: showPartnerDetails(A), then hidePartnerDetails(), then
		// showPartnerDetails(B) leaves the queue as hide followed by show(B). This is because
		// beforeApply drops the earlier command of the same class and appends the new one, so a
		// view attaching afterwards ends up showing B.
		viewCommands.beforeApply(command);

		// With no view attached the method returns before afterApply; the command already sits in
		// the queue if its strategy stored it.
		if (hasNotView()) {
			return;
		}

		for (PartnersMapView view : views) {
			view.showPartnerDetails(marker, partner);
		}

		viewCommands.afterApply(command);
	}

	public class MoveCameraCappedCommand extends ViewCommand<PartnersMapView> {

		public final CameraUpdate cameraUpdate;

		public final float zoomTo;

		MoveCameraCappedCommand(CameraUpdate cameraUpdate, float zoomTo) {
			// SkipStrategy means a camera move reaches only views attached right now and is not
			// replayed after re-attachment.
			super("moveCameraCapped", SkipStrategy.class);

			this.cameraUpdate = cameraUpdate;
			this.zoomTo = zoomTo;
		}

		@Override
		public void apply(PartnersMapView mvpView) {
			mvpView.moveCameraCapped(cameraUpdate, zoomTo);
		}
	}

	@Override
	public void moveCameraCapped(CameraUpdate cameraUpdate, float zoomTo) {
		MoveCameraCappedCommand command = new MoveCameraCappedCommand(cameraUpdate, zoomTo);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersMapView view : views) {
			view.moveCameraCapped(cameraUpdate, zoomTo);
		}

		viewCommands.afterApply(command);
	}

	public class HidePartnerDetailsCommand extends ViewCommand<PartnersMapView> {

		HidePartnerDetailsCommand() {
			super("hidePartnerDetails", AddToEndSingleStrategy.class);

		}

		@Override
		public void apply(PartnersMapView mvpView) {
			mvpView.hidePartnerDetails();
		}
	}

	@Override
	public void hidePartnerDetails() {
		HidePartnerDetailsCommand command = new HidePartnerDetailsCommand();
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersMapView view : views) {
			view.hidePartnerDetails();
		}

		viewCommands.afterApply(command);
	}

	public class ShowClusterMarkersCommand extends ViewCommand<PartnersMapView> {

		public final java.util.List<ClusterMarker> clusterMarkers;

		ShowClusterMarkersCommand(java.util.List<ClusterMarker> clusterMarkers) {
			// SkipStrategy keeps no copy of the markers, so a view attached after this call shows
			// none of them until the presenter calls again.
			super("showClusterMarkers", SkipStrategy.class);

			this.clusterMarkers = clusterMarkers;
		}

		@Override
		public void apply(PartnersMapView mvpView) {
			mvpView.showClusterMarkers(clusterMarkers);
		}
	}

	@Override
	public void showClusterMarkers(java.util.List<ClusterMarker> clusterMarkers) {
		ShowClusterMarkersCommand command = new ShowClusterMarkersCommand(clusterMarkers);
		viewCommands.beforeApply(command);

		if (hasNotView()) {
			return;
		}

		for (PartnersMapView view : views) {
			view.showClusterMarkers(clusterMarkers);
		}

		viewCommands.afterApply(command);
	}

}
