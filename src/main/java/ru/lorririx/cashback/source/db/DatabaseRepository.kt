package ru.lorririx.cashback.source.db

import androidx.room.RoomDatabase
import dao.CashBackTransactionDao
import partner.dao.PartnerDao
import dao.PartnersFilterDao

/**
 * Room generates the implementation, including these DAO getters.
 */
abstract class DatabaseRepository : RoomDatabase() {

    abstract fun getPartnersDao(): PartnerDao

    abstract fun getPartnersFilterDao(): PartnersFilterDao

    abstract fun getCashBackTransactionDao(): CashBackTransactionDao

}
