/*
 * Stores a list of strings as a JSON array, building a Moshi adapter on each call. The read side
 * turns JSON null into an empty list rather than returning null.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ListConverter {
    private val moshi = Moshi.Builder().build()

    fun fromJson(json: String): List<String> {
        val customType = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(customType)
        return (adapter.fromJson(json) ?: emptyList())
    }

    fun toJson(list: List<String>?): String {
        val customType = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(customType)
        return adapter.toJson(list)
    }


}
