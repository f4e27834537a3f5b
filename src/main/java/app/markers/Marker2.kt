/*
 * Sealed marker type with exactly two singleton cases, NoneMarker and DefaultMarker.
 */
package app.markers

/**
 * Different markers.
 */
sealed interface Marker2 {

    object NoneMarker : Marker2

    object DefaultMarker : Marker2
}
