/*
 * Converts an IntArray to and from a JSON number array with Moshi. Reading JSON null gives an
 * empty array instead of null, so a null array does not come back as null.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class IntArrayConverter {
    private val moshi = Moshi.Builder().build()

    fun intArrayFromJson(json: String) : IntArray {
        val adapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java)
        return (adapter.fromJson(json) ?: intArrayOf())
    }

    fun intArrayToJson(items: IntArray?) : String {
        val adapter: JsonAdapter<IntArray> = moshi.adapter(IntArray::class.java)
        return adapter.toJson(items)
    }
}
