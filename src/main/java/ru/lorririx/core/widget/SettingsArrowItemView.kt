/*
 * Settings row built on a titled container, whose control is an ImageView showing the image
 * resource ImageIds.logoId.
 */
package ru.lorririx.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.profile.res.ImageIds
import ui.widget.TitledContainerView

class SettingsArrowItemView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitledContainerView<ImageView>(context, attrs, defStyleAttr) {

    // The inner ImageView gets the same attrs and defStyleAttr as this container, so the XML
    // attributes given to the row also apply to the image.
    override val controlView: ImageView = ImageView(context, attrs, defStyleAttr).apply {
        setImageResource(ImageIds.logoId)
    }

}
