package ru.lorririx.cashback.source.db

import androidx.room.RoomDatabase

/**
 * An abstract RoomDatabase that exposes three DAOs as abstract properties for a concrete subclass
 * to supply.
 */
abstract class DatabaseRepository : RoomDatabase() {

    abstract val partnersDao: PartnerDao

    abstract val partnersFilterDao: PartnersFilterDao

    abstract val cashBackTransactionDao: CashBackTransactionDao

}
