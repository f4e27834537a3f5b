/*
 * Loads the tariffs for a trip and reduces them to one BuyTicketData holding the offered train
 * categories, the chosen tariff and its cost, wrapped in a Result. The Single first turns an empty
 * group list into an error. It then takes the first group as the forward route, looks for a
 * backward group, maps both to tariffs and picks one by category and trip type. Every error is
 * turned into a failure Result by toErrorResult, so subscribers get a Result rather than an error.
 * The class also reads and saves the last schedule filter kept in the settings repository.
 */
package app.checkout

import app.error.ErrorType
import app.error.Result
import app.mapper.AvailableTariffMapper
import app.repository.AppSettingsRepository
import app.repository.TariffRepository
import app.share.singleSchedulers
import io.welleria.android.timetable.data.entity.AvailableTariffEntity
import io.welleria.android.timetable.data.source.local.constants.TrainCategoryType
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.domain.model.BuyTicketData
import io.welleria.android.timetable.domain.model.ScheduleFilter
import io.reactivex.Single
import org.threeten.bp.LocalDate

class BuyTicketInteractor(
    private val buyTicketRepository: TariffRepository,
    private val settingsRepository: AppSettingsRepository
) {

    /**
     * When no filter is stored, the repository is reset and read again; the !! throws if the reset
     * still leaves no filter. clearSettings in SettingsInteractor calls the same reset.
     */
    val scheduleFilter: ScheduleFilter
        get() = settingsRepository.getLastFilter() ?: settingsRepository.resetLastFilter().let { settingsRepository.getLastFilter()!! }

    fun loadTariffs(
        depStationId: Long,
        destStationId: Long,
        date: LocalDate,
        selectedTrainCategoryType: TrainCategoryType,
        tripType: TripType
    ): Single<Result<BuyTicketData>> {
        // This is created once per call and shared by the chain and the error mapper, so fields
        // set before a failure are still visible in toErrorResult.
        val buyTicketData = BuyTicketData()

        // LocalDate.toString gives the ISO yyyy-MM-dd form of the date.
        return buyTicketRepository.getAvailableTariffs(depStationId, destStationId, date.toString(), "1", null)
            .flatMap(
                { groups ->
                    if (groups.isEmpty()) {
                        // toErrorResult matches this exact message to report NO_TARIFF_AVAILABLE,
                        // and the same text is used at each of the four error points.
                        Single.error<List<AvailableTariffEntity>>(NoSuchElementException("no_tariff_available"))
                    } else {
                        Single.just(groups)
                    }
                }
            )
            .flatMap(
                { groups ->
                    val forwardDetails = groups.first()
                    // The backward route group carries the negated id of the forward one
                    val backwardDetails = groups.firstOrNull() { it.id == -forwardDetails.id }

                    // The mapper is applied to the forward group only; a backward group may be
                    // missing.
                    val forwardTariffs = AvailableTariffMapper().toAvailableTariffs(forwardDetails)
                    // This is null when no backward group exists, which matters only for two-way
                    // trips below.
                    val backwardTariffs = backwardDetails?.let { AvailableTariffMapper().toAvailableTariffs(it) }

                    if (forwardTariffs.isEmpty())
                        Single.error<Result<BuyTicketData>>(NoSuchElementException("no_tariff_available"))
                    else {
                        // The MCD flag is taken from the forward group only.
                        buyTicketData.isMcd = forwardDetails.mcd

                        // Categories are collected in the order of the forward tariffs, and only
                        // passenger and express tariff ids are recognised; other tariffs add no
                        // category.
                        forwardTariffs.forEach {
                            when (it.trainTariffId) {
                                TrainCategoryType.PASSENGER.trainTariffId ->
                                    buyTicketData.availableTrainCategories.add(TrainCategoryType.PASSENGER)
                                TrainCategoryType.EXPRESS.trainTariffId ->
                                    buyTicketData.availableTrainCategories.add(TrainCategoryType.EXPRESS)
                            }
                        }

                        // forEach cannot break, so return@loop leaves the labelled run block at
                        // the first tariff of the selected category.
                        run loop@ {
                            forwardTariffs.forEach {
                                if (it.trainTariffId == selectedTrainCategoryType.trainTariffId) {
                                    buyTicketData.availableTariff = it
                                    return@loop
                                }
                            }
                        }
                        // The requested category is set first so the fallback below can replace
                        // it.
                        buyTicketData.selectedTrainCategory = selectedTrainCategoryType

                        // If no tariff matched, the last forward tariff and the last collected
                        // category are used. For example, if EXPRESS is selected but only a
                        // PASSENGER tariff exists, PASSENGER is chosen.
                        if (buyTicketData.availableTariff == null) {
                            buyTicketData.availableTariff = forwardTariffs.last()
                            buyTicketData.selectedTrainCategory = buyTicketData.availableTrainCategories.last()
                        }

                        // Checking Tariff for backward route
                        if (tripType === TripType.TWO_WAY) {
                            // A two-way trip needs a backward group. The chosen forward tariff is
                            // then replaced by the backward tariff with the same tariffId, or by
                            // null if none matches.
                            if (buyTicketData.availableTariff == null || backwardTariffs == null)
                                // The labelled return leaves the flatMap lambda early with the
                                // no-tariff error.
                                return@flatMap Single.error<Result<BuyTicketData>>(NoSuchElementException("no_tariff_available"))
                            else {
                                val backTariff = buyTicketData.availableTariff
                                val nextBackTariff = backwardTariffs.firstOrNull { backTariff != null && it.tariffId == backTariff.tariffId }

                                buyTicketData.availableTariff = nextBackTariff
                            }
                        }

                        // Copying to a local val allows the smart cast from the nullable property;
                        // the total cost is simply the chosen tariff's price.
                        val availableTariff = buyTicketData.availableTariff
                        if (availableTariff != null) {
                            availableTariff.totalCost = availableTariff.price
                            Single.just(Result.success(buyTicketData))
                        } else {
                            Single.error<Result<BuyTicketData>>(NoSuchElementException("no_tariff_available"))
                        }
                    }
                }
            )
            .onErrorReturn { it.toErrorResult(buyTicketData) }.compose(singleSchedulers())
    }

    /**
     * The saved filter is what the scheduleFilter getter returns next.
     */
    fun saveScheduleFilter(filter: ScheduleFilter) {
        settingsRepository.saveLastFilter(filter)
    }

    /**
     * Checks run in order: an authorization failure first, then the no-tariff message. Any other
     * error that happens after a tariff was chosen becomes ERROR_LOAD_INSURANCE with the partial
     * data attached; anything else becomes a plain failure.
     */
    private fun Throwable.toErrorResult(buyTicketData: BuyTicketData): Result<BuyTicketData> =
            if (Result.toErrorType(this) == ErrorType.NOT_AUTHORIZED)
                Result.failure(this)
            else if (message == "no_tariff_available") {
                Result(Result.Failure(this, ErrorType.NO_TARIFF_AVAILABLE))
            } else if (buyTicketData.availableTariff != null) {
                Result(Result.Failure(this, ErrorType.ERROR_LOAD_INSURANCE, buyTicketData))
            } else
                Result.failure(this)

    companion object

}
