/*
 * Concrete router type that inherits all of its behaviour unchanged from DrawerScreenController.
 */
package app.drawer

class BaseDrawerScreen : DrawerScreenController()
