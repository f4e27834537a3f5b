/*
 * Shows station search results in a RecyclerView. updateStations replaces the list together with
 * its query and station type. An empty list becomes a single placeholder row. When
 * disableUnavailable is set, stations for which isWicketRequired(stationType) is false are drawn
 * grey with a fixed caption and ignore taps. Every other station row passes its station to action
 * when tapped.
 */
package app.stations

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import views.ViewUtils
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.StationType
import io.welleria.android.timetable.domain.model.LocalStation

class StationsAdapter(
    val action: (station: LocalStation) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This flag is read at bind time and at click time. Setting it does not rebind visible rows,
     * so their colours stay until the next notify, but clicks use the new value at once.
     */
    var disableUnavailable = false

    private var query = ""
    private val stations = ArrayList<LocalStation>()
    /**
     * This value is passed to isWicketRequired both for the grey look and for the click check. It
     * stays NONE until the first updateStations call.
     */
    private var stationType: StationType = StationType.NONE


    /******************************************************************************************/
    /** :::| INIT |::: ***************************************************************************/
    /******************************************************************************************/
    companion object {
        private const val VIEW_TYPE_STATION = 1
        private const val VIEW_TYPE_EMPTY = 2
        /**
         * An empty list still gives one row, the placeholder. So 0 stations give a count of 1, and
         * n stations give n.
         */
        private const val EMPTY_STATIONS_SIZE = 1
    }


    /******************************************************************************************/
    /** :::| FUNCTIONS |::: **********************************************************************/
    /******************************************************************************************/
    fun updateStations(query: String, stationList: List<LocalStation>, stationType: StationType) {
        this.query = query
        this.stationType = stationType

        // The adapter copies the items into its own list, so later changes to the caller's list
        // don't show until the next updateStations call.
        this.stations.clear()
        this.stations.addAll(stationList)

        // A full refresh is needed because the view can switch between placeholder and station
        // rows, and any row may change.
        notifyDataSetChanged()
    }


    /******************************************************************************************/
    /** :::| METHODS |::: ************************************************************************/
    /******************************************************************************************/
    override fun getItemCount(): Int {
        return if(stations.isEmpty()) EMPTY_STATIONS_SIZE else stations.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, not on position. With no stations,
        // the only row, position 0, is the placeholder.
        return if(stations.isEmpty()) VIEW_TYPE_EMPTY else VIEW_TYPE_STATION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if(viewType == VIEW_TYPE_EMPTY) {
            val view = layoutInflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.item_station, parent, false)
            StationViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows bind nothing. For station rows, position indexes stations directly,
        // which holds because the placeholder appears only when stations is empty.
        if(getItemViewType(position) == VIEW_TYPE_STATION) {
            val station = stations[position]
            val view = viewHolder.itemView

            with(view) {
                findViewById<TextView>(R.id.station_name).text = station.name

                // Example: with the flag on and isWicketRequired false, the row shows the grey
                // caption. With the flag off, it always shows directionName.
                if(disableUnavailable && !station.isWicketRequired(stationType)) {
                    findViewById<TextView>(R.id.station_details).setText(R.string.disable_unavailable_stations_title)
                    findViewById<ImageView>(R.id.station_wicket).setColorFilter(ViewUtils.getColor(view.context, R.color.bright_gray))
                    findViewById<TextView>(R.id.station_name).setTextColor(ViewUtils.getColor(view.context, R.color.bright_gray))
                } else {
                    findViewById<TextView>(R.id.station_details).text = station.directionName
                    findViewById<ImageView>(R.id.station_wicket).setColorFilter(ViewUtils.getColor(view.context, R.color.default_blue))
                    findViewById<TextView>(R.id.station_name).setTextColor(ViewUtils.getColor(view.context, R.color.turbid_blue))
                }
            }
        }
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The class is inner so its listener reads the adapter's current stations, stationType and
     * flag when the tap happens.
     */
    inner class StationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            itemView.setOnClickListener {
                // NO_POSITION covers taps while a layout is pending or after the row is removed.
                // The second check repeats the bind rule, so a greyed row does nothing on tap.
                if (adapterPosition != RecyclerView.NO_POSITION &&
                        (!disableUnavailable || (disableUnavailable && stations[adapterPosition].isWicketRequired(stationType))))
                    action.invoke(stations[adapterPosition])
            }
        }
    }
}
