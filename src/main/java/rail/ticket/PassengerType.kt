/*
 * Names passenger categories by a typeName that differs from the constant name for STANDARD
 * ("ORDINARY") and for BENEFICIARY_HELPER ("ACCOMPANYING").
 */
package rail.ticket

import java.io.Serializable

/**
 * Тип пассажира
 */
@Suppress("unused")
enum class PassengerType(
    val typeName: String,
) : Serializable {

    /**
     * Обычный пассажир
     */
    STANDARD(
        typeName = "ORDINARY",
    ),

    /**
     * Льготник
     */
    BENEFICIARY(
        typeName = "BENEFICIARY",
    ),

    /**
     * Сопровождающий
     */
    BENEFICIARY_HELPER(
        typeName = "ACCOMPANYING",
    );

    companion object PassengerTypeLookup {
        fun findByTypeName(typeName: String?): PassengerType {
            // Matches typeName ignoring case, so "ordinary" gives STANDARD; null or unknown text
            // also gives STANDARD.
            return values().find { it.typeName.equals(typeName, ignoreCase = true) }
                ?: STANDARD
        }
    }
}
