/*
 * Settings row whose control is a SwitchMaterial with its text hidden, and whose enabled and
 * checked state are read and set on that switch. The listener is kept in a field so that
 * setChecked can change the state silently: it detaches the switch listener, sets the value and
 * then reattaches the stored listener.
 */
package ru.lorririx.core.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial
import ui.widget.TitledContainerView

class SettingsSwitchItemView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TitledContainerView<SwitchMaterial>(context, attrs, defStyleAttr) {

    override val controlView: SwitchMaterial = SwitchMaterial(context).apply {
        setShowText(false)
    }

    // Enabled state is read from the switch, not from this container, so the two can differ.
    override fun isEnabled(): Boolean {
        return controlView.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        controlView.isEnabled = enabled
    }

    /**
     * Метод для установки состояния чекбокса.
     */
    fun setChecked(value: Boolean) {
        // Detaching first stops a programmatic change from firing the listener.
        controlView.setOnCheckedChangeListener(null)
        controlView.isChecked = value
        // Reattaches from the stored field; if no listener was ever set, null is passed and the
        // switch stays without one.
        setOnCheckedChangeListener(checkedChangeListener)
    }

    /**
     * Метод для установки слушателя изменений состояния чекбокса.
     */
    fun setOnCheckedChangeListener(
        listener: ((SettingsSwitchItemView, Boolean) -> Unit)?
    ) {

        checkedChangeListener = listener
        if (listener != null) {
            // Wraps the two-argument listener so that it receives this row view rather than the
            // inner switch.
            controlView.setOnCheckedChangeListener { _, isChecked ->
                listener.invoke(this, isChecked)
            }
        } else {
            controlView.setOnCheckedChangeListener(null)
        }

    }

    private var checkedChangeListener: ((SettingsSwitchItemView, Boolean) -> Unit)? = null

}
