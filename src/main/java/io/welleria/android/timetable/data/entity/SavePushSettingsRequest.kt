/*
 * Carries six push-notification flags and derives them from a set of enabled AppPushFeature
 * values.
 */
package io.welleria.android.timetable.data.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavePushSettingsRequest(
	val allPushes: Boolean,
	val timetablePush: Boolean,
	val settingsPush: Boolean,
	val infoPush: Boolean,
	val newsPush: Boolean,
	val otherPush: Boolean,
) {

	companion object {

		/**
		 * Each flag is true only when its feature is present. APP_FEATURES sets both settingsPush
		 * and infoPush, and CPPK_NEWS sets both newsPush and otherPush. An empty set yields all
		 * false.
		 */
		fun createFromEnabledFeatures(enabledFeatures: Set<AppPushFeature>): SavePushSettingsRequest {
			return SavePushSettingsRequest(
				allPushes = enabledFeatures.contains(AppPushFeature.ENABLE_PUSH),
				timetablePush = enabledFeatures.contains(AppPushFeature.LATE_TRAINS),
				settingsPush = enabledFeatures.contains(AppPushFeature.APP_FEATURES),
				infoPush = enabledFeatures.contains(AppPushFeature.APP_FEATURES),
				newsPush = enabledFeatures.contains(AppPushFeature.CPPK_NEWS),
				otherPush = enabledFeatures.contains(AppPushFeature.CPPK_NEWS),
			)
		}
	}
}
