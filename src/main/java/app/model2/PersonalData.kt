/*
 * Holds a passenger's name, document, email and optional extras, and splits docValue into a series
 * and a number by document type. USSR_PAPER and BIRTHDAY_CARD are parsed with PassportPattern. The
 * other types are split at the fixed prefix length that getDocPrefixLength returns. equals and
 * hashCode use only the six constructor vars, so snils, birthday and passengerType never affect
 * equality.
 */
package app.model2

import io.welleria.android.timetable.data.source.local.constants.DocType
import rail.ticket.PassengerType
import rail.ticket.PassportPattern
import java.io.Serializable
import java.util.Objects
import java.util.regex.Matcher

class PersonalData(var lastName: String,
                   var firstName: String,
                   var midName: String,
                   var docType: DocType,
                   var docValue: String,
                   var email: String,
                   val snils: String = "",
                   val birthday: String = "",
                   val passengerType: PassengerType =PassengerType.STANDARD) : Cloneable, Serializable {


    // Length of the series prefix in docValue; -1 for types parsed with the passport pattern
    private fun getDocPrefixLength(docType: DocType): Int = when (docType) {
        // -1 is never used as a length, because docSeries and docNumber return early for these two
        // types.
        DocType.USSR_PAPER,
        DocType.BIRTHDAY_CARD -> -1
        DocType.OUTBOARD_PAPER,
        DocType.MARINE_PAPER,
        DocType.MILITARY_CARD -> 2
        DocType.PAPER -> 4
        // With a prefix of 0, docSeries returns "" and docNumber returns the whole trimmed value.
        DocType.FOREIGN_PAPER -> 0
    }

    public override fun clone(): PersonalData {
        return try {
            // Object.clone copies every field as is, and these are immutable strings and enums, so
            // the copy and the original can change independently.
            super.clone() as PersonalData
        } catch (e: CloneNotSupportedException) {
            PersonalData(lastName, firstName, midName, docType, docValue, email, snils, "", passengerType)
        }
    }

    override fun hashCode(): Int {
        // The hash covers the same fields as equals, so equal objects always hash alike.
        return Objects.hash(lastName, firstName, midName, docType, docValue, email)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val otherData = other as PersonalData
        return lastName == otherData.lastName && firstName == otherData.firstName && midName == otherData.midName && docType == otherData.docType && docValue == otherData.docValue && email == otherData.email
    }

    override fun toString(): String {
        return "PersonalData(lastName=$lastName, firstName=$firstName, midName=$midName, docType=$docType, docValue=$docValue, email=$email, snils=$snils, birthday=$birthday, passengerType=$passengerType)"
    }

    val docSeries: String
        get() {
            if (docValue.isEmpty()) return ""
            if (docType == DocType.USSR_PAPER || docType == DocType.BIRTHDAY_CARD) {
                val m: Matcher = PassportPattern.pattern.matcher(docValue)
                return if (m.matches()) {
                    // The series joins capture groups 1 and 6 of the pattern. A value that does
                    // not match gives "".
                    m.group(1) + m.group(6)
                } else ""
            }
            val pl: Int = getDocPrefixLength(docType)
            var s = ""
            if (pl != 0) {
                // Example: PAPER "1234567890" with prefix 4 gives "1234". A shorter value such as
                // "12" gives "12" because of min.
                s = docValue.substring(0, Math.min(pl, docValue.length))
            }
            return s
        }

    val docNumber: String
        get() {
            if (docType == DocType.FOREIGN_PAPER) {
                return docValue.trim()
            }
            if (docType == DocType.USSR_PAPER || docType == DocType.BIRTHDAY_CARD) {
                val m: Matcher = PassportPattern.pattern.matcher(docValue)
                return if (m.matches()) {
                    m.group(8)
                } else ""
            }
            val pl = getDocPrefixLength(docType)
            var s = ""
            // Example: MILITARY_CARD "AB123456" with prefix 2 gives "123456". A value of two
            // characters or fewer gives "". docValue is non-null, so only the empty check matters
            // here.
            if (!docValue.isNullOrEmpty() && docValue.length > pl) {
                s = docValue.substring(pl)
            }
            return s
        }
}
