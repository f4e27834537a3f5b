/*
 * Kinds of widget change passed to CalreTec.sendEvent.
 */
package app.calretec

enum class WidgetEvent {
    REMOVE, ADD, SWITCH, ALL_UPDATE
}
