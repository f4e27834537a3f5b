/*
 * Describes how to draw one seat in a car layout: size, rotation, image, title and price text,
 * padding, position and class, with each value defaulting to zero, empty or CLASS_3.
 */
package app.express2

import rail.ticket.ExpressClass

/**
 * Only width and height are var, so the size can be adjusted after construction while everything
 * else stays fixed.
 */
data class ExpressSeatViewData(
    var width: Int = 0,
    var height: Int = 0,
    val rotate: Int = 0,
    val imageResId: Int = 0,
    val title: String = "",
    val price: String = "",
    val titleTextSize: Float = 0f,
    val gravity: Int = 0,
    val paddingLeft: Int = 0,
    val paddingTop: Int = 0,
    val paddingRight: Int = 0,
    val paddingBottom: Int = 0,
    val enableClickListener: Boolean = false,
    val isBusinessSeatInBusiness: Boolean = false,
    val x: Int = 0,
    val y: Int = 0,
    val classType: ExpressClass = ExpressClass.CLASS_3,
)
