package app.util

import mj.d_2

/**
 * Implementers declare javaClass as a member, which takes precedence over Kotlin's javaClass
 * extension.
 */
interface ClassHolder : d_2 {

    val javaClass: Class<*>
}
