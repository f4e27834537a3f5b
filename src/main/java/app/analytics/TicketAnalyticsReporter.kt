/*
 * Fans each tracked user action out to four analytics performers: every public method builds an
 * AnalyticEvent from fixed category, subcategory and action strings plus the device id from the
 * injected DeviceInfo, and passes it to each performer in array order. Besides the performer array
 * and DeviceInfo the methods share no state, and none relies on another being called first, so
 * callers may invoke them in any order and as often as they like. A minority of methods take an
 * argument (an order id, station names, a ticket id, a filter list, a start point, a date, a train
 * category or a TripType) and put it into the action, either in place of fixed text or appended to
 * it. The class does no timing, counting or deduplication of its own; it sends one round of events
 * each time a method is called.
 */
package app.analytics

import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.data.source.local.constants.TripType
import app.analytics.performers.FirebaseAnalyticPerformer
import app.analytics.performers.GoogleAnalyticPerformer
import app.analytics.performers.LocalAnalyticPerformer
import app.analytics.performers.YandexAnalyticPerformer

/**
 * The four performers come in as separate constructor parameters and are only gathered into the
 * array below. DeviceInfo is the one dependency kept as a property, because every event reads
 * deviceId at the moment it is built.
 */
class TicketAnalyticsReporter(
    googleAnalyticPerformer: GoogleAnalyticPerformer,
    yandexAnalyticPerformer: YandexAnalyticPerformer,
    firebaseAnalyticPerformer: FirebaseAnalyticPerformer,
    localAnalyticPerformer: LocalAnalyticPerformer,
    private val deviceInfo: DeviceInfo
) {

    /**
     * Fixed order: Google, Yandex, Firebase, then Local. The array is neither reassigned nor
     * mutated here. Because every method walks it with forEach, an exception thrown from one
     * performer's report ends the loop for that call. For example, if the Yandex performer throws,
     * Google has already received the event and Firebase and Local receive nothing.
     */
    private val performers: Array<AnalyticPerformer> = arrayOf(
        googleAnalyticPerformer, yandexAnalyticPerformer, firebaseAnalyticPerformer, localAnalyticPerformer
    )

    /**
     * Sets the pattern every method follows. The AnalyticEvent is constructed inside the forEach
     * lambda, so each performer gets its own instance and deviceInfo.deviceId is read once per
     * performer, four times per call. The entry, success and failure screens of express booking
     * each use their own subCategory rather than one shared subcategory with three actions.
     */
    fun reportExpressBookingFailedScreen() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Расписание",
            subCategory = "Раздел_Экспресс_Бронирование_неудачно",
            action = "Вход_на_экран_Бронирование_неудачно",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Shares subCategory "Подраздел_частые_вопросы" with the timetable, refund and purchase FAQ
     * clicks, so the action alone tells them apart. The general FAQ click further down is filed
     * under "Раздел_Информация" instead.
     */
    fun reportFaqInsuranceClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Дополнительные_разделы",
                subCategory = "Подраздел_частые_вопросы",
                action = "Нажатие_на_Страхование",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to the express booking screen. Its success and failure counterparts add a suffix to
     * this subCategory instead of reusing it.
     */
    fun reportExpressBookingScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Бронирование",
                action = "Вход_на_экран_Бронирование",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * One of several clicks under "Раздел_Информация" (info, legal info, contacts, FAQ,
     * instruction) that differ only in action.
     */
    fun reportLegalInfoClick() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Дополнительные_разделы",
            subCategory = "Раздел_Информация",
            action = "Нажатие_на_правовая_информация",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Success counterpart of the failed-screen event above. It carries no order or booking id, so
     * individual bookings cannot be matched from this event alone.
     */
    fun reportExpressBookingSuccessScreen() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Расписание",
            subCategory = "Раздел_Экспресс_Бронирование_успешно",
            action = "Вход_на_экран_Бронирование_успешно",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Uses the same subCategory "Раздел_Мои_билеты" as the one- and two-minute time-on-screen
     * events for this section.
     */
    fun reportMyTicketsSectionClick() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Мобильная_коммерция",
            subCategory = "Раздел_Мои_билеты",
            action = "Нажатие_на_раздел_Мои_билеты",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Records only that the car type screen was entered. The chosen car type is not part of the
     * event.
     */
    fun reportExpressCarTypeScreen() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Расписание",
            subCategory = "Раздел_Экспресс_Тип_вагона",
            action = "Вход_на_экран_Выбор_типа_вагона",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Filed under "Дополнительные_разделы", not "Расписание", so it counts with the auxiliary
     * sections even though it leads into the timetable.
     */
    fun reportWidgetToTimetable() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Дополнительные_разделы",
                subCategory = "Работа_с_виджетом",
                action = "Переход_из_виджета_в_расписание",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Shares its subCategory with reportBookingCheckScreen and reportBookTicketClick. The action
     * spells "отмена" in lowercase, while the refund flows use "Нажатие_на_Отмена", so matching
     * cancel clicks across flows needs case-insensitive or per-string handling.
     */
    fun reportBookingCheckCancelClick() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Расписание",
            subCategory = "Раздел_Экспресс_Проверка_перед_бронированием",
            action = "Нажатие_на_отмена",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * One of the "Действие_Оплата" events. The others in that group are the card, Google Pay and
     * Samsung Pay choices, the payment cancel, success and failure, and ticket delivery.
     */
    fun reportPaymentOkClick() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Мобильная_коммерция",
            subCategory = "Действие_Оплата",
            action = "Нажатие_на_ОК",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Express booking screens are sent under category "Расписание", while express refund and
     * ticket-view screens below use "Мобильная_коммерция". Grouping by category alone therefore
     * splits the express flow in two.
     */
    fun reportBookingCheckScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Проверка_перед_бронированием",
                action = "Вход_на_экран_Проверка_перед_бронированием",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Shares "Раздел_новости" with the section entry and the time-on-screen events. No news item
     * id is sent, so all views collapse into one action.
     */
    fun reportNewsView() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Дополнительные_разделы",
            subCategory = "Раздел_новости",
            action = "Просмотр_новости",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Confirm counterpart of reportBookingCheckCancelClick. Both are in the same subCategory, so
     * their ratio can be read from one subcategory.
     */
    fun reportBookTicketClick() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Расписание",
            subCategory = "Раздел_Экспресс_Проверка_перед_бронированием",
            action = "Нажатие_на_забронировать_билет",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * One-way inactive-ticket events use a subCategory ending in "_Туда". The round-trip
     * counterparts use one ending in "_Т_О", and that suffix is what separates the two ticket
     * kinds.
     */
    fun reportInactiveOneWayTicketClick() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Мобильная_коммерция",
            subCategory = "Работа_с_неактивированным_билетом_Туда",
            action = "Нажатие_на_неактивированный_билет_Туда",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * The action string is identical to the one sent by reportAddPassengerScreen. Only category
     * and subCategory ("Расписание"/express versus "Дополнительные_разделы") distinguish the two.
     */
    fun reportExpressAddPassengerScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Пассажиры_Добавление",
                action = "Вход_на_экран_Пассажиры_Добавление",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Round-trip counterpart of reportInactiveOneWayTicketClick, under the "_Т_О" subCategory.
     */
    fun reportInactiveRoundTripTicketClick() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Мобильная_коммерция",
            subCategory = "Работа_с_неактивированным_билетом_Т_О",
            action = "Нажатие_на_неактивированный_билет_Т_О",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Same action text as reportEditPassengerScreen. The express variant is distinguishable only
     * through its subCategory.
     */
    fun reportExpressEditPassengerScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Пассажиры_Редактирование",
                action = "Вход_на_экран_Пассажиры_Редактирование",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Generic info click. The more specific info-section clicks share this subCategory and differ
     * only in action.
     */
    fun reportInfoClick() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Дополнительные_разделы",
            subCategory = "Раздел_Информация",
            action = "Нажатие_на_информация",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Express passengers screen. The non-express passengers screen sends the same action under a
     * different category.
     */
    fun reportExpressPassengersScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Пассажиры",
                action = "Вход_на_экран_Пассажиры",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Sends the same action as reportRoundTripNfcActivationScreen. Only the subCategory suffix
     * ("_Туда" versus "_Т_О") records which ticket kind was being activated.
     */
    fun reportOneWayNfcActivationScreen() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Мобильная_коммерция",
            subCategory = "Работа_с_неактивированным_билетом_Туда",
            action = "Открытие_экрана_активации_по_NFC",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Unlike reportPaymentFailed, which goes to "Мобильная_коммерция"/"Действие_Оплата" with an
     * order id appended, this screen event is filed under "Расписание" and has no id.
     */
    fun reportDrabeViaFailedScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Оплата_неудачно",
                action = "Вход_на_экран_Экспресс_Оплата_неудачно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Round-trip twin of reportOneWayNfcActivationScreen, with identical action text.
     */
    fun reportRoundTripNfcActivationScreen() {
        performers.forEach { it.report(AnalyticEvent(
            category = "Мобильная_коммерция",
            subCategory = "Работа_с_неактивированным_билетом_Т_О",
            action = "Открытие_экрана_активации_по_NFC",
            distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Success screen paired with reportDrabeViaFailedScreen. Both use subCategories of their own
     * rather than one shared subCategory.
     */
    fun reportDrabeViaSuccessScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Оплата_успешно",
                action = "Вход_на_экран_Экспресс_Оплата_успешно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Section entry for news. Together with reportNewsView it lets entries and individual views be
     * compared within "Раздел_новости".
     */
    fun reportNewsSectionEnter() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Дополнительные_разделы",
                subCategory = "Раздел_новости",
                action = "Вход_в_раздел_новости",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to the car photos screen. The car shown is not included.
     */
    fun reportExpressCarPhotosScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Фотографии_вагона",
                action = "Вход_на_экран_Фотографии_вагона",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Non-express add-passenger screen, sending the same action text as
     * reportExpressAddPassengerScreen under "Дополнительные_разделы".
     */
    fun reportAddPassengerScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Дополнительные_разделы",
                subCategory = "Раздел_Пассажиры_Добавление",
                action = "Вход_на_экран_Пассажиры_Добавление",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Only the press of minus is sent, not the resulting passenger count. Reconstructing a count
     * requires pairing these events with reportSeatSelectionPlusPassenger. The action names the
     * no-scheme case explicitly.
     */
    fun reportSeatSelectionMinusPassenger() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Выбор_места",
                action = "Нажатие_на_минус_пассажир_без_схемы",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Non-express edit-passenger screen. Its action text matches the express variant.
     */
    fun reportEditPassengerScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Дополнительные_разделы",
                subCategory = "Раздел_Пассажиры_Редактирование",
                action = "Вход_на_экран_Пассажиры_Редактирование",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * No car number is sent, so next and previous presses can be counted but not turned into a
     * position.
     */
    fun reportNextCarClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Выбор_места",
                action = "Нажатие_на_следующий_вагон",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Non-express passengers screen. Its action matches reportExpressPassengersScreen, and the
     * category separates them.
     */
    fun reportPassengersScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Дополнительные_разделы",
                subCategory = "Раздел_Пассажиры",
                action = "Вход_на_экран_Пассажиры",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Plus counterpart of reportSeatSelectionMinusPassenger, in the same subCategory.
     */
    fun reportSeatSelectionPlusPassenger() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Выбор_места",
                action = "Нажатие_на_плюс_пассажир_без_схемы",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Shares "Работа_с_избранными_маршрутами" with reorder, delete, section entry, station swap,
     * timetable swipe, load and load-error events, so all favorite-route activity sits in one
     * subcategory.
     */
    fun reportFavoritesPullToRefresh() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Работа_с_избранными_маршрутами",
                action = "pull_to_refresh_раздела_избранное",
                distinctId = deviceInfo.deviceId))
        }
    }

    fun reportPreviousCarClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Раздел_Экспресс_Выбор_места",
                action = "Нажатие_на_предыдущий_вагон",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Appends the order id to fixed text. For example, orderId "A17" gives action
     * "Доставка_билета_A17". Every distinct order therefore produces a distinct action value. The
     * braces in the template behave the same as the bare $orderId form used by the payment events.
     */
    fun reportTicketDelivery(orderId: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_Оплата",
                action ="Доставка_билета_${orderId}",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to seat selection. The seat, car and passenger plus/minus events share this
     * subCategory.
     */
    fun reportSeatSelectionScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Раздел_Экспресс_Выбор_места",
                action ="Вход_на_экран_Выбор_места",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Filed under "Избранное_в_расписании", while reportFavoriteRouteDeleted uses
     * "Работа_с_избранными_маршрутами". The two removal paths therefore land in different
     * subcategories.
     */
    fun reportTimetableFavoriteRemoved() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Избранное_в_расписании",
                action ="Удаление_маршрута_Откуда_Куда",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Only the fact of a seat press is sent. The seat itself is not identified.
     */
    fun reportSeatClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Раздел_Экспресс_Выбор_места",
                action ="Нажатие_на_место",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * FAQ refund click, in the same subCategory as the other FAQ item clicks.
     */
    fun reportFaqRefundClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Подраздел_частые_вопросы",
                action ="Нажатие_на_Возврат_электронных_билетов",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Sends "Нажатие_на_Отмена", the same action as reportRefundListCancelClick and
     * reportRefundSummaryCancelClick. The subCategory identifies which refund step was cancelled.
     */
    fun reportRefundConfirmationCancelClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_подтверждение",
                action ="Нажатие_на_Отмена",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Station names are inserted as given, joined by " - ". For example, "A" and "B" give action
     * "A - B". A station name that itself contains " - " makes the pair ambiguous when split
     * later.
     */
    fun reportRouteRequest(depStation: String, destStation: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Запрос_маршрута",
                action = "$depStation - $destStation",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Confirm counterpart of reportRefundConfirmationCancelClick, in the same subCategory.
     */
    fun reportRefundConfirmationConfirmClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_подтверждение",
                action ="Нажатие_на_Подтвердить",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * One of three actions under "Запрос_расписания_на_дату", the others being today and tomorrow.
     * The date that was picked is not sent.
     */
    fun reportTimetableDatePick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Запрос_расписания_на_дату",
                action ="Выбор_даты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to the refund confirmation screen. Its cancel and confirm clicks share this
     * subCategory.
     */
    fun reportRefundConfirmationScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_подтверждение",
                action ="Вход_на_экран_Возврат_подтверждение",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Quick-pick for today. Like the date pick, it carries no date value.
     */
    fun reportTimetableTodayPick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Запрос_расписания_на_дату",
                action ="Выбор_сегодня",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Close on the refund-failed screen. The failure reason is not included.
     */
    fun reportRefundFailedCloseClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_неудачно",
                action ="Нажатие_на_Закрыть",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Quick-pick for tomorrow, the third action in the date-request subcategory.
     */
    fun reportTimetableTomorrowPick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Запрос_расписания_на_дату",
                action ="Выбор_завтра",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to the refund-failed screen, paired with its close click in the same subCategory.
     */
    fun reportRefundFailedScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_неудачно",
                action ="Вход_на_экран_Возврат_неудачно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Opening the filter. The filters actually applied are sent separately by
     * reportTrainFilterApplied, in the same subCategory.
     */
    fun reportTrainFilterClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Фильтр_категорий_поездов",
                action ="Нажатие_на_фильтр",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Refund-all click. It shares the refund-list subCategory with the selected-tickets and cancel
     * clicks.
     */
    fun reportRefundAllTicketsClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_список_билетов",
                action ="Нажатие_на_Вернуть_все_билеты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Uses the default joinToString separator ", ", keeping list order. For example, ["X", "Y"]
     * gives action "X, Y". Elements that contain ", " cannot be split back apart, and each
     * distinct combination becomes its own action value.
     */
    fun reportTrainFilterApplied(filters: List<String>) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Фильтр_категорий_поездов",
                action = filters.joinToString(),
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Cancel on the refund list. Its action text matches the other refund cancel clicks, so the
     * subCategory is needed to tell them apart.
     */
    fun reportRefundListCancelClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_список_билетов",
                action ="Нажатие_на_Отмена",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * FAQ timetable click, in the shared FAQ subCategory.
     */
    fun reportFaqTimetableClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Подраздел_частые_вопросы",
                action ="Нажатие_на_Расписание",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Activation click for a one-way ticket. Its success and failure outcomes are reported by
     * separate methods further down.
     */
    fun reportActivateOneWayTicketClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Туда",
                action ="Нажатие_на_активировать_билет_для_билета_Туда",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Refund-selected click. The number of tickets selected is not sent.
     */
    fun reportRefundSelectedTicketsClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_список_билетов",
                action ="Нажатие_на_Вернуть_выбранные_билеты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Timetable section click under "Раздел_расписание". It is separate from the timetable-action
     * subcategory used by the timing and swipe events.
     */
    fun reportTimetableSectionClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Раздел_расписание",
                action ="Нажатие_на_раздел_расписание",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * NFC pass click for a one-way ticket. The round-trip version differs only by subCategory.
     */
    fun reportOneWayNfcPassClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Туда",
                action ="Нажатие_на_проход_по_NFC",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to the refund list screen.
     */
    fun reportRefundListScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_список_билетов",
                action ="Вход_на_экран_Возврат_список_билетов",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * The class measures no time, so this fires whenever called. The one-minute and two-minute
     * events are independent, and a session shows both only if the caller sends both.
     */
    fun reportTimetableScreenOverOneMinute() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Действия_в_расписании",
                action ="Время_на_экране_расписание_больше_1_минуты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Round-trip counterpart of reportOneWayNfcPassClick, with the same action text.
     */
    fun reportRoundTripNfcPassClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Т_О",
                action ="Нажатие_на_проход_по_NFC",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Close on the refund-success screen.
     */
    fun reportRefundSuccessCloseClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_успешно",
                action ="Нажатие_на_Закрыть",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Two-minute threshold companion to reportTimetableScreenOverOneMinute, in the same
     * subCategory.
     */
    fun reportTimetableScreenOverTwoMinutes() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Действия_в_расписании",
                action ="Время_на_экране_расписание_больше_2_минут",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Activation click for the outbound leg of a round-trip ticket. Outcomes for both legs are
     * reported by the activation success and failure methods below.
     */
    fun reportActivateRoundTripOutboundClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Т_О",
                action ="Нажатие_на_активировать_билет_Туда_для_билета_Т_О",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to the refund-success screen.
     */
    fun reportRefundSuccessScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_успешно",
                action ="Вход_на_экран_Возврат_успешно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * The swipe count is kept by the caller. This event carries only a fixed label for the
     * six-swipe threshold and no actual count.
     */
    fun reportTimetableSwipedSixTimes() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Действия_в_расписании",
                action ="Swipe_в_расписании_более_6_раз",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Add counterpart of reportTimetableFavoriteRemoved, under "Избранное_в_расписании".
     */
    fun reportTimetableFavoriteAdded() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Избранное_в_расписании",
                action ="Добавление_маршрута_Откуда_Куда",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Cancel on the refund summary. It uses the same action text as the other refund cancels.
     */
    fun reportRefundSummaryCancelClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_итого",
                action ="Нажатие_на_Отмена",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Three-swipe threshold, sent whenever called, just like the six-swipe event.
     */
    fun reportTimetableSwipedThreeTimes() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Действия_в_расписании",
                action ="Swipe_в_расписании_более_3_раз",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Travel bag section click, with its own subCategory.
     */
    fun reportTravelBagSectionClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Раздел_САКВОЯЖ",
                action ="Нажатие_на_САКВОЯЖ",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to the refund summary screen.
     */
    fun reportRefundSummaryScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_итого",
                action ="Вход_на_экран_Возврат_итого",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Settings click. reportStartScreenSettingClick and reportStartPointChanged share this
     * subCategory.
     */
    fun reportSettingsClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Раздел_Настройки",
                action ="Нажатие_на_Настройки",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Records the act of picking a date under "Раздел_Купить_билет". The chosen value is sent
     * separately by reportBuyTicketDate under "Действие_нажатие_на_Купить_билет".
     */
    fun reportBuyTicketDatePick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Купить_билет",
                action ="Выбор_даты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Final refund confirmation on the summary step.
     */
    fun reportRefundSummaryConfirmClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_возврат_итого",
                action ="Нажатие_на_Вернуть_билеты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Purchase-screen timer at one minute. It is not measured here and is independent of the
     * two-minute event.
     */
    fun reportBuyTicketScreenOverOneMinute() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Купить_билет",
                action ="Время_на_экране_Покупка_билета_более_1_минуты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Records that a ticket category was picked, not which one.
     */
    fun reportTicketCategoryPick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Купить_билет",
                action ="Выбор_категории_билета",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * One of the ticket-view actions sharing "Раздел_Экспресс_просмотр_билета": buy again, contact
     * support, delete, electronic ticket, refund, receipt and screen entry.
     */
    fun reportBuyAgainClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_просмотр_билета",
                action ="Нажатие_на_Купить_еще_раз",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Two-minute purchase-screen threshold, sent whenever called.
     */
    fun reportBuyTicketScreenOverTwoMinutes() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Купить_билет",
                action ="Время_на_экране_Покупка_билета_более_2_минут",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Uses the same "dep - dest" format as reportRouteRequest but files it under the purchase
     * subCategory, so timetable lookups and purchase routes stay separable.
     */
    fun reportBuyTicketRoute(depStation: String, destStation: String) {
        performers.forEach { it.report(AnalyticEvent(
            category ="Мобильная_коммерция",
            subCategory = "Действие_нажатие_на_Купить_билет",
            action = "$depStation - $destStation",
            distinctId = deviceInfo.deviceId)) }
    }

    /**
     * Support contact from the ticket view.
     */
    fun reportContactSupportClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_просмотр_билета",
                action ="Нажатие_на_Обратиться_в_поддержку",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Refers to a single selected news item, unlike reportNewsScreenOverOneMinute. The action
     * texts also differ in wording ("более" versus "больше"), so they must be matched as exact
     * strings.
     */
    fun reportSelectedNewsOverOneMinute() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Раздел_новости",
                action ="Время_на_экране_выбранной_новости_более_1_минуты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Filed under "Мобильная_коммерция"/"Действие_Оплата", while the related failed and success
     * screens use category "Расписание".
     */
    fun reportDrabeViaCancel() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_Оплата",
                action ="Отмена_оплаты_экспресса",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Delete from the ticket view. No ticket id is sent.
     */
    fun reportDeleteTicketClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_просмотр_билета",
                action ="Нажатие_на_Удалить",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Time threshold for My Tickets, independent of the two-minute event.
     */
    fun reportMyTicketsOverOneMinute() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Мои_билеты",
                action ="Время_на_экране_Мои_билеты_более_1_минуты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Purchase started from a train card in the timetable, under a subCategory used by no other
     * method here.
     */
    fun reportBuyFromTrainCardClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Покупка_из_раздела_расписание",
                action ="Нажатие_на_купить_в_плашке_поезда",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Electronic ticket opened from the ticket view.
     */
    fun reportElectronicTicketClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_просмотр_билета",
                action ="Нажатие_на_Электронный_билет",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Two-minute My Tickets threshold.
     */
    fun reportMyTicketsOverTwoMinutes() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Мои_билеты",
                action ="Время_на_экране_Мои_билеты_более_2_минут",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Press on the one-way toggle. The trip type actually used for the purchase is sent by
     * reportBuyTicketTripType.
     */
    fun reportOneWayClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Купить_билет",
                action ="Нажатие_на_Туда",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Refund entry from the ticket view. It leads into the refund list events above.
     */
    fun reportTicketRefundClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_просмотр_билета",
                action ="Нажатие_на_Возврат_билетов",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * News screen time threshold, separate from the selected-item variant.
     */
    fun reportNewsScreenOverOneMinute() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Раздел_новости",
                action ="Время_на_экране_новости_больше_1_минуты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Purchase section click. Together with the timers it shares "Раздел_Купить_билет".
     */
    fun reportBuyTicketSectionClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Купить_билет",
                action ="Нажатие_на_раздел_Купить_билет",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to the ticket view screen.
     */
    fun reportTicketViewScreen() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_просмотр_билета",
                action ="Вход_на_экран_Экспресс_просмотр_билета",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Two-minute news screen threshold.
     */
    fun reportNewsScreenOverTwoMinutes() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Раздел_новости",
                action ="Время_на_экране_новости_больше_2_минут",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Round-trip toggle press, paired with reportOneWayClick.
     */
    fun reportRoundTripClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Купить_билет",
                action ="Нажатие_на_Туда_Обратно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Receipt request from the ticket view.
     */
    fun reportReceiptClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Раздел_Экспресс_просмотр_билета",
                action ="Нажатие_на_Получить_чек_об_оплате",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Start screen setting click. The chosen start point is sent separately by
     * reportStartPointChanged.
     */
    fun reportStartScreenSettingClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Раздел_Настройки",
                action ="Нажатие_на_Стартовый_экран",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Card chosen as the payment method.
     */
    fun reportPayByCard() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_Оплата",
                action ="Оплатить_картой",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Fixed-text failure for one-way activation, with no ticket id.
     * reportTicketOneWayActivationFailed sends the same outcome with the id under category
     * "Активация_билета".
     */
    fun reportOneWayActivationFailed() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Туда",
                action ="Неуспешная_активация_для_билета_Туда",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Fixed-text success for one-way activation. Its ticket-id counterpart is
     * reportTicketOneWayActivationSucceeded.
     */
    fun reportOneWayActivationSucceeded() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Туда",
                action ="Успешная_активация_для_билета_Туда",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Google Pay chosen as the payment method.
     */
    fun reportPayWithGooglePay() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_Оплата",
                action ="Оплатить_с_Google_Pay",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Outbound-leg failure for a round trip, in fixed text. The id-carrying variant is
     * reportTicketOutboundActivationFailed.
     */
    fun reportRoundTripOutboundActivationFailed() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Т_О",
                action ="Неуспешная_активация_Туда_для_билета_Туда_Обратно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Outbound-leg success for a round trip, in fixed text.
     */
    fun reportRoundTripOutboundActivationSucceeded() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Т_О",
                action ="Успешная_активация_Туда_для_билета_Туда_Обратно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Samsung Pay chosen as the payment method.
     */
    fun reportPayWithSamsungPay() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_Оплата",
                action ="Оплатить_с_Samsung_Pay",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Return-leg failure for a round trip, in fixed text.
     */
    fun reportRoundTripReturnActivationFailed() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Т_О",
                action ="Неуспешная_активация_Обратно_для_билета_Туда_Обратно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Return-leg success for a round trip, in fixed text.
     */
    fun reportRoundTripReturnActivationSucceeded() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Т_О",
                action ="Успешная_активация_Обратно_для_билета_Туда_Обратно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Purchase FAQ click, in the shared FAQ subCategory.
     */
    fun reportFaqPurchaseClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Подраздел_частые_вопросы",
                action ="Нажатие_на_Покупка_электронных_билетов",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Moves the outcome into the subCategory and sends the ticket id as the action. For example,
     * ticketId "T1" gives subCategory "Неуспешная_активация_О_для_билета_Т_О" and action "T1". The
     * abbreviated "О" differs from the "Обратно" used in the fixed-text events, so exact-string
     * matching must use each form.
     */
    fun reportTicketReturnActivationFailed(ticketId: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Активация_билета",
                subCategory = "Неуспешная_активация_О_для_билета_Т_О",
                action = ticketId,
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Success counterpart, with the ticket id as the action.
     */
    fun reportTicketReturnActivationSucceeded(ticketId: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Активация_билета",
                subCategory = "Успешная_активация_О_для_билета_Т_О",
                action = ticketId,
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Reorder event. The new positions are not sent.
     */
    fun reportFavoritesReordered() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Работа_с_избранными_маршрутами",
                action ="Смена_позиций_избранных_маршрутов",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * One-way failure with the ticket id as the action, under "Активация_билета".
     */
    fun reportTicketOneWayActivationFailed(ticketId: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Активация_билета",
                subCategory = "Неуспешная_активация_для_билета_Туда",
                action = ticketId,
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * One-way success with the ticket id as the action.
     */
    fun reportTicketOneWayActivationSucceeded(ticketId: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Активация_билета",
                subCategory = "Успешная_активация_для_билета_Туда",
                action = ticketId,
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Sends the raw start point as the action, under the same subCategory as the fixed-text
     * settings clicks. A start point value equal to one of those fixed actions would be
     * indistinguishable from it.
     */
    fun reportStartPointChanged(startPoint: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Дополнительные_разделы",
                subCategory = "Раздел_Настройки",
                action = startPoint,
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Outbound-leg failure for a round trip, carrying the ticket id.
     */
    fun reportTicketOutboundActivationFailed(ticketId: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Активация_билета",
                subCategory = "Неуспешная_активация_Туда_для_билета_Т_О",
                action = ticketId,
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Outbound-leg success for a round trip, carrying the ticket id.
     */
    fun reportTicketOutboundActivationSucceeded(ticketId: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Активация_билета",
                subCategory = "Успешная_активация_Туда_для_билета_Т_О",
                action = ticketId,
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Contacts click in the info section.
     */
    fun reportContactsClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Раздел_Информация",
                action ="Нажатие_на_контакты",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Appends the order id. For example, "42" gives action "Неуспешная_оплата_42". Each order
     * therefore produces its own action value rather than a shared failure label.
     */
    fun reportPaymentFailed(orderId: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_Оплата",
                action ="Неуспешная_оплата_$orderId",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Same construction with the success prefix. For example, "42" gives "Успешная_оплата_42".
     */
    fun reportPaymentSucceeded(orderId: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_Оплата",
                action ="Успешная_оплата_$orderId",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * The date is passed through unchanged. Its format is whatever the caller supplies, and each
     * distinct string becomes a separate action.
     */
    fun reportBuyTicketDate(date: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_нажатие_на_Купить_билет",
                action = date,
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * FAQ entry click under "Раздел_Информация", distinct from the FAQ item clicks in
     * "Подраздел_частые_вопросы".
     */
    fun reportFaqClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Раздел_Информация",
                action ="Нажатие_на_частые_вопросы",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Station swap in the route request. The favorites variant uses a different subCategory and
     * action.
     */
    fun reportStationsSwap() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Запрос_маршрута",
                action ="Смена_станций_Откуда_Куда",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Favorite route deleted within the favorites section. Removal from the timetable is reported
     * by reportTimetableFavoriteRemoved.
     */
    fun reportFavoriteRouteDeleted() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Работа_с_избранными_маршрутами",
                action = "Удаление_избранного_маршрута",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Entry to the favorites section.
     */
    fun reportFavoritesSectionEnter() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Работа_с_избранными_маршрутами",
                action ="Вход_в_раздел_Избранное",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Station swap inside favorites, in the favorite-routes subCategory.
     */
    fun reportFavoriteStationsSwap() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Работа_с_избранными_маршрутами",
                action ="Смена_станций_Откуда_Куда_в_Избранном",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Route opened. The delayed variant shares this subCategory and differs only in action.
     */
    fun reportRouteView() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Нажатие_на_маршрут",
                action ="Просмотр_маршрута",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Timetable swipe inside favorites. There is no threshold here; each call is one event.
     */
    fun reportFavoritesTimetableSwipe() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Работа_с_избранными_маршрутами",
                action ="Свайп_расписания_в_избранном",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Sends the train category string unchanged as the action, in the purchase subCategory.
     */
    fun reportBuyTicketTrainCategory(trainCategory: String) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_нажатие_на_Купить_билет",
                action = trainCategory,
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Delayed-route view, sibling of reportRouteView.
     */
    fun reportDelayedRouteView() {
        performers.forEach {
            it.report(AnalyticEvent(
                category = "Расписание",
                subCategory = "Нажатие_на_маршрут",
                action = "Просмотр_маршрута_с_опозданием",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * One-way instruction view, under the inactive one-way ticket subCategory. The general
     * instruction click sits under "Раздел_Информация".
     */
    fun reportOneWayInstructionView() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Работа_с_неактивированным_билетом_Туда",
                action ="Просмотр_инструкции_билета_Туда",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Only TripType.ONE_WAY maps to "Туда". Every other TripType value becomes "Туда Обратно",
     * written with a space unlike the underscored actions elsewhere, so a new enum value would
     * also be reported as a round trip.
     */
    fun reportBuyTicketTripType(tripType: TripType) {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Мобильная_коммерция",
                subCategory = "Действие_нажатие_на_Купить_билет",
                action =if (tripType == TripType.ONE_WAY) "Туда" else "Туда Обратно",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Successful favorites load. No count of loaded routes is included.
     */
    fun reportFavoritesLoaded() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Работа_с_избранными_маршрутами",
                action ="Загрузка_избранных_маршрутов",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Load failure for favorites. No error detail is sent, only the fixed label.
     */
    fun reportFavoritesLoadError() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Расписание",
                subCategory = "Работа_с_избранными_маршрутами",
                action ="Ошибка_загрузки_избранных_маршрутов",
                distinctId = deviceInfo.deviceId))
        }
    }

    /**
     * Instruction click in the info section, distinct from the one-way instruction view.
     */
    fun reportInstructionClick() {
        performers.forEach {
            it.report(AnalyticEvent(
                category ="Дополнительные_разделы",
                subCategory = "Раздел_Информация",
                action ="Нажатие_на_инструкция",
                distinctId = deviceInfo.deviceId))
        }
    }

}
