// Stands in for com.github.rubensousa.gravitysnaphelper.GravitySnapHelper (gravitysnaphelper library, not in
// the offline Maven mirror): it snaps the closest item to the centre like LinearSnapHelper, whatever the gravity.
package com.github.rubensousa.gravitysnaphelper

import androidx.recyclerview.widget.LinearSnapHelper

open class GravitySnapHelper(val gravity: Int) : LinearSnapHelper()
