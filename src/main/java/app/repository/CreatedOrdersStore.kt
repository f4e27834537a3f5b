/*
 * Keeps the ids of created orders as a string set in preferences under one key, and forwards
 * server logs to the API. Each method copies the stored set into a fresh LinkedHashSet, changes
 * only that copy, then writes it back whole.
 */
package app.repository

import io.welleria.android.timetable.data.entity.ServerLog
import app.error.TimetableApi
import app.storage.PreferencesStore
import okhttp3.ResponseBody
import io.reactivex.Single

class CreatedOrdersStore(
  private val appPrefs: PreferencesStore,
  private val api: TimetableApi
) {

  companion object {
    private const val CREATED_ORDERS_KEY = "created_orders"
  }

  fun getCreatedOrders(): Set<String> {
    val orders = LinkedHashSet<String>()
    orders.addAll(appPrefs.getStringSet(CREATED_ORDERS_KEY))
    return orders
  }

  fun removeCreatedOrder(orderId: String) {
    val orders = LinkedHashSet<String>()
    orders.addAll(appPrefs.getStringSet(CREATED_ORDERS_KEY))
    // Removing an absent id leaves the set as it was, but the set is still written back.
    orders.remove(orderId)
    appPrefs.putStringSet(CREATED_ORDERS_KEY, orders)
  }

  fun addCreatedOrder(orderId: String) {
    val orders = LinkedHashSet<String>()
    orders.addAll(appPrefs.getStringSet(CREATED_ORDERS_KEY))
    orders.add(orderId)
    appPrefs.putStringSet(CREATED_ORDERS_KEY, orders)
  }


  fun sendServerLog(serverLog: ServerLog): Single<ResponseBody> {
    return api.sendLog(serverLog)
  }
}
