/*
 * Lists push features, each with an optional string resource for its short name; ENABLE_PUSH has
 * none.
 */
package io.welleria.android.timetable.data.entity

import io.welleria.android.timetable.R

enum class AppPushFeature(val featureShortName: Int?) {    ENABLE_PUSH(null),    LATE_TRAINS(R.string.push_late_trains_short),    APP_FEATURES(R.string.push_app_features_short),    CPPK_NEWS(R.string.push_cppk_news_short),}
