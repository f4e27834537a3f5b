package nfc

import io.welleria.android.timetable.R

/**
 * View ids looked up by code that imports this holder.
 */
object ViewIds {
    @JvmField val logsTextId = R.id.logsTextId
}

/**
 * Layout ids looked up by code that imports this holder.
 */
object LayoutIds {
    @JvmField val logsLayoutId = R.layout.activity_logs
}
