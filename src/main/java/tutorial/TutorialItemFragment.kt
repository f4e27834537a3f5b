/*
 * Shows one tutorial page: a title, a text and an optional image, all given as resource ids.
 * newInstance writes them into the arguments, onCreate reads them into fields, and setupViews
 * applies them once the layout exists.
 */
package tutorial

import android.os.Bundle
import android.widget.TextView
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.tutorial.widget.TutorialImageView
import io.welleria.android.timetable.R.id as ViewIds

class TutorialItemFragment : BaseFragment() {

    /**
     * Null means the page has no image, and setupViews then leaves the image view untouched.
     */
    private var imageResId: Int? = null
    private var titleResId = 0
    private var textResId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The presence check is needed because getInt returns 0 for a missing key, which would
            // otherwise be taken as an image id.
            if (it.containsKey("ARG_IMAGE_ID")) {
                imageResId = it.getInt("ARG_IMAGE_ID")
            }
            // Missing title or text keys yield 0.
            titleResId = it.getInt("ARG_TUTORIAL_TITLE")
            textResId = it.getInt("ARG_TUTORIAL_TEXT")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.fragment_tutorial_item

    override fun setupViews() {
        requireView().findViewById<TextView>(ViewIds.TUTORIAL_TITLE).setText(titleResId)
        requireView().findViewById<TextView>(ViewIds.TUTORIAL_TEXT).setText(textResId)
        imageResId?.let {
            requireView().findViewById<TutorialImageView>(ViewIds.IMAGE).setImageResource(it)
        }
    }

    companion object {
        fun newInstance(imageResId: Int?, tutorialTitle: Int, tutorialText: Int): TutorialItemFragment {
            val args = Bundle()
            // A null image is stored by leaving the key out, which onCreate reads back as null.
            imageResId?.let { args.putInt("ARG_IMAGE_ID", it) }
            args.putInt("ARG_TUTORIAL_TITLE", tutorialTitle)
            args.putInt("ARG_TUTORIAL_TEXT", tutorialText)
            return TutorialItemFragment().apply {
                arguments = args
            }
        }
    }
}
