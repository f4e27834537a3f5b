/*
 * Stores a list of Longs as a JSON number array, with a Moshi adapter built on each call. A JSON
 * null read back becomes an empty list.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ListLongConverter {
    private val moshi = Moshi.Builder().build()

    fun longsFromJson(json: String): List<Long> {
        // Long::class.javaObjectType gives the boxed Long, since a generic List cannot hold the
        // primitive type.
        val customType = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        val adapter: JsonAdapter<List<Long>> = moshi.adapter(customType)
        return (adapter.fromJson(json) ?: emptyList())
    }

    fun longsToJson(longs: List<Long>?): String {
        val customType = Types.newParameterizedType(List::class.java, Long::class.javaObjectType)
        val adapter: JsonAdapter<List<Long>> = moshi.adapter(customType)
        return adapter.toJson(longs)
    }


}
