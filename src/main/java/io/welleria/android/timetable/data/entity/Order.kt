package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

import java.math.BigDecimal

import org.threeten.bp.LocalDateTime as LocalDateTime

/**
 * Every property has an initial value, so any of them may be absent. A missing id stays 0 instead
 * of null.
 */
@JsonClass(generateAdapter = true)
class Order {

    var id: Long = 0 //Идентификатор заказа
    var vendorType: String? = null //Тип клиента
    var vendorId: Int? = null //Идентификатор клиента
    var status: String? = null //Статус заказа
    var createdAt: LocalDateTime? = null //Дата и время создания заказа
    var trainNumber: String? = null //Номер поезда
    var departureTime: LocalDateTime? = null//Время отправления
    var arrivalTime: LocalDateTime? = null //Время прибытия
    var carNumber: Int? = null//Номер вагона
    var places: String? = null //Номера мест
    var serviceClass: String? = null //Класс обслуживания
    /**
     * BigDecimal keeps the amount as an exact decimal, unlike Double.
     */
    var paymentTotal: BigDecimal? = null //Сумма к оплате
    var deleted: Boolean? = null // Поле показывающее удален заказ (true) или нет(false)
    var tickets: List<Ticket>? = null //Список билетов
    var policyPdfUrl: String? = null //Ссылка на полис


}
