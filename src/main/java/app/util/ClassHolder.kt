/*
 * A KDeclarationContainer that also exposes its backing Java class.
 */
package app.util

import kotlin.reflect.KDeclarationContainer

interface ClassHolder : KDeclarationContainer {

    val javaClass: Class<*>
}
