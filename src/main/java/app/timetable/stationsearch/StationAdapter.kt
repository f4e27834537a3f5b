/*
 * Binds each LocalStation to one row of the station search list, with its name as the title and
 * its direction as the subtitle.
 */
package app.timetable.stationsearch

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.LocalStation

/**
 * Starts with an empty list, so rows appear only after data is set.
 */
internal class StationAdapter : BaseQuickAdapter<LocalStation, BaseViewHolder>(R.layout.lateness_get_new_station_item, ArrayList()) {
    override fun convert(holder: BaseViewHolder, item: LocalStation) {
        holder.setText(R.id.title, item.name)
        holder.setText(R.id.subtitle, item.directionName)
    }
}
