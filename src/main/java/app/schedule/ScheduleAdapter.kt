/*
 * Shows a train schedule in a RecyclerView as a loading row, an empty-result row, travel rows and,
 * while an advert is held, one native-ad row. The owner calls setListener, then setLoading or
 * setTravels; each stores adapter state and calls notifyDataSetChanged, after which getItemCount,
 * getItemViewType and onCreateViewHolder pick the rows and onBindViewHolder feeds them. Positions
 * after the ad slot are shifted by one, so computeTravelIndex maps a position to a list index both
 * when binding and when a row is clicked. TravelViewHolder.bind runs a fixed sequence of helpers
 * that share the holder's branded flag and one captured current time.
 */
package app.schedule

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAdView
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.domain.model.AdvertModel
import io.welleria.android.timetable.domain.model.ComfortOption
import io.welleria.android.timetable.domain.model.TravelModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.welleria.android.timetable.R.id as ViewIds
import kotlin.math.abs
import views.ViewUtils.visible
import org.threeten.bp.LocalDate
import app.share.formatDate
import app.share.formatDateTime
import app.share.getMoscowTimeZone
import app.share.PriceFormatter
import views.ViewUtils

class ScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * With an advert set, the ad row sits at position advertOffset + 4; for advertOffset 2 that is
     * position 6.
     */
    private var advertOffset: Int = 0
    /**
     * Checked before every other field in getItemCount and getItemViewType, so while true the list
     * shows exactly one loading row.
     */
    private var loading: Boolean = false

    /**
     * Built in onAttachedToRecyclerView; stays null until the adapter is attached.
     */
    private var iconSpan: Spannable? = null
    /**
     * Null gives zero rows; an empty list gives one empty-result row.
     */
    private var travels: List<TravelModel>? = null
    /**
     * Read by bindBtnAndCost, so setTravels must run before any travel row binds; the loading
     * state shows only the loading row and never reaches it.
     */
    private lateinit var tripDate: LocalDate
    /**
     * While null, row and cost clicks are silently dropped.
     */
    private var listener: TravelClickListener? = null
    private var nfcEnabled: Boolean = false
    /**
     * When true, travels are not required to have QR wickets at both stations for the buy button
     * to show.
     */
    private var buyEnabled: Boolean = false
    /**
     * When non-null, adds one row to getItemCount and claims the slot at advertOffset + 4.
     */
    private var advert: AdvertModel? = null

    /**
     * Shared formatter used for both the branded price and the payable cost.
     */
    private val priceFormat = PriceFormatter.formatter
    /**
     * Times are formatted in the zone from getMoscowTimeZone(), not the device zone.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", java.util.Locale.getDefault()).apply {
        timeZone = getMoscowTimeZone()
    }

    /**
     * True only for positions strictly after the ad slot; the slot itself returns false, but
     * getItemViewType has already routed it to AdViewHolder.
     */
    private fun isThumbedByAdvert(position: Int): Boolean {
        return this.advert != null && position > this.advertOffset + 4
    }

    /**
     * Example with an advert and advertOffset 0: the ad is position 4, position 3 maps to index 3
     * and position 5 to index 4. Without an advert every position maps to itself.
     */
    private fun computeTravelIndex(rawIndex: Int): Int {
        return if (this.isThumbedByAdvert(rawIndex)) rawIndex - 1 else rawIndex
    }

    /**
     * Fixed true and ANDed into isAvailableForSale, so availability rests on the station flags
     * alone.
     */
    private val active: Boolean = true

    fun setListener(listener: TravelClickListener) {
        this.listener = listener
    }

    /**
     * Swaps in an empty list as well as setting loading, so no stale travel can be read while the
     * single loading row is shown.
     */
    fun setLoading() {
        this.travels = emptyList()
        this.loading = true
        notifyDataSetChanged()
    }

    /**
     * Stores every value before the single notifyDataSetChanged, so no row is rebound with
     * half-updated state; it also ends the loading state.
     */
    fun setTravels(
        schedule: List<TravelModel>?,
        date: LocalDate,
        advertOffset: Int,
        nfcEnabled: Boolean,
        buyEnabled: Boolean
    ) {
        this.travels = schedule
        this.tripDate = date
        this.advertOffset = advertOffset
        this.nfcEnabled = nfcEnabled
        this.buyEnabled = buyEnabled
        this.loading = false
        notifyDataSetChanged()
    }

    /**
     * onTravelItemClick comes from the whole row, onBuyClick from the cost group of a branded row,
     * and onSecondaryClick from the cost group of a non-branded row that is available for sale.
     */
    interface TravelClickListener {
        fun onTravelItemClick(travel: TravelModel)
        fun onBuyClick(travel: TravelModel)
        fun onSecondaryClick(travel: TravelModel)
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Used for the loading row; it inflates the same layout as the empty row and overwrites its
     * text once, when the holder is created.
     */
    class NotTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<TextView>(ViewIds.emptyText).setText(R.string.scheduleNotType)
        }
    }

    /**
     * Inner so it can read the adapter's travels, listener, flags, tripDate and formatters.
     */
    inner class TravelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Set by bindTrainCategory, possibly cleared later in bindBtnAndCost, and read again when
         * the cost group is tapped, so that click follows the latest bind.
         */
        private var branded = false

        init {
            val items = itemView.findViewById<ConstraintLayout>(ViewIds.scheduleItem)
            items.setOnClickListener {
                // The position is read at tap time rather than at bind time because a recycled
                // holder can be showing another row by then.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val travel = travels?.get(computeTravelIndex(position)) ?: return@setOnClickListener
                listener?.onTravelItemClick(travel)
            }
        }

        /**
         * Uses the absolute value and lowercased unit strings. Under 60 it shows minutes only;
         * otherwise whole hours, plus the remaining minutes when any are left. Example: -130 gives
         * 130, so 2 hours and 10 minutes; 120 gives only 2 hours.
         */
        private fun deviationToString(resources: Resources, deviation: Int): String {
            val d = abs(deviation)
            val currentLocale = Locale.getDefault()
            val minutes = resources.getString(R.string.leftTimeStringMin).lowercase(currentLocale)
            val hours = resources.getString(R.string.leftTimeStringH).lowercase(currentLocale)
            return if (d < 60) String.format(Locale.getDefault(), "%d %s", d, minutes)
            else {
                val rem = d % 60
                if (rem == 0) String.format(
                    Locale.getDefault(),
                    "%d %s",
                    d / 60,
                    hours
                )
                else String.format(Locale.getDefault(), "%d %s %d %s", d / 60, hours, rem, minutes)
            }
        }

        /**
         * The millisecond gap is truncated to whole minutes. Gaps of 1 to 59 show minutes only;
         * any other value goes through the hours branch, so 95 gives 1 hour 35 minutes, 120 gives
         * 2 hours and 0 gives 0 hours.
         */
        private fun calculateTravelDuration(context: Context, tDate: Date, aDate: Date): String {
            val duration = aDate.time - tDate.time
            val durationInMin = TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS)
            val out: String
            if (durationInMin in 1..59) {
                val minStr = context.getString(R.string.leftTimeStringMin)
                out = String.format(Locale.getDefault(), "%d %s", durationInMin, minStr)
            } else {
                val minStr: Long = durationInMin % 60
                out = if (minStr == 0L) {
                    val hourStr = context.getString(R.string.leftTimeStringH)
                    String.format(Locale.getDefault(), "%d %s", durationInMin / 60, hourStr)
                } else {
                    val hourStr = context.getString(R.string.leftTimeStringH)
                    val minsStr = context.getString(R.string.leftTimeStringMin)
                    String.format(
                        Locale.getDefault(),
                        "%d %s %d %s",
                        durationInMin / 60,
                        hourStr,
                        minStr,
                        minsStr
                    )
                }
            }
            return out
        }

        /**
         * Replaces the cost group's listener on every bind. Branded rows send onBuyClick whatever
         * isAvailable says; other rows send onSecondaryClick only when isAvailable is true, and
         * otherwise the tap does nothing.
         */
        private fun setCostClickListener(isAvailable: Boolean) {
            val costItem = itemView.findViewById<LinearLayout>(ViewIds.costGroup)
            costItem.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                when {
                    branded -> {
                        val travel = travels?.get(computeTravelIndex(adapterPosition))
                        if (travel != null) listener?.onBuyClick(travel)
                    }

                    isAvailable -> {
                        val travel = travels?.get(computeTravelIndex(adapterPosition))
                        if (travel != null) listener?.onSecondaryClick(travel)
                    }
                }
            }
        }

        /**
         * Shows or hides the price block and buy button in one of two ways, picked by the branded
         * flag that bindTrainCategory has just set, then sets the cost click routing from the
         * final availability.
         */
        private fun bindBtnAndCost(travel: TravelModel) {
            // A missing branded price counts as zero, so the zero checks below also cover null.
            val brandPrice = travel.sevenThousandthCost ?: BigDecimal.ZERO
            val isZeroPrice = brandPrice.compareTo(BigDecimal.ZERO) == 0
            // Needs either an exit at arrival plus a wicket at departure, or auto-activating
            // wickets at both ends.
            var isAvailableForSale =
                this@ScheduleAdapter.active && ((travel.arrivalStationHasExit && travel.departureStationHasWicket) || (travel.arrivalStationHasWicketAutoActivate && travel.departureStationHasWicketAutoActivate))


            // If we're in branded express train case but not include branded price
            // then putting price block away
            if (branded && travel.hybrid && isZeroPrice) {
                // Clearing the flag here also makes the later cost click send onSecondaryClick
                // instead of onBuyClick.
                branded = false
            }

            if (branded) {
                // True when the trip date is earlier than today plus 9 days. Example: a trip 8
                // days ahead is before that bound and hides the price; one 9 days ahead is not
                // before it and shows it.
                val expirePeriod = tripDate.isBefore(LocalDate.now().plusDays(9))
                if (expirePeriod || isZeroPrice) {
                    ViewUtils.hide(itemView.findViewById<LinearLayout>(ViewIds.costGroup))
                } else {
                    val costItem = itemView.findViewById<LinearLayout>(ViewIds.costGroup)
                    visible(costItem)
                    val cost = priceFormat.format(brandPrice)
                    itemView.findViewById<TextView>(ViewIds.cost).text = "от " + ViewUtils.formatString(
                        itemView, R.string.travel_list_ticket_price, *arrayOf<Any>(cost)
                    )
                    itemView.findViewById<TextView>(ViewIds.buyBtn)
                        .setText(R.string.scheduleBuyButtonTitle)
                   visible(itemView.findViewById<TextView>(ViewIds.buyBtn))
                }
            } else {
                val expirePeriod = tripDate.isBefore(LocalDate.now().plusDays(9))
                // Without buyEnabled, a missing QR wicket at either end station blocks sale.
                val noWicketQr =
                    !buyEnabled && (!travel.startStationHasWicketQR || !travel.finishStationHasWicketQR)
                // Only a trip at least 9 days ahead that passes the QR rule keeps its earlier
                // availability; every other case hides the button and forces availability to
                // false.
                isAvailableForSale = if (!expirePeriod && !noWicketQr) {
                    itemView.findViewById<TextView>(ViewIds.buyBtn)
                        .setText(R.string.scheduleBuyButtonTitle)
                    val deActivate =
                        isAvailableForSale
                    ViewUtils.setEnabledState(
                        itemView.findViewById<TextView>(ViewIds.buyBtn),
                        deActivate
                    )
                    deActivate
                } else {
                    ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.buyBtn))
                    false
                }

                val costItem = itemView.findViewById<LinearLayout>(ViewIds.costGroup)
                visible(costItem)
                // The non-branded block always gets this gray background and shows the payable
                // cost.
                costItem.setBackgroundResource(R.drawable.bg_item_travel_gray_dice_rounded)

                val cost = priceFormat.format(travel.getPayableCost())
                itemView.findViewById<TextView>(ViewIds.cost).text =
                    itemView.context.getString(R.string.travel_list_ticket_price, cost)
                visible(itemView.findViewById<TextView>(ViewIds.cost))
            }

            // Hide price item if cost <= 0
            val costInfoView = itemView.findViewById<LinearLayout>(ViewIds.costGroup)
            // Applies to both paths and checks the payable cost even where the branded price was
            // shown, so a zero or missing payable cost hides a visible block.
            if (costInfoView.visibility == View.VISIBLE) {
                val ticketPrice = travel.getPayableCost() ?: BigDecimal.ZERO
                if (ticketPrice.toFloat() <= 0f) {
                    ViewUtils.hide(costInfoView)
                }
            }

            // Called last so routing uses availability after all the changes above.
            setCostClickListener(isAvailableForSale)
        }

        /**
         * Fades every direct child of the row's root, but not nested views on their own.
         */
        private fun setAlpha(alpha: Float) {
            val itemsRoot = itemView.findViewById<ConstraintLayout>(ViewIds.scheduleItem)
            var i = 0
            val c = itemsRoot.childCount
            while (i < c) {
                val v = itemsRoot.getChildAt(i)
                // The status badge keeps full opacity, so a cancellation or delay notice stays
                // readable on a faded row.
                if (v !== itemView.findViewById<TextView>(ViewIds.red_dice)) {
                    v.alpha = alpha
                }
                i++
            }
        }

        /**
         * AppCompatResources is used so vector drawables load on every supported API level; the
         * drawable is given its intrinsic size.
         */
        private fun setLeftPaddableDrawable(v: TextView, drawableResId: Int) {
            v.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(itemView.context, drawableResId), null, null, null
            )
        }

        /**
         * Shows the platform text only when the travel carries one; otherwise it hides the view so
         * a recycled row shows nothing stale.
         */
        private fun bindPlatform(t: TravelModel) {
            val platformInfo = t.platformAndWay
            if (platformInfo != null) {
                val platformText = itemView.findViewById<TextView>(ViewIds.platformText)
                visible(platformText)
                platformText.text = platformInfo
            } else {
                ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.platformText))
            }
        }

        /**
         * Must run before bindBtnAndCost, because it sets the branded flag that the price logic
         * and the cost click depend on.
         */
        private fun bindTrainCategory(t: TravelModel) {
            val trainCategory = itemView.findViewById<TextView>(ViewIds.trainCategory)
            val type = t.schedule.categoryType
            branded = TrainCategoryType.isBrandedExpress(type, t.trainTariffId)
            val mcd: Int? = t.mcd
            if (branded) {
                trainCategory.setText(R.string.travel_list_branded_express)

            } else if (type === TrainCategoryType.PASSENGER || type === TrainCategoryType.OTHER) {
                // Passenger and other types get no label text.
                trainCategory.text = ""
            } else {
                trainCategory.text = ViewUtils.getString(trainCategory, type.titleResId)
            }
            // Types outside these cases leave the label's current text color unchanged.
            val colorRes = when {
                TrainCategoryType.isExpressOrBrandedTariff(type) -> R.color.primary
                type === TrainCategoryType.PLUS -> R.color.travel_list_standard_plus
                type === TrainCategoryType.AEROEXPRESS -> R.color.travel_list_standard_plus
                type === TrainCategoryType.LASTOCHKA -> R.color.travel_list_standard_plus
                type === TrainCategoryType.IVOLGA -> R.color.travel_list_standard_plus
                else -> null
            }
            if (colorRes != null) {
                trainCategory.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
            }
            // Numbers 1 to 4 pick their own icon; any other value, null included, falls back to
            // the express icon for express or branded tariffs, or clears the drawables.
            when (mcd) {
                1 -> setLeftPaddableDrawable(
                    trainCategory, R.drawable.ic_mcd_1
                )

                2 -> setLeftPaddableDrawable(
                    trainCategory, R.drawable.ic_mcd_2
                )

                3 -> setLeftPaddableDrawable(
                    trainCategory, R.drawable.ic_mcd_3
                )

                4 -> setLeftPaddableDrawable(
                    trainCategory, R.drawable.ic_mcd_4
                )

                else -> if (TrainCategoryType.isExpressOrBrandedTariff(type, t.trainTariffId)) {
                    setLeftPaddableDrawable(
                        trainCategory, R.drawable.ic_travel_item_express
                    )
                } else {
                    trainCategory.setCompoundDrawables(null, null, null, null)
                }
            }
        }

        /**
         * Shifts the departure by any positive delay before comparing with now. Example: departing
         * 10:00 with a 5-minute delay and now 10:03 gives 10:05, not in the past, so alpha stays
         * 1.
         */
        private fun setAlphaIfInPast(travel: TravelModel, now: Date) {
            var date = travel.departureTime

            if (travel.deviation > 0) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.MINUTE, travel.deviation)
                date = calendar.time
            }

            // A missing departure time counts as not past, so only cancellation can fade such a
            // row.
            val alpha = if (date?.before(now) == true || travel.canceled) 0.5f else 1f
            setAlpha(alpha)
        }

        private fun bindDuration(t: TravelModel) {

            val departureTime = t.departureTime
            val arrivalTime = t.arrivalTime

            // If either time is missing, the travelTime text is left as it was.
            if (departureTime != null && arrivalTime != null) {
                val duration =
                    calculateTravelDuration(itemView.context, departureTime, arrivalTime)
                itemView.findViewById<TextView>(ViewIds.travelTime).text =
                    duration.lowercase(Locale.getDefault())
            }
        }

        /**
         * Hides the badge for departures now or in the past, and for a missing departure time,
         * since -1 minus now is negative. The gap is truncated to whole minutes.
         */
        private fun bindCountdown(t: TravelModel, now: Date) {
            val res = itemView.resources
            val dd = t.departureTime
            val millisToDeparture = (dd?.time ?: -1L) - now.time
            if (millisToDeparture <= 0) {
                ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.red_dice))
                return
            }
            val diffInMin = TimeUnit.MINUTES.convert(millisToDeparture, TimeUnit.MILLISECONDS)
            val leftTime = itemView.findViewById<TextView>(ViewIds.red_dice)
            visible(leftTime)
            // Green is the default; the branches up to 10 minutes replace it with orange.
            leftTime.setBackgroundResource(R.drawable.bg_item_travel_green_dice)
            // Zero here means departure is less than a full minute away, for example 40 seconds.
            if (diffInMin == 0L) {
                leftTime.text = res.getString(R.string.leftTimeStringNow)
                leftTime.setBackgroundResource(R.drawable.bg_item_travel_orange_dice)
            } else if (diffInMin in 1..10) {
                // The template is filled with two empty strings, so only its fixed words are kept.
                val after = res.getString(R.string.leftTimeStringAfter, "", "")
                val min = res.getString(R.string.leftTimeStringMin)
                val text = String.format(Locale.getDefault(), "%s %d %s", after, diffInMin, min)
                leftTime.text = text
                leftTime.setBackgroundResource(R.drawable.bg_item_travel_orange_dice)
            } else if (diffInMin in 11..59) {
                val after = res.getString(R.string.leftTimeStringAfter, "", "")
                val min = res.getString(R.string.leftTimeStringMin)
                val text = String.format(Locale.getDefault(), "%s %d %s", after, diffInMin, min)
                leftTime.text = text
            } else if (diffInMin in 60..120) {
                if (diffInMin % 60L == 0L) {
                    val diffInHours = TimeUnit.HOURS.convert(millisToDeparture, TimeUnit.MILLISECONDS)
                    val after = res.getString(R.string.leftTimeStringAfter, "", "")
                    val hour = res.getString(R.string.leftTimeStringH)
                    val text = String.format(Locale.getDefault(), "%s %d %s", after, diffInHours, hour)
                    leftTime.text = text
                } else {
                    val diffInHours = diffInMin / 60
                    val min = diffInMin % 60
                    val after = res.getString(R.string.leftTimeStringAfter, "", "")
                    val hour = res.getString(R.string.leftTimeStringH)
                    val minutes = res.getString(R.string.leftTimeStringMin)
                    val text =
                        String.format(Locale.getDefault(), "%s %d %s %d %s", after, diffInHours, hour, min, minutes)
                    leftTime.text = text
                }
            } else {
                ViewUtils.hide(itemView.findViewById<TextView>(ViewIds.red_dice))
            }
        }

        /**
         * Hides all five comfort icons first so a recycled row keeps none from an earlier travel,
         * then shows those whose option id matches.
         */
        private fun bindComfort(t: TravelModel) {

            img(itemView.findViewById(ViewIds.comfortWifi))
            img(itemView.findViewById(ViewIds.comfortWc))
            img(itemView.findViewById(ViewIds.comfortConditioner))
            img(itemView.findViewById(ViewIds.comfortBicycle))
            img(itemView.findViewById(ViewIds.comfortHandicap))


            // Shadows the parameter name with the train category.
            val t = t.schedule.trainCategory
            if (t != null) {
                val comfortOptions: List<ComfortOption>? = t.comfortOptions
                if (comfortOptions != null) {
                    for (op in comfortOptions) {
                        val v = op.id
                        if (v == 1L) visible(itemView.findViewById(ViewIds.comfortWifi))
                        if (v == 9L) visible(itemView.findViewById(ViewIds.comfortWc))
                        if (v == 4L) visible(itemView.findViewById(ViewIds.comfortConditioner))
                        if (v == 5L) visible(itemView.findViewById(ViewIds.comfortBicycle))
                        if (v == 6L) visible(itemView.findViewById(ViewIds.comfortHandicap))
                    }
                }
            }
        }

        /**
         * Only hides the view; the matching ids in bindComfort show it again.
         */
        private fun img(v: View) {
            ViewUtils.hide(v)
        }

        /**
         * Decides what the shared red_dice badge shows, by priority: cancelled, cancellation
         * possible, a positive delay, a possible delay, and only otherwise the countdown.
         */
        private fun bindStatus(t: TravelModel, now: Date) {
            val res = itemView.resources
            // The warning icon appears only for the two cancellation states and is cleared for
            // every other state.
            if (!(t.canceled || t.cancellationIsPossible)) {
                itemView.findViewById<TextView>(ViewIds.red_dice)
                    .setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                val errorIcon = VectorDrawableCompat.create(
                    res, R.drawable.ic_item_travel_canceled, null
                )
                itemView.findViewById<TextView>(ViewIds.red_dice)
                    .setCompoundDrawablesWithIntrinsicBounds(errorIcon, null, null, null)
            }

            if (t.canceled) {
                val status = itemView.findViewById<TextView>(ViewIds.red_dice)
                visible(status)
                status.text = res.getString(R.string.travelSnippetViewModelCanceled)
                status.setBackgroundResource(R.drawable.bg_item_travel_red_dice)
            } else if (t.cancellationIsPossible) {
                val status = itemView.findViewById<TextView>(ViewIds.red_dice)
                visible(status)
                status.text = res.getString(R.string.travelSnippetViewModelCancellationPossible)
                status.setBackgroundResource(R.drawable.bg_item_travel_red_dice)
            } else if (t.deviation > 0) {
                val status = itemView.findViewById<TextView>(ViewIds.red_dice)
                visible(status)
                status.text = res.getString(
                    R.string.travelSnippetViewModelDeviation,
                    deviationToString(res, t.deviation)
                )
                status.setBackgroundResource(R.drawable.bg_item_travel_red_dice)
            } else if (t.deviationIsPossible) {
                val status = itemView.findViewById<TextView>(ViewIds.red_dice)
                visible(status)
                status.text = res.getString(R.string.travelSnippetViewModelDeviationPossible)
                status.setBackgroundResource(R.drawable.bg_item_travel_red_dice)
            } else {
                bindCountdown(t, now)
            }
        }

        /**
         * Picks the departure time color; the deviation color needs the departure still ahead, no
         * cancellation badge, and a real or possible delay.
         */
        private fun bindDepartureTime(t: TravelModel, now: Date) {

            val date =  itemView.findViewById<TextView>(ViewIds.fromTime)
            date.text = timeFormat.format(t.departureTime)
            val d = t.departureTime
            // True when the departure is already past.
            val alpha = (d != null && d.before(now))
            val deviation = t.deviation > 0 || t.deviationIsPossible
            val hasRedDice = t.canceled || t.cancellationIsPossible

            if (!alpha && !hasRedDice && deviation) {
                date.apply {
                    setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.travel_list_from_time_color_deviation)
                    )
                }
            } else {
                date.apply {
                    setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.travel_list_from_time_color_default)
                    )
                }
            }
        }

        /**
         * Fills one travel row from the helpers in a fixed order.
         */
        fun bind(travel: TravelModel) {
            // One captured time is shared by fading, time color and status, so all three agree for
            // the whole bind.
            val now = Date()
            setAlphaIfInPast(travel, now)
            bindDepartureTime(travel, now)
            itemView.findViewById<TextView>(ViewIds.toTime).text =
                timeFormat.format(travel.arrivalTime)
            itemView.findViewById<TextView>(ViewIds.trainNumber).text = "№ " + travel.schedule.number
            itemView.findViewById<TextView>(ViewIds.depStation).text =
                travel.schedule.fromStation?.name
            itemView.findViewById<TextView>(ViewIds.destStation).text =
                travel.schedule.toStation?.name

            //Nfc icon
            if (nfcEnabled) {
                // Each icon shows its station's NFC wicket state, and tapping it opens
                // ExpressPopup anchored to the icon.
                ViewUtils.setNfcIconState(
                    itemView.findViewById(ViewIds.depIconNFC), travel.startStationHasWicketNFC
                )
                ViewUtils.setNfcIconState(
                    itemView.findViewById(ViewIds.destIconNFC), travel.finishStationHasWicketNFC
                )
                itemView.findViewById<ImageView>(ViewIds.depIconNFC).setOnClickListener {
                    ExpressPopup().show(it)
                }
                itemView.findViewById<ImageView>(ViewIds.destIconNFC).setOnClickListener {
                    ExpressPopup().show(it)
                }
            } else {
                ViewUtils.hide(itemView.findViewById<ImageView>(ViewIds.depIconNFC))
                ViewUtils.hide(itemView.findViewById<ImageView>(ViewIds.destIconNFC))
            }

            // bindTrainCategory must come before bindBtnAndCost because of the branded flag; the
            // calls after it only touch their own views.
            bindStatus(travel, now)
            bindTrainCategory(travel)
            bindBtnAndCost(travel)
            bindDuration(travel)
            bindComfort(travel)
            bindPlatform(travel)
        }
    }

    /**
     * Fills the ad card from an AdvertModel and connects its views to the Google Mobile Ads
     * NativeAdView.
     */
    class AdViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        fun bind(advert: AdvertModel) {
            // The empty marker leaves the card exactly as inflated, placeholder included.
            if (advert == AdvertModel.empty) return

            itemView.findViewById<View>(ViewIds.adPlaceholder)
                .visibility = View.GONE

            val nativeAdView = itemView.findViewById<NativeAdView>(ViewIds.nativeAdView)
            nativeAdView.visibility = View.VISIBLE

            val content = itemView.findViewById<View>(ViewIds.adContent)
            // Text and image are filled only when the layout has this content container.
            if (content != null) {
                content.findViewById<TextView>(ViewIds.adHeadline)
                    .text = advert.title
                content.findViewById<TextView>(ViewIds.adBody)
                    .text = advert.body
                content.findViewById<TextView>(ViewIds.adAdvertiser)
                    .text = advert.company
                content.findViewById<TextView>(ViewIds.buyBtn)
                    .text = advert.action
                // Loads the logo, or the image when there is no logo, with center cropping and
                // corners rounded by 16 pixels.
                Glide.with(
                    content.findViewById<ImageView>(ViewIds.adImage)
                )
                    .load(advert.logo ?: advert.image)
                    .apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(16)
                            )
                    )
                    .into(
                        content.findViewById<ImageView>(ViewIds.adImage)
                    )
            }
            // Ads without a native ad object still get their views registered below.
            advert.nativeAd?.let { nativeAdView.setNativeAd(it) }
            // Each asset view is found inside the NativeAdView and registered with it by role.
            nativeAdView.setImageView(nativeAdView.findViewById(ViewIds.adImage))
            nativeAdView.setHeadlineView(nativeAdView.findViewById(ViewIds.adHeadline))
            nativeAdView.setBodyView(nativeAdView.findViewById(ViewIds.adBody))
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(ViewIds.adAdvertiser))
            nativeAdView.setCallToActionView(nativeAdView.findViewById(ViewIds.buyBtn))
        }
    }

    companion object {
        /**
         * Each row kind has its own distinct value; getItemViewType returns one of them and
         * onCreateViewHolder switches on it.
         */
        private const val ITEM_VIEW_TYPE_ITEM = 1
        private const val ITEM_VIEW_TYPE_EMPTY_VIEW = 2
        private const val ITEM_VIEW_TYPE_NO_TYPE = 4
        private const val ITEM_VIEW_TYPE_ADVERTISING = 8
    }

    override fun getItemCount(): Int {
        // Loading or an empty list gives 1 row and null gives 0; otherwise the count is the list
        // size plus one row when an advert is set. Example: 10 travels with an advert gives 11.
        return if (this.loading || this.travels?.isEmpty() == true) 1 else if (this.travels == null) 0 else this.travels!!.size + (if (advert == null) 0 else 1)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Order matters: loading is checked before the empty list because setLoading also
            // empties the list, and the ad check runs only when there are travels.
            loading -> ITEM_VIEW_TYPE_NO_TYPE
            travels != null && travels!!.isEmpty() -> ITEM_VIEW_TYPE_EMPTY_VIEW
            advert != null && position == advertOffset + 4 -> ITEM_VIEW_TYPE_ADVERTISING
             else -> ITEM_VIEW_TYPE_ITEM
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A one-character string whose character is covered by the information drawable; without
        // the drawable it stays plain text.
        iconSpan = SpannableString("i")
        val drawable = VectorDrawableCompat
            .create(recyclerView.context.resources, R.drawable.ic_travel_information, null)
        if (drawable != null) {
            // ImageSpan draws with the drawable's bounds, so they are set to its intrinsic size
            // first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val span = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
            iconSpan!!.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TravelViewHolder) {
            // Empty and loading holders get no binding; their content comes from their layout or
            // init block.
            val travel = travels?.get(this.computeTravelIndex(position))
            if (travel != null) holder.bind(travel)
        } else if (holder is AdViewHolder) {
            // The holder is bound only when an advert is still set at bind time.
            if (advert != null) holder.bind(advert!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_ADVERTISING -> {
                AdViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.ad_card_layout, parent, false)
                )
            }

            // Travel rows inflate item_schedule; the empty and loading rows both inflate
            // item_empty, which the loading holder then relabels.
            ITEM_VIEW_TYPE_ITEM -> {
                TravelViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_schedule, parent, false)
                )
            }
            ITEM_VIEW_TYPE_EMPTY_VIEW -> {
                EmptyViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_empty, parent, false)
                )
            }
            ITEM_VIEW_TYPE_NO_TYPE -> {
                NotTypeViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_empty, parent, false)
                )
            }
            else -> {
                // Any unknown view type falls back to a travel row.
                TravelViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_schedule, parent, false)
                )
            }
        }
    }
}
