/*
 * Animator sets for drawer transitions, in the order setCustomAnimations takes them; the -1 ids of
 * NONE are never applied, because BaseDrawerNavigator skips NONE.
 */
package app.drawer

import io.welleria.android.timetable.R

enum class FragmentAnim(
	val nextFragment: Int,
	val currentFragment: Int,
	val nextFragmentBack: Int,
	val currentFragmentBack: Int
) {

	NONE(-1, -1, -1, -1),
	RIGHT_TO_LEFT(
		R.animator.default_next_fragment_anim,
		R.animator.default_current_fragment_anim,
		R.animator.default_next_fragment_anim_back,
		R.animator.default_current_fragment_anim_back
	)
}
