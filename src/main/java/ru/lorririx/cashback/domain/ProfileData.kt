package ru.lorririx.cashback.domain

/**
 * The card holder's profile as the profile screen edits it; equality tells whether anything changed.
 */
data class ProfileData(
    var lastName: String,
    var firstName: String,
    var midName: String,
    var birthDate: String,
    var email: String,
    var phone: String
)
