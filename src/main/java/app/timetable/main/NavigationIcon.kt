/*
 * Three choices for a navigation icon, including none.
 */
package app.timetable.main

enum class NavigationIcon {
    HAMBURGER, BACK_BUTTON, NONE
}
