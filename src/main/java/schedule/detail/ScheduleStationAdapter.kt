/*
 * Renders a train's stations as RecyclerView rows, each with a departure time, a name, an optional
 * NFC icon, a delay or status line and one segment of a vertical route line. Dimensions and colors
 * are resolved once in onAttachedToRecyclerView and cached in fields that every bind reads, so the
 * adapter must be attached before rows are bound. setStations replaces the list and redraws
 * everything; a null list gives no rows and an empty one gives a single placeholder row. Row
 * height depends on whether the status line can appear, and each row of the user's route gets a
 * gradient slice so that consecutive rows form one continuous color band.
 */
package schedule.detail

import app.schedule.ExpressPopup
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import io.welleria.android.timetable.domain.model.ScheduleStation
import io.welleria.android.timetable.R.id as ViewIds
import app.share.formatDateTime
import views.ViewUtils
import java.util.Locale
import kotlin.math.abs

class ScheduleStationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means no rows at all, while an empty list produces one TYPE_EMPTY placeholder row.
     */
    private var stations: List<ScheduleStation>? = null
    /**
     * Rows without a status line use smallItemHeight and rows with one use bigItemHeight; both are
     * chosen in getItemHeight.
     */
    private var smallItemHeight: Int = 0
    private var bigItemHeight: Int = 0
    private var firstItemTopMargin: Int = 0
    private var nfcEnabled: Boolean = false
    private var lineStartMargin: Int = 0
    private var lineEndMargin: Int = 0
    private var accentColor = 0
    private var routeColor = 0
    private var primaryColor = 0
    /**
     * Holds the alpha, red, green and blue channels of the accent, route and primary colors, in
     * that order. bindRouteLine interpolates between entries 0 and 2.
     */
    private lateinit var gradientColorsARGB: kotlin.Array<IntArray>
    private val selectedIndex = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val context = recyclerView.context
        val res = context.resources
        this.bigItemHeight = res.getDimensionPixelSize(R.dimen.schedule_detail_item_big_height)
        this.smallItemHeight = res.getDimensionPixelSize(R.dimen.schedule_detail_item_small_height)
        this.firstItemTopMargin = res.getDimensionPixelSize(R.dimen.schedule_detail_item_first_top_margin)
        this.lineStartMargin = res.getDimensionPixelSize(R.dimen.schedule_detail_item_line_start_margin)
        this.lineEndMargin = res.getDimensionPixelSize(R.dimen.schedule_detail_item_line_end_margin)

        // Colors are resolved from the attached RecyclerView's context, so they follow that
        // context's theme and configuration.
        this.accentColor = ContextCompat.getColor(context, R.color.accent)
        this.routeColor = Color.parseColor("#FF048960")
        this.primaryColor = ContextCompat.getColor(context, R.color.primary)

        // The channels are split out once here so bindRouteLine can interpolate each channel
        // without re-extracting it for every row.
        this.gradientColorsARGB = kotlin.arrayOf(
            intArrayOf(
                Color.alpha(accentColor),
                Color.red(accentColor), Color.green(accentColor), Color.blue(accentColor)
            ),
            intArrayOf(
                Color.alpha(routeColor),
                Color.red(routeColor), Color.green(routeColor), Color.blue(routeColor)
            ),
            intArrayOf(
                Color.alpha(primaryColor),
                Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor)
            )
        )
    }

    /**
     * A full refresh is needed because both the row count and the view type can change, for
     * example going from null (0 rows) to empty (1 placeholder row).
     */
    fun setStations(stations: List<ScheduleStation>?) {
        this.stations = stations
        notifyDataSetChanged()
    }

    /**
     * This only stores the flag and calls no notify method, so rows already on screen keep their
     * NFC icon state until they are rebound.
     */
    fun setNfcEnabled(nfcEnabled: Boolean) {
        this.nfcEnabled = nfcEnabled
    }

    override fun getItemViewType(position: Int): Int {
        // TYPE_EMPTY is returned only for a non-null empty list. A null list has zero rows, so no
        // position is ever asked about it.
        return if (this.stations != null && stations!!.isEmpty()) TYPE_EMPTY else TYPE_NORMAL
    }

    /**
     * For example, null gives 0, an empty list gives 1 (the placeholder) and 12 stations give 12.
     */
    override fun getItemCount(): Int {
        val size: Int
        if (this.stations != null && this.stations!!.isEmpty()) {
            size = 1
        } else {
            size = if (this.stations != null) stations!!.size else 0
        }
        return size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_EMPTY) {
            val view: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_empty, parent, false)
            viewHolder = EmptyViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_schedule_station, parent, false)
            viewHolder = StationViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows come from a static layout and need no binding.
        if (holder !is StationViewHolder) return

        bindStation(holder, position)
    }

    private fun bindStation(holder: StationViewHolder, position: Int) {
        if (this.stations == null) return
        val context = holder.itemView.context
        val resources = context.resources
        val item = stations!![position]
        val isSelected = position == this.selectedIndex
        val itemView = holder.itemView
        // Skipped or canceled stops have no usable time; the time and name appear enabled only
        // when the stop also lies on the user's route.
        val hasSchedule = !item.skip && !item.canceled
        val enabled = hasSchedule && item.inUserRoute

        // The departure time is formatted as HH:mm, or a fixed no-time string is shown instead.
        itemView.findViewById<TextView>(ViewIds.stationTime)
            .setText(if (hasSchedule)
                formatDateTime(
                    item.departureTime,
                    "HH:mm"
                ) else resources.getString(R.string.schedule_detail_no_time))
        itemView.findViewById<TextView>(ViewIds.stationTime).isSelected = isSelected
        itemView.findViewById<TextView>(ViewIds.stationTime).isEnabled = enabled

        itemView.findViewById<TextView>(ViewIds.stationName).text = item.station?.name
        itemView.findViewById<TextView>(ViewIds.stationName).isSelected = isSelected
        itemView.findViewById<TextView>(ViewIds.stationName).isEnabled = enabled

        // The icon appears only when NFC is enabled for the adapter and the station reports an NFC
        // wicket. A null station counts as having no wicket.
        if (this.nfcEnabled) {
            ViewUtils.setVisible(
                itemView.findViewById<ImageView>(ViewIds.iconNFC),
                item.station?.hasWicketNFC ?: false
            )

            // The listener is set on every bind, replacing any listener left from a recycled row.
            itemView.findViewById<ImageView>(ViewIds.iconNFC).setOnClickListener { v -> onNfcClick(v) }
        } else {
            ViewUtils.hide(itemView.findViewById<ImageView>(ViewIds.iconNFC))
        }

        bindRouteLine(holder, item)

        // A null deviation is treated as 0 minutes, so it falls through to the possible-deviation,
        // on-schedule or hidden branches.
        val deviation = if (item.deviation != null) item.deviation else 0
        // Branches are checked in order: skip wins over canceled, canceled wins over any delay,
        // and a nonzero delay wins over the possible and on-schedule flags.
        if (item.skip) {
            itemView.findViewById<TextView>(ViewIds.deviationTime).visibility = View.GONE
            itemView.findViewById<TextView>(ViewIds.deviationText).visibility = View.GONE
        } else if (item.canceled) {
            val color = ContextCompat.getColor(context, R.color.appRed)
            itemView.findViewById<TextView>(ViewIds.deviationText).setText(
                resources.getString(
                    R.string.scheduleStationCellCanceled
                )
            )
            itemView.findViewById<TextView>(ViewIds.deviationText).setTextColor(color)
            itemView.findViewById<TextView>(ViewIds.deviationText).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.deviationTime).visibility = View.GONE
        } else if (deviation!! > 0) {
            val color = ContextCompat.getColor(context, R.color.appRed)
            itemView.findViewById<TextView>(ViewIds.deviationText).setText(
                resources.getString(
                    R.string.scheduleStationCellDeviation,
                    formatDeviation(resources, deviation)
                )
            )
            itemView.findViewById<TextView>(ViewIds.deviationText).setTextColor(color)
            itemView.findViewById<TextView>(ViewIds.deviationText).visibility = View.VISIBLE

            itemView.findViewById<TextView>(ViewIds.deviationTime)
                .setText(formatDateTime(item.arrivalTime, "HH:mm"))
            itemView.findViewById<TextView>(ViewIds.deviationTime).setTextColor(color)
            itemView.findViewById<TextView>(ViewIds.deviationTime).visibility = View.VISIBLE
        } else if (deviation < 0) {
            val color = ContextCompat.getColor(context, R.color.appGreen)
            itemView.findViewById<TextView>(ViewIds.deviationText).setText(
                resources.getString(
                    R.string.scheduleStationCellDeviationPlus,
                    formatDeviation(resources, deviation)
                )
            )
            itemView.findViewById<TextView>(ViewIds.deviationText).setTextColor(color)
            itemView.findViewById<TextView>(ViewIds.deviationText).visibility = View.VISIBLE

            itemView.findViewById<TextView>(ViewIds.deviationTime)
                .setText(formatDateTime(item.arrivalTime, "HH:mm"))
            itemView.findViewById<TextView>(ViewIds.deviationTime).setTextColor(color)
            itemView.findViewById<TextView>(ViewIds.deviationTime).visibility = View.VISIBLE
        } else if (item.deviationIsPossible) {
            val color = ContextCompat.getColor(context, R.color.appRed)
            itemView.findViewById<TextView>(ViewIds.deviationText).setText(
                resources.getString(
                    R.string.scheduleStationCellDeviationPossible
                )
            )
            itemView.findViewById<TextView>(ViewIds.deviationText).setTextColor(color)
            itemView.findViewById<TextView>(ViewIds.deviationText).visibility = View.VISIBLE

            itemView.findViewById<TextView>(ViewIds.deviationTime).visibility = View.GONE
        } else if (item.onSchedule) {
            val color = ContextCompat.getColor(context, R.color.appGreen)
            itemView.findViewById<TextView>(ViewIds.deviationTime).visibility = View.GONE

            itemView.findViewById<TextView>(ViewIds.deviationText).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.deviationText).setTextColor(color)
            itemView.findViewById<TextView>(ViewIds.deviationText).setText(R.string.scheduleStationCellDeviationNo)
        } else {
            itemView.findViewById<TextView>(ViewIds.deviationTime).visibility = View.GONE
            itemView.findViewById<TextView>(ViewIds.deviationText).visibility = View.GONE
        }

        // Height is reassigned on every bind because a recycled view keeps the previous row's
        // height.
        val itemHeight = getItemHeight(position)
        val layoutParams = itemView.layoutParams
        layoutParams.height = itemHeight
        itemView.layoutParams = layoutParams
    }

    private fun getStation(position: Int): ScheduleStation? {
        return if (this.stations != null) stations!![position] else null
    }

    /**
     * A row is big when it is not skipped and is either canceled, possibly deviating, on schedule,
     * or has a deviation other than exactly 0; a null deviation is also not equal to 0. Otherwise,
     * and for a null list, it is small.
     */
    private fun getItemHeight(position: Int): Int {
        val item = getStation(position)
        val itemHeight: Int
        if (item != null) {
            if (!item.skip && (item.canceled || item.deviationIsPossible ||
                item.deviation != 0 || item.onSchedule)
            ) {
                itemHeight = this.bigItemHeight
            } else {
                itemHeight = this.smallItemHeight
            }
        } else {
            itemHeight = this.smallItemHeight
        }
        return itemHeight
    }

    private fun bindRouteLine(holder: StationViewHolder, station: ScheduleStation) {
        val itemView: View = holder.itemView
        // Every route view and margin is reset first, because view holders are recycled; without
        // the reset, a row could keep the line pieces of a station bound earlier.
        setLineMargins(holder, 0, 0)
        itemView.findViewById<View>(ViewIds.lineStart).visibility = View.GONE
        itemView.findViewById<View>(ViewIds.lineEnd).visibility = View.GONE
        itemView.findViewById<View>(ViewIds.routeLine).visibility = View.GONE

        itemView.findViewById<View>(ViewIds.routePoint).visibility = View.GONE
        itemView.findViewById<View>(ViewIds.routeTop).visibility = View.GONE
        itemView.findViewById<View>(ViewIds.routeBottom).visibility = View.GONE

        // Stations before or after the user's route get a plain line with fixed backgrounds. Only
        // the first and last stations of the whole line add a start or end cap.
        if (station.preRoute) {
            if (station.lineStartStation) {
                itemView.findViewById<View>(ViewIds.lineStart).visibility = View.VISIBLE
                // The top margin offsets routeLine by lineStartMargin whenever the start cap is
                // shown.
                setLineMargins(holder, lineStartMargin, 0)
            }
            itemView.findViewById<View>(ViewIds.routeLine).visibility = View.VISIBLE
            itemView.findViewById<View>(ViewIds.routeLine).setBackgroundResource(R.drawable.bg_route_pre_start)
        } else if (station.postRoute) {
            if (station.lineFinishStation) {
                itemView.findViewById<View>(ViewIds.lineEnd).visibility = View.VISIBLE
                setLineMargins(holder, 0, lineEndMargin)
            }
            itemView.findViewById<View>(ViewIds.routeLine).visibility = View.VISIBLE
            itemView.findViewById<View>(ViewIds.routeLine).setBackgroundResource(R.drawable.bg_route_post_finish)
        } else if (station.inUserRoute) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            val size: Int = station.routeSize
            val index: Int = station.routeIndex
            // For example, routeSize 4 and routeIndex 1 give fractions 0.25 and 0.5, so a channel
            // running from 0 to 200 is 50 at the top and 100 at the bottom. One row's bottom
            // fraction equals the next row's top fraction, so the slices join seamlessly.
            val topFraction = index.toFloat() / size.toFloat()
            val bottomFraction = (index + 1).toFloat() / size.toFloat()
            val startARGB = gradientColorsARGB[0]
            val endARGB = gradientColorsARGB[2]
            // Linear interpolation of each ARGB channel between the first and the last color
            val topARGB = IntArray(4)
            for (i in 0 until 4) {
                // The value is truncated by toInt, not rounded, so adjacent rows compute identical
                // boundary colors.
                topARGB[i] = ((endARGB[i] - startARGB[i]) * topFraction + startARGB[i]).toInt()
            }
            val bottomARGB = IntArray(4)
            for (i in 0 until 4) {
                bottomARGB[i] = ((endARGB[i] - startARGB[i]) * bottomFraction + startARGB[i]).toInt()
            }
            drawable.colors = kotlin.intArrayOf(
                Color.argb(topARGB[0], topARGB[1], topARGB[2], topARGB[3]),
                Color.argb(bottomARGB[0], bottomARGB[1], bottomARGB[2], bottomARGB[3])
            )
            // The route start shows a start point. It shows the line above that point only when
            // the station is not also the first on the whole line, and the gradient below it.
            if (station.routeStartStation) {
                if (!station.lineStartStation) {
                    itemView.findViewById<View>(ViewIds.routeTop).visibility = View.VISIBLE
                }
                itemView.findViewById<View>(ViewIds.routeBottom).visibility = View.VISIBLE
                itemView.findViewById<View>(ViewIds.routePoint).visibility = View.VISIBLE
                itemView.findViewById<View>(ViewIds.routePoint).setBackgroundResource(R.drawable.bg_route_start)
                itemView.findViewById<View>(ViewIds.routeTop).setBackgroundResource(R.drawable.bg_route_pre_start)
                itemView.findViewById<View>(ViewIds.routeBottom).background = drawable
            } else if (station.routeFinishStation) {
                itemView.findViewById<View>(ViewIds.routeTop).visibility = View.VISIBLE
                if (!station.lineFinishStation) {
                    itemView.findViewById<View>(ViewIds.routeBottom).visibility = View.VISIBLE
                }
                itemView.findViewById<View>(ViewIds.routePoint).visibility = View.VISIBLE
                itemView.findViewById<View>(ViewIds.routePoint).setBackgroundResource(R.drawable.bg_route_end)
                itemView.findViewById<View>(ViewIds.routeTop).background = drawable
                itemView.findViewById<View>(ViewIds.routeBottom).setBackgroundResource(R.drawable.bg_route_post_finish)
            } else {
                itemView.findViewById<View>(ViewIds.routeLine).visibility = View.VISIBLE
                itemView.findViewById<View>(ViewIds.routeLine).background = drawable
            }
        }
    }

    /**
     * Only routeLine's margins are changed. bindRouteLine calls this with 0, 0 first so that
     * margins from a recycled row are cleared.
     */
    private fun setLineMargins(holder: StationViewHolder, marginTop: Int, marginBottom: Int) {
        val itemView: View = holder.itemView
        val params: ViewGroup.MarginLayoutParams =
            itemView.findViewById<View>(ViewIds.routeLine).layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = marginTop
        params.bottomMargin = marginBottom
        itemView.findViewById<View>(ViewIds.routeLine).layoutParams = params
    }

    internal class StationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    internal class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * View-type codes are compared in onCreateViewHolder; they need only to differ from each
         * other.
         */
        private val TYPE_NORMAL = 1
        private val TYPE_EMPTY = 2
        /**
         * Shows a new ExpressPopup anchored to the tapped NFC icon, with no per-station data
         * passed to it.
         */
        private fun onNfcClick(view: View) {
            val popup = ExpressPopup()
            popup.show(view)
        }

        /**
         * Formats the absolute minute count with the lowercased hour and minute labels. For
         * example, 45 gives "45" plus the minute label, 120 gives "2" plus the hour label, and 135
         * gives "2", the hour label, "15" and the minute label.
         */
        private fun formatDeviation(r: Resources, deviation: Int): String {
            val dev = abs(deviation)
            val minute = r.getString(R.string.leftTimeStringMin).lowercase(Locale.getDefault())
            val hour = r.getString(R.string.leftTimeStringH).lowercase(Locale.getDefault())
            return if (dev < 60) {
                String.format(Locale.getDefault(), "%d %s", dev, minute)
            } else {
                // The leftover minutes are shown only when they are nonzero, so whole hours omit
                // the minute part.
                val devMinute = dev % 60
                if (devMinute == 0) {
                    String.format(Locale.getDefault(), "%d %s", dev / 60, hour)
                } else {
                    String.format(
                        Locale.getDefault(), "%d %s %d %s",
                        dev / 60, hour, devMinute, minute
                    )
                }
            }
        }
    }
}
