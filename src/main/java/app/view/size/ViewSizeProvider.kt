/*
 * A resolver that also exposes the view it measures and whether padding is subtracted.
 */
package app.view.size

import android.view.View

interface ViewSizeProvider<out T : View> : SizeResolver {
    
    val subtractPadding: Boolean
    
    val view: T
    
}
