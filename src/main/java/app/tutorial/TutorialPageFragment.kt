/*
 * A tutorial page that shows whichever layout resource it was created with, which is carried in
 * its arguments bundle.
 */
package app.tutorial

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import app.ui.base.BaseFragment

class TutorialPageFragment : BaseFragment(){

    /**
     * Stays -1 until onPostCreate copies the value from the arguments.
     */
    private var layoutId: Int = -1

    override fun onPostCreate() {
        super.onPostCreate()
        layoutId = requireArguments().getInt(LAYOUT_ID_EXTRA)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = layoutId

    companion object {
        private const val LAYOUT_ID_EXTRA = "LAYOUT_ID_EXTRA"

        /**
         * Building pages through this method stores the layout id in arguments; without arguments,
         * requireArguments in onPostCreate throws.
         */
        fun newInstance(@LayoutRes layoutId: Int) = TutorialPageFragment().apply {
            arguments = bundleOf(LAYOUT_ID_EXTRA to layoutId)
        }
    }

}
