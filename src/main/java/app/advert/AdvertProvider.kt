package app.advert

import io.reactivex.Observable
import io.welleria.android.timetable.domain.model.AdvertModel

/**
 * Source of the advert shown in the schedule list. Emits AdvertModel.empty when there is none.
 */
interface AdvertProvider {
    val featuredAdvert: Observable<AdvertModel>
}
