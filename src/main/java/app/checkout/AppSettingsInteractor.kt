/*
 * Wraps AppSettingsRepository flags and timestamps behind interactor methods, and sends server
 * logs through CreatedOrdersStore as a Completable. Most methods pass values straight through
 * under other names, and some negate the value. No state is held here beyond the two repositories.
 */
package app.checkout

import app.repository.AppSettingsRepository
import app.repository.CreatedOrdersStore
import app.share.singleSchedulers
import app.share.singleToMaybe
import app.timetable.main.DrawerItem
import io.welleria.android.timetable.data.entity.ServerLog
import io.reactivex.Completable as Completable

class AppSettingsInteractor(
  private val repository: AppSettingsRepository,
  private val analyticsRepository: CreatedOrdersStore
) {

  fun isPromoHidden() = repository.isTutorialShown().not()

  fun isTutorialPassed() = repository.isShowAppRating()

  fun getLastUpdateTime() = repository.getUpdateRequestLastDate()

  fun isRatingHidden() = repository.isAgreementsAccepted().not()

  /**
   * Maps the stored start point to a DrawerItem and falls back to SCHEDULE when fromValue yields
   * null, so callers always get a screen.
   */
  fun getStartScreen() =
    DrawerItem.fromValue(repository.getStartPoint()) ?: DrawerItem.SCHEDULE

  fun setPushEnabled(boolean: Boolean) {
    repository.setShowAppRating(boolean)
  }

  fun setNotificationEnabled(boolean: Boolean, time: Long) {
    repository.setAppRatingSent(boolean, time)
  }

  fun getNotificationSetting(): Pair<Boolean, Long> {
    return repository.getAppRatingSent()
  }

  fun getStartupValue(): Long {
    return repository.getAppRatingLastShowDate()
  }

  fun setLastSyncTime(updateTime: Long) {
    repository.setLastRatingShowDate(updateTime)
  }

  fun sendServerLog(serverLog: ServerLog) : Completable{
    // The Single passes through the singleToMaybe and singleSchedulers transformers, and
    // ignoreElement then drops any value, so the caller sees only completion or error.
    return analyticsRepository.sendServerLog(serverLog).compose(singleToMaybe()).compose(singleSchedulers()).ignoreElement()
  }

  fun setLastVisitedId(id: Long) {
    repository.setUpdateRequestLastDate(id)
  }
}
