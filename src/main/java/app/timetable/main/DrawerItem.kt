/*
 * Lists the drawer entries, each pairing a string resource for its title with a drawable for its
 * icon, which DrawerAdapter shows as the row text and start icon.
 */
package app.timetable.main

import io.welleria.android.timetable.R

enum class DrawerItem(val title: Int, val imgRes: Int) {

    SCHEDULE(R.string.menuScheduleName, R.drawable.ic_m_drawer_schedule),
    FAVORITES(R.string.menuFavoriteName, R.drawable.ic_m_drawer_favorites),
    BUY_TICKET(R.string.menuTicketName, R.drawable.ic_m_drawer_buy_ticket),
    MY_TICKETS(R.string.menuTicketsName, R.drawable.ic_m_drawer_my_purchases),
    PASSENGERS(R.string.passengers, R.drawable.ic_m_drawer_passengers),
    NEWS(R.string.menuNewsName, R.drawable.ic_m_drawer_news),
    CASH_BACK(R.string.cash_back_title, R.drawable.ic_cashback),
    INFO(R.string.main_drawer_menu_item_about_app, R.drawable.ic_m_drawer_about_app),
    SETTINGS(R.string.menuSettingsName, R.drawable.ic_m_drawer_settings);

    companion object {
        /**
         * Matches the exact, case-sensitive constant name; null input or an unknown name yields
         * null.
         */
        fun fromValue(name: String?): DrawerItem? {
            name ?: return null
            for (item in values())
                if (item.name == name) return item
            return null
        }
    }
}
