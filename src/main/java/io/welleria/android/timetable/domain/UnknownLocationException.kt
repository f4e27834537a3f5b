/*
 * Unchecked exception type that carries no message or cause of its own.
 */
package io.welleria.android.timetable.domain

class UnknownLocationException : RuntimeException()
