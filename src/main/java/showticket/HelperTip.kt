/*
 * Holds string and drawable resource ids for one helper tip; a subtitle of 0 means none.
 */
package showticket

data class HelperTip(val title: Int, val subtitle: Int, val image: Int)
