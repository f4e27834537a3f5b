/*
 * Base class for every screen here, made Serializable so that a screen can travel as an Intent or
 * Bundle extra.
 */
package screens

import java.io.Serializable
import navigation.BaseScreen

abstract class AppScreen : BaseScreen(), Serializable
