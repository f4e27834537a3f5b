package resources

import io.welleria.android.timetable.R

/**
 * View ids looked up by code that imports this holder.
 */
object ViewIds {
    @JvmField val drawerItemTitle = R.id.drawerItemTitle
    @JvmField val drawerVersion = R.id.drawerVersion
}
