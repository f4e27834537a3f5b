package io.welleria.android.timetable.domain.model

import io.welleria.android.timetable.data.source.local.constants.StationType
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Data class для хранения данных о станции отправления или назначения.
 *
 * @property name - имя станции
 * @property hasWicket - на станции имеется турникет?
 * @property hasValidator - на станции имеется валидатор?
 * @property hasWicketAutoActivate - на станции имеется турникет с автоактивацией
 * @property hasWicketQR - на станции имеется турникет с QR
 * @property hasWicketNFC - на станции имеется турникет с NFC
 * @property hasWicketExemptions - на станции имеется турникет для льготников
 * @property isPassengerStation - пассажирская станция?
 * @property expressId - id станции
 * @property directionName - направление
 * @property aliasId - дополнительные идентификаторы станции
 * @property hasAvailableTicketTo - до станции доступны билеты
 * @property isArtificial - признак искусственной станции
 * @property hasSchedules - у станции имеется расписание
 * @property hasExit - на станции имеется выход
 */
@JsonClass(generateAdapter = true)
public data class LocalStation(
        val name: String,
        val hasWicket: Boolean,
        val hasValidator: Boolean,
        val isPassengerStation: Boolean,
        val expressId: Long,
        val directionName: String,
        val aliasId: List<Int>,
        val hasAvailableTicketTo: Boolean,
        var isArtificial: Boolean?,
        var hasSchedules: Boolean?,
        var hasWicketAutoActivate: Boolean,
        var hasWicketQR: Boolean,
        var hasWicketNFC: Boolean,
        var hasWicketExemptions: Boolean,
        var hasExit: Boolean
) : Serializable {

    /**
     * Identity is expressId alone: two stations with the same expressId are equal even if name or
     * flags differ. This affects sets, map keys and distinct().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the exact class, not a subtype, and returns false for null.
        if (other?.javaClass != LocalStation::class.java) return false

        return !(expressId != (other as LocalStation).expressId)
    }

    /**
     * Hashes only expressId to stay consistent with equals.
     */
    override fun hashCode(): Int = expressId.hashCode()

    /**
     * Для станции отправления нужен турникет, валидатор или автоактивация,
     * для станции назначения подходят также доступные билеты.
     */
    fun isWicketRequired(stationType: StationType): Boolean {
        // Any StationType other than DEP or DEST yields false. The QR, NFC and exemptions
        // turnstile flags play no part in the result.
        return (stationType == StationType.DEP &&
                (this.hasWicket || this.hasValidator || hasWicketAutoActivate)) ||
                (stationType == StationType.DEST &&
                        (this.hasWicket || this.hasValidator ||
                                hasWicketAutoActivate || hasAvailableTicketTo))
    }
}
