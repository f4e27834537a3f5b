// Stands in for the kotlinx.android.synthetic accessors of layout/item_news.xml (the plugin is gone from Kotlin 2).
package kotlinx.android.synthetic.main.item_news.view

import android.view.View
import io.welleria.android.timetable.R

val View.news_logo: android.widget.ImageView
    get() = findViewById(R.id.news_logo)
val View.news_source: android.widget.TextView
    get() = findViewById(R.id.news_source)
val View.news_title: android.widget.TextView
    get() = findViewById(R.id.news_title)
val View.news_date: android.widget.TextView
    get() = findViewById(R.id.news_date)
val View.news_tags: android.widget.TextView
    get() = findViewById(R.id.news_tags)
