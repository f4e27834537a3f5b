/*
 * Lists five push notification feature kinds as enum constants.
 */
package ru.lorririx.cashback.domain

enum class CashbackPushFeature {
    ENABLE_NOTIFICATIONS, SALES, PERSONAL_SALES, NEW_PARTNERS, OPERATIONS
}
