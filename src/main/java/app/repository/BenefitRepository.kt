/*
 * Forwards order creation and benefit, Google Pay and Samsung Pay payment calls to the timetable
 * API, returning the API's Rx types unchanged. Both order-creation methods also send the value of
 * deviceInfo.getOldDeviceIdAndMigrate() with the request. The wallet methods come in pairs: one
 * fetches payment info for an order, and the other confirms payment for that order with a request
 * object.
 */
package app.repository

import io.welleria.android.timetable.data.entity.BenefitOrderRequest
import io.welleria.android.timetable.data.entity.BenefitPaymentResponse
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.data.entity.GooglePayInfo
import io.welleria.android.timetable.data.entity.GooglePayPaymentRequest
import io.welleria.android.timetable.data.entity.OrderRequest
import io.welleria.android.timetable.data.entity.SamsungPayInfo
import io.welleria.android.timetable.data.entity.SamsungPayPaymentRequest
import io.welleria.android.timetable.data.entity.ServerLog
import app.error.TimetableApi
import app.storage.PreferencesStore
import okhttp3.ResponseBody
import io.reactivex.Completable
import io.reactivex.Single

class BenefitRepository(
  private val appPrefs: PreferencesStore,
  private val api: TimetableApi,
  private val deviceInfo: DeviceInfo
) {

  fun createOrder(orderRequest: OrderRequest) =
    api.createOrder(orderRequest, deviceInfo.getOldDeviceIdAndMigrate())

  fun createBenefitOrder(orderRequest: BenefitOrderRequest) =
    api.createBenefitOrder(orderRequest, deviceInfo.getOldDeviceIdAndMigrate())

  fun getBenefitPayment(
    orderId: Long,
    exemptionId: String
  ): Single<BenefitPaymentResponse> {
    return api.payBenefit(orderId, exemptionId)
  }

  fun applyBenefit(
    orderId: Long,
    exemptionId: String,
    paymentTypeId: Long
  ): Completable {
    // Confirms the benefit payment with the chosen paymentTypeId. The Completable reports only
    // completion or an error, with no body.
    return api.confirmBenefitPayment(orderId, exemptionId, paymentTypeId)
  }

  fun cancelBenefitOrder(orderId: Long): Completable {
    return api.finalizeBenefitOrder(orderId)
  }

  fun getGooglePayInfo(orderId: Long): Single<GooglePayInfo> {
    return api.createGooglePayment(orderId)
  }

  fun payWithGooglePay(
    orderId: Long,
    request: GooglePayPaymentRequest
  ): Single<ResponseBody> {
    // Returns the raw response body, and the caller must parse it.
    return api.confirmGooglePayment(orderId, request)
  }

  fun getSamsungPayInfo(orderId: Long): Single<SamsungPayInfo> {
    return api.createSamsungPayment(orderId)
  }

  fun payWithSamsungPay(
    orderId: Long,
    samsungPayRequest: SamsungPayPaymentRequest
  ): Single<ResponseBody> {
    return api.confirmSamsungPayment(orderId, samsungPayRequest)
  }

  fun sendServerLog(serverLog: ServerLog): Single<ResponseBody> {
    return api.sendLog(serverLog)
  }
}
