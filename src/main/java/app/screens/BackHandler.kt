/*
 * Lets a screen report whether it handled a back press itself.
 */
package app.screens

interface BackHandler{
    fun isBackHandled(): Boolean
}
