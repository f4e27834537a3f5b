/*
 * Holds a user's account and profile fields as mutable nullable properties that default to null,
 * serialized by Moshi through UserInfoJsonAdapter.
 */
package ru.lorririx.cashback.source.db

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInfo(var id: Long? = null,
	var cardNum: String? = null,
	var phone: String? = null,
	var password: String? = null,
	var email: String? = null,
	var firstName: String? = null,
	var lastName: String? = null,
	var middleName: String? = null,
	var birthDate: String? = null)
