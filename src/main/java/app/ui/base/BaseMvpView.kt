/*
 * Extends Moxy's MvpView with no added members, giving the app's views a shared type.
 */
package app.ui.base

import moxy.MvpView

interface BaseMvpView : MvpView
