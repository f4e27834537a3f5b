/*
 * Builds the tutorial pages from three parallel resource arrays of titles, texts and images, read
 * once when the adapter is created. The page count follows the titles, and each position creates a
 * TutorialItemFragment from the ids at that index.
 */
package tutorial

import android.content.Context
import android.content.res.TypedArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import io.welleria.android.timetable.R

class TutorialPagerAdapter(
    context: Context,
    fm: FragmentManager
    ) : FragmentPagerAdapter(fm) {

    private val titleIds = context.resources.obtainTypedArray(R.array.tutorial_titles).toResourceIds()
    private val textIds = context.resources.obtainTypedArray(R.array.tutorial_texts).toResourceIds()
    private val imageIds = context.resources.obtainTypedArray(R.array.tutorial_images).toResourceIds()

    /**
     * Only the titles set the count, so the texts array must be at least as long, since it is
     * indexed directly.
     */
    private var count = titleIds.size

    /**
     * Each entry that is not a resource reference becomes 0; an empty array gives an empty
     * IntArray.
     */
    private fun TypedArray.toResourceIds(): IntArray {
        if (length() < 1) {
            return IntArray(0)
        }
        val resourceIds = IntArray(length())
        for (i in 0 until length()) {
            resourceIds[i] = getResourceId(i, 0)
        }
        return resourceIds
    }

    override fun getCount(): Int = count

    /**
     * Images use getOrNull, so with 3 titles and 2 images, position 2 gets a null image and shows
     * none.
     */
    override fun getItem(position: Int): Fragment =
        TutorialItemFragment.newInstance(
            imageIds.getOrNull(position),
            titleIds[position],
            textIds[position]
        )

}
