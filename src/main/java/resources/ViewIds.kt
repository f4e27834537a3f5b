/*
 * Exposes scanner, ticket-list, pager and drawer view ids from the app's R class as plain static
 * fields via @JvmField. Its toolbar entry is the same R.id.toolbar as res.ViewIds.toolbar.
 */
package resources

import io.welleria.android.timetable.R

/**
 * View ids looked up by code that imports this holder.
 */
object ViewIds {
    @JvmField val activatedAnimation = R.id.activatedAnimation
    @JvmField val activatedMessage = R.id.activatedMessage
    @JvmField val cv_ticket_container = R.id.cv_ticket_container
    @JvmField val qrCameraView = R.id.qrCameraView
    @JvmField val scannerContent = R.id.scannerContent
    @JvmField val swipe_refresh_layout = R.id.swipe_refresh_layout
    @JvmField val tab_layout = R.id.tab_layout
    @JvmField val tickets_button = R.id.tickets_button
    @JvmField val tickets_recycler_view = R.id.tickets_recycler_view
    @JvmField val toolbar = R.id.toolbar
    @JvmField val view_pager = R.id.view_pager
    @JvmField val drawerItemTitle = R.id.drawerItemTitle
    @JvmField val drawerVersion = R.id.drawerVersion
}
