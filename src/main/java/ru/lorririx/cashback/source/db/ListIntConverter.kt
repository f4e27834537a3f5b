/*
 * Stores a list of Ints as a JSON array with a Moshi adapter built per call. Reading JSON null
 * yields an empty list, not null.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ListIntConverter {
    private val moshi = Moshi.Builder().build()

    fun fromJson(json: String): List<Int> {
        // Int::class.javaObjectType is the boxed Integer, the element type a parameterized List
        // needs.
        val customType = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> = moshi.adapter(customType)
        return (adapter.fromJson(json) ?: emptyList())
    }

    fun toJson(ints: List<Int>?): String {
        val customType = Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
        val adapter: JsonAdapter<List<Int>> = moshi.adapter(customType)
        return adapter.toJson(ints)
    }


}
