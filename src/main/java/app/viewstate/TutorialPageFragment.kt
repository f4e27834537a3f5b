/*
 * Shows one tutorial page. Its layout is looked up in ActivationType.layouts at the index stored
 * in the arguments, and setupViews converts the preset text of chosen views on three exit layouts.
 */
package app.viewstate

import android.widget.TextView

import androidx.core.os.bundleOf

import app.ui.base.BaseFragment
import app.util2.fromHtml

import io.welleria.android.timetable.R

class TutorialPageFragment : BaseFragment() {

    companion object {
        fun newInstance(type: ActivationType, index: Int) = TutorialPageFragment().apply {
            arguments = bundleOf("TYPE_EXTRA" to type.name, "INDEX_EXTRA" to index)
        }
    }
    /**
     * Stays -1 until onPostCreate resolves it, so getLayoutId gives a real layout only after that
     * step.
     */
    private var _layoutId = -1

    override fun onPostCreate() {
        super.onPostCreate()
        val type = ActivationType.valueOf(requireArguments().getString("TYPE_EXTRA")!!)
        // An index outside type.layouts throws here; the pager adapter passes only positions below
        // layouts.size.
        _layoutId = type.layouts[requireArguments().getInt("INDEX_EXTRA")]
    }

    override fun getLayoutId() = _layoutId

    override fun setupViews() {
        super.setupViews()
        // texts of these pages are written as HTML
        when (_layoutId) {
            R.layout.tutorial_qr_nfc_exit_1 -> {
                requireView().findViewById<TextView>(R.id.text1).apply {
                    // The view's current text is read back as a plain string and replaced with the
                    // parsed result.
                    text = text.toString().fromHtml()
                }
                requireView().findViewById<TextView>(R.id.text2).apply {
                    text = text.toString().fromHtml()
                }
            }
            R.layout.tutorial_qr_nfc_exit_2 -> {
                requireView().findViewById<TextView>(R.id.text2).apply {
                    text = text.toString().fromHtml()
                }
            }
            R.layout.tutorial_qr_nfc_exit_3 -> {
                requireView().findViewById<TextView>(R.id.text2).apply {
                    text = text.toString().fromHtml()
                }
            }
        }
    }
}
