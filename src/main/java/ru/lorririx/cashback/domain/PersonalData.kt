/*
 * Holds five required string fields of a person and can be serialized and copied with clone.
 * hashCode combines the same five properties that the data class equals compares, so equal
 * instances hash alike.
 */
package ru.lorririx.cashback.domain

import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Objects

@JsonClass(generateAdapter = true)
data class PersonalData(
        var lastName: String,
        var firstName: String,
        var midName: String,
        var docValue: String,
        var email: String
) : Cloneable, Serializable {
    override fun hashCode(): Int = Objects.hash(lastName, firstName, midName, docValue, email)

    public override fun clone(): PersonalData {
        return try {
            super.clone() as PersonalData
        } catch (e: CloneNotSupportedException) {
            PersonalData(lastName, firstName, midName, docValue, email)
        }
    }
}
