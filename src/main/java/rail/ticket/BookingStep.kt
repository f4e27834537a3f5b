package rail.ticket

/**
 * Этап бронирования.
 */
@Suppress("unused")
enum class BookingStep {

    /**
     * Не определено
     */
    UNDEFINED,

    /**
     * Выбор класса
     */
    CLASS,

    /**
     * Бронирование мест
     */
    PLACES,

    /**
     * Заполнение данных о пассажирах
     */
    PASSENGERS,

    /**
     * Проверка и подтверждение бронирования
     */
    CHECK_BOOKING,

    /**
     * Бронирование
     */
    BOOKING,
}
