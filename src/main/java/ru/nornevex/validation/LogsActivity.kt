package ru.nornevex.validation

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import nfc.LayoutIds
import nfc.ViewIds

class LogsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the lookup below; a missing view gives null and the
        // TextView cast throws.
        setContentView(LayoutIds.logsLayoutId)

        // A missing extra gives null, which leaves the text empty.
        val logs = intent.getStringExtra("extra_nfc_logs")

        (findViewByIdCached(ViewIds.logsTextId) as TextView).text = logs
    }

    //region FIELDS

    @JvmField
    var views: MutableMap<Int, View> = mutableMapOf()

    //endregion

    //region INNER

    // Caches views that were found; a missing view is not cached and yields null.
    fun findViewByIdCached(id: Int): View? {
        return views[id] ?: findViewById<View>(id)?.also { views[id] = it }
    }

    //endregion

    companion object

}
